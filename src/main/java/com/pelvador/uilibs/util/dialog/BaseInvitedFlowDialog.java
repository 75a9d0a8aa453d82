/*
 * Builds a full-screen two-button invitation dialog whose title, button labels and optional middle
 * view come from subclass hooks, and which shows itself from its constructor. The constructor
 * stores the callback and context, then init inflates the layout, wires the buttons, calls the
 * hooks and calls show(), so the hooks run before any subclass constructor body or field
 * initialiser. Each show starts a 30-second countdown on the agree label. A click reports agree or
 * disagree and dismisses, a dismiss cancels the countdown, and running out dismisses and reports
 * timeout.
 */
package com.pelvador.uilibs.util.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.LightCache;

public abstract class BaseInvitedFlowDialog extends BasePelvadorDialog {

    private TextView disagreeView;
    private TextView agreeView;

    protected RelativeLayout wrapper;
    protected TextView agreeTitle;
    private OptionCallBack optionCallBack;
    protected Context mContext;

    private MyCount count;
    /**
     * Countdown length in seconds; the timer is built from it in milliseconds, so 30 gives 30000
     * ms with a tick every 1000 ms.
     */
    private int countTime = 30;

    protected BaseInvitedFlowDialog(Context context, OptionCallBack optionCallBack) {
        super(context);

        this.optionCallBack = optionCallBack;
        this.mContext = context;

        init(mContext);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_show_local_render, null);
        setContentView(view);


        agreeTitle = view.findViewById(R.id.agree_title);
        agreeView = view.findViewById(R.id.tv_invited_agree);
        disagreeView = view.findViewById(R.id.tv_invited_disagree);

        // The label set here from the cache is replaced further down by getCancelString().
        String disString = LightCache.getInstance(mContext).get("zxy.105041");
        if (!TextUtils.isEmpty(disString)) {
            disagreeView.setText(disString);
        }
        wrapper = view.findViewById(R.id.local_active_view);
        agreeView.setOnClickListener(view1 -> {
            optionCallBack.option(true);
            dismiss();

        });
        disagreeView.setOnClickListener(view1 -> {
            optionCallBack.option(false);
            dismiss();

        });

        // Inserts the subclass view into the wrapper; a null view adds nothing.
        addContentView(getContentView());
        agreeTitle.setText(getTitleString());


        setOnShowListener((i) -> {
            agreeView.setText(getSureString() + "(" + countTime + "s)");
            // The timer is made once and reused, so each later show restarts the same 30-second
            // countdown.
            if (count == null) {
                count = new MyCount(countTime * 1000, 1000);
            }

            count.start();
        });

        // Cancelling on dismiss stops onFinish, so after a button click the timeout callback is
        // not reached.
        setOnDismissListener(dialog -> {
            if (count != null) {
                count.cancel();
            }

        });

        disagreeView.setText(getCancelString());
        agreeView.setText(getSureString());


        // Showing here fires the show listener, which starts the countdown before the constructor
        // returns.
        show();
    }

    protected void addContentView(View contentView) {
        if (contentView == null) {
            return;
        }

        wrapper.addView(contentView);
    }

    protected abstract String getTitleString();

    protected abstract String getCancelString();

    protected abstract String getSureString();

    protected abstract View getContentView();

    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 29800 ms left shows as (29s).
            agreeView.setText(getSureString() + "(" + (millisUntilFinished / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            // Dismiss runs before timeout(), so the callback sees a closed dialog.
            if (isShowing()) {
                dismiss();
            }
            if (optionCallBack != null) {
                optionCallBack.timeout();
            }
        }
    }

    public interface OptionCallBack {
        void option(boolean isAgree);

        void timeout();
    }
}
