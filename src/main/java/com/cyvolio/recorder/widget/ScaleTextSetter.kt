/*
 * Shows the zoom label for drag and pinch steps and turns a percent value into a factor.
 */
package com.cyvolio.recorder.widget

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class ScaleTextSetter(private val scaleTextView: Ref.ObjectRef<TextView>): (Int) -> Unit {
    // -1 and 100 (no zoom) hide the scale label
    override fun invoke(scale: Int) {
        if (scale != -1 && scale != 100) {
            scaleTextView.element.visibility = View.VISIBLE
            // The percent is divided by 100.0f, so 150 is shown as "x 1.50".
            scaleTextView.element.text = String.format("x %.2f", scale / 100.0f)
        } else {
            scaleTextView.element.visibility = View.GONE
        }
    }
}
