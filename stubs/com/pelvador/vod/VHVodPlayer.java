/*
 * Stand-in for the pelvador live SDK, which no registry serves: the recording player. The decoder and renderer are not rebuilt: the player runs a clock over
 * the stand-in room's recording (record_duration). start() reports init (-256) once, then START;
 * the position moves with the clock at the chosen speed, and END comes when it reaches the end.
 */
package com.pelvador.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class VHVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> setState(Constants.State.END);
    private VHPlayerListener listener;
    private ResponseRoomInfo record;
    private Constants.State state = Constants.State.NONE;
    private boolean prepared;
    private long position, startedAt;
    private float speed = 1f;
    private String dpi, url;
    private View display;
    private int drawMode;
    private boolean muted;

    public VHVodPlayer(Context context) {
    }

    public void init(String recordId, String token) {
        ResponseRoomInfo room = VssRoomManager.find(recordId);
        record = room != null && room.paas_access_token.equals(token) ? room : null;
    }

    public void setDisplay(View view) {
        display = view;
    }

    public void setListener(VHPlayerListener listener) {
        this.listener = listener;
    }

    public void setDPI(String dpi) {
        this.dpi = dpi;
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public void setWaterMark(String url, int gravity, int alpha) {
    }

    public void mute() {
        muted = true;
    }

    public void unmute() {
        muted = false;
    }

    public void start() {
        if (record == null) {
            VssRoomManager.post(() -> { if (listener != null) listener.onError(-1, 0, "no such recording"); });
            return;
        }
        if (!prepared) {
            prepared = true;
            VssRoomManager.post(() -> { if (listener != null) listener.onEvent(-256, "init"); });
        }
        if (position >= record.record_duration) position = 0;
        setState(Constants.State.START);
    }

    public void startPlay(String url) {
        this.url = url;
        start();
    }

    public void pause() {
        if (state == Constants.State.START) setState(Constants.State.PAUSE);
    }

    public void resume() {
        if (state == Constants.State.PAUSE) setState(Constants.State.START);
    }

    public void stop() {
        setState(Constants.State.STOP);
        position = 0;
    }

    public void release() {
        handler.removeCallbacks(end);
        listener = null;
        state = Constants.State.NONE;
    }

    public void seekto(long position) {
        this.position = Math.max(0, Math.min(position, getDuration()));
        startedAt = SystemClock.elapsedRealtime();
        schedule();
    }

    public float setSpeed(float speed) {
        position = getPosition();
        startedAt = SystemClock.elapsedRealtime();
        this.speed = speed;
        schedule();
        return speed;
    }

    public long getPosition() {
        if (state != Constants.State.START) return position;
        return Math.min(getDuration(), position + (long) ((SystemClock.elapsedRealtime() - startedAt) * speed));
    }

    public long getDuration() {
        return record == null ? 0 : record.record_duration;
    }

    public boolean isPlaying() {
        return state == Constants.State.START;
    }

    public Constants.State getState() {
        return state;
    }

    public String getOriginalUrl() {
        return url;
    }

    /** The recording's cue points; the stand-in recordings have none. */
    public List<Long> getCurePoint() {
        return new ArrayList<>();
    }

    private void setState(Constants.State next) {
        position = getPosition();
        startedAt = SystemClock.elapsedRealtime();
        state = next;
        schedule();
        VssRoomManager.post(() -> { if (listener != null) listener.onStateChanged(next); });
    }

    private void schedule() {
        handler.removeCallbacks(end);
        if (state == Constants.State.START) {
            handler.postDelayed(end, (long) ((getDuration() - getPosition()) / speed));
        }
    }
}
