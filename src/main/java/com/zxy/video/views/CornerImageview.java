/*
 * An image view that clips its content to a rounded rectangle covering the whole view. The radii
 * are 8 px by default and can be changed with setRadius. The clip path is rebuilt from the current
 * size on every draw.
 */
package com.zxy.video.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

class CornerImageview extends AppCompatImageView {

    private float radiusX, radiusY;
    private Path mPath;
    private RectF mRectF;

    public CornerImageview(Context context) {
        super(context);
        init();
    }

    public CornerImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CornerImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Does not invalidate, so new radii appear on the next redraw.
     */
    public void setRadius(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    private void init() {
        radiusX = 8f;
        radiusY = 8f;
        mPath = new Path();
        // Width and height are still 0 during construction; onDraw sets the real bounds.
        Rect rect = new Rect(0,0,getWidth(),getHeight());
        mRectF = new RectF(rect);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Resetting the rectangle and path on every draw follows any size change.
        mRectF.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRectF,radiusX,radiusY, Path.Direction.CCW);
        // Clipping before super.onDraw rounds the image content; the background is drawn earlier,
        // outside onDraw, so it is not clipped.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }



}
