package com.zxy.gensee.business.live.bean;

/**
 * An answer already sent to JS, known by its content and owner name.
 */
public class QaAnserBean {
    private final String strAnswerContent;
    private final String strAnswerOwnerName;

    public QaAnserBean(String strAnswerContent, String strAnswerOwnerName) {
        this.strAnswerContent = strAnswerContent;
        this.strAnswerOwnerName = strAnswerOwnerName;
    }

    public String getStrAnswerContent() {
        return strAnswerContent;
    }

    public String getStrAnswerOwnerName() {
        return strAnswerOwnerName;
    }
}
