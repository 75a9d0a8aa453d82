/* Stand-in for the pelvador live SDK, which no registry serves: watching a webinar's recording; WatchPlayback.Builder makes one, PelvadorSDK.initWatch binds it to its room. */
package com.pelvador.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

/**
 * Abstract handle on a webinar recording's playback and chat. The nested Builder gathers the
 * context, player view, listener and document, chat and message callbacks through chained setters,
 * and build() passes itself to WatchPlaybackH5New.
 */
public abstract class WatchPlayback {
    public abstract void start();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void stop();

    public abstract void destroy();

    public abstract boolean isPlaying();

    public abstract void mute();

    public abstract void unMute();

    public abstract void setDefinition(String dpi);

    public abstract void setScaleType(int type);

    public abstract float setSpeed(float speed);

    public abstract boolean setVideoBackgroundColor(int color);

    public abstract boolean setVideoBackgroundImage(Bitmap bitmap);

    public abstract void startPlay(String url);

    public abstract void releasePlayer();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void seekTo(long position);

    public abstract Constants.State getPlayerState();

    public abstract String getOriginalUrl();

    public abstract void sendComment(String content, RequestCallback callback);

    public abstract void requestCommentHistory(String sort, int number, int pos, ChatServer.ChatRecordCallback callback);

    public abstract void requestCommentHistory(String sort, int number, int pos, String nickname, String content, String userId, ChatServer.ChatRecordCallback callback);

    public abstract void initWH(int width, int height);

    public interface DocumentEventCallback {
        void onEvent(String key, String type, View docView);

        void onError(int code, int featureCode, String msg);
    }

    public static class Builder {
        Context context;
        View surfaceView, vodPlayerView;
        VHPlayerListener listener;
        DocumentEventCallback docCallback;
        ChatServer.Callback chatCallback;
        MessageServer.Callback messageCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder vodPlayerView(View vodPlayerView) {
            this.vodPlayerView = vodPlayerView;
            return this;
        }

        public Builder listener(VHPlayerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder docCallback(DocumentEventCallback docCallback) {
            this.docCallback = docCallback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback chatCallback) {
            this.chatCallback = chatCallback;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback messageCallback) {
            this.messageCallback = messageCallback;
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlaybackH5New(this);
        }
    }
}
