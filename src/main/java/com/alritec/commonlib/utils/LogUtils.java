package com.alritec.commonlib.utils;

import android.util.Log;

/** Debug log lines under one tag, or under the caller's tag. */
public class LogUtils {

    private static final String TAG = "ZXY";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
