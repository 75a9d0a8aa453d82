/*
 * Full-screen invitation prompt with agree and decline buttons and a 30-second countdown.
 * Construction inflates the layout and wires both buttons to report the choice through
 * OptionCallBack and then dismiss. It then starts a timer whose ticks append the remaining seconds
 * to the agree label. If the timer runs out first, the dialog closes and OptionCallBack.timeout is
 * called. Subclasses supply the title and button texts through the three abstract getters, which
 * run during base construction before any subclass field is assigned.
 */
package com.zxy.gensee.utils.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;

/**
 * 邀请流程弹框
 */
public abstract class BaseInvitedFlowDialog extends BasePelvadorDialog {
    protected TextView agreeTitle;
    private TextView agreeView;
    /**
     * Length of the countdown in seconds. It is read once in the constructor, so changing it
     * afterwards does not affect the running timer.
     */
    private int countTime = 30;
    private MyCount count;
    private TextView disagreeView;
    /**
     * The button handlers call this directly, so a non-null callback is required. The timeout path
     * checks it for null.
     */
    private OptionCallBack optionCallBack;
    protected Context mContext;

    public interface OptionCallBack {
        void option(boolean doSomething);

        void timeout();
    }

    protected abstract String getTitleString();

    protected abstract String getCancelString();

    protected abstract String getSureString();

    /**
     * 创建邀请弹框
     *
     * @param context
     */
    protected BaseInvitedFlowDialog(Context context, OptionCallBack optionCallBack) {
        super(context);
        this.optionCallBack = optionCallBack;
        mContext = context;
        init(context);
        init(context);
        // The answer is awaited for countTime seconds; answering first stops the countdown.
        count = new MyCount(countTime * 1000L, 1000);
        count.start();
        // This listener runs on every dismissal path, including button clicks and onFinish, so
        // timeout() cannot follow an answer already given and no later tick rewrites the label.
        setOnDismissListener(dialog -> count.cancel());
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.gense_tip_pop_layout, null);
        setContentView(view);
        agreeTitle = view.findViewById(R.id.score_content_tv);
        // Each non-empty cached string overrides the layout's default text for the title or a
        // button. The abstract getters applied below overwrite the button texts again.
        if (!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105046"))) {
            ((TextView) view.findViewById(com.alritec.commonlib.R.id.title)).setText(LightCache.getInstance(context).get("zxy.105046"));
        }
        agreeView = view.findViewById(R.id.score_right_btn);
        if (!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105044"))) {
            agreeView.setText(LightCache.getInstance(context).get("zxy.105044"));
        }
        disagreeView = view.findViewById(R.id.score_left_btn);
        if (!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105041"))) {
            disagreeView.setText(LightCache.getInstance(context).get("zxy.105041"));
        }
        agreeView.setOnClickListener(v -> {
                optionCallBack.option(true);
                dismiss();
        });

        disagreeView.setOnClickListener(v -> {
                optionCallBack.option(false);
                dismiss();
        });
        // These getters run while the base constructor is still executing, so subclass fields read
        // here are still null. The sure text is soon replaced by the ticking label.
        agreeTitle.setText(getTitleString());
        disagreeView.setText(getCancelString());
        agreeView.setText(getSureString());
        // The dialog is shown during construction, so it is visible as soon as the constructor
        // returns and callers need not call show().
        show();
    }


    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The isShowing check avoids dismissing an already closed dialog. Dismissing here also
            // fires the dismiss listener, which cancels this already finished timer.
            if (isShowing()) {
                dismiss();
            }
            if (optionCallBack != null) {
                optionCallBack.timeout();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time. For example, with 29,600 ms left the
            // label reads the sure text followed by "(29s)". The sure text is fetched again on
            // every tick.
            agreeView.setText(getSureString() + "(" + (millisUntilFinished / 1000) + "s)");
        }
    }
}
