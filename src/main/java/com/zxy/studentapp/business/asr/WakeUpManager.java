/*
 * Holds one shared wake-word engine. start builds a fresh Baidu "wp" event manager with a
 * WPEventImpl listener and sends "wp.start" with the kws-file resource once audio permission is
 * granted. The listener calls wakeupSuc, which forwards to the callback set through setCallBack.
 * stop and release tolerate a missing manager. release clears the manager, listener, activity and
 * callback, so the callback must be set again after it.
 */
package com.zxy.studentapp.business.asr;

import android.app.Activity;
import android.content.Context;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.studentapp.business.asr.impl.WPEventImpl;
import com.zxy.studentapp.business.asr.impl.WakeUpCallBack;

import java.util.HashMap;

public class WakeUpManager {
    /**
     * Kept from the latest start until release.
     */
    private Activity activity;

    private static class SingleInstanceHolder {
        private static final WakeUpManager wakeUpManager = new WakeUpManager();
    }

    private WakeUpManager() {
    }

    public static WakeUpManager getInstance(Context context) {
        // initInstace has an empty body, so the context plays no part and every call returns the
        // same instance.
        SingleInstanceHolder.wakeUpManager.initInstace(context);
        return SingleInstanceHolder.wakeUpManager;
    }

    private void initInstace(Context context) {


    }

    private EventManager eventManager;
    private WPEventImpl eventListener;

    public void start(Activity activity) {
        this.activity = activity;
        // Repeated starts detach the previous listener first, so only the newest listener gets
        // events.
        if (eventManager != null) {
            eventManager.unregisterListener(eventListener);
        }
        WakeUpManager wakeUpManager = this;
        eventManager = EventManagerFactory.create(activity, "wp");
        eventListener = new WPEventImpl(wakeUpManager);
        eventManager.registerListener(eventListener);
        HashMap<String, Object> wpParams = new HashMap<>();
        // The map is serialized to JSON by Gson below and passed as the "wp.start" parameters.
        wpParams.put("kws-file", "assets://WakeUp.bin"); // 设置唤醒资源

        // Without the audio permission it is asked for instead, and the engine is not started.
        if (PhoneUtils.checkAudioPermission(activity)) {
            eventManager.send("wp.start", GsonInstance.getIntance().toJson(wpParams), null, 0, 0);
        }

    }

    public void stop() {
        // Before the first start or after release there is no manager, so stop and release do
        // nothing.
        if (eventManager != null) {
            eventManager.send("wp.stop", null, null, 0, 0);
        }
    }

    public void release() {
        stop();
        if (eventManager != null) {
            eventManager.unregisterListener(eventListener);
        }
        eventManager = null;
        eventListener = null;
        activity = null;
        // The manager is cleared. The next start creates a new one.
        wakeUpCallBack = null;
    }

    private WakeUpCallBack wakeUpCallBack;

    public void setCallBack(WakeUpCallBack wakeUpCallBack) {
        this.wakeUpCallBack = wakeUpCallBack;
    }

    /**
     * Called by WPEventImpl when a "wp.data" event arrives. Nothing happens when no callback is
     * set.
     */
    public void wakeupSuc() {
        if (wakeUpCallBack != null) {
            wakeUpCallBack.sucCallBack();
        }
    }

    public void onError(String name, String params) {
    }
}
