package com.zxy.video.impl;

/**
 * The gestures TouchViews reports on the player's controls.
 */
public interface TouchListenerImpl {

    /** One step of a vertical swipe on the right half. */
    void rightVerticalScroll(boolean up);

    /** One step of a vertical swipe on the left half. */
    void leftVerticalScroll(boolean up);

    /** One step of a horizontal swipe. */
    void horizontalScroll(boolean left);

    /** The horizontal swipe ended: true to apply it, false to drop it. */
    void horizontalScrolled(boolean apply);

    /** A horizontal swipe where seeking is not allowed. */
    void horizontalScrollQuit();

    void rightLongPress();

    void leftLongPress();

    /** Pinch: true to fill, false to fit. */
    void zoomScreen(boolean magnify);

    void doubleTip();

    void gestureStart();

    void gestureEnd();
}
