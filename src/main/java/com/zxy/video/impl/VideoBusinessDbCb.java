package com.zxy.video.impl;

import com.zxy.video.ZXYVideoPlayer;

/**
 * What the player asks of its host's storage and network.
 */
public interface VideoBusinessDbCb {

    /** Records that the user has seen the speed tip, so it is not shown again. */
    void setFistUse(boolean fistUse, String userId);

    /** Requests tokenUrl?attachmentId=... and calls back once it has answered. */
    void m3u8Token(String attachmentId, String tokenUrl, ZXYVideoPlayer.OnM3u8TokenCallback callback);
}
