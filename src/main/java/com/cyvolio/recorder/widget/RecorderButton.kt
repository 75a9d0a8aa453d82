/*
 * Draws the round record button and turns a hold into recorder calls. scale() enlarges it and asks
 * the controller to get ready and then to start. revert() shrinks it and asks it to stop, while
 * setProgress feeds the ring that onDraw paints.
 */
package com.cyvolio.recorder.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cyvolio.recorder.impl.ViewEventImpl

/**
 * The round record button: it grows while held and draws the recorded share of the longest clip as a ring.
 * scale() readies and starts a recording, revert() ends it.
 */
class RecorderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var viewEventImpl: ViewEventImpl? = null
    private var progress = 0f
    private var pressed = false
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
    }
    private val oval = RectF()

    /** Percent of the longest clip, 0 to 100. */
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun scale() {
        pressed = true
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(150).start()
        viewEventImpl?.onRecorderBtnTouched()
        viewEventImpl?.onRecorderBtnPressed()
    }

    fun revert() {
        // Only a press begun by scale() is ended, so a second revert() makes no extra
        // onRecorderBtnUp call.
        if (!pressed) return
        pressed = false
        animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        viewEventImpl?.onRecorderBtnUp()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 120 by 120 view: the stroke is 10, the white disc has radius 45, and the ring oval
        // runs from 5 to 115, so the stroke stays inside the bounds.
        val size = minOf(width, height).toFloat()
        val stroke = size / 12
        ring.strokeWidth = stroke
        canvas.drawCircle(width / 2f, height / 2f, size / 2 - stroke * 1.5f, fill)
        oval.set((width - size) / 2 + stroke / 2, (height - size) / 2 + stroke / 2,
            (width + size) / 2 - stroke / 2, (height + size) / 2 - stroke / 2)
        // The ring starts at the top and takes 3.6 degrees per percent, so 50 draws a clockwise
        // half circle.
        canvas.drawArc(oval, -90f, progress * 3.6f, false, ring)
    }
}
