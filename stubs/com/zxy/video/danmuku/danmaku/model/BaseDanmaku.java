// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.danmaku.model;

import android.graphics.Color;

/** One danmaku: its text and looks, when it enters the view's clock and how long it crosses. */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public final int type;
    public CharSequence text;
    public int padding;
    /** 1 shows it even where it would overlap others; 0 lets it be dropped then. */
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor = Color.WHITE;
    public int textShadowColor = Color.BLACK;
    public int borderColor;
    public int underlineColor;
    /** ms it takes to cross the view */
    public long duration;
    /** what the player's AI question danmaku carry */
    public String id;
    public int num;
    public String askTime;
    public boolean isHighlight;
    private long time;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
