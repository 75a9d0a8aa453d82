/*
 * One object is registered for every AliPlayer callback that createPlayer sets. Each event is
 * mapped to a state-machine constant or forwarded to AliVideoModule. Completion resets the module
 * before COMPLETE_STATE. First-frame rendering clears the completion flag before START_STATE, and
 * loading begin and end become the buffering states. State changes go to both the player and the
 * module. Errors are only logged, and several callbacks are left empty.
 */
package com.zxy.video.alivideo;

import android.graphics.Bitmap;
import android.util.Log;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;
import com.zxy.video.Constants;
import com.zxy.video.ZXYVideoPlayer;

public class AliyunPlayerListener implements
        IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener,
        IPlayer.OnPreparedListener,
        IPlayer.OnVideoSizeChangedListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnInfoListener,
        IPlayer.OnLoadingStatusListener,
        IPlayer.OnSubtitleDisplayListener,
        IPlayer.OnTrackChangedListener,
        IPlayer.OnStateChangedListener,
        IPlayer.OnSnapShotListener,
        IPlayer.OnSeekCompleteListener,
        IPlayer.OnSeiDataListener {

    private static final String TAG = "AliyunPlayerListener";
    private ZXYVideoPlayer zxyVideoPlayer;
    private AliVideoModule aliVideoModule;

    public AliyunPlayerListener(ZXYVideoPlayer zxyVideoPlayer, AliVideoModule aliVideoModule) {
        this.zxyVideoPlayer = zxyVideoPlayer;
        this.aliVideoModule = aliVideoModule;
    }

    @Override
    public void onCompletion() {
        // The module resets the player and clears its info ring before the state machine reacts to
        // completion.
        aliVideoModule.onComplete(true);
        zxyVideoPlayer.stateMachine(Constants.COMPLETE_STATE);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Errors are only logged; no state code is sent, so the player stays in its last state.
        Log.e(TAG, "onError: " + errorInfo.getMsg() + " code : " + errorInfo.getCode());
    }

    @Override
    public void onPrepared() {
        zxyVideoPlayer.stateMachine(Constants.PREPARE_STATE);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onRenderingStart() {
        // The first rendered frame clears the completion flag before START_STATE is sent.
        aliVideoModule.onComplete(false);
        zxyVideoPlayer.stateMachine(Constants.START_STATE);
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        aliVideoModule.onInfo(infoBean);
    }

    @Override
    public void onLoadingBegin() {
        zxyVideoPlayer.stateMachine(Constants.BUFFERING_STATE);
    }

    @Override
    public void onLoadingEnd() {
        zxyVideoPlayer.stateMachine(Constants.BUFFERING_END_STATE);
    }

    @Override
    public void onLoadingProgress(int percent, float kbps) {

    }

    @Override
    public void onSubtitleHide(long trackIndex) {

    }

    @Override
    public void onSubtitleShow(long trackIndex, String subtitle) {

    }

    @Override
    public void onChangedSuccess(TrackInfo info) {

    }

    @Override
    public void onChangedFail(TrackInfo info, ErrorInfo errorInfo) {

    }

    @Override
    public void onStateChanged(int newState) {
        Log.e("onStateChanged", "(AliyunPlayerListener.java:91) --->" + newState);
        // The player sees the new state before the module stores it in platState.
        zxyVideoPlayer.onStateChanged(newState);
        aliVideoModule.onStateChanged(newState);
    }

    @Override
    public void onSnapShot(Bitmap bitmap, int width, int height) {

    }

    @Override
    public void onSeekComplete() {
        // This leads to AliVideoModule.redraw, which has an empty body, so a finished seek changes
        // nothing here.
        aliVideoModule.redraw();
    }

    @Override
    public void onSeiData(int i, byte[] bytes) {

    }


}
