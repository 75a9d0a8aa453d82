/* Stand-in for the pelvador live SDK, which no registry serves: watching a live webinar; WatchLive.Builder makes one, PelvadorSDK.initWatch binds it to its room. */
package com.pelvador.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import org.json.JSONObject;

public abstract class WatchLive {
    public abstract void start();

    public abstract void stop();

    public abstract void destroy();

    public abstract boolean isPlaying();

    public abstract String getDefinition();

    public abstract void setDefinition(String value);

    public abstract void setPCSwitchDefinition();

    public abstract void mute();

    public abstract void unMute();

    public abstract void setScaleType(int drawMode);

    public abstract void connectMsgServer();

    public abstract void disconnectMsgServer();

    public abstract void connectChatServer();

    public abstract void disconnectChatServer();

    public abstract void startPlay(String url);

    public abstract void releasePlayer();

    public abstract boolean setVideoBackgroundColor(int color);

    public abstract boolean setVideoBackgroundImage(Bitmap bitmap);

    public abstract void sendChat(String msg, RequestCallback callback);

    public abstract void sendCustom(JSONObject msg, RequestCallback callback);

    public abstract void sendQuestion(String question, RequestCallback callback);

    public abstract void onRaiseHand(String userId, int isRaise, RequestCallback callback);

    public abstract void replyInvitation(String userId, int reply, RequestCallback callback);

    public abstract void acquireChatRecord(int date, ChatServer.ChatRecordCallback callback);

    public abstract void acquireChatRecord(int page, int amount, String token, String accountId, String email, ChatServer.ChatRecordCallback callback);

    public abstract void acquireChatRecord(boolean all, ChatServer.ChatRecordCallback callback);

    public abstract String getOriginalUrl();

    public static class Builder {
        Context context;
        ViewGroup videoContainer;
        VHPlayerListener listener;
        VHVideoPlayerView videoView;
        int buffSeconds = 6, connectTimeout = 5000;
        MessageServer.Callback messageCallback;
        ChatServer.Callback chatCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /** The view the video is shown in; it is added to the container. */
        public Builder videoContainer(ViewGroup container, VHVideoPlayerView videoView) {
            this.videoContainer = container;
            this.videoView = videoView;
            container.addView(videoView, 0, new ViewGroup.LayoutParams(-1, -1));
            return this;
        }

        public Builder listener(VHPlayerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback messageCallback) {
            this.messageCallback = messageCallback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback chatCallback) {
            this.chatCallback = chatCallback;
            return this;
        }

        public WatchLive build() {
            return new WatchLiveH5(this);
        }
    }
}
