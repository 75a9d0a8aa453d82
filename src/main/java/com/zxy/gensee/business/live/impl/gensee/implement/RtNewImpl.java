/*
 * Extends RtSimpleImpl to handle live-room events together with the chat, document, QA and RtComp
 * callbacks. Most overrides call super first and then push the result to PcLiveOptionInter. Room
 * join and release codes become tip text on the UI thread, using a LightCache entry when it is
 * non-empty and a string resource otherwise. Video, screen-share and Lod events each set their own
 * origin flag along with the camera-live flag. Chat messages, censor deletions, enable settings
 * and QA questions are forwarded to the UI interface.
 */
package com.zxy.gensee.business.live.impl.gensee.implement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IDocCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.entity.ChatMsg;
import com.gensee.net.RtComp;
import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.LiveodItem;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;
import com.zxy.gensee.business.live.impl.PcLiveOptionInter;
import com.zxy.gensee.utils.AlertUtil;

public class RtNewImpl extends RtSimpleImpl implements IChatCallBack, IDocCallBack,IQACallback,RtComp.Callback {
    private PcLiveOptionInter mPcLiveOptionInter;
    /**
     * The Activity is used for runOnUiThread, resources and LightCache, and it supplies the base
     * context given to the SDK.
     */
    private Activity mContext;
    public RtNewImpl(Activity activity, PcLiveOptionInter livingStateInter){
        mPcLiveOptionInter=livingStateInter;
        mContext=activity;
    }
 
    @Override
    public void onRoomLeave(int nReason) {
        // Super runs first so its room state is updated before the UI refreshes.
        super.onRoomLeave(nReason);
        mPcLiveOptionInter.refreshUI();
    }
    @Override
    public Context onGetContext() {
        // Hands the SDK the Activity's base context rather than the Activity itself.
        return mContext.getBaseContext();
    }

    
    @Override
    public void onVideoActived(UserInfo userActived, boolean bVideoShow) {
        // The video-shown flag sets both the origin-video state and the camera-live flag.
        super.onVideoActived(userActived, bVideoShow);
        mPcLiveOptionInter.setOriginVideo(bVideoShow);
        mPcLiveOptionInter.cameraLive(bVideoShow);
    }
 
    @Override
    protected void onVideoStart() {
        
    }

    @Override
    protected void onVideoEnd() {

    }
    
    @Override
    public void onRoomJoin(final int nResult, UserInfo userInfo, boolean bFileServer) {
        super.onRoomJoin(nResult, userInfo, bFileServer);
        // setSelf runs on the callback thread, before the UI-thread lambda below.
        mPcLiveOptionInter.setSelf(userInfo);
        // Code 0 only shows a success toast and leaves msg null. Every other code sets msg.
        // Example for the default case: code 9 gives the prefix text, then "9", then the suffix
        // text.
        mContext.runOnUiThread(() -> {
            String msg = null;
            switch (nResult) {
                case 0:
                    String pcString=LightCache.getInstance(mContext).get("zxy.186694");
                     AlertUtil.toast(mContext, TextUtils.isEmpty(pcString)?mContext.getResources().getString(R.string.join_suc):pcString);
                   
                    break;
                case 1:
                    String temSTring=LightCache.getInstance(mContext).get("zxy.202560");
                    msg = TextUtils.isEmpty(temSTring)?mContext.getResources().getString(R.string.join_failed):temSTring;
                    break;
                case 2:
                    String tString=LightCache.getInstance(mContext).get("zxy.202561");
                    msg =TextUtils.isEmpty(tString) ?mContext.getResources().getString(R.string.time_lock):tString;
                    break;
                case 3:
                    String pcString1=LightCache.getInstance(mContext).get("zxy.186697");
                    msg = TextUtils.isEmpty(pcString1)?mContext.getResources().getString(R.string.teacher_join):pcString1;
                    break;
                case 4:
                    String temSTring1=LightCache.getInstance(mContext).get("zxy.103735");
                    msg = TextUtils.isEmpty(temSTring1)?mContext.getResources().getString(R.string.people_enough):temSTring1;
                    break;
                case 5:
                    String st=LightCache.getInstance(mContext).get("zxy.202562");
                    msg = TextUtils.isEmpty(st)?mContext.getResources().getString(R.string.code_not_match):st;
                    break;
                case 6:
                    String temString=LightCache.getInstance(mContext).get("zxy.202563");
                    msg = TextUtils.isEmpty(temString)?mContext.getResources().getString(R.string.time_over):temString;
                    break;
                default:
                    String pcString3=LightCache.getInstance(mContext).get("zxy.202564");
                    String rand=LightCache.getInstance(mContext).get("zxy.202565");
                    msg = (TextUtils.isEmpty(pcString3)?mContext.getResources().getString(R.string.other_code):pcString3)+nResult+(TextUtils.isEmpty(rand)?mContext.getResources().getString(R.string.call_manager):rand);
                    break;
            };
            // Reached for every code except 0: the tip is shown and the camera-live flag is
            // cleared.
            if (msg != null) {
                mPcLiveOptionInter.liveTip(msg);
                mPcLiveOptionInter.cameraLive(false);
            }
        });
    }

