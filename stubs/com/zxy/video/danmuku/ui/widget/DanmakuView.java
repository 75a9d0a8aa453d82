// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zxy.video.danmuku.controller.DrawHandler;
import com.zxy.video.danmuku.controller.IDanmakuView;
import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.DanmakuTimer;
import com.zxy.video.danmuku.danmaku.model.android.DanmakuContext;
import com.zxy.video.danmuku.danmaku.model.android.Danmakus;
import com.zxy.video.danmuku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuView extends View implements IDanmakuView {
    private static final long FRAME = 16;

    /** A danmaku on screen: its line and size. */
    private static class Placed {
        final BaseDanmaku danmaku;
        final int line;
        final float width, height;

        Placed(BaseDanmaku danmaku, int line, float width, float height) {
            this.danmaku = danmaku;
            this.line = line;
            this.width = width;
            this.height = height;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final List<BaseDanmaku> waiting = new ArrayList<>();
    private final List<Placed> onScreen = new ArrayList<>();
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private float xOff, yOff;
    private boolean prepared, started, paused, visible = true;
    /** uptime at which the clock last resumed, and the clock's value then */
    private long resumedAt, clockAtResume;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            update();
            invalidate();
            if (callback != null) callback.updateTimer(timer);
            if (isRunning()) handler.postDelayed(this, FRAME);
        }
    };

    private final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return clickListener != null && !hits(e).getCollection().isEmpty();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (clickListener == null) return false;
            Danmakus hits = hits(e);
            return hits.getCollection().isEmpty() ? clickListener.onViewClick(DanmakuView.this) : clickListener.onDanmakuClick(hits);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Danmakus hits = hits(e);
            if (clickListener != null && !hits.getCollection().isEmpty()) clickListener.onDanmakuLongClick(hits);
        }
    });

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the parser's danmaku and the settings; the callback hears prepared() right after. */
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        config.displayer.setDensity(getResources().getDisplayMetrics().density);
        parser.setConfig(config).setDisplayer(config.displayer);
        waiting.addAll(parser.getDanmakus().getCollection());
        prepared = true;
        handler.post(() -> {
            if (prepared && callback != null) callback.prepared();
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /** Frame rates are not drawn. */
    @Override
    public void showFPS(boolean show) {
    }

    /** Every frame is drawn afresh; there is no cache to turn on. */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Starts the clock from 0. */
    @Override
    public void start() {
        if (!prepared) return;
        started = true;
        paused = false;
        clockAtResume = 0;
        resumedAt = SystemClock.uptimeMillis();
        schedule();
    }

    @Override
    public void pause() {
        if (!started || paused) return;
        clockAtResume = getCurrentTime();
        paused = true;
        handler.removeCallbacks(frame);
    }

    @Override
    public void resume() {
        if (!started || !paused) return;
        paused = false;
        resumedAt = SystemClock.uptimeMillis();
        schedule();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void show() {
        visible = true;
        invalidate();
    }

    @Override
    public void hide() {
        visible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        onScreen.clear();
        prepared = started = paused = false;
        invalidate();
    }

    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        waiting.add(danmaku);
        schedule();
    }

    /** The clock in ms; it stands still while paused and before start. */
    @Override
    public long getCurrentTime() {
        return !started || paused ? clockAtResume : clockAtResume + SystemClock.uptimeMillis() - resumedAt;
    }

    public void clearDanmakusOnScreen() {
        onScreen.clear();
        invalidate();
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        setOnDanmakuClickListener(listener, 0, 0);
    }

    /** The offsets widen each danmaku's tap area on either side. */
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener, float xOff, float yOff) {
        clickListener = listener;
        this.xOff = xOff;
        this.yOff = yOff;
    }

    /** A touch is taken only where it lands on a danmaku; elsewhere it goes on to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible || config == null) return;
        long now = getCurrentTime();
        for (Placed p : onScreen) {
            paint.setTextSize(textSize(p.danmaku));
            config.cacheStuffer.draw(canvas, p.danmaku, paint, x(p, now), top(p), config.strokeWidth);
        }
    }

    private boolean isRunning() {
        return prepared && started && !paused;
    }

    private void schedule() {
        handler.removeCallbacks(frame);
        if (isRunning()) handler.post(frame);
    }

    /** Lets in the danmaku whose time has come and lets go of those that have left. */
    private void update() {
        long now = getCurrentTime();
        timer.currMillisecond = now;
        boolean hadAny = !onScreen.isEmpty();
        for (Iterator<Placed> it = onScreen.iterator(); it.hasNext(); ) {
            Placed p = it.next();
            if (x(p, now) + p.width < 0) it.remove();
        }
        for (Iterator<BaseDanmaku> it = waiting.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            if (d.getTime() > now) continue;
            it.remove();
            Placed placed = place(d, now);
            if (placed == null) continue;
            onScreen.add(placed);
            if (callback != null) callback.danmakuShown(d);
        }
        if (hadAny && onScreen.isEmpty() && callback != null) callback.drawingFinished();
    }

    /**
     * Puts the danmaku on the first line where it neither touches the one ahead nor catches up
     * with it before that one leaves. With no such line it is dropped where its type must not
     * overlap, unless its priority is above 0; otherwise it takes the first line.
     */
    private Placed place(BaseDanmaku d, long now) {
        paint.setTextSize(textSize(d));
        StaticLayout layout = config.cacheStuffer.layout(d, paint);
        float width = layout.getWidth() + 2 * d.padding, height = layout.getHeight() + 2 * d.padding;
        Integer max = config.maximumLines.get(d.type);
        int lines = max != null && max > 0 ? max : Math.max(1, (int) (getHeight() / height));
        for (int line = 0; line < lines; line++) {
            Placed candidate = new Placed(d, line, width, height), ahead = null;
            for (Placed p : onScreen) if (p.line == line && (ahead == null || p.danmaku.getTime() > ahead.danmaku.getTime())) ahead = p;
            if (ahead == null) return candidate;
            long leaves = ahead.danmaku.getTime() + ahead.danmaku.duration;
            if (x(ahead, now) + ahead.width + config.margin <= viewWidth() && x(candidate, leaves) >= 0) return candidate;
        }
        boolean prevented = Boolean.TRUE.equals(config.overlappingPrevented.get(d.type));
        return prevented && d.priority <= 0 ? null : new Placed(d, 0, width, height);
    }

    private Danmakus hits(MotionEvent e) {
        update();
        Danmakus hits = new Danmakus();
        if (!visible) return hits;
        long now = getCurrentTime();
        for (Placed p : onScreen) {
            float left = x(p, now), top = top(p);
            if (e.getX() >= left - xOff && e.getX() <= left + p.width + xOff
                    && e.getY() >= top - yOff && e.getY() <= top + p.height + yOff) hits.addItem(p.danmaku);
        }
        return hits;
    }

    /** From the right edge at its time to fully past the left edge after its duration. */
    private float x(Placed p, long now) {
        float travelled = (float) (now - p.danmaku.getTime()) / Math.max(1, p.danmaku.duration);
        return viewWidth() - travelled * (viewWidth() + p.width);
    }

    private float top(Placed p) {
        return p.line * (p.height + config.margin);
    }

    private float textSize(BaseDanmaku d) {
        float size = d.textSize > 0 ? d.textSize : 25 * config.displayer.getDensity();
        return size * config.scaleTextSize;
    }

    private int viewWidth() {
        if (getWidth() > 0) return getWidth();
        if (config.displayer.getWidth() > 0) return config.displayer.getWidth();
        return getResources().getDisplayMetrics().widthPixels;
    }
}
