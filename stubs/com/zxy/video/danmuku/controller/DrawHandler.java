// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.controller;

import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.DanmakuTimer;

/** The frames of a danmaku view; its Callback hears of them. */
public class DrawHandler {

    public interface Callback {
        /** The view has taken its parser and can start. */
        void prepared();

        /** Called on every frame with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku has entered the view. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last danmaku on screen has left it. */
        void drawingFinished();
    }
}
