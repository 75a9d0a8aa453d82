/*
 * Receives live-player callbacks from the Gensee OnPlayListener and turns a few of them into
 * actions on PcLiveOptionInter; the rest do nothing. Join and leave codes become a toast or a tip,
 * using text from LightCache when that entry is non-empty and a string resource otherwise.
 * Document switches show or hide the doc area, video begin and end set the camera-live flag, and
 * rollcall, invite and mic notices are passed through unchanged.
 */
package com.zxy.gensee.business.live.impl.gensee.implement;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnPlayListener;
import com.gensee.routine.UserInfo;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.gensee.R;
import com.zxy.gensee.business.live.impl.PcLiveOptionInter;

import java.util.List;

public class PlayerListenerImpl implements OnPlayListener {
    private static final String TAG = "PlayerListenerImpl";
    /**
     * Receives every UI action this listener takes; it is set once in the constructor.
     */
    private PcLiveOptionInter mPcLiveOptionInter;
    private final Activity mActivity;

    public PlayerListenerImpl(Activity activity, PcLiveOptionInter livingStateInter){
        mPcLiveOptionInter=livingStateInter;
        mActivity=activity;
    }
    
    @Override
    public void onJoin(int ret) {
        Log.d(TAG, "player join " + ret);
        // Code 6 shows a toast through showInMainThread because this callback may not run on the
        // main thread.
        if(ret==6){
            String ptString=LightCache.getInstance(mActivity).get("zxy.186694");
            ToastUtils.showInMainThread(TextUtils.isEmpty(ptString)?mActivity.getResources().getString(R.string.join_suc):ptString,mActivity);}
        // Code 16 goes to liveTip instead of a toast. The two checks are independent, and every
        // other code is only logged.
        if(ret==16){
            String ptString=LightCache.getInstance(mActivity).get("zxy.186697");
             mPcLiveOptionInter.liveTip(TextUtils.isEmpty(ptString)?mActivity.getResources().getString(R.string.join_error_login):ptString);}
    
    }
    @Override
    public void onLeave(int ret) {
   
        // msg stays null for every code except 4, so only that code produces a tip.
        String msg = null;
        switch (ret) {
            case 4:
                String ptString=LightCache.getInstance(mActivity).get("zxy.186699");
                msg=TextUtils.isEmpty(ptString)?mActivity.getResources().getString(R.string.shut_down):ptString;
                break;
            default:
                break;
        }
        if (msg != null) {
            mPcLiveOptionInter.liveTip(msg);
        }
      
    }
    
    
    @Override
    public void onAudioLevel(int level) {

    }
    @Override
    public void onErr(int errCode) {
        Log.d(TAG, "player join onErr" + errCode);
    }
    
    @Override
    public void onCaching(boolean start) {
     
    }
    
    @Override
    public void onVideoSize(int width, int height, boolean link) {

    }
    @Override
    public void onDocSwitch(int docId, String subject) {
        // A docId above zero counts as an open document. The open/closed state is reported before
        // the doc area is shown or hidden.
        mPcLiveOptionInter.onDocOpenOrCloes(docId > 0);
        if (docId > 0) {
            mPcLiveOptionInter.showDoc();
            } else {
            mPcLiveOptionInter.hideDoc();
        }
        Log.d(TAG, "player onDocSwitch " + docId + "---" + subject);
    }

    @Override
    public void onPageSize(int docId, int pageNum, int pageCount) {

    }

    @Override
    public void onScreenStatus(boolean status) {

    }

    @Override
    public void onSubject(String subject) {

    }

    @Override
    public void onVideoBegin() {
        // Video start and end map directly to the camera-live flag on PcLiveOptionInter.
        mPcLiveOptionInter.cameraLive(true);
        Log.d(TAG, "player onVideoBegin");
    }

    @Override
    public void onVideoEnd() {
        mPcLiveOptionInter.cameraLive(false);
        Log.d(TAG, "player onVideoEnd");
    }

    @Override
    public void onLottery(int state, String lotteryDatas) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onUserLeave(UserInfo userInfo) {

    }

    @Override
    public void onPublicMsg(BroadCastMsg broadCastMsg) {

    }

    @Override
    public void onFileShare(int docId, String fileName, String url) {

    }

    @Override
    public void onRollcall(int limit) {
        // The rollcall limit is passed through unchanged.
        mPcLiveOptionInter.onRollcall(limit);
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {

    }

    @Override
    public void onLiveText(String text, String ver) {

    }

    @Override
    public void onUserJoin(UserInfo userInfo) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] userInfos) {

    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onModuleFocus(int focus) {

    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onHongbaoEnable(boolean enable) {

    }

    @Override
    public void onInvite(int type, boolean on) {
        // Invite type and state are passed through unchanged.
        mPcLiveOptionInter.onInvite(type,on);   
    }

    @Override
    public void onMicNotify(int notify) {
        // The mic notice value is passed through unchanged.
        mPcLiveOptionInter.onMicNotify(notify);
    }

    @Override
    public void onDoubleTeacherStatusChange(int status) {

    }

    @Override
    public void onCameraNotify(int status) {
    }

    @Override
    public void onRosterTotal(int total) {

    }

    @Override
    public void onPublish(boolean start) {

    }

    @Override
    public void onRedBagTip(RewardResult result) {
    }

    @Override
    public void onThirdVote(String vote) {
    
    }

    @Override
    public void onRewordEnable(boolean enable, boolean suc) {

    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    @Override
    public void onFileShareDl(int state, String filename, String url) {

    }

    @Override
    public void onIdcList(List<PingEntity> list) {

    }
}
