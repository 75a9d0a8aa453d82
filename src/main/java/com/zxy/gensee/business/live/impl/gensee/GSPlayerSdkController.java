/*
 * Adapts the Gensee Player SDK to the BasePcLiveOption contract used by the live page. start
 * creates a Player and, on the UI thread, binds it to the PcPlayerView's video and document views,
 * attaches the chat and Q&A listeners, joins with parameters from InitParamsProvider and notifies
 * the JavaScript side. Later actions such as raising a hand, chat, questions and roll call go
 * straight to mPlayer. Their asynchronous results are moved back to the UI thread before views or
 * toasts are touched. Document visibility, invite media type and its label are kept in fields
 * shared between callbacks, and onRelease (also reached from onDestroy) leaves and frees the
 * player.
 */
package com.zxy.gensee.business.live.impl.gensee;

import android.app.Activity;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.media.IVideoIndication;
import com.gensee.player.Player;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.view.BaseCenterTipPop;
import com.zxy.gensee.R;
import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.bean.InitParamsProvider;
import com.zxy.gensee.business.live.controller.LigthProvider;
import com.zxy.gensee.business.live.controller.PcLiveMessageHandler;
import com.zxy.gensee.business.live.impl.BasePcLiveOption;
import com.zxy.gensee.business.live.impl.PlayerChatListener;
import com.zxy.gensee.business.live.impl.PlayerQaListener;
import com.zxy.gensee.business.live.impl.gensee.implement.PlayerListenerImpl;
import com.zxy.gensee.business.live.view.PcPlayerView;
import com.zxy.gensee.utils.dialog.BaseInvitedFlowDialog;
import com.zxy.gensee.utils.dialog.StartInvitedDialog;

public class GSPlayerSdkController extends BasePcLiveOption {

    private Activity mLivePlugin;
    private Player mPlayer;
    PlayerListenerImpl playerListener = null;
    PlayerChatListener playerChatListener = null;
    PlayerQaListener playerQaListener = null;
    GenssInitBean mGenssInitBean;
    PcPlayerView mPcPlayerView;
    /**
     * Kept locally from onDocOpenOrCloes rather than read from the SDK. It starts true, is reset
     * to true by onRelease, and showDoc and hideDoc pass it to the view.
     */
    private boolean docIsEmpty = true;
    private StartInvitedDialog mStartInvitedDialog;
    /**
     * Media type of the last accepted invite. onMicNotify passes it to onMicOpened and to every
     * inviteAck.
     */
    private int inviteMediaType;
    /**
     * Label placed inside the connect and disconnect toasts. postInvite rewrites it, and it keeps
     * its last value afterwards.
     */
    private String mMedia = "语音";
    private BaseCenterTipPop mBaseCenterTipPop;

    /**
     * Builds the three SDK listeners up front, each given the activity and this controller, so
     * they already exist when start hands them to the Player.
     */
    public GSPlayerSdkController(Activity livePlugin) {
        mLivePlugin = livePlugin;
        playerListener = new PlayerListenerImpl(mLivePlugin,this);
        if (null == playerChatListener) {
            playerChatListener = new PlayerChatListener(mLivePlugin,this);
        }

        if (null == playerQaListener) {
            playerQaListener = new PlayerQaListener(mLivePlugin,this);
        }
    }

    @Override
    public void start(GenssInitBean genssInitBean, GenseeDetailBean detailBean, PcPlayerView pcPlayerView) {
        this.mGenssInitBean = genssInitBean;
        this.mPcPlayerView = pcPlayerView;
        pcPlayerView.start(this);
        // The Player is created on the calling thread, but all view binding and the join happen
        // later on the UI thread.
        mPlayer = new Player();
        mLivePlugin.runOnUiThread(() -> {
            // If the view was left before this runnable ran, nothing is bound and join is never
            // called, so mPlayer exists but is not in a room.
            if (mPcPlayerView.isLeave){
                return;
            }
            // The casts require the view holders to wrap an IVideoIndication and a GSDocViewGx.
            // Views and listeners are attached before join is called.
            mPlayer.setGSVideoView((IVideoIndication) mPcPlayerView.getVideoView().getView());
            mPlayer.setGSDocViewGx((GSDocViewGx) mPcPlayerView.getDocView().getView());
            mPlayer.setOnChatListener(playerChatListener);
            mPlayer.setOnQaListener(playerQaListener);
            InitParamsProvider initParamsProvider = new InitParamsProvider();
            InitParam initPlayerParams = initParamsProvider.initPlayerParams(genssInitBean, detailBean);
            mPlayer.join(mLivePlugin, initPlayerParams, playerListener);
            PcLiveMessageHandler.getInstance().sendMsgToJs("1", detailBean);
            mPcPlayerView.start(mGenssInitBean, detailBean);
            mPcPlayerView.showPlayer();
            LigthProvider.getInstance().provideLigtht(mLivePlugin);
        });
    }

