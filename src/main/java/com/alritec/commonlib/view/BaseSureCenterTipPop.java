/*
 * The single-button form of the tip dialog hides the left button, so only CONFIRM can be reported,
 * though content still needs three entries.
 */
package com.alritec.commonlib.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alritec.commonlib.R;

public class BaseSureCenterTipPop extends BaseCenterTipPop {
    public BaseSureCenterTipPop(Activity activity, String[] content, OnBtnOption onBtnOption) {
        super(activity, content, onBtnOption);
        TextView cancelBtn = contentView.findViewById(R.id.score_left_btn);
        cancelBtn.setVisibility(View.GONE);

    }
}
