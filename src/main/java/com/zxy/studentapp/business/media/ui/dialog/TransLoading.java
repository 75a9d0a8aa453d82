package com.zxy.studentapp.business.media.ui.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.LoadingWindow;

/**
 * The full-screen overlay shown while picked videos are converted. It shows itself when made, and dimiss() may be
 * called from the conversion's thread: the popup is closed on the main thread.
 */
public class TransLoading extends LoadingWindow {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TransLoading(Activity activity) {
        super(activity);
        setLoadingText(activity.getString(R.string.transcoding));
    }

    @Override
    public void dimiss() {
        handler.post(super::dimiss);
    }
}