    @Override
    public void onInited(String rtParam) {

    }

    @Override
    public void onErr(int errCode) {

    }

    @Override
    public void refreshUI() {
        mPcPlayerView.refreshUI();
    }

    @Override
    public void liveTip(String msg) {
        PcLiveMessageHandler.getInstance().sendMsgToJs("0", msg);
    }

    @Override
    public void roomHandup() {
        // The result arrives asynchronously, and only success updates the UI. That update is moved
        // to the UI thread because views and toasts are touched there. Failures show nothing.
        mPlayer.handUp(true, (boolean success, int code, String message) -> {
            if (success) {
                mLivePlugin.runOnUiThread(() -> {
                    mPcPlayerView.handupImage(true);
                    ToastUtils.show(mLivePlugin, mLivePlugin.getResources().getString(R.string.hand_up_suc));
                });
            }
        });
    }

    @Override
    public void roomHanddown() {
        mPlayer.handUp(false, (boolean success, int code, String message) -> {
            if (success) {
                mLivePlugin.runOnUiThread(() -> {
                    mPcPlayerView.handupImage(false);
                    // A non-empty cached text under this key replaces the built-in cancel message
                    // resource.
                    String cancelHandup = LightCache.getInstance(mLivePlugin).get("zxy.186703");
                    ToastUtils.show(mLivePlugin, TextUtils.isEmpty(cancelHandup) ? mLivePlugin.getResources().getString(R.string.cancel_hand_up_suc) : cancelHandup);
                });
            }
        });
    }

    @Override
    public void onRelease() {
        // The mic indicator is reset on the UI thread, while the player teardown below runs on the
        // calling thread.
        mLivePlugin.runOnUiThread(() -> {
            mPcPlayerView.onMicColesed();
        });
        if (null != mPlayer) {
            mPlayer.leave();
            mPlayer.release(mLivePlugin);
            // Nulling the field makes onResume and onPause skip their calls, and a second
            // onRelease, for example from onDestroy, skips leave and release.
            mPlayer = null;
        }
        LigthProvider.getInstance().releaseLight();
        // Reset so that a later start begins with documents treated as absent.
        docIsEmpty = true;
        if (mStartInvitedDialog!=null&&mStartInvitedDialog.isShowing()){
            mStartInvitedDialog.dismiss();
        }
    }

    @Override
    public void showDoc() {
        mPcPlayerView.showDoc(docIsEmpty);
    }

    @Override
    public void hideDoc() {
        mPcPlayerView.hideDoc(docIsEmpty);
    }

    @Override
    public void cameraLive(boolean cameraSwith) {
        mPcPlayerView.cameraLive(cameraSwith);
    }

    @Override
    public void chatLive(ChatMsg textMessage) {
        mPlayer.chatToPublic(textMessage, null);
    }

    @Override
    public void qaAddLive(String question) {
        // The question id is the current time in milliseconds as a string. The same id is used for
        // the SDK call, the local echo and the status report, so those messages share one key.
        String id = "" + System.currentTimeMillis();
        mPlayer.question(id, question);
        // A local copy of the question is built and sent to the JavaScript side as type "4"
        // without waiting for the server, and its status is then reported as "0". The time is read
        // again here, so it can be a few milliseconds later than the id.
        QaQuestion qaQuestion = new QaQuestion();
        qaQuestion.setStrQuestionContent(question);
        qaQuestion.setStrQuestionId(id);
        qaQuestion.setDwQuestionTime(System.currentTimeMillis());
        qaQuestion.setStrQuestionOwnerName(mGenssInitBean.getName());
        PcLiveMessageHandler.getInstance().sendMsgToJs("4", qaQuestion);
        sendQaStatus(id, "0");
    }

    @Override
    public boolean isDocsEmpty() {
        return docIsEmpty;
    }

    @Override
    public void onDocOpenOrCloes(boolean isOpen) {
        // An open document means not empty, so onDocOpenOrCloes(true) sets docIsEmpty to false.
        docIsEmpty = !isOpen;
    }

    @Override
    public void onResume(boolean isOnLineStatus) {
        if (null != mPlayer) {
            // onPause passes true to audioSet and videoSet, and onResume passes false to undo it.
            // Both are skipped once onRelease has nulled the player.
            mPlayer.audioSet(false);
            mPlayer.videoSet(false);
        }
    }

    @Override
    public void onPause(boolean isOnLineStatus) {
        if (null != mPlayer) {
            mPlayer.audioSet(true);
            mPlayer.videoSet(true);
        }
    }

    @Override
    public void onDestroy() {
        onRelease();
    }

