/*
 * Builds a horizontal zoom slider from a thin grey track and a square thumb, placed by the thumb's
 * left margin. inputProgress moves the thumb to a percentage set by code. Dragging converts the
 * touch x to a percentage, moves the thumb and reports that percentage to the listener. Both paths
 * end in reProgeress, which clamps to the bar width and scales the margin so the thumb never
 * passes the right end. All positions come from measured widths, so they are only meaningful after
 * layout.
 */
package com.zbar.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.utils.DisplayUtils;

/**
 * describe: 自定义进度条
 */
public class ZoomProgressBar extends RelativeLayout {
    private TextView progressView;//进度
    private TextView thumbView;//游标
    private RelativeLayout thumbWrapper;
    private ZoomProgressListener zoomProgressListener;

    public ZoomProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public ZoomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZoomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        progressView=new TextView(context);
        // The track is full width, 3 dp tall and centred, so the thumb sits over its middle.
        LayoutParams progressLp=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context,3));
        progressLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressView.setBackgroundColor(context.getResources().getColor(com.teltenex.www.R.color.grey));
        addView(progressView,progressLp);

        thumbView=new TextView(context);
        // The thumb is square, using the same dimension for both sides, and is centred vertically
        // on the track.
        LayoutParams thumbLp=new LayoutParams((int) context.getResources().getDimension(com.teltenex.www.R.dimen.capture_thumb_width),(int) context.getResources().getDimension(com.teltenex.www.R.dimen.capture_thumb_width));
        thumbLp.addRule(RelativeLayout.CENTER_VERTICAL);
        thumbView.setBackground(context.getResources().getDrawable(com.teltenex.www.R.drawable.capture_zoom_btn_gb));
        addView(thumbView,thumbLp);
        // A clickable view's super.onTouchEvent claims the gesture, which is what lets this bar
        // receive the MOVE events it reacts to.
        setClickable(true);//允许点击
    }

    public void setProgressListener(ZoomProgressListener listener){
        zoomProgressListener=listener;
    }

    /**
     * Takes a percentage and turns it into pixels along the view width; a width of 300 gives
     * 150 px for 50.
     */
    public void inputProgress(float progress){
        //进度转化为像素
        float p= progress/100*getMeasuredWidth();
        // Unlike a drag, this path does not call the listener, so a value set from code is not
        // reported back.
        reProgeress(p);
    }

    private void outputProgress(float progress){
        // A drag past either end pins to the edge, e.g. x -20 gives 0 and x 400 on a 300 px bar
        // gives 300.
        progress=Math.max(0,Math.min(progress,getMeasuredWidth()));
        reProgeress(progress);
        // Converts the touch x back to a percentage of the view width, so x 150 gives 50; x is
        // clamped to the width first, so only values in 0..100 reach the listener.
        float p=progress/getMeasuredWidth()*100;
        if (zoomProgressListener!=null){
            zoomProgressListener.onProgress(p);
        }
    }

    private void reProgeress(float progress){
        if (progress<0){
            progress=0;
        }
        if (progress>getMeasuredWidth()){
            progress=getMeasuredWidth();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        // The margin scales progress by the free space left of the thumb; with width 300, thumb 40
        // and progress 150 it is 260/300*150 = 130, and at full progress it is 260, which puts the
        // thumb flush right.
        layoutParams.leftMargin = (int) (((float) (getMeasuredWidth() - thumbView.getMeasuredWidth()) / getMeasuredWidth()) * progress);
        // Setting the params again makes the layout reposition the thumb.
        thumbView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is relative to this view's left edge, which matches the 0..width range used for
        // progress.
        float mx = event.getX();
        event.getY();

        // Only movement changes the value; a tap that does not move leaves the thumb where it was.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                outputProgress(mx);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Receives the dragged position as a percentage of the bar width.
     */
    interface ZoomProgressListener{
        void onProgress(float progress);
    }
}
