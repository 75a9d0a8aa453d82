/*
 * Builds the camera screen's view lazily and wires its touch handling to a ViewEventImpl. Reading
 * contentView runs ContentViewInitializer, which inflates the layout and assigns recorderBtn and
 * surfaceview, so those lateinit fields must not be read before contentView. The record button
 * gets a FlashTouchListener for press, release and vertical-drag zoom. The root view passes its
 * touches to a pinch detector that is created on first use. Both paths show the returned zoom
 * through one shared ScaleTextSetter.
 */
package com.cyvolio.recorder.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cyvolio.recorder.R
import com.cyvolio.recorder.bean.ConfigBean
import com.cyvolio.recorder.impl.ViewEventImpl
import kotlin.jvm.internal.Ref

class CameraContentView(val viewEventImpl: ViewEventImpl, val context: Context, inflater: LayoutInflater, container: ViewGroup?, configBean: ConfigBean?) {

    lateinit var recorderBtn: RecorderButton
    lateinit var surfaceview: SurfaceView
    val contentView: View by lazy(ContentViewInitializer(this, inflater, container, configBean))

    /**
     * Raw screen Y of the last press or of the last drag step that changed zoom;
     * FlashTouchListener measures each move against it.
     */
    internal var lastTouchY = 0f

    /**
     * Throws if surfaceview is uninitialized or already has no parent, since the null parent fails
     * the ViewGroup cast.
     */
    fun onDestory() {
        (surfaceview.parent as ViewGroup).removeView(surfaceview)
    }

    internal class ContentViewInitializer(val cameraContentView: CameraContentView, private val inflater: LayoutInflater,
                                          private val container: ViewGroup?, val configBean: ConfigBean?) : () -> View {

        override fun invoke(): View {
            val view = inflater.inflate(R.layout.layout_camera_fragment, container, false)

            val flashImageView = Ref.ObjectRef<ImageView>()
            flashImageView.element = view.findViewById(R.id.flash_imageview)

            val scaleTextView = Ref.ObjectRef<TextView>()
            scaleTextView.element = view.findViewById(R.id.scale_textview)

            val setScaleViewText = ScaleTextSetter(scaleTextView)

            cameraContentView.recorderBtn = view.findViewById<RecorderButton>(R.id.record_btn)
            val touchListener = FlashTouchListener(this, flashImageView, setScaleViewText)
            cameraContentView.recorderBtn.setOnTouchListener(touchListener)
            cameraContentView.recorderBtn.viewEventImpl = cameraContentView.viewEventImpl

            val scaleGesture = lazy(ScaleGestureDetectorProvider(this, setScaleViewText))

            view.setOnTouchListener(ScaleGestureTouchListener(scaleGesture))

            cameraContentView.surfaceview = view.findViewById<SurfaceView>(R.id.surface_view)

            return view
        }
    }
}
