/*
 * Maps ijkplayer events onto VideoPlayerIJK's own state codes, with one stateMachine call for each
 * relevant event. Seeking, buffering percentage, timed text and errors change no state. Unlike
 * IJKPlayerListener it has no first-frame case, so START_STATE comes directly from onPrepared, and
 * PREPARE_STATE is reused to mean buffering.
 */
package com.zxy.video.impl;

import android.util.Log;

import com.zxy.video.ijkvideo.VideoPlayerIJK;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Takes every ijkplayer callback of the older VideoPlayerIJK and forwards it to its stateMachine:
 * prepared starts playback, buffering shows the loading state, completion completes.
 */
public class VideoPlayerListener implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnTimedTextListener {
    private static final String TAG = "VideoPlayerListener";
    /** ijkplayer's info codes: buffering started, buffering ended */
    private static final int MEDIA_INFO_BUFFERING_START = 701, MEDIA_INFO_BUFFERING_END = 702;

    private final VideoPlayerIJK videoPlayerIJK;

    public VideoPlayerListener(VideoPlayerIJK videoPlayerIJK) {
        this.videoPlayerIJK = videoPlayerIJK;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Skips PREPARE_STATE; the player counts as started as soon as it is prepared.
        videoPlayerIJK.stateMachine(VideoPlayerIJK.START_STATE);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Buffering start reuses PREPARE_STATE as the loading state and buffering end returns to
        // PLAY_STATE; other codes are ignored but still reported as handled.
        if (what == MEDIA_INFO_BUFFERING_START) videoPlayerIJK.stateMachine(VideoPlayerIJK.PREPARE_STATE);
        else if (what == MEDIA_INFO_BUFFERING_END) videoPlayerIJK.stateMachine(VideoPlayerIJK.PLAY_STATE);
        return true;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: " + what + " extra: " + extra);
        // Marking the error handled keeps ijkplayer from following it with onCompletion, so an
        // error never reaches COMPLETE_STATE here.
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        videoPlayerIJK.stateMachine(VideoPlayerIJK.COMPLETE_STATE);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Only the state is signalled; the new dimensions are dropped, so VideoPlayerIJK has to
        // query them itself.
        videoPlayerIJK.stateMachine(VideoPlayerIJK.SIZE_CHAGE_STATE);
    }

    @Override
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
    }
}
