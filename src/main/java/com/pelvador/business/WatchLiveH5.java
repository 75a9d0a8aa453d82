/*
 * Plays an H5 live webinar and bridges it to the SDK's shared callbacks. Everything starts in
 * setWebinarInfo. The first call after the room has been entered takes the room info and registers
 * the room message and connection listeners. It then joins a VHOPS session for document and
 * watch-mode events and builds the player. start() depends on that room info for the room id and
 * token. Player, OPS and room callbacks are turned into listener, messageCallback and chatCallback
 * calls. Chat, custom messages, hand raising and invitations go through the VSS room, chat and RTC
 * managers, and destroy() tears things down in reverse order.
 */
package com.pelvador.business;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.chat.VssChatManager;
import pelvador.com.vss2.module.room.VssRoomManager;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;
import pelvador.com.vss2.module.rtc.VssRtcManager;

/**
 * H5直播观看，内部使用{@link VHLivePlayer}播放
 * <br/>
 * 使用{@link WatchLive.Builder}类创建
 */
class WatchLiveH5 extends Live {

    private static final String TAG = "WatchLiveH5";//Log show Tag
    /**
     * Taken once from VssRoomManager in setWebinarInfo. While it is null the room setup there
     * runs, and once it is set start() reads the room id and access token from it.
     */
    private ResponseRoomInfo roomInfo;
    /**
     * 播放器播放控制实例
     */
    private VHLivePlayer mPlayer;
    /**
     * Created and joined in setWebinarInfo and left in destroy(). The player listener sets its
     * deal time when playback starts.
     */
    protected VHOPS vhops;

    /**
     * Passes room connection changes and failures on to chatCallback. STATE_CONNECTED maps to
     * onChatServerConnected and STATE_DISCONNECT maps to onChatServerClosed; other states are
     * ignored. Every error reports onConnectFailed, whatever its code.
     */
    private IVssCallBackListener iVssCallBackListener = new IVssCallBackListener() {
        @Override
        public void onStateChanged(ConnectServer.State lastState, int currState) {
            switch (lastState) {
                case STATE_CONNECTED:
                    if (null != chatCallback) {
                        chatCallback.onChatServerConnected();
                    }
                    break;
                case STATE_DISCONNECT:
                    if (null != chatCallback) {
                        chatCallback.onChatServerClosed();
                    }
                    break;
            }
        }

        @Override
        public void onError(int code, String msg) {
    if (null != chatCallback) {
        chatCallback.onConnectFailed();
    }
        }
    };

