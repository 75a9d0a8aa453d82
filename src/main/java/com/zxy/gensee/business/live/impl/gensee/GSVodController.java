/*
 * Connects the Gensee on-demand playback SDK to a PcPlayerView. initVod drops calls that come less
 * than a second apart, then posts a delayed setup that creates the VodSite and VODPlayer and
 * requests a vod object. The SDK answers through onVodObject, which calls playVod to start
 * playback, bind the seek bar and fetch chat and QA history. History arrives in pages through
 * onChatHistory and onQaHistory; each message is forwarded to PcLiveMessageHandler, and the next
 * page is requested while more remain. The duration from onInit drives seeking, and releaseVod
 * cancels any pending setup and stops the player.
 */
package com.zxy.gensee.business.live.impl.gensee;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.GSOLPlayer;
import com.gensee.media.IVideoIndication;
import com.gensee.media.VODPlayer;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSDocViewGx;
import com.gensee.vod.VodSite;
import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.bean.InitParamsProvider;
import com.zxy.gensee.business.live.bean.QaLiveBean;
import com.zxy.gensee.business.live.controller.LigthProvider;
import com.zxy.gensee.business.live.controller.PcLiveMessageHandler;
import com.zxy.gensee.business.live.impl.VodImpl;
import com.zxy.gensee.business.live.view.PcPlayerView;

import java.util.List;

public class GSVodController implements VodSite.OnVodListener, GSOLPlayer.OnOLPlayListener ,VodImpl{
    private static final String TAG = "GSVodController";
    /**
     * Holds the time of the most recent initVod call, whether or not that call went on to set
     * anything up; initVod compares against it.
     */
    private long lastVodReleaseTime = 0;
    Activity mActivity;
    private VodSite vodSite;
    PcPlayerView mPcPlayerView;
    private VODPlayer vodPlayer;
    /**
     * Set by onInit and zero before it. The seek lambda scales 0–100 progress by this value, and
     * getDuration returns it.
     */
    private int duration;
    /**
     * Last position reported by onPosition.
     */
    private int pos;
    private GenssInitBean genssInitBean;
    /**
     * The setup posted by initVod, kept so releaseVod can remove it from the view's queue if it
     * has not run yet.
     */
    private Runnable pendingVodSetup;

    public GSVodController(Activity activity,PcPlayerView playerView){
        mActivity=activity;
        mPcPlayerView=playerView;
    }

    @Override
    public void initVod(GenseeDetailBean genseeDetail,GenssInitBean genssinfo,String vodPassword,String loginName) {
        genssInitBean=genssinfo;
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is updated before the check. Example: calls at 10000 ms and 10600 ms give
        // 600, so the second returns early; a steady run of calls under a second apart keeps being
        // dropped.
        long dValue = currentTimeMillis - lastVodReleaseTime;
        lastVodReleaseTime = currentTimeMillis;
        // Ignore calls that come within a second of the previous one
        if (dValue < 1000) {
            return;
        }
        // The setup runs 1000 ms later through the player base view's postDelayed, on that view's
        // UI thread, so vodSite and vodPlayer stay null until it runs.
        pendingVodSetup = () -> {
            vodSite = new VodSite(mActivity);
            vodPlayer = new VODPlayer();
            InitParamsProvider initParamsProvider=new InitParamsProvider();
            InitParam param=initParamsProvider.initVodeParams(genseeDetail,genssinfo.getUid(),genssinfo.getName(),vodPassword,loginName);
            // The light provider starts only when parameters were built; getVodObject below is
            // called either way.
            if(param!=null){
                LigthProvider.getInstance().provideLigtht(mActivity);
            }
            // The listener is registered before getVodObject so that onVodObject and onVodErr
            // reach this controller; onVodObject then drives playVod.
            vodSite.setVodListener(this);
            vodSite.getVodObject(param);
            mPcPlayerView.addGenseeView(false);
            mPcPlayerView.getVideoView().renderDefault();
            mPcPlayerView.getDocView().closeDoc();
            mPcPlayerView.getVideoView().setVisibility(View.INVISIBLE);
            // The video and doc views are bound to the player here, before playVod starts
            // playback.
            vodPlayer.setGSVideoView((IVideoIndication)mPcPlayerView.getVideoView().getView());
            vodPlayer.setGSDocViewGx((GSDocViewGx) mPcPlayerView.getDocView().getView());
        };
        mPcPlayerView.getPlayerBaseView().postDelayed(pendingVodSetup, 1000);

    }