    @Override
    public void onRoomPublish(State nPublish) {
        super.onRoomPublish(nPublish);

    }


    @Override
    protected void onRelease(final int nReason ) {
        mContext.runOnUiThread(() -> {
            // The already_get_out resource is the fallback for codes outside 0–3. Codes 1 and 2
            // read resources directly, without a LightCache lookup, and a tip is always shown.
            String msg = mContext.getResources().getString(R.string.already_get_out);
            switch (nReason) {
                case 0:
                    String string=LightCache.getInstance(mContext).get("zxy.202566");
                    msg =TextUtils.isEmpty(string)? mContext.getResources().getString(R.string.exit_suc):string;
                    break;
                case 1:
                    msg = mContext.getResources().getString(R.string.get_out);
                    break;
                case 2:
                    msg = mContext.getResources().getString(R.string.time_useless);
                    break;
                case 3:
                    String temSTring=LightCache.getInstance(mContext).get("zxy.186699");
                    msg = TextUtils.isEmpty(temSTring)? mContext.getResources().getString(R.string.shut_down):temSTring;
                    break;

                default:
                    break;
            };
            mPcLiveOptionInter.liveTip(msg);
        });
    }

    @Override
    public void onAsBegin(long userId) {
        // Screen-share start and end set the origin-share flag and the camera-live flag together,
        // after super has handled the event.
        super.onAsBegin(userId);
        mPcLiveOptionInter.setOriginAs(true);
        mPcLiveOptionInter.cameraLive(true);
       
    }

    @Override
    public void onAsEnd() {
        super.onAsEnd();
        mPcLiveOptionInter.setOriginAs(false);
        mPcLiveOptionInter.cameraLive(false);
       
    }

    @Override
    public void onLodStart(LiveodItem param) {
        // Lod start and stop set the origin-Lod flag and the camera-live flag together; pause,
        // skip and failure change nothing.
        mPcLiveOptionInter.setOriginLop(true);
        mPcLiveOptionInter.cameraLive(true);
    }

    @Override
    public void onLodStop(LiveodItem param) {
        mPcLiveOptionInter.setOriginLop(false);
        mPcLiveOptionInter.cameraLive(false);
    
    }

    @Override
    public void onLodPause(LiveodItem param) {

    }

    @Override
    public void onLodSkip(LiveodItem param) {

    }

    @Override
    public void onLodFailed(String str) {

    }

    @Override
    public void onAudioMicClosed() {
        // Super updates the SDK's mic state before the UI is told.
        super.onAudioMicClosed();
        mPcLiveOptionInter.closeMic();
    }

    @Override
    public void onAudioMicOpened() {
        super.onAudioMicOpened();
        mPcLiveOptionInter.openMic();
    }

    @Override
    public void onDocUploadStatus(int result, int status) {
  
    }

    @Override
    public void onDocRename(int result, String old) {
 
    }

    @Override
    public void onDocSavedOnServer(int docId, boolean bSaveLocal, boolean bResult) {


    }

    @Override
    public void onQaJoinConfirm(int nResult) {

    }

    @Override
    public void onAsJoinConfirm(boolean bJoin) {

    }

