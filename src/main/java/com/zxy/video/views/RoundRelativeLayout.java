package com.zxy.video.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose corners are cut round, background and children alike.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final Path clip = new Path();
    private float[] radii = new float[8];

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    /** Radii in px of the top-left, top-right, bottom-right and bottom-left corners. */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restore();
    }
}
