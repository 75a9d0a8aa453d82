/*
 * Static helpers that change an Activity window: fullScreen and smallScreen set and clear the same
 * two layout flags, and inputResize maps a string code to a soft-input mode on the UI thread.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;
import android.view.WindowManager;

public class WindowManagerUtils {

    public static boolean FULL_SCREEN = false;
    public static boolean isSecure = false;

    /**
     * The flags are OR-ed into the current attributes, so other flags on the window stay as they
     * were.
     */
    public static void fullScreen(Activity activity) {
        //得到当前窗口的属性
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        //让视图占满全屏，内容会覆盖状态栏
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //保持屏幕常亮
        params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        activity.getWindow().setAttributes(params);
    }

    public static void smallScreen(Activity activity) {
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        // Clears exactly the two flags fullScreen sets, leaving any other window flags unchanged.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        attr.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.getWindow().setAttributes(attr);
    }

    public static void inputResize(Activity activity, String inputResize) {
        // Posted to the UI thread, so it can be called from any thread. Codes other than "0", "1"
        // and "2" leave the mode alone, and each case replaces the whole soft-input value.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (inputResize) {
                    case "0":
                        //adjustResize
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        break;
                    case "1":
                        //adjustPan
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        break;
                    case "2":
                        //stateVisible
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        break;
                }
            }
        });
    }
}
