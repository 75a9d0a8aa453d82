package com.zxy.studentapp.business.asr.impl;

/**
 * The wake word was heard.
 */
public interface WakeUpCallBack {

    void sucCallBack();
}
