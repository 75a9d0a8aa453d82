/*
 * Combines one Q&A answer, its question and an integer state in a single object that extends the
 * SDK's QaAnswer. onloadData fills it in place: answer fields go through the inherited setters,
 * question fields go into this class's own fields, and it returns this so a call can be chained
 * straight after construction. toString prints both halves for logging.
 */
package com.zxy.gensee.business.live.bean;

import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;

public class QaLiveBean extends QaAnswer {
    private String strQuestionId;
    private String strQuestionContent;
    private String strQuestionOwnerName;
    /**
     * Stored as given and never interpreted here; it defaults to 0 until onloadData or setState
     * sets it.
     */
    private int state;
    private long dwQuestionTime;

    /**
     * Question text fields start as empty strings rather than null, so toString and callers see ""
     * until a question is loaded.
     */
    public QaLiveBean() {
        strQuestionId = "";
        strQuestionContent = "";
        strQuestionOwnerName = "";
        dwQuestionTime = 0L;
    }

    /**
     * A null argument skips its half, so on a reused instance that half keeps the values from the
     * previous load.
     */
    public QaLiveBean onloadData(QaAnswer qaAnswer, QaQuestion qaQuestion, int state) {
        // Copies five answer fields one at a time, because this object is itself the answer rather
        // than a wrapper around one.
        if (qaAnswer != null) {
            setDwAnswerTime(qaAnswer.getDwAnswerTime());
            setLlAnswerOwnerId(qaAnswer.getLlAnswerOwnerId());
            setStrAnswerContent(qaAnswer.getStrAnswerContent());
            setStrAnswerId(qaAnswer.getStrAnswerId());
            setStrAnswerOwnerName(qaAnswer.getStrAnswerOwnerName());
        }
        if (qaQuestion != null) {
            setStrQuestionContent(qaQuestion.getStrQuestionContent());
            setStrQuestionId(qaQuestion.getStrQuestionId());
            setStrQuestionOwnerName(qaQuestion.getStrQuestionOwnerName());
            setDwQuestionTime(qaQuestion.getDwQuestionTime());

        }

        // The state is written on every call, even when both the answer and the question are null.
        setState(state);

        return this;
    }

    public long getDwQuestionTime() {
        return dwQuestionTime;
    }

    public void setDwQuestionTime(long dwQuestionTime) {
        this.dwQuestionTime = dwQuestionTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getStrQuestionId() {
        return strQuestionId;
    }

    public String getStrQuestionContent() {
        return strQuestionContent;
    }

    public String getStrQuestionOwnerName() {
        return strQuestionOwnerName;
    }

    public void setStrQuestionId(String strQuestionId) {
        this.strQuestionId = strQuestionId;
    }

    public void setStrQuestionContent(String strQuestionContent) {
        this.strQuestionContent = strQuestionContent;
    }

    public void setStrQuestionOwnerName(String strQuestionOwnerName) {
        this.strQuestionOwnerName = strQuestionOwnerName;
    }

    @Override
    public String toString() {
        // Each value is written as "name:value" and separated by commas; a null field prints as
        // the text "null".
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("{");
        strBuilder.append("strQuestionId:" + strQuestionId + ",");
        strBuilder.append("strQuestionContent:" + strQuestionContent + ",");
        strBuilder.append("strQuestionOwnerName:" + strQuestionOwnerName + ",");
        strBuilder.append("state:" + state + ",");
        strBuilder.append("strAnswerId:" + getStrAnswerId() + ",");
        strBuilder.append("strAnswerContent:" + getStrAnswerContent() + ",");
        strBuilder.append("strAnswerOwnerName:" + getStrAnswerOwnerName() + ",");
        strBuilder.append("llAnswerOwnerId:" + getLlAnswerOwnerId() + ",");
        strBuilder.append("dwAnswerTime:" + getDwAnswerTime() + ",");
        strBuilder.append("dwQuestionTime:" + getDwQuestionTime());
        strBuilder.append("}");
        return strBuilder.toString();
    }
}
