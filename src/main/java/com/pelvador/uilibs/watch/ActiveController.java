/*
 * Runs one viewer's interactive co-streaming session. init creates an InterActive whose success
 * callback builds the local preview, and start mutes devices per the agreement and enters the
 * room. Room status callbacks then publish, lay out subscribed streams, or tear everything down.
 * Message-server events 51 and 52 and IM payloads decide whether to leave or to apply camera and
 * mic changes. The user's own toggles go out through switchDevice and come back as event 52 into
 * switchVideoFrame or switchAudioFrame. Shared state is interactive (null after release, which
 * makes several entry points return early), the self/host flags that pick toast wording, and
 * isNeedCheckInRoom, which spans a disconnect and reconnect.
 */
package com.pelvador.uilibs.watch;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business_interactive.InterActive;
import com.pelvador.business_interactive.Rtc;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.bean.StreamBean;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.RoomToolsStatusData;
import com.pelvador.vhss.network.ActivityNetworkRequest;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.vhwebrtc.SurfaceViewRenderer;

import pelvador.com.vss2.data.ResponseImMessageInfo;

/**
 * The same instance is handed to InterActive as room callback, message callback and init result
 * callback, so onSuccess and onError at the end answer init.
 */
public class ActiveController implements Rtc.RoomCallback, MessageServer.Callback, RequestCallback {
    /**
     * Device codes sent to switchDevice and compared with event 52's device field; CAMERA_AUDIO
     * and CAMERA_DEVICE_OPEN share value 1 but belong to different fields.
     */
    public static final int CAMERA_AUDIO = 1;
    public static final int CAMERA_VIDEO = 2;
    /**
     * Status codes for switchDevice and event 52; any status other than CAMERA_DEVICE_OPEN is
     * handled as a close.
     */
    public static final int CAMERA_DEVICE_CLOSE = 0;
    public static final int CAMERA_DEVICE_OPEN = 1;
    private static final String TAG = "ActiveController";
    /**
     * Last confirmed device states, seeded by initStreamRule and changed only when switchDevice
     * succeeds; the toggle actions request their inverse.
     */
    private boolean openMic = false;
    private boolean openCamera = false;
    /**
     * Set on a disconnect while interactive exists and consumed on the next Connected status, so a
     * reconnect checks the speaker list instead of publishing straight away.
     */
    boolean isNeedCheckInRoom;

    /**
     * cameraSelf and audioSelf are set just before this user's own switchDevice call and cleared
     * after the next frame switch or when that call fails, so each toast picks "self" or "host"
     * wording.
     */
    private boolean cameraSelf = false;
    private boolean audioSelf = false;
    /**
     * Picks self or host wording for the exit toast; event 51 recomputes it, and VHRoomStatusError
     * forces it to false.
     */
    private boolean exitSelf = true;

    List<String> streamUserIds = new ArrayList<>();

    private Context context;
    private ActiviteSwitchCallBack exitSwitchCallback;
    private ActiviteSwitchCallBack micSwitchCallback;
    private ActiviteSwitchCallBack cameraSwitchCallback;

    public void setExitSwitchCallback(ActiviteSwitchCallBack operation) {
        this.exitSwitchCallback = operation;
    }

    public void setMicSwitchCallback(ActiviteSwitchCallBack operation) {
        this.micSwitchCallback = operation;
    }

    public void setCameraSwitchCallback(ActiviteSwitchCallBack operation) {
        this.cameraSwitchCallback = operation;
    }

    public void switchCameraIndexAction() {
        interactive.switchCamera();
    }


    /**
     * release and operation.callback run once unpublish answers; when interactive is already
     * null, the callback never fires.
     */
    public void exitInvite(final ActiviteSwitchCallBack operation) {
        // onError also releases and reports true, so callers see the same result whether or not
        // unpublish succeeded.
        if (interactive != null)
            interactive.unpublish(new RequestCallback() {
                @Override
                public void onSuccess() {

                    // The two cached strings are used only when both are non-empty; otherwise the
                    // toast falls back to the bundled string resources.
                    String cameraOpenCloseSelf = LightCache.getInstance(context).get("zxy.104234");
                    String cameraOpenClose = LightCache.getInstance(context).get("zxy.202808");
                    if(!TextUtils.isEmpty(cameraOpenCloseSelf) &&!TextUtils.isEmpty(cameraOpenClose) ){
                        ToastUtils.showInMainLooper(exitSelf ? cameraOpenCloseSelf:cameraOpenClose, context);
                    }else {
                        ToastUtils.showInMainLooper(context.getString(exitSelf ? R.string.exit_seflf : R.string.exit_host), context);
                    }
                    // Release comes after the toast; it also calls exitInteractive on the view.
                    release();
                    operation.callback(true);
                }

                @Override
                public void onError(int code, String msg) {
                    release();
                    operation.callback(true);
                }
            });
    }

