/* Stand-in for the pelvador live SDK, which no registry serves: the state every live watcher keeps. */
package com.pelvador.business;

import android.content.Context;
import android.view.View;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

abstract class Live extends WatchLive {
    Context context;
    View videoContainer;
    VHPlayerListener listener;
    VHVideoPlayerView videoView;
    int buffSeconds, connectTimeout, width, height, scaleType;
    MessageServer.Callback messageCallback;
    ChatServer.Callback chatCallback;
    WebinarInfo webinarInfo;
    boolean VR;
    String waterMarkUrl;
    int waterMarkGravity, waterMarkAlpha;

    protected void setWebinarInfo(WebinarInfo info) {
        webinarInfo = info;
    }

    void initWH(int width, int height) {
        this.width = width;
        this.height = height;
    }

    boolean isAvaliable() {
        return context != null && webinarInfo != null;
    }

    @Override
    public void setScaleType(int drawMode) {
        scaleType = drawMode;
    }
}