    /**
     * Called from onVodObject and relies on the delayed setup having created vodPlayer and
     * vodSite. Both histories start at index 1; the pages come back through onChatHistory and
     * onQaHistory.
     */
    public void playVod(String vodId) {
        vodPlayer.play(vodId,this,"",false);
        vodSite.getChatHistory(vodId,1);
        vodSite.getQaHistory(vodId,1);
        mPcPlayerView.setVodController(this);
        // Progress is read as a percentage of duration. Example: progress 25 with duration 200000
        // gives 0.25 × 200000 = 50000, which is passed to seekTo.
        mPcPlayerView.initVodControllerView((SeekBar seekBar) ->
                vodPlayer.seekTo((int) (((float) seekBar.getProgress()) / 100 * duration)),genssInitBean);
    }
    @Override
    public void releaseVod(PcPlayerView pcPlayerView){
        // Stops the delayed setup from running after release if initVod was called less than a
        // second ago.
        if (pendingVodSetup != null) {
            mPcPlayerView.getPlayerBaseView().removeCallbacks(pendingVodSetup);
        }
        if (vodPlayer!= null) {
            vodPlayer.stop();
            vodPlayer.release();
        }
        pcPlayerView.releaseVod();
        LigthProvider.getInstance().releaseLight();
    }

    @Override
    public void onResume(boolean isMulti) {
        // Resumes only a pause that onPause made, which is marked by vodPauseByScreen, so a pause
        // the user made stays in place.
        if (isMulti && vodPlayer != null && mPcPlayerView.vodPauseByScreen) {
            vodPlayer.resume();
            mPcPlayerView.vodPauseByScreen = false;
        }
    }

    @Override
    public void onPause(boolean isMulti) {
        if (isMulti && vodPlayer != null) {
            vodPlayer.pause();
            mPcPlayerView.vodPauseByScreen = true;
        }
    }

    @Override
    public void onDestroy() {
        // Releases VodSite through its static method, separately from releaseVod.
        VodSite.release();
    }

    @Override
    public void onChatHistory(String vodId, List<ChatMsg> chatMsgList, int start, boolean hasLeft) {
       sendVodHisChat(vodId,chatMsgList,start,hasLeft);
    }

    @Override
    public void onQaHistory(String vodId, List<QAMsg> qaMsgList, int start, boolean hasLeft) {
        sendVodHisQa(vodId,qaMsgList,start,hasLeft);
    }

    @Override
    public void onVodErr(int serial) {
        Log.e(TAG, "onVodErr: "+serial);
    }

    @Override
    public void onVodObject(String vodId) {
        playVod(vodId);
    }
    @Override
    public void pauseOrResume(boolean isPlaying){
        if (isPlaying) {
            vodPlayer.pause();
        } else {
            vodPlayer.resume();
        }
    }
    @Override
    public void onInit(int pos, boolean hasDoc, int duration, List<DocInfo> docInfoList) {
        // Position 0 marks the view as playing. The doc area is shown only for a non-empty list,
        // and a null list counts as none.
        if (pos == 0) {
            mPcPlayerView.vodPlaying();
        }
        this.duration = duration;
        mPcPlayerView.isVodDocDisplay(docInfoList != null && docInfoList.size() > 0);
    }

    @Override
    public void onPlayStop() {
        mPcPlayerView.vodPause();
    }

    @Override
    public void onPlayPause() {
        mPcPlayerView.vodPause();

    }

    @Override
    public void onPlayResume() {
        mPcPlayerView.vodPlaying();
    }

