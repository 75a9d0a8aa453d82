/*
 * Plays back a recorded webinar through VHVodPlayer, keeps an H5 document (VHOPS) in step with the
 * video, and relays document, chat and room messages to the caller's callbacks. setWebinarInfo
 * must run first. Once the room has been entered, it reads the room info, creates the document and
 * the player, and registers the room message listener. start, startPlay and the other controls
 * then act on that player. While the player is in START, a Timer posts a message every 150 ms to
 * mDelivery, which pushes the player position into the document; STOP, PAUSE, END and destroy
 * cancel it.
 */
package com.pelvador.business;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.vod.VHVodPlayer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.chat.VssChatManager;
import pelvador.com.vss2.module.room.VssRoomManager;

public class WatchPlaybackH5 extends Playback{
    /**
     * Created once in setWebinarInfo from the room's record id, channel id and access token, and
     * null before that, so every use checks it first.
     */
    VHOPS document;
    private static final String TAG = "WatchPlaybackNew";
    private VHVodPlayer mPlayer;

    /**
     * Stays null until setWebinarInfo finds the room entered. While it is null, start and
     * startPlay report 20202 and return, and setWebinarInfo tries again on its next call.
     */
    private ResponseRoomInfo roomInfo = null;
    /**
     * A new Timer is made on every START state; it is cancelled on STOP, PAUSE, END and in
     * destroy.
     */
    private Timer timer;
    private boolean isPlaying = false;
    /**
     * Keeps isPlaying and the position timer in line with the player's state, then forwards every
     * state, event and error unchanged to listener.
     */
    private VHPlayerListener innerListener = new VHPlayerListener() {
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case START:
                    isPlaying = true;
                    handlePosition();
                    break;
                case STOP:
                case PAUSE:
                case END:
                    isPlaying = false;
                    // The timer is still null if the player stops or ends before it ever reported
                    // START.
                    if (timer != null) {
                        timer.cancel();
                    }
                    break;
            }
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }

        @Override
        public void onEvent(int event, String msg) {
            //播放器初始化成功，初始化互动模块
            if (event == -256) {//初始化成功
                if (document != null && mPlayer != null) {
                    document.setCue_point(mPlayer.getCurePoint());
                }
                if (listener != null) {
                    listener.onEvent(20300, context.getString(R.string.event_init_play_success));
                }
            }
            if (listener != null) {
                listener.onEvent(event, msg);
            }
        }

        @Override
        public void onError(int code, int what, String msg) {
            if (listener != null) {
                listener.onError(code, what, msg);
            }
        }
    };
    /**
     * Turns document operate events into MsgInfo for messageCallback and also forwards them to
     * docEventCallback. Both paths run for the same event, so a switch event calls setIsUseDoc
     * twice with the same value.
     */
    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {

        @Override
        public void onEvent(String module, String event, String msg) {
            // Events from any module other than KEY_OPERATE reach neither callback; only errors
            // are forwarded for them.
            if (module.equals(VHOPS.KEY_OPERATE)) {
                MessageServer.MsgInfo msgInfo = null;
                if (event.equals(VHOPS.TYPE_ACTIVE)) {
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 65;
                    if (document != null) {
                        msgInfo.h5DocView = document.getActiveView();
                    }
                } else if (event.equals(VHOPS.TYPE_SWITCHOFF)) {
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    // watchType mirrors the value passed to setIsUseDoc: 0 when switched off, 1
                    // when switched on.
                    msgInfo.watchType = 0;
                    setIsUseDoc(0);
                } else if (event.equals(VHOPS.TYPE_SWITCHON)) {
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    msgInfo.watchType = 1;
                    setIsUseDoc(1);
                }
                if (msgInfo != null && messageCallback != null) {
                    messageCallback.onEvent(msgInfo);
                }
            }

            if (docEventCallback != null && module.equals(VHOPS.KEY_OPERATE)) {
                if (event.equals(VHOPS.TYPE_ACTIVE)) {
                    if (document != null) {
                        docEventCallback.onEvent(module, event, document.getActiveView());
                    }
                } else if (event.equals(VHOPS.TYPE_SWITCHOFF)) {
                    docEventCallback.onEvent(module, event, null);
                    setIsUseDoc(0);
                } else if (event.equals(VHOPS.TYPE_SWITCHON)) {
                    docEventCallback.onEvent(module, event, null);
                    setIsUseDoc(1);
                } else {
                    docEventCallback.onEvent(module, event, null);
                }
            }
        }

        @Override
        public void onError(int code, int featureCode, String msg) {
            if (docEventCallback != null) {
                docEventCallback.onError(code, featureCode, msg);
            }
        }

    };

    WatchPlaybackH5(Builder builder) {
        this.context = builder.context;
        // surfaceView wins when both views are set; only one of the two is ever stored.
        if (builder.surfaceView != null) {
            this.surfaceView = builder.surfaceView;
        } else if (builder.vodPlayerView != null) {
            this.vodPlayerView = builder.vodPlayerView;
        }
        this.listener = builder.listener;
        this.docEventCallback = builder.docCallback;
        this.chatCallback = builder.chatCallback;
        this.messageCallback = builder.messageCallback;
        // Handler(Callback) binds to the constructing thread's Looper, so document.setTime runs on
        // that thread rather than on the Timer thread.
        mDelivery = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        // The position is pushed only while the player itself reports playing and
                        // a document exists.
                        if (mPlayer != null && mPlayer.isPlaying() && document != null) {
                            document.setTime(mPlayer.getPosition());
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void setScaleType(int type) {
        super.setScaleType(type);
        if (mPlayer != null) {
            mPlayer.setDrawMode(type);
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            // Returns the flag kept by the state callbacks, not a fresh query of the player.
            return isPlaying;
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


    private void handlePosition() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts message 0; the document update happens on the
                // handler's thread.
                mDelivery.sendEmptyMessage(0);
            }

        };
        // The first tick comes 150 ms after START, then one every 150 ms until cancelled.
        timer.schedule(task, 150, 150);
        ///启动定时刷新播放时间
    }

    @Override
    public void setWebinarInfo(final WebinarInfo info) {
        super.setWebinarInfo(info);
        this.qualities = info.qualities;
        // Only the first call after the room is entered builds the document, listener and player.
        // Later calls, including the one from dataChange, just refresh qualities and the watermark
        // fields.
        if (roomInfo == null) {
            if (VssRoomManager.enter) {
                roomInfo = VssRoomManager.getInstance().getRoomInfo();
                if (document == null) {
                    document = new VHOPS(context, roomInfo.getRecord_id(), roomInfo.getChannel_id(), roomInfo.getPaas_access_token());
                    document.setListener(opsListener);
                }
                // dataChange feeds updated info back into this method; because roomInfo is already
                // set, that only updates qualities and the watermark. kickedOut does nothing.
                VssRoomManager.getInstance().setVssMessageListener(new H5MessageChange(messageCallback, chatCallback, info, new H5MessageChange.WebinarInfoChangeCallBack() {
                    @Override
                    public void dataChange(WebinarInfo info) {
                        setWebinarInfo(info);
                    }

                    @Override
                    public void kickedOut() {

                    }
                }));
                mPlayer = new VHVodPlayer(context);
                mPlayer.init(roomInfo.getRecord_id(), roomInfo.getPaas_access_token());
                if (surfaceView != null) {
                    mPlayer.setDisplay(surfaceView);
                } else if (vodPlayerView != null) {
                    mPlayer.setDisplay(vodPlayerView);
                } else if (listener != null) {
                    // Without a view the player is still built and configured; listener only
                    // receives 20202.
                    listener.onEvent(20202, PelvadorSDK.mContext.getString(R.string.error_empty_play_view));
                }
                mPlayer.setListener(innerListener);
                mPlayer.setDPI(mCurrentDpi);
                mPlayer.setDrawMode(scaleType);
                // The watermark fields are assigned at the end of this method, so the player built
                // here takes this info's watermark directly.
                mPlayer.setWaterMark(info.watermark.imgUrl, info.watermark.imgPosition, info.watermark.imgAlpha);
            }else {
                if (listener != null) {
                    // Nothing is built here and roomInfo stays null, so a later call can still set
                    // everything up.
                    listener.onEvent(20202, PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
                }
            }
        }
        this.waterMarkUrl = info.watermark.imgUrl;
        this.waterMarkGravity = info.watermark.imgPosition;
        this.waterMarkAlpha = info.watermark.imgAlpha;
    }

    @Override
    public void setDefinition(String dpi) {
        mCurrentDpi = dpi;
        // With no player, start is called; it fails with 20202 unless setWebinarInfo has already
        // set roomInfo.
        if (mPlayer == null) {
            start();
        } else {
            mPlayer.setDPI(mCurrentDpi);
        }
    }

    @Override
    public void start() {
        if (roomInfo == null) {
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        // Rebuilds the player after destroy or releasePlayer, using the stored roomInfo. Unlike
        // setWebinarInfo, it reports nothing when no view is set.
        if (mPlayer == null) {
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.getRecord_id(), roomInfo.getPaas_access_token());
            if (surfaceView != null) {
                mPlayer.setDisplay(surfaceView);
            } else if (vodPlayerView != null) {
                mPlayer.setDisplay(vodPlayerView);
            }
            mPlayer.setListener(innerListener);
            mPlayer.setDPI(mCurrentDpi);
            mPlayer.setDrawMode(scaleType);
            mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
            mPlayer.start();
        } else {
            mPlayer.start();
        }
    }

    @Override
    public void onPause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    public void destroy() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        // roomInfo and document are kept, so start can rebuild a player later, but setWebinarInfo
        // will not recreate the document or listener.
        mPlayer = null;
        if (timer != null) {
            timer.cancel();
        }
        // Removes sync messages already queued by the timer before it was cancelled.
        mDelivery.removeMessages(0);
        VssRoomManager.leaveRoom();
        flag = false;
    }

    @Override
    public float setSpeed(float speed) {
        if (mPlayer != null) {
            return mPlayer.setSpeed(speed);
        }
        // 0 is returned when no player exists.
        return 0;
    }


    @Override
    public boolean setVideoBackgroundColor(int color) {
        if(listener!=null){
            // Always unsupported: reports 20000 to listener and returns false.
            listener.onError(20000,0,PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
        return false;
    }

    @Override
    public boolean setVideoBackgroundImage(Bitmap pImage) {
        if(listener!=null){
            listener.onError(20000,0,PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
        return false;
    }

    @Override
    public void startPlay(String path) {
        if (roomInfo == null) {
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        // Releasing first saves the old player's position into mSavePlayerPoint. For example, a
        // player at 42000 is released, and the new one seeks to 42000 after startPlay, with the
        // document seeking to match.
        releasePlayer();
        if (mPlayer == null) {
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.getRecord_id(), roomInfo.getPaas_access_token());
            mPlayer.setListener(innerListener);
            if (surfaceView != null) {
                mPlayer.setDisplay(surfaceView);
            } else {
                // This branch passes vodPlayerView even when it is null.
                mPlayer.setDisplay(vodPlayerView);
            }
        }
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
        mPlayer.startPlay(path);
        // A saved point of 0 means no seek; the value is not reset here, so later startPlay calls
        // seek to it again.
        if (mSavePlayerPoint != 0) {
            mPlayer.seekto(mSavePlayerPoint);
            if (document != null) {
                document.seekTo(mSavePlayerPoint);
            }
        }
    }

    @Override
    public void releasePlayer() {
        // If getPosition or release throws, the trace is printed and mPlayer is left non-null.
        try {
            if (mPlayer != null) {
                mSavePlayerPoint = mPlayer.getPosition();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void seekTo(long second) {
        if (mPlayer != null) {
            mPlayer.seekto(second);
        }
        // The document seeks even when no player exists, so it can move apart from the video.
        if (document != null) {
            document.seekTo(second);
        }
    }

    @Override
    public Constants.State getPlayerState() {
        if (mPlayer != null) {
            return mPlayer.getState();
        }
        return Constants.State.NONE;
    }

    @Override
    public String getOriginalUrl() {
        // The URL is given only when cast_screen is 1 and a player exists; otherwise null.
        if (webinarInfo.getCast_screen() == 1) {
            if (mPlayer != null) {
                return mPlayer.getOriginalUrl();
            }
        }
        return null;
    }

    @Override
    public void sendComment(String input, final RequestCallback callback) {
        // Sends through the room manager with an empty second argument; a null callback just
        // discards the result.
        VssRoomManager.getInstance().sendMsg(input, "", new CallBack() {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.onError(i, s);
                }
            }
        });
    }

    @Override
    public void requestCommentHistory(String roomId, int offset, int p, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // The page and offset are passed as strings, page first. Results are converted with
        // chatHistoryOld before reaching the callback.
        VssChatManager.getInstance().chatLists(p + "", offset + "", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> object) {
                if(chatRecordCallback != null){
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryOld(object));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(chatRecordCallback != null){
                    chatRecordCallback.onFailed(code,msg);
                }
            }
        });
    }

    @Override
    public void requestCommentHistory(String roomId, int offset, int page, String keyword, String class_id, String interact_id, ChatServer.ChatRecordCallback callback) {
        if(callback!=null){
            callback.onFailed(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
    }

    /**
     * Does nothing; the player's size is not set here.
     */
    @Override
    public void initWH(int width, int height) {

    }
}
