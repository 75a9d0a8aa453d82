// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.danmaku.model;

/** A danmaku view's clock, in ms since it started. */
public class DanmakuTimer {
    public long currMillisecond;
}
