// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.entity;

import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;

/** One recorded question with one of its answers (answer fields empty when it has none), as a replay lists them. */
public class QAMsg {
    private final QaQuestion question;
    private final QaAnswer answer;

    public QAMsg(QaQuestion question, QaAnswer answer) {
        this.question = question;
        this.answer = answer == null ? new QaAnswer() : answer;
    }

    public String getQuestion() {
        return question.getStrQuestionContent();
    }

    public String getQuestId() {
        return question.getStrQuestionId();
    }

    public String getQuestOwnerName() {
        return question.getStrQuestionOwnerName();
    }

    public long getQuestTimgstamp() {
        return question.getDwQuestionTime();
    }

    public String getAnswer() {
        return answer.getStrAnswerContent();
    }

    public String getAnswerId() {
        return answer.getStrAnswerId();
    }

    public String getAnswerOwner() {
        return answer.getStrAnswerOwnerName();
    }

    public long getAnswerTimestamp() {
        return answer.getDwAnswerTime();
    }
}
