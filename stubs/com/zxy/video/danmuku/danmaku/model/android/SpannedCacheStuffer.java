// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;

/** Lays out and draws a danmaku's text, images of spanned text included, on one line. */
public class SpannedCacheStuffer {

    public StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1)).setIncludePad(false).build();
    }

    /** Draws at (left, top); a stroke width above 0 first draws the outline in the shadow colour. */
    public void draw(Canvas canvas, BaseDanmaku danmaku, TextPaint paint, float left, float top, float strokeWidth) {
        StaticLayout layout = layout(danmaku, paint);
        canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        if (strokeWidth > 0 && danmaku.textShadowColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(danmaku.textShadowColor);
            layout.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(danmaku.textColor);
        layout.draw(canvas);
        if (danmaku.underlineColor != Color.TRANSPARENT) {
            paint.setColor(danmaku.underlineColor);
            canvas.drawLine(0, layout.getHeight(), layout.getWidth(), layout.getHeight(), paint);
        }
        canvas.restore();
        if (danmaku.borderColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(danmaku.borderColor);
            canvas.drawRect(left, top, left + layout.getWidth() + 2 * danmaku.padding, top + layout.getHeight() + 2 * danmaku.padding, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