    public void updateMain(String roomJoinId) {
        interFraView.updateMain(roomJoinId);
    }


    /**
     * Fired with true from onDidPublishStream; failures are not reported through it.
     */
    public interface StartPublishCallback {

        void callback(boolean isSuccess);
    }

    /**
     * Receives the local preview view once init succeeds.
     */
    public interface InitCallBack {

        void callback(VHRenderView view);
    }

    private InterActive interactive;
    private VHRenderView vhRenderView;
    /**
     * Last subscribed stream whose type is neither 3 nor 4, with its view, kept so
     * onDidRemoveStream can re-add it after a type 3 or 4 stream leaves.
     */
    private Stream mStream;
    private VHRenderView mVHRenderView;

    private RelativeLayout relativeLayout;
    private WatchContract.InteractiveFraView interFraView;
    private InitCallBack initCallBack;
    private StartPublishCallback startPublishCallback;
    private ActiveAgreeFlowController.AgreeBean agreeBean;

    public ActiveController(Context context) {
        this.context = context;
    }

    /**
     * Passes an empty string as the second init argument; the preview is built only later, when
     * init answers onSuccess.
     */
    public void init(String watchid, String email, String nickName, String password, WatchLiveFragment watchLiveFragment, InitCallBack initCallBack) {
        this.initCallBack = initCallBack;
        this.interFraView = watchLiveFragment;
        interactive = new InterActive(context, this, this);
        interactive.init(watchid, "", email, password, this);
        isNeedCheckInRoom =false;
    }

    /**
     * initCallBack must already be set, which init guarantees before InterActive can call back.
     */
    private void setLocalView() {

        vhRenderView = new VHRenderView(context);
        vhRenderView.setScalingMode(SurfaceViewRenderer.VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFit);
        vhRenderView.init(null, null);

        // Registers the preview as the audio-and-video local view with no extra options.
        interactive.setLocalView(vhRenderView, Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo, null);
        initCallBack.callback(vhRenderView);

    }

    /**
     * Does nothing unless the session, preview and view all exist; passes 0 as the second
     * addStream argument, the slot that subscribed streams fill with their role.
     */
    public void addRoomLocalView() {
        if (interactive != null && vhRenderView != null&& interFraView!=null) {
            // 避免 View在某个容器等，不能作为子View再次添加的问题
            ((ViewGroup) vhRenderView.getParent()).removeView(vhRenderView);
            interFraView.addStream(vhRenderView,0);
        }
    }


    public VHRenderView getRenderView() {
        return vhRenderView;
    }

    /**
     * Mutes happen before enterRoom, so the stream joins with disallowed devices already off; a
     * null agreeBean mutes nothing. Publishing waits for VHRoomStatusConnected.
     */
    public void start(final StartPublishCallback startPublishCallback, ActiveAgreeFlowController.AgreeBean agreeBean) {
        this.startPublishCallback = startPublishCallback;
        if (agreeBean != null) {
            if (!agreeBean.agreeVideo) {//后台没有开启权限，则关闭采集设备
                interactive.getLocalStream().muteVideo(null);
            }
            if (!agreeBean.agreeVoice) {
                interactive.getLocalStream() .muteAudio(null);
            }
        }
        interactive.enterRoom();
        this.agreeBean = agreeBean;
    }


