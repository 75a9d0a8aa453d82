/*
 * Installs itself as the default uncaught-exception handler and keeps whichever handler was there
 * before. On a crash it writes a timestamped text file with the device details and the stack trace
 * into the crash folder. It then passes the same exception to the earlier handler, so the usual
 * crash handling still runs. init must run first, because uncaughtException reads the context it
 * stores.
 */
package com.alritec.commonlib.utils.log;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alritec.commonlib.utils.PhoneUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a file under PhoneUtils.getCrashPath, then hands it on to the
 * handler that was installed before (the crash reporter or the system's).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init would otherwise make this handler its own predecessor and recurse forever
        // on a crash.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        File file = new File(PhoneUtils.getCrashPath(context), "crash_" + time + ".txt");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println(time + " " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                    + " thread " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        // previous is null when no handler was installed before init; the crash then ends here
        // once the file is written.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