    @Override
    public void getQAInfo(QaQuestion qaQuestion, int state) {
        // Published questions are forwarded with state 0 whatever state was passed in. Unpublished
        // ones only have status "1" reported for their id.
        if (qaQuestion.isbPublished()) {
            genseeQaFilter(qaQuestion, 0);
        } else {
            sendQaStatus(qaQuestion.getStrQuestionId(), "1");
        }
    }

    @Override
    public void onInvite(int mediaType, boolean invite) {
        super.onInvite(mediaType, invite);
        // Copies the arguments into final locals for the anonymous Runnable, so postInvite runs on
        // the UI thread.
        final int ftype = mediaType;
        final boolean finvite = invite;
        mLivePlugin.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                postInvite(ftype, finvite);
            }
        });
    }

    private void postInvite(int mediaType, boolean invite) {
        // Only an invite for media type 1 gets past the switch. Any other type returns before
        // inviteMediaType or mMedia change, so the branches below only ever set the type-1 label.
        if (invite) {
            switch (mediaType) {
                case 1:
                    break;
                default:
                    return;
            }
            inviteMediaType = mediaType;
            if (mediaType == 1) {
                mMedia = "语音";
            } else if (mediaType == 2) {
                mMedia = "视频";
            } else {
                mMedia = "音视频";
            }
            // The user's choice and a timeout both go to accept, and a timeout counts as refusal.
            mStartInvitedDialog = new StartInvitedDialog(mLivePlugin,mMedia,new BaseInvitedFlowDialog.OptionCallBack() {
                @Override
                public void option(boolean isAgree) {
                    accept(isAgree);
                }

                @Override
                public void timeout() {
                    accept(false);
                }
            });
        } else {
            // A withdrawn invite closes any showing dialog, shows a toast with the current media
            // label and closes the mic through accept(false).
            if (mStartInvitedDialog!=null&&mStartInvitedDialog.isShowing()){
                mStartInvitedDialog.dismiss();
            }
            mLivePlugin.runOnUiThread(() -> {
                ToastUtils.show(mLivePlugin.getApplicationContext(), "直播间已断开您的" + mMedia + "连接");
            });
            accept(false);
        }
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
        mLivePlugin.runOnUiThread(() -> ToastUtils.show(mLivePlugin.getApplicationContext(), "您已断开" + mMedia + "连接"));
        accept(false);
    }

    private void accept(boolean accept) {
        // accept(true) asks the SDK to open the mic and accept(false) asks it to close it, with no
        // result callback. It needs mPlayer to be non-null.
        mPlayer.openMic(mLivePlugin.getApplicationContext(), accept, null);
    }

    @Override
    public void onMicNotify(int notifyCode) {
        super.onMicNotify(notifyCode);
        mLivePlugin.runOnUiThread(() -> {
            // Code 1 means the mic opened: the view is updated with inviteMediaType and the invite
            // is acknowledged as accepted. Code 2 closes the view's mic and acknowledges refusal.
            // Code 3 means opening failed: the mic is closed and the invite refused. Any other
            // code is ignored.
            switch (notifyCode) {
                case 1:
                    ToastUtils.show(mLivePlugin.getApplicationContext(), mMedia + "连接成功");
                    mPcPlayerView.onMicOpened(inviteMediaType);
                    mPlayer.inviteAck(inviteMediaType, true, null);
                    break;
                case 2:
                    mPcPlayerView.onMicColesed();
                    mPlayer.inviteAck(inviteMediaType, false, null);
                    break;
                case 3:
                    ToastUtils.show(mLivePlugin.getApplicationContext(), "麦克风打开失败，请重试并允许程序打开麦克风");
                    mPlayer.openMic(mLivePlugin.getApplicationContext(), false, null);
                    mPlayer.inviteAck(inviteMediaType, false, null);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onRollcall(int timeOut) {
        super.onRollcall(timeOut);
        mPcPlayerView.onRollcall(timeOut);
    }

    @Override
    public void rooCallBack(boolean isSign) {
        super.rooCallBack(isSign);
        // The acknowledgement is sent whatever isSign is. Only a successful result produces a
        // toast, and that runs on the UI thread.
        mPlayer.rollCallAck(isSign, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean success, int i, String s) {
                if (success) {
                    mLivePlugin.runOnUiThread(() -> {
                        ToastUtils.show(mLivePlugin, "签到成功");
                    });
                }
            }
        });
    }

    @Override
    public void closeMic() {

    }

    @Override
    public void setOriginLop(boolean originLop) {

    }

    @Override
    public void setOriginAs(boolean originAs) {

    }

    @Override
    public void setSelf(UserInfo userInfo) {

    }

    @Override
    public void setOriginVideo(boolean originVideo) {

    }
}
