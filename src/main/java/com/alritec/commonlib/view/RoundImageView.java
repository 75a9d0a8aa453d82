/*
 * Draws an image view with rounded corners by clipping the canvas to a rounded-rectangle path
 * before the normal image drawing.
 */
package com.alritec.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Clipping to a path lacks hardware acceleration below API 18, hence the software layer
        // there.
        if(Build.VERSION.SDK_INT < 18){
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }
    /**
     * Corner radius in pixels, not scaled by density.
     */
    private float round = 12;

    @Override
    protected void onDraw(Canvas canvas) {
        int w = this.getWidth();
        int h = this.getHeight();
        // Views not larger than the radius are drawn without clipping. Each corner is a quadratic
        // curve whose control point is the true corner, e.g. (w,0) for the top right.
        if ((w >= round) && (h > round)) {
            Path path = new Path();
            path.moveTo(round, 0);
            path.lineTo(w - round, 0);
            path.quadTo(w, 0, w, round);
            path.lineTo(w, h - round);
            path.quadTo(w, h, w - round, h);
            path.lineTo(round, h);
            path.quadTo(0, h, 0, h - round);
            path.lineTo(0, round);
            path.quadTo(0, 0, round, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
