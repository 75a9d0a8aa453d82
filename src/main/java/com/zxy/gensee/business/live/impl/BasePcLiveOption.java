/*
 * A default PcLiveOptionInter: most callbacks do nothing, while chat, mute and delete events are
 * forwarded to the JS side through PcLiveMessageHandler. Its main logic removes duplicate
 * question-and-answer updates. questionMap remembers which answers were already sent for each
 * question id, so repeated SDK updates for one question push only answers not seen before.
 * onRelease clears that memory, after which answers for a known question are sent again.
 */
package com.zxy.gensee.business.live.impl;

import com.gensee.entity.ChatMsg;
import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.UserInfo;
import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.bean.QaAnserBean;
import com.zxy.gensee.business.live.bean.QaLiveBean;
import com.zxy.gensee.business.live.bean.QaStatusBean;
import com.zxy.gensee.business.live.controller.PcLiveMessageHandler;
import com.zxy.gensee.business.live.view.PcPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class BasePcLiveOption implements PcLiveOptionInter {
    /**
     * Maps a question id to the content and owner name of each answer already forwarded. A
     * question first seen with no answers still gets an empty list, which marks it as known.
     */
    Map<String, ArrayList<QaAnserBean>> questionMap = new HashMap<>();
    /**
     * type is passed unchanged to QaLiveBean.onloadData. A question with a null id is skipped
     * entirely, and no status is sent for it.
     */
    protected void genseeQaFilter(QaQuestion qaQuestion, int type) {
        String questionId = qaQuestion.getStrQuestionId();
        QaLiveBean qaLiveBean = new QaLiveBean();
        if (questionId != null) {
            if (questionMap.containsKey(questionId)) {
                //含有这个问题的信息  此问题解释追加
                ArrayList<QaAnserBean> qaAnserBeans = questionMap.get(questionId);
                // For a known question, an incoming answer is skipped when both content and owner
                // match a stored answer. For example, with (A, X) stored and (A, X), (B, X)
                // incoming, only B is sent and recorded.
                for (QaAnswer qa : qaQuestion.getQaAnswerList()) {
                    boolean isNew = true;
                    for (QaAnserBean qaAnserBean : qaAnserBeans) {
                        if (qaAnserBean.getStrAnswerContent().equals(qa.getStrAnswerContent()) && qaAnserBean.getStrAnswerOwnerName().equals(qa.getStrAnswerOwnerName())) {
                            isNew = false;
                            break;
                        }
                    }
                    if (isNew) {
                        // One QaLiveBean is created per call and reloaded before each send.
                        qaLiveBean.onloadData(qa, qaQuestion, type);
                        qaAnserBeans.add(new QaAnserBean(qa.getStrAnswerContent(), qa.getStrAnswerOwnerName()));
                        sendQa(qaLiveBean);
                    }
                }
            } else {
                ArrayList<QaAnserBean> qaAnserBeans = new ArrayList<>();
                List<QaAnswer> qaAnswerList = qaQuestion.getQaAnswerList();
                // A new question with answers sends one message per answer. A question with none
                // is sent alone, with onloadData given null for the answer.
                if (qaAnswerList.size() > 0) {
                    for (QaAnswer qaAnswer : qaAnswerList) {
                        qaAnserBeans.add(new QaAnserBean(qaAnswer.getStrAnswerContent(), qaAnswer.getStrAnswerOwnerName()));
                        qaLiveBean.onloadData(qaAnswer, qaQuestion, type);
                        sendQa(qaLiveBean);
                    }
                } else {
                    qaLiveBean.onloadData(null, qaQuestion, type);
                    sendQa(qaLiveBean);
                }
                questionMap.put(questionId, qaAnserBeans);
            }
            // Sent for every non-null id, even when no new answer was forwarded.
            sendQaStatus(qaQuestion.getStrQuestionId(), "0");
        }
    }

    protected void sendQaStatus(String questionId, String hasNewMessage) {
        QaStatusBean qaStatusBean = new QaStatusBean(questionId, hasNewMessage);
        PcLiveMessageHandler.getInstance().sendMsgToJs(PcLiveMessageHandler.LIVE_CANCEL_QA, qaStatusBean);
    }

    protected void sendQa(QaLiveBean qaLiveBean) {
        PcLiveMessageHandler.getInstance().sendMsgToJs(PcLiveMessageHandler.LIVE_QA, qaLiveBean);
    }

    /**
     * After clearing, the next update for a question is treated as new and all of its answers are
     * forwarded.
     */
    @Override
    public void onRelease() {
        if (null != questionMap) {
            questionMap.clear();
        }
    }

    @Override
    public void start(GenssInitBean mGenssInitBean, GenseeDetailBean baseInfo, PcPlayerView mPcPlayerView) {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onInited(String vewConst) {

    }

    @Override
    public void onErr(int errCode) {

    }

    @Override
    public void qaAddLive(String str) {

    }

    @Override
    public void closeMic() {

    }

    @Override
    public void openMic() {

    }

    @Override
    public void roomHanddown() {

    }

    @Override
    public void roomHandup() {

    }

    @Override
    public void rooCallBack(boolean allow) {

    }

    @Override
    public void cameraLive(boolean hadVideo) {

    }

    @Override
    public void setOriginAs(boolean hadAs) {

    }

    @Override
    public void setOriginVideo(boolean hadScreen) {

    }

    @Override
    public void setOriginLop(boolean hadVideo) {

    }

    @Override
    public void chatLive(ChatMsg chatMsg) {

    }

    @Override
    public void liveTip(String str) {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void setSelf(UserInfo user) {

    }

    @Override
    public void hideDoc() {

    }

    @Override
    public void onMicNotify(int userID) {

    }

    @Override
    public void onRollcall(int time) {

    }

    @Override
    public void onInvite(int inviteId, boolean action) {

    }

    @Override
    public void showDoc() {

    }

    @Override
    public boolean isDocsEmpty() {
        // Reports that documents are loaded (not empty) unless a subclass overrides this.
        return false;
    }

    @Override
    public void onPause(boolean hadStreaming) {

    }

    @Override
    public void onResume(boolean hadStreaming) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Left empty here, and genseeQaFilter is not called from this class. An override of this
     * method is the place to route QA updates into it.
     */
    @Override
    public void getQAInfo(QaQuestion qa, int type) {

    }

    @Override
    public void getChatInfo(UserInfo user, String chatMsg, String richMsg, long timeStamp, String msgID) {
        // Chat goes straight to the JS side, and sendChatMsgToJs converts the timestamp there.
        PcLiveMessageHandler.getInstance().sendChatMsgToJs(user, chatMsg, richMsg, timeStamp, msgID);
    }

    @Override
    public void onChatEnable(boolean mute) {
        // Each of the four mute callbacks sends its boolean unchanged under its own code: 12 for
        // own chat, 13 for own QA, 14 for room chat and 15 for room QA.
        PcLiveMessageHandler.getInstance().sendMsgToJs(PcLiveMessageHandler.LIVE_CHAT_JINYAN, mute);
    }

    @Override
    public void onQaEnable(boolean mute) {
        PcLiveMessageHandler.getInstance().sendMsgToJs(PcLiveMessageHandler.LIVE_QA_JINYAN, mute);

    }

    @Override
    public void onAllChatEnable(boolean mute) {
        PcLiveMessageHandler.getInstance().sendMsgToJs(PcLiveMessageHandler.LIVE_ALL_CHAT_JINYAN, mute);
    }

    @Override
    public void onAllQaEnable(boolean mute) {
        PcLiveMessageHandler.getInstance().sendMsgToJs(PcLiveMessageHandler.LIVE_ALL_QA_JINYAN, mute);
    }

    @Override
    public void onDocOpenOrCloes(boolean open) {

    }

    @Override
    public void deleteMsg(String type, String id) {
        // PcLiveMessageHandler checks the type and ignores anything other than "msg" or "user".
        PcLiveMessageHandler.getInstance().deleteMsg(type, id);
    }


}
