/*
 * Plays back a recorded session through a VHVodPlayer, keeps a document plugin in step with the
 * playback position, and relays chat and IM messages for the room. setWebinarInfo is the entry
 * point: the first call that carries room data builds the document, joins the IM room and creates
 * the player. Later calls, including those the IM layer triggers through dataChange, only refresh
 * the base info. Player state changes start or cancel a Timer, and its ticks reach mDelivery,
 * which passes the position to the document while playing. start and startPlay need roomInfo to be
 * set first, and destroy releases the player, stops the ticks and leaves the IM room.
 */
package com.pelvador.business;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.business.utils.DocWatermarkHelper;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.network.ChatNetworkRequest;
import com.pelvador.vod.VHVodPlayer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 观看点播类
 */
public class WatchPlaybackH5New extends Playback {
    private static final String TAG = "WatchPlaybackNew";
    /**
     * Stays null until setWebinarInfo receives room data; once set, it blocks any second setup and
     * lets start and startPlay proceed.
     */
    private WebinarInfoData roomInfo = null;
    private VHVodPlayer mPlayer;
    /**
     * Set only by innerListener: true on START, false on PAUSE, STOP or END; other states leave it
     * unchanged.
     */
    private boolean isPlaying = false;
    // 文档插件
    VHOPS document;
    /**
     * At most one ticker is live, because handlePosition cancels the previous timer before it
     * schedules a new one.
     */
    private Timer timer;
    private H5MessageChange iMessageListener;

