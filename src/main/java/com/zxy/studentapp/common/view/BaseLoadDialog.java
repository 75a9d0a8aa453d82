/*
 * Adapts LoadDialogUtils to LoadDialogInterf around one lazily created dialog. createLoadDialog
 * must run first, because the hint, show and dismiss methods pass the field as it is, null
 * included.
 */
package com.zxy.studentapp.common.view;

import android.app.Activity;

import com.alritec.commonlib.utils.LoadDialogUtils;
import com.alritec.commonlib.view.MyDialog;

public class BaseLoadDialog implements LoadDialogInterf {
   public  MyDialog dialog;

    @Override
    public MyDialog createLoadDialog(Activity baseBusinessActivity) {
        // Later calls reuse the first dialog, even when given a different activity.
        if (dialog==null) {
            dialog = LoadDialogUtils.create(baseBusinessActivity);
        }
        return dialog;
    }

    @Override
    public void loadHint(String message) {
        LoadDialogUtils.hint(dialog, message);
    }

    @Override
    public void loadDialogDismiss() {
        LoadDialogUtils.dismiss(dialog);
    }

    @Override
    public void loadDialogShow() {
        LoadDialogUtils.show(dialog);
    }
}
