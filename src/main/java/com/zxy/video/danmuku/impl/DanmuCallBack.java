/*
 * Implements the danmaku engine's draw callback only so that preparation triggers playback. The
 * view is fixed at construction, and the timer, shown and finished events are accepted with no
 * action.
 */
package com.zxy.video.danmuku.impl;

import com.zxy.video.danmuku.controller.DrawHandler;
import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.DanmakuTimer;
import com.zxy.video.danmuku.ui.widget.DanmakuView;

/**
 * Starts the danmaku view as soon as it is prepared.
 */
public class DanmuCallBack implements DrawHandler.Callback {
    /**
     * The view that prepared() starts; it is fixed for the life of the callback.
     */
    private final DanmakuView danmakuView;

    public DanmuCallBack(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    @Override
    public void prepared() {
        danmakuView.start();
    }

    @Override
    public void updateTimer(DanmakuTimer timer) {
    }

    @Override
    public void danmakuShown(BaseDanmaku danmaku) {
    }

    @Override
    public void drawingFinished() {
    }
}
