package com.zxy.video.danmuku.impl;

import com.zxy.video.danmuku.controller.IDanmakuView;
import com.zxy.video.danmuku.danmaku.model.IDanmakus;
import com.zxy.video.danmuku.ui.widget.DanmakuView;

/**
 * Taps on the watermark danmaku: they have nothing to offer, so each tap is left unhandled and
 * goes on to the player below.
 */
public class DanmuClickImpl implements IDanmakuView.OnDanmakuClickListener {

    /** Listens to the given view; its taps carry all it needs. */
    public DanmuClickImpl(DanmakuView danmakuView) {
    }

    @Override
    public boolean onDanmakuClick(IDanmakus danmakus) {
        return false;
    }

    @Override
    public boolean onDanmakuLongClick(IDanmakus danmakus) {
        return false;
    }

    @Override
    public boolean onViewClick(IDanmakuView view) {
        return false;
    }
}
