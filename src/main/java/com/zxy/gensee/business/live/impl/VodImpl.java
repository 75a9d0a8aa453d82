package com.zxy.gensee.business.live.impl;

import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.view.PcPlayerView;

/**
 * Replay of a recorded class in the live overlay.
 */
public interface VodImpl {
    void initVod(GenseeDetailBean genseeDetail, GenssInitBean genssInfo, String vodPwd, String vodId);

    void releaseVod(PcPlayerView pcPlayerView);

    void onResume(boolean isMulti);

    void onPause(boolean isMulti);

    void onDestroy();

    /** Pauses when playing, else resumes. */
    void pauseOrResume(boolean isPlaying);

    void chatMsg(String msg);

    /** In ms. */
    long getDuration();
}
