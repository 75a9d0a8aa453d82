/* Stand-in for the pelvador live SDK, which no registry serves: the state every recording watcher keeps. */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;

import java.util.List;

abstract class Playback extends WatchPlayback {
    Context context;
    View surfaceView, vodPlayerView;
    VHPlayerListener listener;
    DocumentEventCallback docEventCallback;
    ChatServer.Callback chatCallback;
    MessageServer.Callback messageCallback;
    Handler mDelivery;
    List<String> qualities;
    String mCurrentDpi;
    int scaleType, isUseDoc;
    String waterMarkUrl;
    int waterMarkGravity, waterMarkAlpha;
    long mSavePlayerPoint;
    boolean flag;
    WebinarInfo webinarInfo;

    public void setWebinarInfo(WebinarInfo info) {
        webinarInfo = info;
    }

    void setIsUseDoc(int isUseDoc) {
        this.isUseDoc = isUseDoc;
    }

    @Override
    public void setScaleType(int type) {
        scaleType = type;
    }
}
