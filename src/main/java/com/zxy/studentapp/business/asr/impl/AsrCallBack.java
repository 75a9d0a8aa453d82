package com.zxy.studentapp.business.asr.impl;

/**
 * Recognised text: the final result of an utterance, and the partial ones before it.
 */
public interface AsrCallBack {

    void finalResultCallBack(String finalResult);

    void partialResultCallBack(String partialResult);
}
