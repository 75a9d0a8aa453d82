/*
 * Base dialog that applies the invited_dialog style, sizes its window to the full screen width and
 * height, centres it, and does not close on outside touches.
 */
package com.pelvador.uilibs.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.PhoneUtils;

public abstract class BasePelvadorDialog extends Dialog {

    public BasePelvadorDialog(Context context) {
        super(context, R.style.invited_dialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = PhoneUtils.getScreenWidth(context);
        layoutParams.height = PhoneUtils.getScreenHeight(context);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returning false skips Dialog's own touch handling, which is where an outside touch would
     * cancel it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
