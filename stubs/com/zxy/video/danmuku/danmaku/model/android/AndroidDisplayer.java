// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.danmaku.model.android;

import com.zxy.video.danmuku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {
    private float density = 1f;
    private int width;

    public void setDensity(float density) {
        this.density = density;
    }

    /** 0 until a size is set */
    public int getWidth() {
        return width;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
    }
}