    @Override
    public void onEvent(MessageServer.MsgInfo msgInfo) {


        switch (msgInfo.event) {
            case 51://互动流广播
                // exitSelf is true only for a non-empty roomJoinId equal to this user's
                // third-party id. For example, "u1" against own id "u2" gives false and triggers
                // exitInvite when a callback is set; a match does nothing further here.
                if (!TextUtils.isEmpty(msgInfo.roomJoinId) && TextUtils.equals(interFraView.getWebinarInfo().getWebinarInfoData().getJoin_info().getThird_party_user_id(), msgInfo.roomJoinId)) {
                    exitSelf = true;
                }else{
                    exitSelf = false;
                }
                if(!exitSelf && exitSwitchCallback != null){
                    exitInvite(exitSwitchCallback);
                }
                break;

            case 52://当前用户的操作成功

                // Device 1 goes to audio; every other device value is treated as video.
                if (msgInfo.device == CAMERA_AUDIO) {//麦克风操作
                    switchAudioFrame(msgInfo.status);
                } else {//视频设备
                    switchVideoFrame(msgInfo.status);
                    // Besides muting, a video change moves that user's tile in the layout.
                    if (msgInfo.status == CAMERA_DEVICE_OPEN){//开启  移动布局
                        interFraView.onCameraOpen(msgInfo.user_id);
                    }else{//关闭 移动布局
                        interFraView.onCameraClose(msgInfo.user_id);
                    }
                }
                break;

            default:

                // Other events carry IM JSON whose "type" and "target_id" drive layout moves; the
                // mute types are accepted but ignored, and parse failures are printed and dropped.
                if (msgInfo.responseImMessageInfo != null) {
                    ResponseImMessageInfo imMessageInfo = msgInfo.responseImMessageInfo;
                    try {
                        JSONObject dataJson = new JSONObject(imMessageInfo.getData());
                        String type = dataJson.optString("type");
                        String pelvador_id = dataJson.optString("target_id");
                        Log.e("pelvador_", "user_id " + pelvador_id);
                        Log.e("pelvador_", "type    " + type);
                        switch (type) {
                            case "vrtc_frames_display"://移动互动流 布局
                                interFraView.onCameraOpen(pelvador_id);
                                break;
                            case "vrtc_frames_forbid"://移动互动流 布局
                                interFraView.onCameraClose(pelvador_id);
                                break;
                            case "vrtc_mute":
                                break;
                            case "vrtc_mute_cancel":
                                break;
                            default:
                                break;

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onMsgServerConnected() {
    }

    @Override
    public void onMsgServerClosed() {
    }


    @Override
    public void onDidConnect() {
    }

    @Override
    public void onDidPublishStream() {
        if (startPublishCallback != null)
            startPublishCallback.callback(true);
    }

    @Override
    public void onDidUnPublishStream() {

    }

    @Override
    public void onDidSubscribeStream(Stream stream, VHRenderView vhRenderView) {
        Log.e(TAG, "onDidSubscribeStream");
        // After release, subscriptions are ignored.
        if (interactive == null) {
            return;
        }
        if (stream.getStreamType() == 5) {//如果是cdn 先屏蔽
            return;
        }
        // Types 3 and 4 are laid out but not remembered, so the remembered stream survives them.
        if (!(stream.getStreamType() == 3 || stream.getStreamType() == 4)) {//辅流单独处理
            mStream = stream;
            mVHRenderView = vhRenderView;
        }

        // The no-argument Handler binds to the calling thread's Looper, so the view setup runs
        // later on that thread rather than inside this callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                vhRenderView.getHolder().setFormat(-2);
                vhRenderView.setZOrderMediaOverlay(true);
                vhRenderView.setScalingMode(SurfaceViewRenderer.VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFit);

                String attributes = stream.getAttributes();
                // The stream's JSON attributes carry the role that decides its layout slot.
                StreamBean streamBean = GsonInstance.getIntance().fromJson(attributes, StreamBean.class);


                //主流通过角色，而不是流类型来判断
                interFraView.addStream(vhRenderView, streamBean.getRole());
            }
        });
    }

    // 断开后重新连接时，先确认自己仍在连麦列表中，再决定推流或退出互动
    @Override
    public void onDidRoomStatus(Room room, Room.VHRoomStatus status) {
        Log.e(TAG, "onDidRoomStatus  " +status);
        switch (status) {
            // The local stream's layout is dropped at once; whether to publish again is decided on
            // reconnect.
            case VHRoomStatusDisconnected:
                if (interactive != null) {
                    interFraView.removeOtherStream(interactive.getLocalStream());//-->删除互动流布局
                    isNeedCheckInRoom = true;
                }
                break;
            case VHRoomStatusConnected:
                Log.e(TAG, "VHRoomStatusConnected");

                // Clear the flag first so only one check runs per reconnect, and return so publish
                // is left to checkIsInRoom.
                if(isNeedCheckInRoom){
                    isNeedCheckInRoom = false;
                    checkIsInRoom();
                    return;
                }

                if (interactive != null) {
                    Log.e(" --> onDidRoomStatus","(ActiveController.java:358) --->推流");
                    interactive.publish();
                }

                break;
            case VHRoomStatusError:
                // Error tears down only when both the view and an exit callback exist; otherwise
                // it is just logged.
                if(interFraView!=null && exitSwitchCallback!= null){
                    exitSelf = false;
                    release();
                    exitSwitchCallback.callback(true);
                }
                Log.e(TAG, "VHRoomStatusError");
                break;
            case VHRoomStatusReady:
                Log.e(TAG, "VHRoomStatusReady");
                break;
            default:
                break;
        }
    }

    /**
     * Publishes only if this user's account id is in the room's speaker_list, e.g. ids ["a","b"]
     * with own id "b" republishes; absence or a request error exits the session. With no view or
     * webinar info nothing happens and the session stays unpublished.
     */
    public void checkIsInRoom(){
        if(interFraView != null && interFraView.getWebinarInfo()!=null) {
            ActivityNetworkRequest.getRoomToolsState(interFraView.getWebinarInfo().vss_room_id, new CallBack<RoomToolsStatusData>() {
                @Override
                public void onSuccess(RoomToolsStatusData result) {
                    boolean isOnSpeaker = false;
                    for (RoomToolsStatusData.SpeakerListBean speakerListBean : result.speaker_list) {
                        if (speakerListBean.account_id.equals(PelvadorSDK.getUserId())) {
                            isOnSpeaker = true;
                        }
                    }
                    Log.e(" --> onSuccess", "(ActiveController.java:376) --->" + isOnSpeaker);
                    if (isOnSpeaker) {
                        Log.e(" --> onSuccess","(ActiveController.java:383) --->推流");
                        interactive.publish();
                    } else {
                         if(interFraView != null && exitSwitchCallback!=null){
                            exitInvite(exitSwitchCallback);
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(interFraView != null && exitSwitchCallback!=null){
                        exitInvite(exitSwitchCallback);
                    }
                }
            });
        }
    }

    /**
     * Type 5 streams are never laid out, so their removal is skipped as well.
     */
    @Override
    public void onDidRemoveStream(Room room, Stream stream) {
        Log.e(TAG, "onDidRemoveStream");
        if (stream.getStreamType() == 5) {//如果是cdn 先屏蔽
            return;
        }
        interFraView.removeStream(stream);
        // When a type 3 or 4 stream leaves, the remembered stream is laid out again through the
        // normal subscribe path.
        if ((stream.getStreamType() == 3 || stream.getStreamType() == 4) && mStream != null) {
            onDidSubscribeStream(mStream, mVHRenderView);
        }
    }

    @Override
    public void onConnectFailed() {
    }


    @Override
    public void onDidError() {
    }


    /**
     * Init failure is swallowed; no preview is built and initCallBack never fires.
     */
    @Override
    public void onError(int code, String msg) {
//互动直播间连接失败
    }

    @Override
    public void onSuccess() {
        Log.e(" --> onSuccess", "(ActiveController.java:425) ---> 互动直播间连接成功");
        setLocalView();
    }

    /**
     * Order matters: the preview is released, the room is left before onDestroy, and interactive
     * is nulled so later calls return early. A repeat call only repeats exitInteractive.
     */
    public void release() {
        if (vhRenderView != null) {
            vhRenderView.release();
            vhRenderView = null;
        }
        if (interactive != null) {
            interactive.leaveRoom();
            interactive.onDestroy();
            interactive = null;
            Log.e(" --> release","(ActiveController.java:436) --->完全释放interactive");
        }
        if(interFraView!=null){
            interFraView.exitInteractive();
        }

    }

    /**
     * Since openCamera changes only on success, taps before an answer arrives all request the same
     * state.
     */
    public void switchCameraAction() {
        onSwitchVideo(!openCamera);

    }

    /**
     * Seeds the confirmed states that the toggles invert.
     */
    public void initStreamRule(boolean openCamera, boolean openMic) {
        this.openCamera = openCamera;
        this.openMic = openMic;

    }

    public void switchMicActioon() {
        onSwitchAudio(!openMic);
    }

    /**
     * Applies a confirmed change: mute or unmute, toast with self or host wording, report whether
     * the camera is now open, then clear cameraSelf. Needs a live interactive.
     */
    public void switchVideoFrame(int switchType) {//step:0 关闭 1：开启
        if (switchType == CAMERA_DEVICE_OPEN) {//请求打开视频设备
            interactive.getLocalStream().unmuteVideo(null);
            String cameraOpenCloseSelf = LightCache.getInstance(context).get("zxy.186766");
            String cameraOpenClose = LightCache.getInstance(context).get("zxy.104233");
            if(!TextUtils.isEmpty(cameraOpenCloseSelf) &&!TextUtils.isEmpty(cameraOpenClose) ){
                ToastUtils.showInMainLooper(cameraSelf ? cameraOpenCloseSelf:cameraOpenClose, context);
            }else {
                ToastUtils.showInMainLooper(context.getString(cameraSelf ? R.string.open_camera_self : R.string.open_camera_host), context);
            }

        } else {
            interactive.getLocalStream().muteVideo(null);
            String cameraOpenCloseSelf = LightCache.getInstance(context).get("zxy.186767");
            String cameraOpenClose = LightCache.getInstance(context).get("zxy.104232");
            if(!TextUtils.isEmpty(cameraOpenCloseSelf) &&!TextUtils.isEmpty(cameraOpenClose) ){
                ToastUtils.showInMainLooper(cameraSelf ? cameraOpenCloseSelf:cameraOpenClose, context);
            }else {
                ToastUtils.showInMainLooper(context.getString(cameraSelf ? R.string.close_camera_self : R.string.close_camera_host), context);
            }
        }

        // The callback gets true only for CAMERA_DEVICE_OPEN, so any other status reports closed.
        if (cameraSwitchCallback != null) {
            cameraSwitchCallback.callback(switchType == CAMERA_DEVICE_OPEN);
        }
        cameraSelf = false;
    }


    /**
     * Audio counterpart of switchVideoFrame, keyed on audioSelf and micSwitchCallback.
     */
    public void switchAudioFrame(int switchType) {//step:0 关闭 1：开启
        if (switchType == CAMERA_DEVICE_OPEN) {//请求打开音频设备
            interactive.getLocalStream().unmuteAudio(null);

            String cameraOpenCloseSelf = LightCache.getInstance(context).get("zxy.186768");
            String cameraOpenClose = LightCache.getInstance(context).get("zxy.104230");
            if(!TextUtils.isEmpty(cameraOpenCloseSelf) &&!TextUtils.isEmpty(cameraOpenClose) ){
                ToastUtils.showInMainLooper(audioSelf ? cameraOpenCloseSelf:cameraOpenClose, context);
            }else {
                ToastUtils.showInMainLooper(context.getString(audioSelf ? R.string.open_audio_self : R.string.open_audio_host), context);
            }

        } else {
            interactive.getLocalStream().muteAudio(null);
            String cameraOpenCloseSelf = LightCache.getInstance(context).get("zxy.186769");
            String cameraOpenClose = LightCache.getInstance(context).get("zxy.104231");
            if(!TextUtils.isEmpty(cameraOpenCloseSelf) &&!TextUtils.isEmpty(cameraOpenClose) ){
                ToastUtils.showInMainLooper(audioSelf ? cameraOpenCloseSelf:cameraOpenClose, context);
            }else {
                ToastUtils.showInMainLooper(context.getString(audioSelf ? R.string.close_audio_self : R.string.close_audio_host), context);
            }
        }


        if (micSwitchCallback != null)
            micSwitchCallback.callback(switchType == CAMERA_DEVICE_OPEN);
        audioSelf = false;
    }

    /**
     * Marks the change as the user's own, so the toast after event 52 uses self wording; the
     * actual mute waits for that event.
     */
    public void onSwitchVideo(final boolean isOpen) {
        cameraSelf = true;
        if (interactive == null)//资源释放调 接口会异常
        {
            return;
        }
        this.interactive.switchDevice(CAMERA_VIDEO, isOpen ? CAMERA_DEVICE_OPEN : CAMERA_DEVICE_CLOSE, new RequestCallback() {
            @Override
            public void onSuccess() {
                // Only the confirmed state is stored here.
                openCamera = isOpen;
            }

            @Override
            public void onError(final int code, String msg) {
                cameraSelf = false;
            }

        });

    }

    /**
     * Audio counterpart of onSwitchVideo; audioSelf is set only after the null check.
     */
    public void onSwitchAudio(final boolean isOpen) {
        if (interactive == null)//资源释放调 接口会异常
        {
            return;
        }
        audioSelf =true;
        this.interactive.switchDevice(CAMERA_AUDIO, isOpen ? CAMERA_DEVICE_OPEN : CAMERA_DEVICE_CLOSE, new RequestCallback() {
            @Override
            public void onSuccess() {
                openMic = isOpen;

            }

            @Override
            public void onError(final int code, String msg) {
                audioSelf = false;
            }
        });

    }


}
