/*
 * Image view that paints a red frame over its image while selected. changeState sets the flag and
 * forces a redraw, and ChooseVideoCoverActivity uses it to mark the chosen cover thumbnail.
 */
package com.zxy.studentapp.business.media.ui.choosecover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alritec.commonlib.utils.DisplayUtils;

/**
 * 用于选中自己的封面
 **/
public class SelectImageView extends AppCompatImageView {
    private boolean needBorder;

    public SelectImageView(Context context) {
        super(context);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is drawn after super.onDraw so it sits on top of the bitmap.
        if (!needBorder) return;



        int width = getWidth();
        int height = getHeight();

        Paint paint = new Paint();

        paint.setColor(0xffff0000);

        int boardWidth = DisplayUtils.dip2px(getContext(),2);

        // Four 2dp strips along the top, left, right and bottom edges form the frame inside the
        // view bounds.
        canvas.drawRect(new RectF(0,0,width,boardWidth),paint);
        canvas.drawRect(new RectF(0,0,boardWidth,height),paint);
        canvas.drawRect(new RectF(width-boardWidth,0,width,height),paint);
        canvas.drawRect(new RectF(0,height-boardWidth,width,height),paint);
    }

    public void changeState(boolean needBorder){
        this.needBorder = needBorder;
        // invalidate schedules onDraw so the new state becomes visible.
        invalidate();
    }
}
