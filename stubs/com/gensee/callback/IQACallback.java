// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.callback;

import com.gensee.qa.QaQuestion;

/** Question-and-answer events of an RtSdk room. */
public interface IQACallback {
    void onQaJoinConfirm(int result);

    void onQaSettingUpdate(boolean open, boolean anonymous, boolean disallow);

    /** state: 0 asked, 1 answered. */
    void onQaQuestion(QaQuestion question, int state);
}
