package com.zxy.studentapp.business.asr;

import android.app.Activity;
import android.content.Context;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.studentapp.business.asr.impl.AsrCallBack;
import com.zxy.studentapp.business.asr.impl.AsrEventImpl;

/**
 * Process-wide singleton around the speech "asr" event manager. Results go to the single
 * registered callback.
 */
public class AsrManager {

    private EventManager eventManager = null;
    private AsrEventImpl eventListener;
    private AsrCallBack asrCallBack;

    private AsrManager() {

    }

    public void onPartialResult(String result) {
        if (asrCallBack != null) {
            asrCallBack.partialResultCallBack(result);
        }
    }

    /**
     * Every call passes a context, but the engine is created only once, with the first context.
     * Later contexts are ignored.
     */
    static public final AsrManager getInstance(Context configuration) {
        AsrManager asrManager = SingletonHolder.asrManager;
        asrManager.initEventManager(configuration);
        return SingletonHolder.asrManager;
    }

    public void initEventManager(Context configuration) {
        if (eventManager == null) {
            eventManager = EventManagerFactory.create(configuration, "asr");
            eventListener = new AsrEventImpl(this);
            eventManager.registerListener(eventListener);

        }
    }

    public void start(Activity activity) {
        EventManager asr = eventManager;
        // "{}" starts recognition with default parameters. Without the audio permission it is
        // asked for instead, and nothing starts.
        if (PhoneUtils.checkAudioPermission(activity)) {
            asr.send("asr.start", "{}", null, 0, 0);
        }
    }

    public void onFinalResult(String finalResult) {
        if (asrCallBack != null) {
            asrCallBack.finalResultCallBack(finalResult);
        }
    }

    /**
     * Only one callback is kept. A later call replaces the earlier one.
     */
    public void setCallback(AsrCallBack asrCallBack) {
        this.asrCallBack = asrCallBack;
    }

    /**
     * 发送停止事件，提示引擎录音结束，尽快给出识别结果
     */
    public void stop() {
        eventManager.send("asr.stop", null, null, 0, 0);
    }

    /**
     * 取消识别
     */
    public void cancel() {
        eventManager.send("asr.cancel", null, null, 0, 0);
    }

    /**
     * 退出事件管理器
     */
    public void release() {
        // Cancels any running recognition, detaches the listener and drops the callback. The
        // manager is dropped too, so a later getInstance makes a new one with its listener.
        cancel();
        eventManager.unregisterListener(eventListener);
        eventManager = null;
        asrCallBack = null;
    }

    private static class SingletonHolder {
        private static final AsrManager asrManager = new AsrManager();
    }
}
