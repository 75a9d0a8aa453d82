package com.zxy.video.views;

import android.app.Activity;

import com.zxy.videolib.R;

/**
 * Shows the screen brightness, in percent, while it is swiped.
 */
public class BrightnessDialog extends BaseGestureDialog {

    public BrightnessDialog(Activity context, int percent) {
        super(context);
        mImageView.setImageResource(R.drawable.video_brightness);
        updateBrightness(percent);
    }

    public void updateBrightness(int percent) {
        mTextView.setText(percent + "%");
        progress.setProgress(percent);
    }
}
