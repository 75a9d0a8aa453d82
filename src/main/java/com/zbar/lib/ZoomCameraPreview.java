/*
 * Turns two-finger pinch gestures on a camera preview surface into a stream of zoom-in or zoom-out
 * steps for a listener. On each move with more than one pointer it measures the distance between
 * the first two pointers. It compares that distance with the one kept from the previous move and
 * reports growth as true and shrinkage as false. lastDistance is the only state, and lifting the
 * finger clears it.
 */
package com.zbar.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * describe: 识别区域扩大镜效果
 */
public class ZoomCameraPreview extends SurfaceView {
    /**
     * Zero means no baseline yet, so the next pinch move only records a distance and reports
     * nothing.
     */
    private float lastDistance=0;//上次触屏间距
    private CameraGestureZoomListener cameraGestureZoomListener;
    public ZoomCameraPreview(Context context) {
        super(context);
    }

    public ZoomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 识别区域放大或缩小
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 只有两指移动的时候才记录
                if (event.getPointerCount() > 1) {
                    // 获取多点触摸间距的变化
                    float distance = getFingerSpacing(event);
                    // The first move of a gesture sets the baseline; only later moves are
                    // compared, and an unchanged distance reports nothing.
                    if (lastDistance != 0) {
                        if (lastDistance < distance) { // 放大
                            if (cameraGestureZoomListener != null) {
                                cameraGestureZoomListener.onProgress(true);
                            }
                            Log.d("ZoomCameraPreview","放大");
                        } else if (lastDistance > distance) { // 缩小
                            Log.d("ZoomCameraPreview","缩小");
                            if (cameraGestureZoomListener != null) {
                                cameraGestureZoomListener.onProgress(false);
                            }
                        }
                    }
                    lastDistance = distance;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the baseline stops a new gesture from being compared with the end of
                // the previous one.
                lastDistance = 0;
                break;
        }
        // Claiming ACTION_DOWN keeps the later MOVE and UP events of the gesture coming to this
        // view even when super does not handle the touch.
        return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /**
     * Straight-line distance between pointers 0 and 1, e.g. dx 30 and dy 40 give 50.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setCameraGestureZoomListener(CameraGestureZoomListener listener){
        cameraGestureZoomListener=listener;
    }

    /**
     * increase is true when the fingers spread apart and false when they pinch together.
     */
    interface CameraGestureZoomListener{
        void onProgress(boolean increase);
    }
}
