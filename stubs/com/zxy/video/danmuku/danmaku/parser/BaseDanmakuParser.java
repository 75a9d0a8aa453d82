// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.danmaku.parser;

import com.zxy.video.danmuku.danmaku.model.IDanmakus;
import com.zxy.video.danmuku.danmaku.model.IDisplayer;
import com.zxy.video.danmuku.danmaku.model.android.DanmakuContext;

/** Hands a view its first danmaku; the view gives it its settings and displayer when prepared. */
public abstract class BaseDanmakuParser {
    private IDisplayer displayer;
    private DanmakuContext config;

    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }

    public IDisplayer getDisplayer() {
        return displayer;
    }

    public BaseDanmakuParser setDisplayer(IDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    /** null until a view is prepared with this parser */
    public DanmakuContext getConfig() {
        return config;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        this.config = config;
        return this;
    }
}
