/*
 * A process-wide singleton that supplies the implementations a live screen uses: a session
 * controller, the video and document views, and a playback controller. Every factory here builds a
 * Gensee class whatever the sdk setting is. The push factories return null, so callers must check
 * their results before use.
 */
package com.zxy.gensee.business.live.controller;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.alritec.commonlib.businessbridge.live.LiveGenseeMessagerInter;
import com.zxy.gensee.business.live.impl.LiveDocImpl;
import com.zxy.gensee.business.live.impl.LivePushVideoImpl;
import com.zxy.gensee.business.live.impl.LiveVideoImpl;
import com.zxy.gensee.business.live.impl.PcLiveOptionInter;
import com.zxy.gensee.business.live.impl.PushControllerImpl;
import com.zxy.gensee.business.live.impl.VodImpl;
import com.zxy.gensee.business.live.impl.gensee.GSPlayerSdkController;
import com.zxy.gensee.business.live.impl.gensee.GSRtsdkController;
import com.zxy.gensee.business.live.impl.gensee.GSVodController;
import com.zxy.gensee.business.live.view.PcPlayerView;
import com.zxy.gensee.business.live.view.gensee.GenseeDocView;
import com.zxy.gensee.business.live.view.gensee.GenseeVIdeoView;

public class SDKChooser {

    public static final int GENSEE_SDK = 0X81;

    private SDKChooser() {

    }

    public static SDKChooser getInstance() {
        return Singleton.sdkChooser;
    }

    private static class Singleton {
        private static SDKChooser sdkChooser = new SDKChooser();
    }

    //SDK选择
    private int sdk = GENSEE_SDK;

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    public boolean isGenseeSDK() {
        return sdk == GENSEE_SDK;
    }


    /**
     * When isTaking is true, builds a GSRtsdkController that receives the whole plugin. When
     * false, builds a GSPlayerSdkController from the plugin's activity alone.
     */
    public PcLiveOptionInter getLiveSDK(boolean isTaking, LiveGenseeMessagerInter liveGenseeMessagerInter) {
        PcLiveOptionInter mOption = null;
        if (isTaking) {
            mOption = new GSRtsdkController(liveGenseeMessagerInter);
        } else {
            mOption = new GSPlayerSdkController(liveGenseeMessagerInter.getActivity());
        }
        return mOption;
    }

    /**
     * The flag does not affect the result, and every call creates a new GenseeVIdeoView in the
     * given layout.
     */
    public LiveVideoImpl getVideoView(RelativeLayout RelativeLayout, boolean flag) {
        return new GenseeVIdeoView(RelativeLayout);
    }

    public LiveDocImpl getDocView(
            RelativeLayout RelativeLayout) {
        return new GenseeDocView(RelativeLayout);

    }

    /**
     * Both push factories return null, so callers cannot use a push controller or push view from
     * here.
     */
    public PushControllerImpl getPushSDK() {
        return null;
    }

    public LivePushVideoImpl getPushView(RelativeLayout RelativeLayout) {
        return null;
    }

    public VodImpl getVodSdk(Activity activity, PcPlayerView pcPlayerView) {
        return new GSVodController(activity, pcPlayerView);
    }
}
