// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.danmaku.model.android;

import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** ms a danmaku takes to cross the view at scroll speed factor 1 */
    private static final long SCROLL_DURATION = 4000;
    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    /** The larger the context's scroll speed factor, the longer the danmaku takes to cross. */
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type, (long) (SCROLL_DURATION * context.scrollSpeedFactor));
    }
}
