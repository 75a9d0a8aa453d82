/*
 * Rebuilds a Gensee QaQuestion from the flat fields of each player QA callback and passes it to
 * PcLiveOptionInter.getQAInfo. It also forwards changes to the user's own QA mute and the room's
 * QA mute.
 */
package com.zxy.gensee.business.live.impl;

import android.app.Activity;

import com.gensee.player.OnQaListener;
import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;

import java.util.ArrayList;
import java.util.List;

public class PlayerQaListener implements OnQaListener {

    private PcLiveOptionInter mPcLiveOptionInter;

    private final Activity mActivity;

    public PlayerQaListener(Activity activity, PcLiveOptionInter pcLiveOptionInter) {
        this.mPcLiveOptionInter = pcLiveOptionInter;
        this.mActivity = activity;
    }



    @Override
    public void onQa(String quesId, String ques, String quesOwner,
                     String ansId, String ans, String ansOwner, final int time,
                     final int ansTime, long quesOwnerId, boolean isCancel) {
        QaQuestion qa = new QaQuestion();
        qa.setStrQuestionId(quesId);
        qa.setStrQuestionContent(ques);
        qa.setLlQuestionOwnerId(quesOwnerId);
        qa.setStrQuestionOwnerName(quesOwner);
        qa.setDwQuestionTime(time);
        // The question is marked published unless the callback reports it as cancelled.
        qa.setbPublished(!isCancel);
        QaAnswer aw = new QaAnswer();
        aw.setStrAnswerId(ansId);
        aw.setStrAnswerContent(ans);
        aw.setStrAnswerOwnerName(ansOwner);
        aw.setDwAnswerTime(ansTime);
        // Each callback carries exactly one answer, so the list always holds one QaAnswer, even
        // when ans is empty. Code that compares answers therefore sees a single entry per
        // callback.
        List<QaAnswer> ansList = new ArrayList<QaAnswer>();
        ansList.add(aw);
        qa.setQaAnswerList(ansList);
            // The type is fixed at 0 for every question from this listener.
            mPcLiveOptionInter.getQAInfo(qa, 0);


    }

    /**
     * 直播过程中，自己被管理员禁止了发言权限，或者允许了发言权限，SDK会回调此接口，应用开发者可以根据返回参数更改自己的发言状态
     */
    @Override
    public void onQaMute(boolean b) {
        mPcLiveOptionInter.onQaEnable(b);

    }

    @Override
    public void onRoomMute(boolean b) {
        mPcLiveOptionInter.onAllQaEnable(b);
    }

}
