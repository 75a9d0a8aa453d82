/*
 * Maps the device rotation in degrees to a code for MediaRecorderManager.setOrientaion: 0 for 0–30
 * or 330 and up, 1 for 230–310, and 2 for 31–94.
 */
package com.cyvolio.recorder.tools;

import android.content.Context;
import android.view.OrientationEventListener;

import com.cyvolio.recorder.controller.MediaRecorderManager;

public class OrientationImpl extends OrientationEventListener {

    private static final String TAG = "OrientationImpl";

    private final MediaRecorderManager mediaRecorderManager;

    public OrientationImpl(Context context, MediaRecorderManager mediaRecorderManager) {
        super(context);
        this.mediaRecorderManager = mediaRecorderManager;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (mediaRecorderManager == null) {
            return;
        }
        // Angles in no band, such as 95–229 or 311–329, and the listener's -1 for an unknown
        // orientation leave the last code unchanged.
        if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
            //手机底部朝下
            mediaRecorderManager.setOrientaion(0);
        } else if (orientation >= 230 && orientation <= 310) {
            //手机右侧朝上
            mediaRecorderManager.setOrientaion(1);
        } else if (orientation > 30 && orientation < 95) {
            //手机左侧朝上
            mediaRecorderManager.setOrientaion(2);
        }
    }
}
