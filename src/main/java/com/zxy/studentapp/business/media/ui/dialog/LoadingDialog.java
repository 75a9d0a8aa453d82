/*
 * Full-screen, non-cancelable dialog that shows a text tip and is sized to the screen when
 * constructed. Callers set the text with setTip and show and dismiss it themselves.
 */
package com.zxy.studentapp.business.media.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alritec.commonlib.utils.InflaterUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.studentapp.R;

public class LoadingDialog extends Dialog {

    private TextView tipView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        View view = InflaterUtils.inflater(context, R.layout.loading_tv);

        tipView = view.findViewById(R.id.laoding_tv_view);
        setContentView(view);

        // Back presses don't close it, so whoever shows it must call dismiss.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = PhoneUtils.getScreenWidth(context);
        params.height = PhoneUtils.getScreenHeight(context);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The tip's height is one fifth of the screen width, for example 216px on a 1080px screen.
        tipView.getLayoutParams().height = PhoneUtils.getScreenWidth(context)/5;
    }

    public void setTip(String str) {
        tipView.setText(str);
    }


}
