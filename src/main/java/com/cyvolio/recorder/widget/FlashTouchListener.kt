/*
 * Handles touches on the record button. On press it stores the raw Y, calls scale() on the button
 * and hides the flash icon. On release it calls revert() and, when a ConfigBean exists, shows the
 * flash icon only if flipCamera is set. Moves whose view-relative y is not above the button's y
 * are ignored; other moves step the zoom through onRecorderBtnTouch.
 */
package com.cyvolio.recorder.widget

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

internal class FlashTouchListener(private val owner: CameraContentView.ContentViewInitializer, private val flashImageView: Ref.ObjectRef<ImageView>,
                                  private val setScaleViewText: ScaleTextSetter): View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_UP -> {
                val configBean = owner.configBean
                if (configBean != null) {
                    if (configBean.flipCamera) {
                        flashImageView.element.visibility = View.VISIBLE
                    } else {
                        flashImageView.element.visibility = View.GONE
                    }
                }

                owner.cameraContentView.recorderBtn.revert()
            }
            MotionEvent.ACTION_DOWN -> {
                owner.cameraContentView.lastTouchY = event.rawY
                owner.cameraContentView.recorderBtn.scale()
                flashImageView.element.visibility = View.GONE
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.y >= owner.cameraContentView.recorderBtn.getY()) {
                    return true
                }
                // Only moves of at least 10 raw pixels count: going from 500 to 495 is skipped,
                // while going from 500 to 488 passes true.
                if (Math.abs(owner.cameraContentView.lastTouchY - event.rawY) < 10) {
                    return true
                }

                val scale = owner.cameraContentView.viewEventImpl.onRecorderBtnTouch(owner.cameraContentView.lastTouchY >= event.rawY)

                setScaleViewText.invoke(scale)

                // Updated only after a counted step, so small moves add up until they reach 10
                // pixels.
                owner.cameraContentView.lastTouchY = event.rawY
            }
        }
        return true
    }
}
