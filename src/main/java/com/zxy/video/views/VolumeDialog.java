package com.zxy.video.views;

import android.app.Activity;

import com.zxy.videolib.R;

/**
 * Shows the volume, in percent, while it is swiped; the icon turns to muted at 0.
 */
public class VolumeDialog extends BaseGestureDialog {

    public VolumeDialog(Activity context, float percent) {
        super(context);
        updateVolume(percent);
    }

    public void updateVolume(float percent) {
        mImageView.setImageResource(percent > 0 ? R.drawable.volume : R.drawable.no_volume);
        mTextView.setText((int) percent + "%");
        progress.setProgress((int) percent);
    }
}
