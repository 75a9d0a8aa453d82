// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.controller;

import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.IDanmakus;
import com.zxy.video.danmuku.danmaku.model.android.DanmakuContext;
import com.zxy.video.danmuku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void showFPS(boolean show);

    void enableDanmakuDrawingCache(boolean enable);

    void start();

    void pause();

    void resume();

    boolean isPaused();

    void show();

    void hide();

    boolean isShown();

    void release();

    void addDanmaku(BaseDanmaku danmaku);

    long getCurrentTime();

    void setCallback(DrawHandler.Callback callback);
}