    @Override
    public void onDocJoinConfirm(boolean bJoin) {
      
    }

    @Override
    public void onChatJoinConfirm(boolean bJoin) {

    }

    @Override
    public void onJoin(boolean bJoin) {

    }


    @Override
    public void onChatMessage(ChatMsg chatMsg) {
        // The sender is described only by name and id. Plain text is made by removing the literal
        // <span> and </span> tags; for example "<span>hi</span>" becomes "hi", and any other
        // markup stays.
        UserInfo info=new UserInfo();
        info.setName(chatMsg.getSender());
        info.setId(chatMsg.getSenderId());
        mPcLiveOptionInter.getChatInfo(info,chatMsg.getRichText().replace("<span>","").replace("</span>",""),chatMsg.getRichText(),chatMsg.getTimeStamp(),chatMsg.getId());
    
    }

    @Override
    public void onChatEnable(boolean enable) {
        // The negated flag is passed to both the chat and the QA enable handlers.
        mPcLiveOptionInter.onChatEnable(!enable);
        mPcLiveOptionInter.onQaEnable(!enable);

    }

    @Override
    public void onChatCensor(long whoId, String msgId) {
        // A non-zero whoId deletes with type "user". Otherwise a single message is deleted, and
        // only when msgId is non-empty. The user case passes whoId; the message case passes msgId.
        if(whoId!=0){
            mPcLiveOptionInter.deleteMsg("user",String.valueOf(whoId));
        }else{
          if(!TextUtils.isEmpty(msgId)){
                mPcLiveOptionInter.deleteMsg("msg",msgId);
            }
        }
    }

    @Override
    public void onDocOpened(PduDoc pduDoc) {
        // Opening any document shows the doc area, and closing any document hides it, with no
        // check on which document it is.
        mPcLiveOptionInter.showDoc();
    }

    @Override
    public void onDocClosed(int docId) {
        mPcLiveOptionInter.hideDoc();
    }

    @Override
    public void onDocPageSize(int docId, int nPageNum) {

    }

    @Override
    public void onPageChanged(int docId, int nPageId, int nPageNum, int nStep) {

    }

    @Override
    public void onDocGotoPage(int result, int docId, int nPageId) {
   
    }

    @Override
    public void onDocPageReady(int docId, PduPage pageInfo, byte[] pcmData) {

    }

    @Override
    public void onDocReceiveAnno(int docId, int ver, AbsAnno annoInfo) {

    }

    @Override
    public void onAsData(byte[] data, int videoLen, int audioLen) {
        super.onAsData(data, videoLen, audioLen);
        // Every chunk of screen-share data sets the camera-live flag again after super handles it.
        mPcLiveOptionInter.cameraLive(true);
    }

    @Override
    public void onDocRemoveAnno(int result, int ver, long annoId) {

    }


    @Override
    public void onDocGotoAnimation(int animMode, int docId, int pageId) {
       
    }


    @Override
    public void onQaSettingUpdate(boolean open, boolean anonymous, boolean disallow) {
        // Only the disallow flag is used, inverted; open and anonymous are ignored.
        mPcLiveOptionInter.onAllQaEnable(!disallow);
    }

    @Override
    public void onQaQuestion(QaQuestion question,int questionAnswerResult) {
        // The question and its result code are forwarded unchanged to PcLiveOptionInter.
        mPcLiveOptionInter.getQAInfo(question,questionAnswerResult);
    }
    @Override
    public void onInited(String str) {
        // Initialization and error callbacks are passed straight through to PcLiveOptionInter.
        mPcLiveOptionInter.onInited(str);
    }
    
    @Override
    public void onErr(int err) {
        mPcLiveOptionInter.onErr(err);
    }


    @Override
    public void onChatMode(int mode) {
        super.onChatMode(mode);
        // Mode 0 enables chat for everyone, and any other mode disables it.
        mPcLiveOptionInter.onAllChatEnable(mode==0);
    }

    @Override
    public void onRoomRollcall(int rollcall) {
        super.onRoomRollcall(rollcall);
        // Super handles the rollcall first; the value is then forwarded to the same rollcall
        // handler the player listener uses.
        mPcLiveOptionInter.onRollcall(rollcall);

    }
}
