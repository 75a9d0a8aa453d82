/*
 * Stand-in for the pelvador live SDK, which no registry serves: the live stream player. The decoder and renderer are not rebuilt: start() connects to the
 * stand-in room named by its id and token, reports the room's renditions (event -261) and START,
 * and plays while the room is live; nothing is drawn.
 */
package com.pelvador.lss.play;

import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import org.json.JSONArray;

import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

/**
 * Checks the room by id and token: a missing room or wrong token reports error -1, and a room
 * whose status is not 1 reports -17. Otherwise start() plays and posts the room's renditions as
 * event -261. Every report is posted through VssRoomManager and is dropped once release() clears
 * the listener.
 */
public class VHLivePlayer {
    private final VHVideoPlayerView view;
    private final int bufferSeconds;
    private VHPlayerListener listener;
    private ResponseRoomInfo room;
    private boolean playing, muted;
    private String dpi = "same", url;
    private String waterMarkUrl;

    private VHLivePlayer(Builder builder) {
        view = builder.view;
        bufferSeconds = builder.bufferSeconds;
        listener = builder.listener;
    }

    public void start(String roomId, String token) {
        room = VssRoomManager.find(roomId);
        if (room == null || !room.paas_access_token.equals(token)) {
            VssRoomManager.post(() -> report(l -> l.onError(-1, 0, "room " + roomId + " refused the token")));
        } else if (room.status != 1) {
            VssRoomManager.post(() -> report(l -> l.onError(-17, 0, "room " + roomId + " is not live")));
        } else {
            play();
            VssRoomManager.post(this::pushMsgInfo);
        }
    }

    public void startPlay(String url) {
        this.url = url;
        play();
    }

    private void play() {
        playing = true;
        VssRoomManager.post(() -> report(l -> l.onStateChanged(Constants.State.START)));
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        VssRoomManager.post(() -> report(l -> l.onStateChanged(Constants.State.STOP)));
    }

    public void release() {
        stop();
        listener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void mute() {
        muted = true;
    }

    public void unmute() {
        muted = false;
    }

    public String getDpi() {
        return dpi;
    }

    public void setDPI(String dpi) {
        this.dpi = dpi;
    }

    /** Reports the renditions of the stream again. */
    public void pushMsgInfo() {
        if (room != null) report(l -> l.onEvent(-261, new JSONArray(room.definitions).toString()));
    }

    public int getRealityBufferTime() {
        return bufferSeconds * 1000;
    }

    public void setWaterMark(String url, int gravity, int alpha) {
        waterMarkUrl = url;
    }

    public String getOriginalUrl() {
        return url;
    }

    private interface Report {
        void to(VHPlayerListener listener);
    }

    private void report(Report report) {
        if (listener != null) report.to(listener);
    }

    public static class Builder {
        private VHVideoPlayerView view;
        private int bufferSeconds, connectTimeout;
        private VHPlayerListener listener;

        public Builder videoPlayer(VHVideoPlayerView view) {
            this.view = view;
            return this;
        }

        public Builder bufferSeconds(int bufferSeconds) {
            this.bufferSeconds = bufferSeconds;
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder listener(VHPlayerListener listener) {
            this.listener = listener;
            return this;
        }

        public VHLivePlayer build() {
            return new VHLivePlayer(this);
        }
    }
}
