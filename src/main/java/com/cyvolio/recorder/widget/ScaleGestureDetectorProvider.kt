/*
 * Creates the pinch detector. Each scale step whose span changes by at least 10 pixels calls
 * onRecorderBtnTouch, passing whether the span grew, and shows the returned scale.
 */
package com.cyvolio.recorder.widget

import android.view.ScaleGestureDetector

internal class ScaleGestureDetectorProvider(private val owner: CameraContentView.ContentViewInitializer,
                                            private val setScaleViewText: ScaleTextSetter): ()->ScaleGestureDetector {

    override fun invoke(): ScaleGestureDetector = ScaleGestureDetector(owner.cameraContentView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val diff = detector.currentSpan - detector.previousSpan
            //移动范围大于10像素才设置缩放，减小灵敏度
            if (Math.abs(diff) >= 10) {
                val scale = owner.cameraContentView.viewEventImpl.onRecorderBtnTouch(diff > 0)
                setScaleViewText.invoke(scale)
                return true
            }
            // Returning false keeps the detector's previous span, so small changes add up until
            // they pass 10.
            return false
        }

    })
}
