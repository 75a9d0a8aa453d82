// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves.
// It hands playback on to the platform's android.media.MediaPlayer and reports to the listeners as
// the SDK's player does: the state changes, prepared, first frame, info events (the play position
// while playing, the buffered position while prepared), loading, seek complete, completion and errors.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

public class AliPlayer implements IPlayer {
    /** The SDK's state codes, as handed to OnStateChangedListener. */
    private static final int IDLE = 0, PREPARED = 2, STARTED = 3, PAUSED = 4, STOPPED = 5, COMPLETION = 6, ERROR = 7;
    /** How often the positions are reported, in ms. */
    private static final long POSITION_INTERVAL = 200;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private PlayerConfig config = new PlayerConfig();
    private SurfaceHolder display;
    private MediaInfo mediaInfo;
    private int state = IDLE;
    private boolean sourceSet, autoPlay, startPending, rendered;
    private float speed = 1f, volume = 1f;
    private int bufferedPercent = 100;

    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnLoadingStatusListener onLoadingStatus;
    private OnStateChangedListener onStateChanged;
    private OnCompletionListener onCompletion;
    private OnInfoListener onInfo;
    private OnRenderingStartListener onRenderingStart;
    private OnSeekCompleteListener onSeekComplete;

    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            if (state != STARTED && state != PAUSED) return;
            if (state == STARTED) reportPosition();
            if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.BufferedPosition, mediaPlayer.getDuration() * bufferedPercent / 100L));
            handler.postDelayed(this, POSITION_INTERVAL);
        }
    };

    AliPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            // The MediaInfo made here is empty and carries no track or duration details, unlike
            // the SDK's, which describes the prepared source.
            mediaInfo = new MediaInfo();
            setState(PREPARED);
            if (onPrepared != null) onPrepared.onPrepared();
            if (startPending) begin();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(positionTick);
            reportPosition();
            setState(COMPLETION);
            if (onCompletion != null) onCompletion.onCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // The code passed on is the platform MediaPlayer's what value, or -1 when a source
            // cannot be opened, not one of the SDK's own error codes.
            fail(what, "media error " + what + "/" + extra);
            return true;
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            reportPosition();
            if (onSeekComplete != null) onSeekComplete.onSeekComplete();
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        // Only loading begin and end are reported here; onLoadingProgress is never called, unlike
        // the SDK, which also reports the loading percentage and speed.
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (onLoadingStatus != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) onLoadingStatus.onLoadingBegin();
            if (onLoadingStatus != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) onLoadingStatus.onLoadingEnd();
            return false;
        });
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        mediaPlayer.setDisplay(holder);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Opens the source; a source that cannot be opened is reported through OnErrorListener. */
    public void setDataSource(UrlSource source) {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.reset();
        state = IDLE;
        bufferedPercent = 100;
        mediaInfo = null;
        rendered = false;
        sourceSet = false;
        try {
            mediaPlayer.setDisplay(display);
            Map<String, String> headers = new HashMap<>();
            if (config.mReferrer != null) headers.put("Referer", config.mReferrer);
            mediaPlayer.setDataSource(context, Uri.parse(source.getUri()), headers);
            sourceSet = true;
        } catch (Exception e) {
            fail(-1, "cannot open " + source.getUri() + ": " + e.getMessage());
        }
    }

    /** Prepares asynchronously; with auto play on, playback starts once prepared. */
    public void prepare() {
        if (!sourceSet) return;
        startPending |= autoPlay;
        mediaPlayer.prepareAsync();
    }

    /** Plays; asked for before the source is prepared, it plays as soon as it is. */
    public void start() {
        if (state == PREPARED || state == PAUSED || state == COMPLETION) begin();
        else if (state == IDLE && sourceSet) startPending = true;
    }

    public void pause() {
        startPending = false;
        if (state != STARTED) return;
        mediaPlayer.pause();
        reportPosition();
        setState(PAUSED);
    }

    public void stop() {
        startPending = false;
        if (state < PREPARED || state > COMPLETION) return;
        mediaPlayer.stop();
        handler.removeCallbacks(positionTick);
        setState(STOPPED);
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.reset();
        sourceSet = startPending = rendered = false;
        mediaInfo = null;
        setState(IDLE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        sourceSet = startPending = false;
        state = IDLE;
    }

    public void seekTo(long position, SeekMode mode) {
        if (state < PREPARED || state == STOPPED || state == ERROR) return;
        mediaPlayer.seekTo(position, mode == SeekMode.Accurate ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    /** The platform player draws every frame to the display itself, so there is nothing to redraw. */
    public void redraw() {
    }

    /**
     * No field keeps the mode, so a mode set before a source is dropped and must be set again
     * after each setDataSource; the SDK keeps it.
     */
    public void setScaleMode(ScaleMode scaleMode) {
        if (sourceSet) mediaPlayer.setVideoScalingMode(scaleMode == ScaleMode.SCALE_ASPECT_FILL
                ? MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING : MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }

    public long getDuration() {
        return state >= PREPARED && state != ERROR ? mediaPlayer.getDuration() : 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == STARTED) applySpeed();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    public float getVolume() {
        return volume;
    }

    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatus = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStart = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    /** Tracks are not switched and SEI data and snapshots are not taken here, so these never fire. */
    public void setOnTrackChangedListener(OnTrackChangedListener l) {
    }

    public void setOnSeiDataListener(OnSeiDataListener l) {
    }

    public void setOnSnapShotListener(OnSnapShotListener l) {
    }

    private void begin() {
        startPending = false;
        mediaPlayer.start();
        applySpeed();
        setState(STARTED);
        // This fires on the first start, not when a frame is actually drawn as in the SDK, so it
        // can come before anything is on screen.
        if (!rendered) {
            rendered = true;
            if (onRenderingStart != null) onRenderingStart.onRenderingStart();
        }
        handler.removeCallbacks(positionTick);
        handler.postDelayed(positionTick, POSITION_INTERVAL);
    }

    private void applySpeed() {
        if (speed != 1f) mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    private void reportPosition() {
        if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, mediaPlayer.getCurrentPosition()));
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    /** Errors reach the listeners from the main looper, as the SDK's callbacks do. */
    private void fail(int code, String msg) {
        handler.removeCallbacks(positionTick);
        startPending = false;
        state = ERROR;
        handler.post(() -> {
            if (onStateChanged != null) onStateChanged.onStateChanged(ERROR);
            if (onError != null) onError.onError(new ErrorInfo(code, msg));
        });
    }
}
