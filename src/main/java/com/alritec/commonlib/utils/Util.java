package com.alritec.commonlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

public class Util {

    /** How long a file's size must stay the same before it counts as fully written. */
    private static final long WRITE_CHECK_MS = 500;

    /** Unzips into outDir (see ZipUtil); a failure is logged, not thrown. */
    public static void unZip(File zip, String outDir) {
        try {
            ZipUtil.UnZipFolder(zip, outDir);
        } catch (Exception e) {
            Log.e("Util", "unzip " + zip + " failed", e);
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Tells on the main thread whether the file is missing, still being written (its size changes
     * within WRITE_CHECK_MS) or ready.
     */
    public static void checkoutFileWriteOn(String path, CheckFileCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(path);
        if (!file.isFile()) {
            main.post(callBack::noFile);
            return;
        }
        long size = file.length();
        main.postDelayed(() -> {
            if (!file.isFile()) {
                callBack.noFile();
            } else if (file.length() != size) {
                callBack.onWrite();
            } else {
                callBack.normalFilr();
            }
        }, WRITE_CHECK_MS);
    }

    public interface CheckFileCallBack {
        void onWrite();

        void normalFilr();

        void noFile();
    }
}
