/*
 * Drives a live room through RtSdk for the live page, implementing BasePcLiveOption. start binds
 * the PcPlayerView's video and document views to an RtNewImpl and registers that object as every
 * RtSdk callback. It also creates RtComp and a RequestController on the UI thread.
 * initPcPublishParams then, only for a detail with status 2, builds mInitParam and starts RtComp
 * with the InitParam held by DemoConfig. onInited passes the received rtParam to the join.
 * Document state is read from the SDK's doc module on each call, and onRelease lowers the hand,
 * leaves and releases the SDK.
 */
package com.zxy.gensee.business.live.impl.gensee;

import android.app.Activity;
import android.text.TextUtils;

import com.gensee.common.ServiceType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.media.IVideoIndication;
import com.gensee.net.RtComp;
import com.gensee.pdu.PduDoc;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.alritec.commonlib.businessbridge.live.LiveGenseeMessagerInter;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ResourceUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.gensee.R;
import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.bean.InitParamsProvider;
import com.zxy.gensee.business.live.controller.LigthProvider;
import com.zxy.gensee.business.live.controller.PcLiveMessageHandler;
import com.zxy.gensee.business.live.controller.RequestController;
import com.zxy.gensee.business.live.impl.BasePcLiveOption;
import com.zxy.gensee.business.live.impl.gensee.implement.RtNewImpl;
import com.zxy.gensee.business.live.view.PcPlayerView;
import com.zxy.gensee.utils.AlertUtil;
import com.zxy.gensee.utils.DemoConfig;

import java.util.List;

public class GSRtsdkController extends BasePcLiveOption {
    /**
     * Taken once from the plugin in the constructor and used for UI-thread hops, toasts and
     * resources.
     */
    private final Activity mActivity;
    private LiveGenseeMessagerInter mLivePlugin;
    private RtComp rtComp;
    private RtNewImpl mRt;
    private RtSdk mRtSdk;

    /**
     * Assigned only in initPcPublishParams. getQAInfo case 0 reads its service type.
     */
    private InitParam mInitParam;
    private RequestController requestContro;
    GenssInitBean mGenssInitBean;
    PcPlayerView mPcPlayerView;
    /**
     * Current user, set through setSelf. Outside training rooms, getQAInfo case 0 compares
     * question owner ids with its id.
     */
    private UserInfo self;

    public GSRtsdkController(LiveGenseeMessagerInter mLivePlugin) {
        this.mLivePlugin = mLivePlugin;
        mActivity = mLivePlugin.getActivity();
    }

    @Override
    public void start(GenssInitBean genssInitBean, GenseeDetailBean detailBean, PcPlayerView pcPlayerView) {
        this.mGenssInitBean = genssInitBean;
        this.mPcPlayerView = pcPlayerView;
        pcPlayerView.start(this);
        // The view is started here, and again in initPcPublishParams when the detail status is 2.
        mPcPlayerView.start(genssInitBean, detailBean);
        mRt = new RtNewImpl(mActivity, this);
        mLivePlugin.getActivity().runOnUiThread(() -> {
            // If the view has already been left, none of the SDK objects below are created, so
            // mRtSdk, rtComp and requestContro stay null.
            if (mPcPlayerView.isLeave) {
                return;
            }
            mRt.setVideoView((IVideoIndication) mPcPlayerView.getVideoView().getView());
            mRt.setGSDocViewGx((GSDocViewGx) mPcPlayerView.getDocView().getView());
            // mRtSdk is taken from RtNewImpl after its views are set. mRt is then registered for
            // the QA, chat, video, As, Lod, doc and audio callbacks.
            mRtSdk = mRt.getRtSdk();
            mRtSdk.setQACallback(mRt);
            mRtSdk.setChatCallback(mRt);
            mRtSdk.setVideoCallBack(mRt);
            mRtSdk.setAsCallBack(mRt);
            mRtSdk.setLodCallBack(mRt);
            mRtSdk.setDocCallback(mRt);
            mRtSdk.setAudioCallback(mRt);
            // RtComp gets mRt as its callback. initPcPublishParams below calls initWithGensee on
            // it, so it is created first.
            rtComp = new RtComp(mActivity.getApplicationContext(), mRt);
            requestContro = new RequestController(genssInitBean, mActivity, mLivePlugin);
            PcLiveMessageHandler.getInstance().sendMsgToJs("1", detailBean);
            initPcPublishParams(detailBean);
            mPcPlayerView.showPlayer();
        });
    }

    @Override
    public void chatLive(ChatMsg textMessage) {
        mRtSdk.chatWithPublic(textMessage, null);
    }

