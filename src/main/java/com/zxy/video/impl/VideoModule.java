package com.zxy.video.impl;

import android.view.SurfaceView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.zxy.video.bean.VideoSize;

/**
 * The player engine behind ZXYVideoPlayer: AliVideoModule (the Aliyun player) and IJKVideoModule
 * (ijkplayer) implement it. Times are in milliseconds.
 */
public interface VideoModule {

    long getDuration();

    void seekTo(long time);

    boolean isPlaying();

    long getCurrentPosition();

    /** Opens the current path on the surface and prepares it. */
    void load(SurfaceView surfaceView);

    void setCurrentPath(String path);

    void start();

    void release();

    void pause();

    void stop();

    void reset();

    /** Whether a player has been created (by load) and not released. */
    boolean playerIdinited();

    VideoSize getVideoSize();

    void setDisplay(SurfaceView surfaceView);

    void zoomScreen(boolean isFullScreen);

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    void setSurfaceDestroy(boolean isSurfaceDestroy);

    void setVolume(float leftVolume, float rightVolume);

    float getVolume();

    /** Speed used by the next load, e.g. "1.5x". */
    void setVideoSpeed(String speed);

    /** Speed applied at once and kept for the next load. */
    void setVideoSpeedPlay(String speed);

    void setReferer(String referer);

    MediaInfo getMediaInfo();
}
