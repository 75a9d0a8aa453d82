/*
 * Listener for the wake-word engine. "wp.data" is passed to WakeUpManager.wakeupSuc and "wp.error"
 * to onError with its params, while exit and audio events are ignored.
 */
package com.zxy.studentapp.business.asr.impl;

import com.baidu.speech.EventListener;
import com.zxy.studentapp.business.asr.WakeUpManager;

public class WPEventImpl implements EventListener {
    private WakeUpManager wakeUpManager;


    public WPEventImpl(WakeUpManager wakeUpManager) {
        this.wakeUpManager = wakeUpManager;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if ("wp.data".equals(name)) { // 识别唤醒词成功
            wakeUpManager.wakeupSuc();

        } else if ("wp.error".equals(name)) { // 识别唤醒词失败
            wakeUpManager.onError(name, params);
        } else if ("wp.exit".equals(name)) { // 关闭唤醒功能
        } else if ("wp.audio".equals(name)) { // 唤醒音频数据
        }
    }
}
