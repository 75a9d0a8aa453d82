/*
 * Scrolls one line of text by animating the view's translationX from the given width to minus the
 * text's measured width, in an endless linear loop. setScrollingInfo cancels any old animator and
 * builds a new one. setPauseState hides and pauses the animator, or shows it and resumes or starts
 * it. The paused flag persists across calls, so a marquee set while paused waits until it is
 * unpaused.
 */
package com.pelvador.uilibs.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvador.vhss.data.ScrollInfoData;

/**
 * The webinar's marquee: its text runs from the right edge of the given width to the left, again
 * and again, at ScrollInfoData.speed pixels a second (at least 50). Paused, it is hidden and still.
 */
public class MarqueeView extends AppCompatTextView {
    /**
     * Null before the first setScrollingInfo and after onDestroy.
     */
    private ObjectAnimator animator;
    private boolean paused;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setScrollingInfo(ScrollInfoData info, int width) {
        stopScroll();
        setText(info.text);
        if (!TextUtils.isEmpty(info.color)) setTextColor(Color.parseColor(info.color));
        if (info.size > 0) setTextSize(info.size);
        setAlpha(info.alpha / 100f);
        // A null text is measured as empty, so the run only crosses the width.
        float textWidth = getPaint().measureText(info.text == null ? "" : info.text);
        animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, width, -textWidth);
        // Distance divided by speed: width 1000, text 500 and speed 100 give 1500 * 1000 / 100 =
        // 15000 ms; a speed under 50, zero included, counts as 50.
        animator.setDuration((long) ((width + textWidth) * 1000 / Math.max(50, info.speed)));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // ValueAnimator applies the start delay before the first pass only; repeats follow
        // straight on.
        animator.setStartDelay(info.interval * 1000L);
        if (!paused) animator.start();
    }

    public void setPauseState(boolean pause) {
        paused = pause;
        if (animator == null) return;
        setVisibility(pause ? INVISIBLE : VISIBLE);
        if (pause) {
            animator.pause();
        } else if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopScroll() {
        if (animator != null) animator.cancel();
    }

    public void onDestroy() {
        stopScroll();
        animator = null;
    }
}
