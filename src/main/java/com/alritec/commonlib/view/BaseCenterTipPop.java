/*
 * A centered two-button dialog. Either button dismisses it, then reports CONFIRM for the right
 * button or CANCEL for the left through OnBtnOption.
 */
package com.alritec.commonlib.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;

public class BaseCenterTipPop extends BaseCenterPop {
    public static final String CANCEL = "cancel";
    public static final String CONFIRM = "confirm";
    private final OnBtnOption option;

    public BaseCenterTipPop(Activity activity, String[] content, OnBtnOption onBtnOption) {
        super(activity, R.layout.tip_pop_layout);
        this.option = onBtnOption;
        this.initView(content);
    }

    /**
     * tip needs at least three entries: index 0 is the message, 1 the left button label and 2 the
     * right one.
     */
    private void initView(String[] tip) {
        // The title is replaced only when the cached override is non-empty; otherwise the layout's
        // title stays.
        if (!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105046"))) {
            TextView titleTv = contentView.findViewById(R.id.title);
            titleTv.setText(LightCache.getInstance(context).get("zxy.105046"));
        }
        TextView tv = contentView.findViewById(R.id.score_content_tv);
        tv.setText(tip[0]);
        TextView leftBtn = contentView.findViewById(R.id.score_left_btn);
        leftBtn.setText(tip[1]);
        TextView rightBtn = contentView.findViewById(R.id.score_right_btn);
        rightBtn.setText(tip[2]);
        rightBtn.setOnClickListener(v -> {
            this.option(CONFIRM);
        });
        leftBtn.setOnClickListener(v -> {
            option(CANCEL);
        });
    }

    /**
     * Dismisses before notifying, so the listener runs with the popup already closed.
     */
    private void option(String action) {
        dismiss();
        option.nextAction(action);
    }

    public interface OnBtnOption {
        void nextAction(String action);
    }
}
