/*
 * Adapts a LivePlugin to the messenger interface the Gensee business code expects, forwarding JS
 * messages to the plugin and exposing its Cordova host activity.
 */
package com.zxy.studentapp.business.live;

import android.app.Activity;

import com.veldetra.utils.LivePlugin;
import com.alritec.commonlib.businessbridge.live.LiveGenseeMessagerInter;

public class GenseeMessagerImpl implements LiveGenseeMessagerInter{
    private LivePlugin livePlugin;

    public GenseeMessagerImpl(LivePlugin livePlugin) {
        this.livePlugin = livePlugin;
    }

    @Override
    public void sendMessageToJS(String type, Object data) {
        livePlugin.sendMessageToJS(type,data);
    }

    @Override
    public Activity getActivity() {
        // Reads the activity through the plugin's cordova field on every call rather than caching
        // it.
        return livePlugin.cordova.getActivity();
    }
}
