/*
 * Draws one line of text and moves it left by a fixed step each animation frame, asking for the
 * next frame until it has scrolled away, or forever when repeating. x is the left edge of the
 * first copy. In repeat mode the copies are tiled every text width plus gap, and x wraps by that
 * unit so the loop looks seamless. When reset is on, setContent makes the next draw place the new
 * text at the start location again.
 */
package com.alritec.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alritec.commonlib.R;

/**
 * One line of text that scrolls from right to left (the video's running watermark). Attributes
 * (styleable MarqueeView): text_speed (px per frame), text_color, text_size, text_distance (the gap
 * between repeats), repet_type (0 scrolls once, any other value repeats), isclickalbe_stop (a tap
 * pauses and resumes), is_resetLocation (new content starts again from the start location) and
 * text_startlocationdistance (the start as a fraction of the width, 0 to 1).
 */
public class MarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed = 2f;
    private float distance;
    private boolean repeat = true;
    private boolean resetLocation = true;
    private float startLocation = 1f;
    private boolean paused;
    private String content = "";
    private float x;
    private boolean placed;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        // Speed is given in dp per frame and turned into pixels: 1.5 at density 2 moves 3 px each
        // frame.
        speed = a.getFloat(R.styleable.MarqueeView_marqueeview_text_speed, 1f) * density;
        paint.setColor(a.getColor(R.styleable.MarqueeView_marqueeview_text_color, Color.WHITE));
        paint.setTextSize(a.getDimension(R.styleable.MarqueeView_marqueeview_text_size, 14 * density));
        distance = a.getDimension(R.styleable.MarqueeView_marqueeview_text_distance, 40 * density);
        repeat = a.getInt(R.styleable.MarqueeView_marqueeview_repet_type, 1) != 0;
        resetLocation = a.getBoolean(R.styleable.MarqueeView_marqueeview_is_resetLocation, true);
        startLocation = a.getFloat(R.styleable.MarqueeView_marqueeview_text_startlocationdistance, 1f);
        boolean clickStop = a.getBoolean(R.styleable.MarqueeView_marqueeview_isclickalbe_stop, false);
        a.recycle();
        if (clickStop) {
            setOnClickListener(v -> {
                paused = !paused;
                invalidate();
            });
        }
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        if (resetLocation) {
            placed = false;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height fits one line of text plus the vertical padding; the width takes what the parent
        // allows.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(content) || getWidth() == 0) {
            return;
        }
        if (!placed) {
            // The start is set here because the width is 0 before layout. startLocation 1 starts
            // at the right edge, 0 at the left edge.
            x = getWidth() * startLocation;
            placed = true;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text vertically. Ascent is negative, so height 40, ascent -11 and descent 3
        // give a baseline of 24.
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2f;
        float textWidth = paint.measureText(content);
        float unit = textWidth + distance;
        if (repeat) {
            for (float start = x; start < getWidth(); start += unit) {
                canvas.drawText(content, start, baseline, paint);
            }
        } else {
            canvas.drawText(content, x, baseline, paint);
        }
        if (paused) {
            return;
        }
        x -= speed;
        // Once the first copy has fully left, x moves back by one unit, which keeps x small and
        // the tiles unchanged: with unit 100, x -101 becomes -1.
        if (repeat && x <= -unit) {
            x += unit;
        }
        // A single pass stops asking for frames once the right edge of the text is past the left
        // side. A paused view returns earlier, and the tap's invalidate starts it again.
        if (repeat || x > -textWidth) {
            postInvalidateOnAnimation();
        }
    }
}
