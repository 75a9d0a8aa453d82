/*
 * Shows a centred popup with a message and one button that closes it. content[0] is the message
 * and content[1] the button label, so the array needs at least two entries.
 */
package com.alritec.commonlib.view;

import android.app.Activity;
import android.widget.TextView;

import com.alritec.commonlib.R;

public class NetworkRequestPop extends BaseCenterPop {

    public NetworkRequestPop(Activity context, String[] content) {
        super(context, R.layout.tip_pop_network_layout);
        initView(content);
    }

    private void initView(String[] tip) {
        ((TextView) contentView.findViewById(R.id.score_content_tv)).setText(tip[0]);
        ((TextView) contentView.findViewById(R.id.score_right_btn)).setText(tip[1]);
        ((TextView) contentView.findViewById(R.id.score_right_btn)).setOnClickListener((v) -> option());
    }


    private void option() {
        dismiss();
    }
}
