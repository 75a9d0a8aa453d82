/*
 * Translates ijkplayer events into ZXYVideoPlayer state codes. Prepared, first rendered frame,
 * buffering start and end, completion and size change each lead to one stateMachine call. Seek
 * completion, buffering percentage and timed text are ignored, and errors are only logged. One
 * instance serves as all eight listeners of a player and holds the ZXYVideoPlayer given at
 * construction.
 */
package com.zxy.video.ijkvideo;

import android.util.Log;

import com.zxy.video.Constants;
import com.zxy.video.ZXYVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Takes every ijkplayer callback registered in IJKVideoModule.createPlayer and forwards it to
 * ZXYVideoPlayer.stateMachine, as AliyunPlayerListener does for the Aliyun player.
 */
public class IJKPlayerListener implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnTimedTextListener {
    private static final String TAG = "IJKPlayerListener";
    /** ijkplayer's info codes: first video frame shown, buffering started, buffering ended */
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3, MEDIA_INFO_BUFFERING_START = 701, MEDIA_INFO_BUFFERING_END = 702;

    private final ZXYVideoPlayer zxyVideoPlayer;

    public IJKPlayerListener(ZXYVideoPlayer zxyVideoPlayer) {
        this.zxyVideoPlayer = zxyVideoPlayer;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // PREPARE_STATE is sent here; START_STATE waits for the first rendered frame in onInfo.
        zxyVideoPlayer.stateMachine(Constants.PREPARE_STATE);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Playback counts as started only once a frame is visible, not when decoding is ready; any
        // other info code changes no state.
        if (what == MEDIA_INFO_VIDEO_RENDERING_START) zxyVideoPlayer.stateMachine(Constants.START_STATE);
        else if (what == MEDIA_INFO_BUFFERING_START) zxyVideoPlayer.stateMachine(Constants.BUFFERING_STATE);
        else if (what == MEDIA_INFO_BUFFERING_END) zxyVideoPlayer.stateMachine(Constants.BUFFERING_END_STATE);
        // Reports every info code as handled, including the ones ignored above.
        return true;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

    /** Errors are only logged, as the Aliyun listener does. */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: " + what + " extra: " + extra);
        // Returning true marks the error as handled; ijkplayer, like Android's MediaPlayer,
        // follows an unhandled error with onCompletion, so an error does not reach COMPLETE_STATE.
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        zxyVideoPlayer.stateMachine(Constants.COMPLETE_STATE);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // The new width and height are not passed on; whatever handles this state has to read them
        // from the player itself.
        zxyVideoPlayer.stateMachine(Constants.SIZE_CHAGE_STATE);
    }

    @Override
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
    }
}
