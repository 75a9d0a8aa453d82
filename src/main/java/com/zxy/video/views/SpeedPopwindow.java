package com.zxy.video.views;

import android.content.Context;
import android.view.View;

import com.zxy.videolib.R;

/**
 * The tip shown the first time the speed button is tapped.
 */
public class SpeedPopwindow extends BaseVideoTipPopwindow {

    public SpeedPopwindow(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    protected String getTipContent(Context context) {
        return context.getString(R.string.video_speed_tip);
    }

    @Override
    protected String getBtnTv(Context context) {
        return context.getString(R.string.video_buffer_btn_tv);
    }

    /** The button only closes the tip. */
    @Override
    public void btnNext() {
    }
}
