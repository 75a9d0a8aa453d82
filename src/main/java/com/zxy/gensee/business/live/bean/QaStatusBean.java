package com.zxy.gensee.business.live.bean;

/**
 * Message "8" to JS: whether a question has something new ("0") or is hidden ("1").
 */
public class QaStatusBean {
    private final String questionId;
    private final String hasNewMessage;

    public QaStatusBean(String questionId, String hasNewMessage) {
        this.questionId = questionId;
        this.hasNewMessage = hasNewMessage;
    }
}
