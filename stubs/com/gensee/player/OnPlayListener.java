// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

/** Room events of a Player; onJoin gets {@link Player#JOIN_OK} once joined. */
public interface OnPlayListener {
    void onJoin(int result);

    void onLeave(int reason);

    void onAudioLevel(int level);

    void onErr(int errCode);

    void onCaching(boolean start);

    void onVideoSize(int width, int height, boolean link);

    void onDocSwitch(int docId, String subject);

    void onPageSize(int docId, int pageNum, int pageCount);

    void onScreenStatus(boolean status);

    void onSubject(String subject);

    void onVideoBegin();

    void onVideoEnd();

    void onLottery(int state, String data);

    void onLiveInfo(LiveInfo info);

    void onUserLeave(UserInfo user);

    void onPublicMsg(BroadCastMsg msg);

    void onFileShare(int docId, String fileName, String url);

    void onRollcall(int seconds);

    void onUserUpdate(UserInfo user);

    void onLiveText(String text, String ver);

    void onUserJoin(UserInfo user);

    void onGetUserInfo(UserInfo[] users);

    void onReconnecting();

    void onModuleFocus(int focus);

    void onVideoDataNotify();

    void onHongbaoEnable(boolean enable);

    /** mediaType 1 audio, 2 video, 3 both; invite false withdraws it. */
    void onInvite(int mediaType, boolean invite);

    /** {@link Player#MIC_OPENED} or {@link Player#MIC_CLOSED}. */
    void onMicNotify(int notify);

    void onDoubleTeacherStatusChange(int status);

    void onCameraNotify(int status);

    void onRosterTotal(int total);

    void onPublish(boolean start);

    void onRedBagTip(RewardResult result);

    void onThirdVote(String vote);

    void onRewordEnable(boolean enable, boolean suc);

    void onGotoPay(PayInfo payInfo);

    void onFileShareDl(int state, String fileName, String url);

    void onIdcList(List<PingEntity> list);
}
