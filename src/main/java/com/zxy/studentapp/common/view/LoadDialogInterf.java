package com.zxy.studentapp.common.view;

import android.app.Activity;

import com.alritec.commonlib.view.MyDialog;

/**
 * A screen's loading dialog: made once for the activity, then shown, given a hint and dismissed.
 */
public interface LoadDialogInterf {
    MyDialog createLoadDialog(Activity activity);

    void loadHint(String message);

    void loadDialogDismiss();

    void loadDialogShow();
}