    @Override
    public void onPosition(int pos) {
        this.pos=pos;
        mPcPlayerView.vodSeekTo(pos);
    }

    @Override
    public void onSeek(int pos) {
        if (vodPlayer!=null){
            vodPlayer.resume();
        }
        
    }

    @Override
    public void onVideoStart() {
        mPcPlayerView.videoStart();
    }

    @Override
    public void onDocInfo(List<DocInfo> docInfoList) {
        mPcPlayerView.isVodDocDisplay(docInfoList.size() > 0);
       
    }

    @Override
    public void chatMsg(String data) {
     
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void onVodDetail(VodObject vodObject) {

    }

    @Override
    public void onError(int err) {

    }

    @Override
    public void onCaching(boolean arg0) {

    }

    @Override
    public void onChat(List<ChatMsg> arg0) {
      

    }

    @Override
    public void onAudioLevel(int arg0) {

    }

    @Override
    public void onBroadCastMsg(List<BroadCastMsg> broadCastMsg) {
       
    }
    @Override
    public void onLayoutSet(int type, int size) {
        
    }

    @Override
    public void onPageSize(int pageNo, int step, int total) {

    }

    @Override
    public void onRecordInfo(long playerPull, long playerTime, long docPullTime) {
        
    }
    
    @Override
    public void onVideoSize(int w, int h, int duration) {

    }

    @Override
    public void onChatCensor(String enable, String words) {

    }


    public void onRelease() {
      
    }

    /**
     * 回看问答(QAMsg,ChatMsg方式)
     */
    public void sendVodHisQa(final String vodId, final List<QAMsg> qasList, final int total,
                                    final boolean isAll) {
        // Each message is forwarded in order. When isAll is true, the next page is requested from
        // total+1, so paging continues through onQaHistory until isAll comes back false.
        for(QAMsg msg:qasList){
            sendVodQa(msg);
        }
        if(isAll){
            vodSite.getQaHistory(vodId, total+1);
        }
    }


    /**
     * 回看聊天(QAMsg,ChatMsg方式)
     */
    public void sendVodHisChat(final String vodId, final List<ChatMsg> chatList,final int total,
                                      final boolean isAll) {
        // Works the same way as the QA history: forward each message, then request from total+1
        // while isAll is true.
        for(ChatMsg msg:chatList){
            sendVodChat(msg);
        }
        if(isAll){
            vodSite.getChatHistory(vodId, total+1);
        }
    }
    
    /**
     * Copies the question and answer fields into a QaLiveBean and sends it to the JS side with
     * type "4". Calls are synchronized on this controller.
     */
    public synchronized void sendVodQa(QAMsg qaMsg) {
        QaLiveBean bean=new QaLiveBean();
        bean.setDwQuestionTime(qaMsg.getQuestTimgstamp());
        bean.setStrQuestionContent(qaMsg.getQuestion());
        bean.setStrQuestionId(qaMsg.getQuestId());
        bean.setStrQuestionOwnerName(qaMsg.getQuestOwnerName());
        bean.setDwAnswerTime(qaMsg.getAnswerTimestamp());
        bean.setStrAnswerContent(qaMsg.getAnswer());
        bean.setStrAnswerId(qaMsg.getAnswerId());
        bean.setStrAnswerOwnerName(qaMsg.getAnswerOwner());
        PcLiveMessageHandler.getInstance().sendMsgToJs("4",bean);
    }

    public synchronized void sendVodChat(ChatMsg chatMsg) {
        // The sender role fills both the client type and the role of the UserInfo passed to the JS
        // side.
        UserInfo info=new UserInfo();
        info.setClientType(chatMsg.getSenderRole());
        info.setId(chatMsg.getSenderId());
        info.setName(chatMsg.getSender());
        info.setRole(chatMsg.getSenderRole());
        PcLiveMessageHandler.getInstance().sendChatMsgToJs(info, chatMsg.getContent()
                ,chatMsg.getRichText(), chatMsg.getTimeStamp(), chatMsg.getId());
    }
}
