/*
 * Callback contract for a video player: sendToJS passes a type code with a string or map, other
 * methods report UI actions such as back, chapter, directory or fullscreen, and the rest are
 * playback lifecycle hooks.
 */
package com.zxy.video.impl;

import java.util.HashMap;

public interface ToJsProgressListener {

    /**
     * 将字符串数据传递
     */
    void sendToJS(int sendToJsType, String sendToJsMsg);

    /**
     * 将HashMap数据传递
     */
    void sendToJS(int sendToJsType, HashMap map);

    /**
     * 调用返回按钮
     */
    void videoBack();

    /**
     * 点击章节信息标签
     */
    void clickChapter();

    /**
     * 点击音频
     */
    void videoChangeAudio();

    /**
     * 点击目录
     */
    void showDirectory();

    /**
     * 全屏或者半屏
     */
    void fullScreen();

    /**
     * 视频刷新
     */
    void videoProgressFlush();

    /**
     * tips显示
     */
    void videoTipTimeout(int sec);

    /**
     * 跳过提示
     */
    void skipTips();

    /**
     * 视频进度变化监听
     */
    void onProgressCallback(long currentPosition, long duration);

    /**
     * The lifecycle hooks take no arguments, so implementers must read any state from the player.
     */
    void onStart();

    void onPrepare();

    void onPlay();

    void onPlaying();

    void onPause();

    void onComplete();

    void onLastTimeData();
}
