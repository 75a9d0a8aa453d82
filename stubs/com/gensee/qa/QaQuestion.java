// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.qa;

import java.util.ArrayList;
import java.util.List;

/** A question asked in a room, with the answers given so far. */
public class QaQuestion {
    private String strQuestionId;
    private String strQuestionContent;
    private String strQuestionOwnerName;
    private long llQuestionOwnerId;
    private long dwQuestionTime;
    private boolean bPublished;
    private List<QaAnswer> qaAnswerList = new ArrayList<>();

    public String getStrQuestionId() {
        return strQuestionId;
    }

    public void setStrQuestionId(String strQuestionId) {
        this.strQuestionId = strQuestionId;
    }

    public String getStrQuestionContent() {
        return strQuestionContent;
    }

    public void setStrQuestionContent(String strQuestionContent) {
        this.strQuestionContent = strQuestionContent;
    }

    public String getStrQuestionOwnerName() {
        return strQuestionOwnerName;
    }

    public void setStrQuestionOwnerName(String strQuestionOwnerName) {
        this.strQuestionOwnerName = strQuestionOwnerName;
    }

    public long getLlQuestionOwnerId() {
        return llQuestionOwnerId;
    }

    public void setLlQuestionOwnerId(long llQuestionOwnerId) {
        this.llQuestionOwnerId = llQuestionOwnerId;
    }

    public long getDwQuestionTime() {
        return dwQuestionTime;
    }

    public void setDwQuestionTime(long dwQuestionTime) {
        this.dwQuestionTime = dwQuestionTime;
    }

    public boolean isbPublished() {
        return bPublished;
    }

    public void setbPublished(boolean bPublished) {
        this.bPublished = bPublished;
    }

    public List<QaAnswer> getQaAnswerList() {
        return qaAnswerList;
    }

    public void setQaAnswerList(List<QaAnswer> qaAnswerList) {
        this.qaAnswerList = qaAnswerList;
    }
}
