/*
 * Lets callers pass a null dialog and call show or dismiss repeatedly without effect.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;

import com.alritec.commonlib.view.MyDialog;

/** Null-safe helpers around the loading dialog. */
public class LoadDialogUtils {

    public static MyDialog create(Activity activity) {
        return new MyDialog(activity);
    }

    public static void hint(MyDialog dialog, String message) {
        // A null message leaves the current text in place.
        if (dialog != null && message != null) {
            dialog.setMessageText(message);
        }
    }

    public static void show(MyDialog dialog) {
        // The isShowing checks skip showing twice or dismissing a hidden dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(MyDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
