/*
 * Draws a barcode-scanner viewfinder over its child views: a solid L-shaped mark in each corner
 * and a dashed outline along all four edges. init builds the two paints once. onDraw places every
 * shape from the view's measured size, so the frame scales with whatever size layout gives it.
 * setFrameColor recolours both paints together and requests a redraw, so the corners and the
 * outline always share one colour.
 */
package com.zbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alritec.commonlib.GlobalConstants;

/**
 * describe: 自定义扫描框
 */
public class CamareFrame extends RelativeLayout {
    /**
     * Paint for the corner marks; linePaint below is the dashed edge outline.
     */
    private Paint rectPain;
    private Paint linePaint;
    /**
     * Each corner arm is frameWidth px long and frameHeight px thick, and the two arms of an L
     * overlap in a frameHeight square at the corner.
     */
    private int frameWidth = 50;
    private int frameHeight = 10;
    private int lineHeight = 5;
    public CamareFrame(Context context) {
        super(context);
        init(context);
    }

    public CamareFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CamareFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context){
        rectPain = new Paint();
        rectPain.setAntiAlias(true);
        rectPain.setStrokeWidth(5);
        rectPain.setStyle(Paint.Style.FILL);
        rectPain.setColor(GlobalConstants.DEFAULT_SCANNER_COLOR);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(GlobalConstants.DEFAULT_SCANNER_COLOR);

        linePaint.setStrokeWidth(3f);
        // Dash pattern of 5 px drawn, 5 px gap, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{5,5}, 0);
        linePaint.setPathEffect(effects);
        // A layout draws nothing of its own unless told to, so onDraw would never run.
        setWillNotDraw(false);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Renders this view through a software layer rather than a hardware one.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //左上
        RectF rectF=new RectF(0,0,frameWidth,frameHeight);
        // The top-left L is a horizontal bar from (0,0) to (50,10) plus a vertical bar from (0,0)
        // to (10,50).
        canvas.drawRect(rectF,rectPain);
        RectF rectF1=new RectF(0,0,frameHeight,frameWidth);
        canvas.drawRect(rectF1,rectPain);
        //右上
        RectF rectF2=new RectF(getMeasuredWidth()-frameWidth,0,getMeasuredWidth(),frameHeight);
        canvas.drawRect(rectF2,rectPain);
        RectF rectF3=new RectF(getMeasuredWidth()-frameHeight,0,getMeasuredWidth(),frameWidth);
        canvas.drawRect(rectF3,rectPain);
        //左下
        RectF rectF4=new RectF(0,getMeasuredHeight()-frameWidth,frameHeight,getMeasuredHeight());
        canvas.drawRect(rectF4,rectPain);
        RectF rectF5=new RectF(0,getMeasuredHeight()-frameHeight,frameWidth,getMeasuredHeight());
        canvas.drawRect(rectF5,rectPain);
        //右下
        RectF rectF6=new RectF(getMeasuredWidth()-frameWidth,getMeasuredHeight()-frameHeight,getMeasuredWidth(),getMeasuredHeight());
        canvas.drawRect(rectF6,rectPain);
        RectF rectF7=new RectF(getMeasuredWidth()-frameHeight,getMeasuredHeight()-frameWidth,getMeasuredWidth(),getMeasuredHeight());
        canvas.drawRect(rectF7,rectPain);
        //边框虚线
        canvas.drawLine(0, 0, getMeasuredWidth(), 0, linePaint);
        canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), linePaint);
        canvas.drawLine(0, 0, 0, getMeasuredHeight(),linePaint);
        canvas.drawLine(getMeasuredWidth(), 0, getMeasuredWidth(), getMeasuredHeight(),linePaint);
    }

    /**
     * Applies one colour to both corners and outline; invalidate() makes onDraw run again with it.
     */
    public void setFrameColor(int color){
        rectPain.setColor(color);
        linePaint.setColor(color);
        invalidate();
    }
}
