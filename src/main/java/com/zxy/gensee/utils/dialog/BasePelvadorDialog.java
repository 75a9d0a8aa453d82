/*
 * Base dialog that sizes its window to the screen's full width and height and centers it. It also
 * keeps touches outside the content, or touches no view handled, from closing it.
 */
package com.zxy.gensee.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.gensee.R;

/**
 * 基础弹框
 */
public abstract class BasePelvadorDialog extends Dialog {

    /**
     * 邀请全屏弹框
     * @param context
     */
    public BasePelvadorDialog(Context context) {
        super(context, R.style.invited_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Explicit pixel sizes from PhoneUtils replace whatever size the dialog style would give
        // the window.
        layoutParams.width = PhoneUtils.getScreenWidth(context);
        layoutParams.height = PhoneUtils.getScreenHeight(context);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports every unhandled touch as not consumed, which bypasses Dialog's
        // own onTouchEvent logic that cancels on an outside touch.
        return false;
    }
}
