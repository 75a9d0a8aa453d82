// Stand-in for DanmakuFlameMaster, the danmaku (scrolling comment) engine that the player module
// and the pelvador module name, which no registry serves. Written from its callers: a view whose
// clock scrolls the added danmaku across it, right to left, and reports taps on them.
package com.zxy.video.danmuku.danmaku.model;

/** The surface the danmaku are laid out on. */
public interface IDisplayer {
    /** danmaku style: text drawn with an outline */
    int DANMAKU_STYLE_STROKEN = 2;

    float getDensity();

    void setSize(int width, int height);
}