    /**
     * Only one display target is copied from the builder; when both are given, surfaceView wins
     * and vodPlayerView stays unset.
     */
    WatchPlaybackH5New(Builder builder) {
        this.context = builder.context;
        if (builder.surfaceView != null) {
            this.surfaceView = builder.surfaceView;
        } else if (builder.vodPlayerView != null) {
            this.vodPlayerView = builder.vodPlayerView;
        }
        this.listener = builder.listener;
        this.docEventCallback = builder.docCallback;
        this.chatCallback = builder.chatCallback;
        this.messageCallback = builder.messageCallback;
        // 播放中定时把播放进度同步给文档
        mDelivery = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    // A tick queued just before pause, stop or destroy finds no player or a
                    // stopped one, so it does nothing.
                    if (mPlayer == null || !mPlayer.isPlaying()) {
                        return false;
                    }
                    if (document != null) {
                        document.setTime(mPlayer.getPosition());
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void setScaleType(int scaleType) {
        super.setScaleType(scaleType);
        if (mPlayer != null) {
            mPlayer.setDrawMode(scaleType);
        }
    }

    /**
     * Returns false once the player has been released, even if the flag was last left true.
     */
    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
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

    /**
     * Restarts the position ticker: the first tick comes after 150 ms and the rest follow every
     * 150 ms, about six or seven document updates per second while playing.
     */
    private void handlePosition() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so it only posts a message and leaves
                // the player and document to the handler.
                mDelivery.sendEmptyMessage(0);
            }
        }, 150, 150);
    }

    @Override
    public void initWH(int width, int height) {
    }

    /**
     * 设置直播信息
     *
     * @param webinarInfo
     */
    @Override
    public void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        // Qualities are refreshed on every call, while the block below runs only while roomInfo is
        // still null.
        this.qualities = webinarInfo.qualities;
        if (roomInfo == null && webinarInfo.getWebinarInfoData() != null) {
            this.roomInfo = webinarInfo.getWebinarInfoData();
            // The watermark is read without a null check, so it must be present whenever room data
            // is; initPlay below applies these three values.
            waterMarkUrl = webinarInfo.watermark.imgUrl;
            waterMarkGravity = webinarInfo.watermark.imgPosition;
            waterMarkAlpha = webinarInfo.watermark.imgAlpha;
            // Order matters: the document exists before IM messages arrive, and the player is
            // created last.
            initDoc();
            initIM();
            initPlay();
        }
    }

    @Override
    public void setDefinition(String dpi) {
        // The value is kept so that a player built later by initPlay applies it; without a player,
        // start builds one, and start reports an error if no room data exists yet.
        mCurrentDpi = dpi;
        if (mPlayer == null) {
            start();
        } else {
            mPlayer.setDPI(mCurrentDpi);
        }
    }


    private void initDoc() {
        // Created only once per instance; destroy does not clear it, so a rebuilt player reuses
        // the same document.
        if (document == null) {
            document = new VHOPS(context,
                    roomInfo.interact.room_id,
                    roomInfo.interact.channel_id,
                    roomInfo.interact.paas_access_token);
            if (DocWatermarkHelper.isDocWatermarkEnable(webinarInfo)) {
                document.setWatermark(DocWatermarkHelper.makeWatermarkOption(webinarInfo.watermark));
            }
            document.setListener(opsListener);
        }
    }

    private void initPlay() {
        // Always creates a fresh player, then reapplies the stored definition, scale type and
        // watermark so that a rebuilt player matches the earlier settings.
        mPlayer = new VHVodPlayer(context);
        mPlayer.init(roomInfo.paas_record_id,
                roomInfo.interact.paas_access_token);
        if (surfaceView != null) {
            mPlayer.setDisplay(surfaceView);
        } else if (vodPlayerView != null) {
            mPlayer.setDisplay(vodPlayerView);
        }else if(listener!=null){
            listener.onEvent(20202,PelvadorSDK.mContext.getString(R.string.error_empty_play_view));
        }
        mPlayer.setListener(innerListener);
        mPlayer.setDPI(mCurrentDpi);
        mPlayer.setDrawMode(scaleType);
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
    }

    private void initIM() {
        // The listener is made once, but the room is entered and the listener registered again on
        // every call.
        if (iMessageListener == null) {
            iMessageListener = new H5MessageChange(messageCallback, chatCallback, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
                @Override
                public void dataChange(WebinarInfo webinarInfo) {
                    // Changed room info comes back through setWebinarInfo; roomInfo is already
                    // set, so no second player or document is built.
                    setWebinarInfo(webinarInfo);
                }

                @Override
                public void kickedOut() {
                    if (listener != null) {
                        listener.onEvent(20023,PelvadorSDK.mContext.getString(R.string.error_login_more));
                    }
                }
            });
        }
        NewH5ImManager.getInstance().enterRoom(roomInfo);
        NewH5ImManager.getInstance().setMessageListener(iMessageListener);
    }

    @Override
    public void start() {
        if (roomInfo == null) {
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        // A player released by destroy or releasePlayer is built and configured again; either
        // way it is started.
        if (mPlayer == null) {
            initPlay();
            mPlayer.start();
        } else {
            mPlayer.start();
        }
    }

    /**
     * Handles state first, starting or stopping the position ticker, and then forwards the state
     * to the outside listener.
     */
    private VHPlayerListener innerListener = new VHPlayerListener() {
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case START:
                    isPlaying = true;
                    handlePosition();
                    break;
                case PAUSE:
                case STOP:
                case END:
                    isPlaying = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                    break;
                default:
                    break;
            }
            if (listener != null) listener.onStateChanged(state);
        }

        @Override
        public void onEvent(int code, String msg) {
            // Code -256 is treated as the player being ready: cue points go to the document, and
            // event 20300 is sent before the raw -256 is forwarded below.
            if (code == -256) {
                if (document != null && mPlayer != null) {
                    document.setCue_point(mPlayer.getCurePoint());
                }
                if (listener != null) {
                    listener.onEvent(20300, context.getString(R.string.event_init_play_success));
                }
            }
            if (listener != null) listener.onEvent(code, msg);
        }

        @Override
        public void onError(int i, int i1, String msg) {
            if (listener != null) listener.onError(i, i1, msg);
        }
    };

    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {
        @Override
        public void onEvent(String key, String type, String msg) {
            // Operate events become app messages: TYPE_ACTIVE maps to event 65 with the active doc
            // view, and a switch off or on maps to event 64 with watchType 0 or 1; other types
            // build no message.
            if (key.equals(VHOPS.KEY_OPERATE)) {
                MessageServer.MsgInfo info = null;
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    info = new MessageServer.MsgInfo();
                    info.event = 65;
                    if (document != null) {
                        info.h5DocView = document.getActiveView();
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    info = new MessageServer.MsgInfo();
                    info.event = 64;
                    info.watchType = 0;
                    setIsUseDoc(0);
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    info = new MessageServer.MsgInfo();
                    info.event = 64;
                    info.watchType = 1;
                    setIsUseDoc(1);
                }
                if(info!=null&&messageCallback!=null){
                    messageCallback.onEvent(info);
                }
            }

            // The same operate events also go to the document callback; only TYPE_ACTIVE carries
            // the view, and every other type passes null.
            if (docEventCallback != null && key.equals(VHOPS.KEY_OPERATE)) {
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    if (document != null) {
                        docEventCallback.onEvent(key, type, document.getActiveView());
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    docEventCallback.onEvent(key, type, null);
                    setIsUseDoc(0);
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    docEventCallback.onEvent(key, type, null);
                    setIsUseDoc(1);
                } else {
                    docEventCallback.onEvent(key, type, null);
                }
            }
        }

        @Override
        public void onError(int i, int i1, String s) {
            if (docEventCallback != null) {
                docEventCallback.onError(i, i1, s);
            }
        }
    };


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
        // Nulling the player lets a later start rebuild it through initPlay, while removeMessages
        // drops ticks that are already queued.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        if (timer != null) {
            timer.cancel();
        }
        mDelivery.removeMessages(0);
        // The document and roomInfo are kept, so start after destroy rebuilds only the player.
        flag = false;
        NewH5ImManager.getInstance().removeMessageListener(iMessageListener);
        NewH5ImManager.getInstance().leaveRoom();
    }

    @Override
    public float setSpeed(float speed) {
        // Returns 0 when there is no player; otherwise it returns the player's result.
        if (mPlayer != null) {
            return mPlayer.setSpeed(speed);
        }
        return 0;
    }

    @Override
    public boolean setVideoBackgroundColor(int color) {
        // Not supported in this mode: it reports error 20000 and returns false.
        if (listener != null) {
            listener.onError(20000,0,PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
        return false;
    }

    @Override
    public boolean setVideoBackgroundImage(Bitmap bitmap) {
        if (listener != null) {
            listener.onError(20000,0,PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
        return false;
    }

    @Override
    public void startPlay(String url) {
        if (roomInfo == null) {
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        // releasePlayer saves the current position into mSavePlayerPoint before it drops the
        // player, so the new player resumes where the old one stopped.
        releasePlayer();
        // releasePlayer has just nulled the player, so a new one is built here; unlike initPlay,
        // it does not apply the stored definition or scale type.
        if (mPlayer == null) {
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.paas_record_id,
                    roomInfo.interact.paas_access_token);
            mPlayer.setListener(innerListener);
            if (surfaceView != null) {
                mPlayer.setDisplay(surfaceView);
            } else {
                mPlayer.setDisplay(vodPlayerView);
            }
        }
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
        mPlayer.startPlay(url);
        // For example, a player released at 42000 gives seekto(42000) on both the new player and
        // the document; a saved point of 0 skips the seek.
        if (mSavePlayerPoint != 0) {
            mPlayer.seekto(mSavePlayerPoint);
            if (document != null) {
                document.seekTo(mSavePlayerPoint);
            }
        }
    }

    @Override
    public void releasePlayer() {
        try {
            if (mPlayer != null) {
                // The position is read before release, while the player can still report it.
                mSavePlayerPoint = mPlayer.getPosition();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            // Failures are only printed, so callers of startPlay continue.
            e.printStackTrace();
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
    public void seekTo(long position) {
        if (mPlayer != null) {
            mPlayer.seekto(position);
        }
        if (document != null) {
            document.seekTo(position);
        }
    }

    @Override
    public Constants.State getPlayerState() {
        // Reports NONE after release or destroy.
        if (mPlayer != null) {
            return mPlayer.getState();
        }
        return Constants.State.NONE;
    }

    @Override
    public String getOriginalUrl() {
        // The source URL is returned only when cast_screen is 1 and a player exists; in every
        // other case the result is null.
        if (webinarInfo.getCast_screen() == 1) {
            if (mPlayer != null) {
                return mPlayer.getOriginalUrl();
            }
        }
        return null;
    }

    @Override
    public void sendComment(String content, final RequestCallback callback) {
        // The message goes out through the shared IM manager, and the optional callback only
        // learns success or the error code.
        NewH5ImManager.getInstance().sendMsg(content, "", new CallBack() {
            @Override
            public void onSuccess(Object o) {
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
    public void requestCommentHistory(String sort, int number, int pos, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // pos and number are passed through unchanged, and the raw list is converted by the chat
        // API before it is delivered.
        ChatNetworkRequest.chatGetList(
                roomInfo.interact.room_id,
                pos,
                number,
                new CallBack<ChatListData>() {
                    @Override
                    public void onSuccess(ChatListData chatListData) {
                        if (chatRecordCallback != null) {
                            chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryNew(chatListData));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (chatRecordCallback != null) {
                            chatRecordCallback.onFailed(code, msg);
                        }
                    }
                });
    }

    @Override
    public void requestCommentHistory(String sort, int number, int pos, String nickname, String content, String user_id, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // The page size is clamped to the range 1 to 100: a request for 250 fetches 100, and 0
        // fetches 1.
        if (number > 100) {
            number = 100;
        }
        if (number < 1) {
            number = 1;
        }
        // The nickname, content and user_id filters go to the server unchanged; the result is
        // converted the same way as in the overload above.
        ChatNetworkRequest.chatGetList(
                roomInfo.interact.room_id,
                pos,
                number,
                nickname,
                content,
                user_id,
                new CallBack<ChatListData>() {
                    @Override
                    public void onSuccess(ChatListData chatListData) {
                        if (chatRecordCallback != null) {
                            chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryNew(chatListData));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (chatRecordCallback != null) {
                            chatRecordCallback.onFailed(code, msg);
                        }
                    }
                });
    }
}
