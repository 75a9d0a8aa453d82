package com.zxy.video.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zxy.videolib.R;

/**
 * The label in the middle of the player that tells what a gesture does ("快进 5 秒", "2.0倍速").
 * It is on the player from construction until remove().
 */
public class StateChangeView {
    private final TextView label;
    private final VideoView root;

    public StateChangeView(Context context, VideoView root) {
        this.root = root;
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setBackgroundResource(R.drawable.pip_tips_bg);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void remove() {
        root.removeView(label);
    }
}
