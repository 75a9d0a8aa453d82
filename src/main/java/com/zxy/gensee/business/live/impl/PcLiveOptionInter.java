/*
 * The contract between the SDK listeners and a live-room controller. PlayerChatListener and
 * PlayerQaListener turn player SDK callbacks into calls on this interface, and implementations
 * such as BasePcLiveOption forward them to the JS side. Besides event callbacks, it declares
 * lifecycle hooks: start, onPause, onResume, onDestroy and onRelease.
 */
package com.zxy.gensee.business.live.impl;

import com.gensee.entity.ChatMsg;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.UserInfo;
import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.view.PcPlayerView;

public interface PcLiveOptionInter {

    void start(GenssInitBean mGenssInitBean, GenseeDetailBean genseeDetailBean, PcPlayerView mPcPlayerView);


    void refreshUI();

//初始化状态

    void onInited(String vewConst);

//初始化错误状态

    void onErr(int errCode);

//添加问答

    void qaAddLive(String qaStr);

//关闭麦克风

    void closeMic();

//开启麦克风

    void openMic();

//主持人自己的状态-下麦

    void roomHanddown();

//主持人自己的状态-上麦

    void roomHandup();

//上麦申请回调

    void rooCallBack(boolean isPublish);

//主持人摄像头打开或关闭

    void cameraLive(boolean isCameraOpen);

//主持人音频打开或关闭

    void setOriginAs(boolean isHasAudio);

//主持人屏幕打开或关闭

    void setOriginVideo(boolean hasMediaData);

//主持人线路打开或关闭

    void setOriginLop(boolean isHasVideo);

//直播间聊天加入到聊天栏

    void chatLive(ChatMsg msg);

//直播间提示

    void liveTip(String message);

//直播间断开连接

    void onDisconnect();

//进入直播间设置自己的状态

    void setSelf(UserInfo mRoleInfo);

//关闭文档

    void hideDoc();

//麦序通知

    void onMicNotify(int mPosition);

//签到回调

    void onRollcall(int status);

//签到操作回调

    void onInvite(int type, final boolean actionStatus);

//显示文档

    void showDoc();

//是否加载了文档

    boolean isDocsEmpty();

//activty处于暂停状态

    void onPause(boolean backGown);

//activity处于恢复状态

    void onResume(boolean backGown);

//activity处于销毁状态

    void onDestroy();

//直播间问答信息

    void getQAInfo(QaQuestion questionInfo, int type);

//直播间聊天信息

    void getChatInfo(UserInfo userInfo, String textMsg, String richMsg, long timeStamp, String msgId);

    /**
     * BasePcLiveOption forwards mute unchanged as LIVE_CHAT_JINYAN.
     */
    void onChatEnable(boolean mute);

    /**
     * Called from PlayerQaListener.onQaMute. BasePcLiveOption sends the value unchanged as
     * LIVE_QA_JINYAN.
     */
    void onQaEnable(boolean mute);

    /**
     * Called from PlayerChatListener.onRoomMute for a change that applies to the whole room.
     */
    void onAllChatEnable(boolean enableChat);

    /**
     * Called from PlayerQaListener.onRoomMute.
     */
    void onAllQaEnable(boolean enable);

    void onDocOpenOrCloes(boolean open);

    /**
     * When called from PlayerChatListener, type is "msg" or "user", and id names the message or
     * the user whose messages are removed.
     */
    void deleteMsg(String type, String id);

    /**
     * BasePcLiveOption clears its memory of answers already forwarded here.
     */
    void onRelease();

}