    @Override
    public void qaAddLive(String question) {
        mRtSdk.qaAddQuestion(question, null);
    }

    @Override
    public boolean isDocsEmpty() {
        // Emptiness is read from the live doc module on every call, so mRtSdk must have been set
        // by start.
        return mRtSdk.getDocModule().getDocs().isEmpty();
    }

    @Override
    public void onResume(boolean isOnLineStatus) {
    }

    @Override
    public void onPause(boolean isOnLineStatus) {
    }

    @Override
    public void roomHandup() {
        // Success toggles the hand image and shows a toast on the UI thread. Failure shows
        // nothing.
        mRtSdk.roomHandup("", (boolean success, int code, String message) -> {
            if (success) {
                mActivity.runOnUiThread(() -> {
                    mPcPlayerView.handupImage(true);
                    ToastUtils.show(mActivity, mActivity.getResources().getString(R.string.hand_up_suc));
                });
            }
        });
    }

    @Override
    public void roomHanddown() {
        mRtSdk.roomHanddown(false, (boolean success, int code, String message) -> {
            if (success) {
                mActivity.runOnUiThread(() -> {
                    mPcPlayerView.handupImage(false);
                    // When non-empty, the cached text under this key replaces the default cancel
                    // message.
                    String cancelHandup = LightCache.getInstance(mActivity).get("zxy.186703");
                    ToastUtils.show(mActivity, TextUtils.isEmpty(cancelHandup) ? mActivity.getResources().getString(R.string.cancel_hand_up_suc) : cancelHandup);
                });
            }
        });
    }

    @Override
    public void onRelease() {
        // Lowers a raised hand before the SDK objects below are torn down.
        if (mPcPlayerView.isHandup()) {
            //当前举手
            roomHanddown();
        }
        if (null != rtComp) {
            // Clears RtComp's callback and drops the reference before the room is left.
            rtComp.setCallback(null);
            rtComp = null;
        }
        if (null != mRt) {
            mRt.leave(false);
        }
        if (null != mRtSdk) {
            // The release result is ignored.
            mRtSdk.release(((success, code, message) -> {

            }));
        }

        mPcPlayerView.onMicColesed();
        LigthProvider.getInstance().releaseLight();
    }

    @Override
    public void showDoc() {
        // The view is told whether the doc module currently holds no documents.
        List<PduDoc> docs = mRtSdk.getDocModule().getDocs();

        mPcPlayerView.showDoc(docs.isEmpty());
    }

    @Override
    public void hideDoc() {
        List<PduDoc> docs = mRtSdk.getDocModule().getDocs();
        mPcPlayerView.hideDoc(docs.isEmpty());
    }

    @Override
    public void cameraLive(boolean cameraSwith) {
        mPcPlayerView.cameraLive(cameraSwith);
    }

    @Override
    public void getQAInfo(QaQuestion qaQuestion, int state) {
        // Questions in state 0 are filtered by room type. States 1 and 2 always go to
        // genseeQaFilter with their state, state 3 only reports status "1" for the question id,
        // and other states are dropped.
        switch (state) {
            case 0:
                // Reads mInitParam, which is set only when initPcPublishParams saw status 2.
                // Outside training rooms it also reads self.
                if (mInitParam.getServiceType() == ServiceType.TRAINING) {
                    genseeQaFilter(qaQuestion, state);
                } else {
                    // only the current user's own questions pass
                    if (qaQuestion.getLlQuestionOwnerId() == self.getId()) {
                        genseeQaFilter(qaQuestion, state);
                    }
                }
                break;
            case 1:
                genseeQaFilter(qaQuestion, state);
                break;
            case 2:
                genseeQaFilter(qaQuestion, state);
                break;
            case 3:
                sendQaStatus(qaQuestion.getStrQuestionId(), "1");
                break;
            default:
                //Do nothing now
                break;
        }
    }

    @Override
    public void onInited(String rtParam) {
        GenseeLog.d("GenseeController", "rtParam = " + rtParam);
        // The rtParam delivered here is passed to joinWithParam with an empty first argument.
        mRt.joinWithParam("", rtParam);
    }

    @Override
    public void onErr(int errCode) {
        GenseeLog.d("GenseeController", "onErr = " + errCode);
        mActivity.runOnUiThread(() -> {
            // The text is built by getErrMsg and shown as a toast on the UI thread.
            AlertUtil.toast(mActivity, getErrMsg(errCode));
        });
    }

    @Override
    public void refreshUI() {
        mPcPlayerView.refreshUI();
    }

    @Override
    public void setOriginVideo(boolean originVideo) {
        mPcPlayerView.setOriginVideo(originVideo);
    }

