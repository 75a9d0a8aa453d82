package com.alritec.commonlib.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Reports the device orientation in steps of 0, 90, 180 and 270 degrees, once each time it
 * changes (sensor readings within 45 degrees of a step count as that step).
 */
public class ScreenOrientationListener extends OrientationEventListener {

    private OnOrientationChangedListener listener;
    private int lastOrientation = -1;

    public ScreenOrientationListener(Context context) {
        super(context);
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation = ((degrees + 45) / 90 % 4) * 90;
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            if (listener != null) {
                listener.onOrientationChanged(orientation);
            }
        }
    }

    public interface OnOrientationChangedListener {
        void onOrientationChanged(int orientation);
    }
}
