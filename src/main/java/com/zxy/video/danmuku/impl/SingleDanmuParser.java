package com.zxy.video.danmuku.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.IDanmakus;
import com.zxy.video.danmuku.danmaku.model.android.Danmakus;
import com.zxy.video.danmuku.danmaku.parser.BaseDanmakuParser;
import com.zxy.video.danmuku.ui.widget.DanmakuView;

/**
 * Makes the watermark danmaku: one text at a time, crossing the screen at SPEED_DP dp per second
 * in half-transparent white. The text given at construction enters at the given time.
 */
public class SingleDanmuParser extends BaseDanmakuParser {
    private static final float TEXT_SP = 14;
    private static final float SPEED_DP = 60;

    private final Context context;
    private final String content;
    private final long time;

    public SingleDanmuParser(Context context, String content, long time) {
        this.context = context;
        this.content = content;
        this.time = time;
    }

    @Override
    protected IDanmakus parse() {
        Danmakus danmakus = new Danmakus();
        if (!TextUtils.isEmpty(content)) {
            BaseDanmaku danmaku = create(content, getTrandurationTime(content));
            danmaku.setTime(time);
            danmakus.addItem(danmaku);
        }
        return danmakus;
    }

    /** ms the text takes to cross the screen, from entering on the right to leaving on the left. */
    public int getTrandurationTime(String text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextPaint paint = new TextPaint();
        paint.setTextSize(TEXT_SP * context.getResources().getDisplayMetrics().scaledDensity);
        float width = context.getResources().getDisplayMetrics().widthPixels + Layout.getDesiredWidth(text == null ? "" : text, paint);
        return (int) (width * 1000 / (SPEED_DP * density));
    }

    /** The text as a danmaku entering the view now and crossing it in the given ms. */
    public BaseDanmaku addOneDanmu(DanmakuView view, String text, int duration) {
        BaseDanmaku danmaku = create(text, duration);
        danmaku.setTime(view.getCurrentTime());
        return danmaku;
    }

    private BaseDanmaku create(String text, int duration) {
        BaseDanmaku danmaku = getConfig().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = text;
        danmaku.duration = duration;
        danmaku.textSize = TEXT_SP * context.getResources().getDisplayMetrics().scaledDensity;
        danmaku.textColor = Color.argb(128, 255, 255, 255);
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmaku.priority = 1;
        danmaku.isLive = true;
        return danmaku;
    }
}
