package com.zxy.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import com.zxy.video.impl.TouchListenerImpl;

/**
 * Root of the player's controls (video_layout_normal). Touches that no control takes become
 * gestures for the listener: a swipe moves in steps of STEP_DP, horizontally to seek (or, where
 * seeking is not allowed, the "cannot seek" notice) and vertically for brightness on the right
 * half and volume on the left; a long press speeds up on the right and rewinds on the left; a
 * double tap plays or pauses; a pinch fills or fits the video.
 */
public class TouchViews extends RelativeLayout {
    private static final int STEP_DP = 5;
    private static final int NONE = 0, HORIZONTAL = 1, VERTICAL = 2, LONG_PRESS = 3, PINCH = 4;

    private TouchListenerImpl listener;
    private boolean canSeek = true;
    private int gesture = NONE;
    private boolean rightHalf;
    private float travelled;
    private final float step;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public TouchViews(Context context) {
        this(context, null);
    }

    public TouchViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        step = STEP_DP * context.getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
                if (listener == null || gesture == PINCH || gesture == LONG_PRESS || down == null) return false;
                if (gesture == NONE) {
                    gesture = Math.abs(distanceX) > Math.abs(distanceY) ? HORIZONTAL : VERTICAL;
                    rightHalf = down.getX() > getWidth() / 2f;
                    travelled = 0;
                    listener.gestureStart();
                }
                // distances are old minus new: positive to the left and upwards
                travelled += gesture == HORIZONTAL ? distanceX : distanceY;
                for (; Math.abs(travelled) >= step; travelled -= Math.signum(travelled) * step) {
                    boolean leftOrUp = travelled > 0;
                    if (gesture == VERTICAL && rightHalf) listener.rightVerticalScroll(leftOrUp);
                    else if (gesture == VERTICAL) listener.leftVerticalScroll(leftOrUp);
                    else if (canSeek) listener.horizontalScroll(leftOrUp);
                    else listener.horizontalScrollQuit();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener == null || gesture != NONE) return;
                gesture = LONG_PRESS;
                listener.gestureStart();
                if (e.getX() > getWidth() / 2f) listener.rightLongPress();
                else listener.leftLongPress();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.doubleTip();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (listener == null || detector.getScaleFactor() == 1f) return;
                listener.zoomScreen(detector.getScaleFactor() > 1f);
            }
        });
    }

    public void setListener(TouchListenerImpl listener) {
        this.listener = listener;
    }

    /** With false a horizontal swipe shows the notice instead of seeking. */
    public void setCanSeek(boolean canSeek) {
        this.canSeek = canSeek;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) gesture = gesture == NONE ? PINCH : gesture;
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null && gesture == HORIZONTAL && canSeek) listener.horizontalScrolled(action == MotionEvent.ACTION_UP);
            if (listener != null && gesture != NONE && gesture != PINCH) listener.gestureEnd();
            gesture = NONE;
        }
        return true;
    }
}
