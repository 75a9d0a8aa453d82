/*
 * Sends every root-view touch to the pinch detector, which is created on the first touch, and
 * returns the detector's result.
 */
package com.cyvolio.recorder.widget

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

internal class ScaleGestureTouchListener(private val scaleGesture: Lazy<ScaleGestureDetector>): View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return scaleGesture.value.onTouchEvent(event)
    }
}
