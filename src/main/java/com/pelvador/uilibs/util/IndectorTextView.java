/*
 * Draws a centered tab label that paints its own selection marker. setState picks the text size
 * and clears the grey/blue color choice, and onDraw paints the marker for the current state. When
 * selected, onDraw draws a 2dp blue underline as wide as the measured text and turns the text
 * blue. When unselected, it can draw a small red dot that setRedPointState turns on and a finger
 * release turns off.
 */
package com.pelvador.uilibs.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.alritec.commonlib.utils.DisplayUtils;

public class IndectorTextView extends AppCompatTextView {

    /**
     * True when this tab is selected; this drives both the text size and what onDraw paints.
     */
    private boolean state;
    /**
     * Set only while unselected; while it is set, onDraw draws the red dot.
     */
    private boolean redState;
    private float lineHeight = 0;

    public IndectorTextView(Context context) {
        super(context);
        init();
    }

    public IndectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#FF666666"));

    }

    public void setState(boolean state) {
        this.state = state;
        // setTextSize(float) takes sp units, so a selected tab is 16sp and an unselected one is
        // 14sp.
        setTextSize(state ? 16 : 14);
        // Only the unselected grey is set here; the selected blue is applied in onDraw.
        if (!state) {
            setTextColor(Color.parseColor("#FF666666"));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Lifting a finger clears the red dot, so touching the tab dismisses the badge.
                redState = false;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state) {
            int lineColor = Color.parseColor("#FF4B8CF1");
            lineHeight = DisplayUtils.dip2px(getContext(), 2);
            //绘制文本下边的区域
            Paint indectorPaint = new Paint();
            indectorPaint.setColor(lineColor);
            indectorPaint.setTextSize(getTextSize());
            // The paint copies the view's text size so the underline width matches the drawn text.
            float textWidth = indectorPaint.measureText(getText().toString());
            float backWidth = textWidth / 2;
            // Centers the underline on the view: with width 200 and text width 80, backWidth is 40
            // and the line spans x 60 to 140.
            float backStartX = getWidth() / 2 - backWidth;
            float backEndX = getWidth() / 2 + backWidth;
            canvas.drawRect(backStartX, getHeight() - lineHeight, backEndX, getHeight(), indectorPaint);
            setTextColor(lineColor);
        } else {
            if (redState) {
                //绘制右上角图标
                Paint indectorPaint = new Paint();
                indectorPaint.setColor(Color.RED);
                float radius = DisplayUtils.dip2px(getContext(), 10);
                // The dot's center sits 10dp right of and 10dp above the view center, and its
                // radius is 2dp.
                canvas.drawCircle(getWidth() / 2 + radius, getHeight() / 2 - radius, DisplayUtils.dip2px(getContext(), 2), indectorPaint);
            }
        }
    }

    public void setRedPointState() {
        // The red dot can only be armed while unselected; a selected tab ignores the call.
        if (!state) {
            redState = true;
            invalidate();
        }
    }
}