    @Override
    public void setSelf(UserInfo userInfo) {
        self = userInfo;
    }

    @Override
    public void liveTip(String stagingTips) {
        PcLiveMessageHandler.getInstance().sendMsgToJs("0", stagingTips);
    }

    @Override
    public void closeMic() {
        mActivity.runOnUiThread(() -> {
            mPcPlayerView.onMicColesed();
            ToastUtils.show(mActivity, "直播间已断开您的语音连接");
        });
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
        mPcPlayerView.onMicColesed();
        // Updates the view, asks the SDK to close the mic with no result callback and shows the
        // toast, all on the calling thread.
        mRtSdk.audioCloseMic(null);
        ToastUtils.show(mActivity, "您已断开语音连接");
    }

    @Override
    public void openMic() {
        mActivity.runOnUiThread(() -> {
            // Always reports media type 1 to the view.
            mPcPlayerView.onMicOpened(1);
            ToastUtils.show(mActivity, "语音连接成功");
        });
    }

    @Override
    public void setOriginAs(boolean originAs) {
        mPcPlayerView.setOriginAs(originAs);
    }

    @Override
    public void setOriginLop(boolean originLop) {
        mPcPlayerView.setOriginLop(originLop);
    }

    public void initPcPublishParams(GenseeDetailBean msg) {
        // Only a detail with status 2 goes on. For any other status mInitParam stays unset and
        // RtComp is not initialized.
        if (2 != msg.getStatus()) {
            return;
        }
        if (mPcPlayerView.isLeave) {
            return;
        }
        InitParamsProvider initParamsProvider = new InitParamsProvider();
        // mInitParam is built from the init bean and detail. RtComp below is instead initialized
        // with the InitParam held by DemoConfig, and only when that is non-null.
        mInitParam = initParamsProvider.initPcPublishParams(mGenssInitBean, msg);
        /**use rtsdk*/
        if (null != DemoConfig.getIns().getInitParam()) {
            rtComp.initWithGensee(DemoConfig.getIns().getInitParam());
        }
        mPcPlayerView.start(mGenssInitBean, msg);
        mPcPlayerView.showPlayer();
        LigthProvider.getInstance().provideLigtht(mActivity);
    }

    private String getErrMsg(int code) {
        String err;
        // Error -108 uses a cached message or the third_error resource. Any other code sits
        // between a prefix and a suffix, each a cached text or a resource fallback. For code 5
        // with no cached texts, the result is the init_code text, then "5", then the code_explain
        // text.
        if (code == -108) {
            err = LightCache.getInstance(mActivity).get("zxy.202569");
            if (TextUtils.isEmpty(err)) {
                err = ResourceUtils.getString(mActivity, R.string.third_error);
            }
        } else {
            String int_code = LightCache.getInstance(mActivity).get("zxy.202570");
            String code_zx = LightCache.getInstance(mActivity).get("zxy.202571");
            err = (TextUtils.isEmpty(int_code) ? ResourceUtils.getString(mActivity, R.string.init_code) : int_code)
                    + code + (TextUtils.isEmpty(code_zx) ? ResourceUtils.getString(mActivity, R.string.code_explain) : code_zx);
        }
        return err;
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onDocOpenOrCloes(boolean isOpen) {

    }

    @Override
    public void onInvite(int mediaType, boolean invite) {
        super.onInvite(mediaType, invite);
        // Only a withdrawn invite is handled here. The mic is closed, and the view is updated on
        // success or a failure toast shown otherwise, both on the UI thread.
        if (!invite) {
            mRtSdk.audioCloseMic(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean success, int i, String s) {
                    if (success) {
                        mActivity.runOnUiThread(() -> mPcPlayerView.onMicColesed());
                    } else {
                        mActivity.runOnUiThread(() -> {
                            ToastUtils.show(mActivity, "断开失败");
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onMicNotify(int notifyCode) {
        super.onMicNotify(notifyCode);
    }

    @Override
    public void onRollcall(int timeOut) {
        super.onRollcall(timeOut);
        mPcPlayerView.onRollcall(timeOut);
    }

    @Override
    public void rooCallBack(boolean isSign) {
        super.rooCallBack(isSign);
        // A refused roll call sends no acknowledgement. An accepted one shows a toast only when
        // the acknowledgement succeeds.
        if (isSign) {
            mRtSdk.roomRollcallAck(new OnTaskRet() {
                @Override
                public void onTaskRet(boolean success, int i, String s) {
                    if (success) {
                        mLivePlugin.getActivity().runOnUiThread(() -> {
                            ToastUtils.show(mActivity, "签到成功");
                        });
                    }
                }
            });
        }
    }
}
