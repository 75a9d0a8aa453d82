// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.DocInfo;
import com.gensee.pdu.PduDoc;
import com.gensee.room.LocalRoom;
import com.gensee.view.GSDocViewGx;

import java.util.ArrayList;
import java.util.List;

/** Plays the recording of a class: a clock over its length that reports the position each second. */
public class VODPlayer extends GSOLPlayer {
    public static final int TICK_MS = 1000;
    public static final int ERR_NOT_FOUND = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private IVideoIndication videoView;
    private GSDocViewGx docView;
    private OnOLPlayListener listener;
    private int duration;
    private int position;
    private boolean playing;

    public void setGSVideoView(IVideoIndication videoView) {
        this.videoView = videoView;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    /** Starts the recording vodId from its beginning: onInit, onVideoStart, then onPosition each second. */
    public void play(String vodId, OnOLPlayListener listener, String userData, boolean isCache) {
        // Unlike the SDK's player, which plays the recorded media into the video and document
        // views set above, this stub draws nothing into them. It only runs a clock over the
        // recorded room's length and reports positions and stop events.
        this.listener = listener;
        LocalRoom recording = LocalRoom.find(vodId);
        if (recording == null) {
            handler.post(() -> listener.onError(ERR_NOT_FOUND));
            return;
        }
        List<DocInfo> docs = new ArrayList<>();
        for (PduDoc ignored : recording.docs) {
            docs.add(new DocInfo());
        }
        duration = (int) recording.duration();
        position = 0;
        playing = true;
        handler.post(() -> {
            listener.onInit(0, !docs.isEmpty(), duration, docs);
            listener.onVideoStart();
        });
        handler.postDelayed(ticker, TICK_MS);
    }

    private void tick() {
        if (!playing || listener == null) return;
        position = Math.min(position + TICK_MS, duration);
        listener.onPosition(position);
        if (position >= duration) {
            playing = false;
            listener.onPlayStop();
        } else {
            handler.postDelayed(ticker, TICK_MS);
        }
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(ticker);
        OnOLPlayListener l = listener;
        handler.post(l::onPlayPause);
    }

    public void resume() {
        if (playing || listener == null || position >= duration) return;
        playing = true;
        OnOLPlayListener l = listener;
        handler.post(l::onPlayResume);
        handler.postDelayed(ticker, TICK_MS);
    }

    /** Moves to pos (ms); onSeek and onPosition follow. */
    public void seekTo(int pos) {
        if (listener == null) return;
        position = Math.max(0, Math.min(pos, duration));
        int at = position;
        OnOLPlayListener l = listener;
        handler.post(() -> {
            l.onSeek(at);
            l.onPosition(at);
        });
    }

    public void stop() {
        handler.removeCallbacks(ticker);
        if (listener == null) return;
        playing = false;
        OnOLPlayListener l = listener;
        handler.post(l::onPlayStop);
    }

    public void release() {
        handler.removeCallbacks(ticker);
        playing = false;
        listener = null;
        videoView = null;
        docView = null;
    }
}