    /**
     * Turns VHOPS operate events into MessageServer.MsgInfo events for messageCallback. Event
     * types other than KEY_OPERATE, and operate events other than the three handled, produce
     * nothing.
     */
    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {
        @Override
        public void onEvent(String type, String event, String msg) {
            if (type.equals(VHOPS.KEY_OPERATE)) {
                MessageServer.MsgInfo msgInfo = null;
                if (event.equals(VHOPS.TYPE_ACTIVE)) {
                    msgInfo = new MessageServer.MsgInfo();
                    // H5 document view event
                    msgInfo.event = 65;
                    // The view is read from vhops at the moment of the event, so the receiver gets
                    // whichever document view is active at that point.
                    msgInfo.h5DocView = vhops.getActiveView();
                } else if (event.equals(VHOPS.TYPE_SWITCHOFF)) {
                    msgInfo = new MessageServer.MsgInfo();
                    // set watch type event
                    msgInfo.event = 64;
                    // Switch-off and switch-on share event 64 and differ only in watchType: 0 for
                    // off, 1 for on.
                    msgInfo.watchType = 0;
                } else if (event.equals(VHOPS.TYPE_SWITCHON)) {
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    msgInfo.watchType = 1;
                }
                if (msgInfo != null && messageCallback != null)
                    messageCallback.onEvent(msgInfo);
            }
        }

        @Override
        public void onError(int crmid, int code, String msg) {
            // Only crmid 101 is parsed. Nothing reaches any callback from this handler.
            if (crmid == 101) {
                try {
                    JSONObject jo = new JSONObject(msg);
                    String operate = jo.optString("msg");
                    String type = jo.optString("cid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Wraps the public listener. All player state changes, events and errors are forwarded to it
     * unchanged, with two side steps: the OPS timing update and the definition parsing.
     */
    private VHPlayerListener innerListener = new VHPlayerListener() {

        @Override
        public void onStateChanged(Constants.State state) {
            // On START the OPS delay is matched to the player's real buffer time plus a fixed
            // 2500, so document events line up with the delayed video. For example, a buffer
            // time of 3000 gives a deal time of 5500. This runs whether or not listener is set.
            if (state == Constants.State.START && vhops != null) {
                vhops.setDealTime(mPlayer.getRealityBufferTime() + 2500);
            }
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }

        @Override
        public void onEvent(int code, String msg) {
            // For code -261 the message is a JSON array of definition names. Each recognised name
            // sets the matching flag on webinarInfo to 1, so ["SD","720p"] marks SD and UHD as
            // valid. Unknown names are skipped, and no flag is ever cleared here.
            if (code == -261) {
                try {
                    JSONArray array = new JSONArray(msg);
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            switch ((String) array.opt(i)) {
                                case "A":
                                case "a":
                                    webinarInfo.A.valid = 1;
                                    break;

                                case "360p":
                                case "SD":
                                    webinarInfo.SD.valid = 1;
                                    break;

                                case "480p":
                                case "HD":
                                    webinarInfo.HD.valid = 1;
                                    break;

                                case "720p":
                                case "UHD":
                                    webinarInfo.UHD.valid = 1;
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The event is forwarded after parsing, so the listener sees the updated validity
            // flags.
            if (listener != null) {
                listener.onEvent(code, msg);
            }
        }

        @Override
        public void onError(int what, int extra, String msg) {

            if (listener != null) {
                listener.onError(what, extra, msg);
            }
        }
    };

    @Override
    public String getDefinition() {
        // With no player yet, the definition is reported as an empty string.
        if (mPlayer != null) {
            return mPlayer.getDpi();
        }
        return "";
    }

    @Override
    public void setDefinition(String value) {
        if (mPlayer != null) {
            mPlayer.setDPI(value);
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void mute() {
        if (mPlayer != null) {
            mPlayer.mute();
        }
    }

    @Override
    public void unMute() {
        if (mPlayer != null) {
            mPlayer.unmute();
        }
    }

    @Override
    public void setPCSwitchDefinition() {
        // Delegates to the player's pushMsgInfo and does nothing until a player exists.
        if (mPlayer != null) {
            mPlayer.pushMsgInfo();
        }
    }

    /**
     * Only copies the builder's settings. The player, room info and OPS session are all created
     * later, in setWebinarInfo or start().
     */
    WatchLiveH5(WatchLive.Builder builder) {
        this.context = builder.context;
        this.videoContainer = builder.videoContainer;
        this.listener = builder.listener;
        this.videoView = builder.videoView;
        this.buffSeconds = builder.buffSeconds;
        this.connectTimeout = builder.connectTimeout;
        this.messageCallback = builder.messageCallback;
        this.chatCallback = builder.chatCallback;

    }


    @Override
    protected void setWebinarInfo(WebinarInfo info) {
        // The base class stores the info first on every call. The room setup below is guarded by
        // roomInfo being null and the room having been entered. A later call, including the
        // re-entry from H5MessageChange, therefore only refreshes the stored webinar info.
        super.setWebinarInfo(info);

        if (roomInfo == null && VssRoomManager.enter) {
            roomInfo = VssRoomManager.getInstance().getRoomInfo();
            if (listener != null) {
                // A room status other than 1 is reported as an error, but setup still continues,
                // so the player is still built.
                if (roomInfo.getStatus() != 1) {
                    listener.onError(-17, -17, context.getString(R.string.no_playing));
                }
            }
            // Room messages are translated by H5MessageChange. Its data changes loop back into
            // setWebinarInfo, which at that point only updates the base info because roomInfo
            // is already set. The message and connection listeners are registered whether or
            // not listener is set.
            VssRoomManager.getInstance().setVssMessageListener(new H5MessageChange(messageCallback, chatCallback, info, new H5MessageChange.WebinarInfoChangeCallBack() {
                @Override
                public void dataChange(WebinarInfo data) {
                    WatchLiveH5.this.setWebinarInfo(data);
                }

                @Override
                public void kickedOut() {

                }
            }));
            VssRoomManager.getInstance().setVssCallBackListener(iVssCallBackListener);
            // The OPS session uses the room's channel id, room id and access token. The listener
            // must be set before join() so that no event is missed.
            vhops = new VHOPS(context, roomInfo.getChannel_id(), roomInfo.getRoom_id(), roomInfo.getPaas_access_token());
            vhops.setListener(opsListener);
            vhops.join();

            // The VR flag and watermark settings are copied from the info here, and start() later
            // applies the watermark to the player.
            VR = info.is_publish_vr == 1;
            waterMarkUrl = info.watermark.imgUrl;
            waterMarkGravity = info.watermark.imgPosition;
            waterMarkAlpha = info.watermark.imgAlpha;
            if (mPlayer == null) {
                // Without a container, event 20202 is reported, yet the player is still built
                // below, just without initWH sizing.
                if (videoContainer != null) {
                    initWH(videoContainer.getWidth(), videoContainer.getHeight());
                } else {
                    if (listener != null) {
                        listener.onEvent(20202, PelvadorSDK.mContext.getString(R.string.error_empty_play_view));
                    }
                }

                mPlayer = new VHLivePlayer.Builder().videoPlayer(videoView).bufferSeconds(buffSeconds).connectTimeout(connectTimeout).listener
                        (innerListener).build();
            }
            // Sent on every first-time setup that reaches here, even if the status check above
            // reported an error.
            if (listener != null) {
                listener.onEvent(20300, context.getString(R.string.event_init_play_success));
            }

        }
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        // The player is built lazily here as well, in case start() is called before setWebinarInfo
        // built it. This uses the same builder settings, so both paths give an equivalent player.
        if (mPlayer == null) {
            if (videoContainer != null) {
                initWH(videoContainer.getWidth(), videoContainer.getHeight());
            }
            mPlayer = new VHLivePlayer.Builder().videoPlayer(videoView).bufferSeconds(buffSeconds).connectTimeout(connectTimeout).listener
                    (innerListener).
                    build();
        }
        // A second start() while playing does nothing.
        if (mPlayer.isPlaying()) {
            return;
        }
        if (!isAvaliable()) {
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        // 1 = live
        if (webinarInfo.status != 1) {
            if (listener != null) {
                listener.onError(20209, 0, String.format(context.getString(R.string.playing_status), webinarInfo
                        .getStatusStr
                                ()));
            }
            return;
        }
        // roomInfo is set by setWebinarInfo once the room is entered; until then 20202 is
        // reported. The watermark is applied after start, using the values copied there.
        if (roomInfo == null) {
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        mPlayer.start(roomInfo.getRoom_id(), roomInfo.getPaas_access_token());
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
    }

    /***
     * 停止播放
     */
    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * 销毁server释放资源
     */
    @Override
    public void destroy() {
        // The teardown order is player, then OPS session, then room, which undoes the setup order
        // in setWebinarInfo.
        releasePlayer();
        if (vhops != null) {
            vhops.leave();
        }
        VssRoomManager.leaveRoom();
    }

    /**
     * No-op. Room messages reach this class through the listeners registered in setWebinarInfo, so
     * there is no separate server to connect.
     */
    @Override
    public void connectMsgServer() {

    }

    @Override
    public void disconnectMsgServer() {

    }

    /**
     * No-op for the same reason. Chat connection state comes through iVssCallBackListener.
     */
    @Override
    public void connectChatServer() {
    }

    @Override
    public void disconnectChatServer() {
    }

    /**
     * 开始播放
     *
     * @param url 视频链接
     */
    @Override
    public void startPlay(String url) {
        // Plays the given URL directly on the existing player and does nothing if start() or
        // setWebinarInfo has not built one yet.
        if (mPlayer != null) {
            mPlayer.startPlay(url);
        }
    }

    /**
     * 释放播放器
     */
    @Override
    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * 设置视频区域背景色
     * <br/>必须使用{@link VHVideoPlayerView}类型渲染视频图像
     *
     * @param color 色值
     * @return 是否设置正常
     */
    @Override
    public boolean setVideoBackgroundColor(int color) {
        // Returns true only when the video view is a VHVideoPlayerView. A null view or any other
        // view type reports error 20001 and returns false.
        if (videoView != null) {
            if (videoView instanceof VHVideoPlayerView) {
                ((VHVideoPlayerView) videoView).setVideoBackgroundColor(color);
                return true;
            } else {
                if (listener != null) {
                    listener.onError(20001, 0, PelvadorSDK.mContext.getString(R.string.error_video_view));
                }
            }
        } else {
            if (listener != null) {
                listener.onError(20001, 0, PelvadorSDK.mContext.getString(R.string.error_video_view));
            }
        }
        return false;
    }

    /**
     * 设置视频背景图
     * <br/>必须使用{@link VHVideoPlayerView}类型渲染视频图像
     *
     * @param bitMap 图片
     * @return 是否设置正常
     */
    @Override
    public boolean setVideoBackgroundImage(Bitmap bitMap) {
        // Follows the same rules as setVideoBackgroundColor: true only for a VHVideoPlayerView,
        // otherwise error 20001 and false.
        if (videoView != null) {
            if (videoView instanceof VHVideoPlayerView) {
                ((VHVideoPlayerView) videoView).setVideoBackgroundImage(bitMap);
                return true;
            } else {
                if (listener != null) {
                    listener.onError(20001, 0, PelvadorSDK.mContext.getString(R.string.error_video_view));
                }
            }
        } else {
            if (listener != null) {
                listener.onError(20001, 0, PelvadorSDK.mContext.getString(R.string.error_video_view));
            }
        }
        return false;
    }


    @Override
    public void sendChat(final String msg, final RequestCallback callback) {
        // Plain chat is sent through the room with an empty type string. The room callbacks are
        // relayed to callback when one is given.
        VssRoomManager.getInstance().sendMsg(msg, "", new CallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(null != callback){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(null != callback){
                    callback.onError(code, msg);
                }
            }
        });
    }

    @Override
    public void sendCustom(final JSONObject msg, final RequestCallback callback) {
        // A custom message is sent as the JSON text with type "service_custom", so receivers can
        // tell it apart from plain chat.
        VssRoomManager.getInstance().sendMsg(msg.toString(), "service_custom", new CallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(null != callback){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(null != callback){
                    callback.onError(code, msg);
                }
            }
        });
    }

    @Override
    public void sendQuestion(final String question, final RequestCallback callback) {
        // When not logged in, this returns without calling callback.
        if (!PelvadorSDK.isLogin()) {
            return;
        }
        // The question goes through the user info repository, using the logged-in user's id and
        // the current webinar id.
        final UserInfoRepository infoRepository = UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance());
        infoRepository.sendQuestion(PelvadorSDK.user.user_id, webinarInfo.webinar_id, question, callback);
    }

    @Override
    public void onRaiseHand(String userId, int isRaise,final RequestCallback callback) {
        // Checks run in order: login (20004), then webinar info with a join id (20003), then
        // context (20001). The first failure ends the call.
        if (!PelvadorSDK.isLogin()) {
            if(null != callback){
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }
        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            if(null != callback){
                callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            }
            return;
        }
        if (context == null) {
            if(null != callback){
                callback.onError(20001, ErrorCode.ERROR_MSG_INIT);
            }
            return;
        }
        // Only isRaise == 1 applies to speak. Any other value cancels the application.
        if(isRaise == 1){
            VssRtcManager.getInstance().apply(new CallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if(null != callback){
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(null != callback){
                        callback.onError(code, msg);
                    }
                }
            });
        }else {
            VssRtcManager.getInstance().cancelApply(new CallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if(null != callback){
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(null != callback){
                        callback.onError(code, msg);
                    }
                }
            });
        }
    }

    @Override
    public void replyInvitation(String userId, int reply,final RequestCallback callback) {
        if (!PelvadorSDK.isLogin()) {
            if(null != callback){
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }
        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            if(null != callback){
                callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            }
            return;
        }

        // reply 1 accepts and reply 2 rejects. Any other value sends nothing and never calls
        // callback.
        if(reply == 1){
            VssRtcManager.getInstance().agreeInvite(new CallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if(null != callback){
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(null != callback){
                        callback.onError(code, msg);
                    }
                }
            });
        }else if(reply == 2){
            VssRtcManager.getInstance().rejectInvite(new CallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    if(null != callback){
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(null != callback){
                        callback.onError(code, msg);
                    }
                }
            });
        }
    }

    @Override
    public void acquireChatRecord(int date,final ChatServer.ChatRecordCallback callback) {
        // The first argument is the date turned into a string, the second is a fixed "20". Results
        // are converted by chatHistoryOld before onDataLoaded.
        VssChatManager.getInstance().chatLists(String.valueOf(date), "20", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if(null != callback){
                    callback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryOld(responseChatInfos));
                }
            }

            @Override
            public void onError(int i, String s) {
                if(null != callback){
                    callback.onFailed(i, s);
                }
            }
        });

    }

    /**
     * This overload is not supported here, and it always fails with code 20000.
     */
    @Override
    public void acquireChatRecord(int page, int amount, String token, String accountId, String email, final ChatServer.ChatRecordCallback callback) {
        if (callback != null) {
            callback.onFailed(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
    }

    @Override
    public void acquireChatRecord(final boolean all, final ChatServer.ChatRecordCallback callback) {
        // Always requests with "1" as the first argument, and asks for "200" records when all is
        // true or "20" otherwise.
        VssChatManager.getInstance().chatLists("1", all ? "200" : "20", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if(null != callback){
                    callback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryOld(responseChatInfos));
                }

            }

            @Override
            public void onError(int i, String s) {

                if(null != callback){
                    callback.onFailed(i,s);
                }
            }
        });
    }

    @Override
    public void setScaleType(int drawMode) {
        // The base class records the mode and the view applies it right away. With no view, only
        // the recorded value changes.
        super.setScaleType(drawMode);
        if (videoView != null) {
            videoView.setDrawMode(drawMode);
        }
    }

    @Override
    public String getOriginalUrl() {
        // A URL is only returned when cast_screen is 1 and a player exists. Otherwise the result
        // is null.
        if (webinarInfo.getCast_screen() == 1) {
            if (mPlayer != null) {
                return mPlayer.getOriginalUrl();
            }
        }
        return null;
    }
}
