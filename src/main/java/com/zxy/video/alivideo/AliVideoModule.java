/*
 * Adapts Aliyun's AliPlayer to the VideoModule interface. Path, speed and referer are stored
 * first, and load builds or reuses the player, applies them and prepares with auto-play on.
 * AliyunPlayerListener feeds events back through onInfo, onStateChanged and onComplete. These
 * update the cached position, a ring of the last three info codes and the last player state, which
 * together answer isPlaying. release discards the player so every guarded call becomes a no-op
 * until the next load. reset keeps the player object.
 */
package com.zxy.video.alivideo;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.zxy.video.ZXYVideoPlayer;
import com.zxy.video.bean.VideoSize;
import com.zxy.video.impl.VideoModule;

import java.util.Arrays;

public class AliVideoModule implements VideoModule {

    private ZXYVideoPlayer zxyVideoPlayer;

    private Context mContext;

    private AliPlayer aliPlayer;

    /**
     * Filled only from info events, so getCurrentPosition returns the last reported value rather
     * than asking the player.
     */
    private long currentPostion;//播放时间

    private boolean isComplete; //专门用来进度条复位

    private String mPath;

    private String initSpeed = "1.0x"; //初始化播放速度

    private AliyunPlayerListener aliyunPlayerListener;

    private VideoSize videoSize;

    private int playCount = 0;

    /**
     * Ring of the last three info code values, written by judgeIsPlaying and cleared on reset,
     * release and completion.
     */
    private int[] infodata = new int[3];

    /**
     * Holds the last state from the listener, or the value set directly by start (3) or pause (4).
     */
    private int platState;

    private String mReferer;

    private boolean isPlaying;

    public AliVideoModule(ZXYVideoPlayer zxyVideoPlayer, Context mContext) {
        this.mContext = mContext;
        this.zxyVideoPlayer = zxyVideoPlayer;
        aliyunPlayerListener = new AliyunPlayerListener(zxyVideoPlayer, this);

    }

    public AliPlayer getAliPlayer() {
        return aliPlayer;
    }

    @Override
    public long getDuration() {
        if (aliPlayer == null) return 0;
        return aliPlayer.getDuration();
    }

    @Override
    public void seekTo(long time) {
        if (aliPlayer == null) return;
        long duration = getDuration();
        // Clamps past-the-end seeks: duration 60000 and time 70000 seek to 59999; with duration 0
        // any positive time becomes -1.
        long seekTime = time > duration ? duration - 1 : time;
        aliPlayer.seekTo(seekTime, IPlayer.SeekMode.Accurate);//拖动进度
    }

    /**
     * 是否正在播放
     */
    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        for (int i = 0; i < 3; i++) {
            // True if any of the three recent info codes is 2 or the last state is 3; the state
            // test does not depend on the slot.
            if (infodata[i] == 2 || platState == 3) {
                isPlaying = true;
                break;
            }
        }
        return isPlaying;

    }

    /**
     * setVolume，只使用左声道音量
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (aliPlayer == null) return;
        aliPlayer.setVolume(leftVolume);
    }


    @Override
    public VideoSize getVideoSize() {
        if (aliPlayer == null) return null;
        int videoWidth = aliPlayer.getVideoWidth();
        int videoHeight = aliPlayer.getVideoHeight();

        // A new VideoSize is built on every call and also kept in the field.
        videoSize = new VideoSize();
        videoSize.setWidth(videoWidth);
        videoSize.setHeight(videoHeight);

        return videoSize;
    }

    @Override
    public long getCurrentPosition() {
        return currentPostion;
    }

    @Override
    public void load(SurfaceView surfaceView) {
        // createPlayer reuses an existing player, and listeners and referer are applied before the
        // source is set; with auto-play, prepare starts playback without a call to start().
        createPlayer();
        aliPlayer.setDisplay(surfaceView.getHolder());
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mPath);
        aliPlayer.setAutoPlay(true);//设置true 在prepare后 会自动播放
        aliPlayer.setDataSource(urlSource);
        // "1.5x" becomes 1.5f. Text that is not a number once "x" or "X" is removed throws
        // NumberFormatException.
        aliPlayer.setSpeed(Float.parseFloat(initSpeed.replace("x", "").replace("X", "")));//初始化时，设置播放速度
        aliPlayer.prepare();
    }

    private void createPlayer() {
        if (aliPlayer == null) {
            aliPlayer = AliPlayerFactory.createAliPlayer(mContext.getApplicationContext());
        }
        PlayerConfig config = aliPlayer.getConfig();
        // The referer is read here, so setReferer must come before load to take effect.
        config.mReferrer = mReferer;
        aliPlayer.setConfig(config);
        // 准备成功事件
        aliPlayer.setOnPreparedListener(aliyunPlayerListener);
        // 播放出错事件
        aliPlayer.setOnErrorListener(aliyunPlayerListener);
        // 缓冲事件
        aliPlayer.setOnLoadingStatusListener(aliyunPlayerListener);
        // 状态变化监听
        aliPlayer.setOnStateChangedListener(aliyunPlayerListener);
        // 播放完成事件
        aliPlayer.setOnCompletionListener(aliyunPlayerListener);
        // 设置info监听
        aliPlayer.setOnInfoListener(aliyunPlayerListener);
        // 首帧渲染显示事件
        aliPlayer.setOnRenderingStartListener(aliyunPlayerListener);
        // track切换监听
        aliPlayer.setOnTrackChangedListener(aliyunPlayerListener);
        // 资源加载完成，seek结束事件
        aliPlayer.setOnSeekCompleteListener(aliyunPlayerListener);
        // seiData事件
        aliPlayer.setOnSeiDataListener(aliyunPlayerListener);
        //截图事件
        aliPlayer.setOnSnapShotListener(aliyunPlayerListener);
    }

    @Override
    public void setCurrentPath(String mCurrent) {
        mPath = mCurrent;
        if (!mCurrent.startsWith("http") || !mCurrent.contains(".mp4") || !zxyVideoPlayer.getVideoInitBean().isCourseRouteFlag())
            return;//非oa视频
        String start = mCurrent.split("\\.mp4")[0];
        mPath = start + "/index.m3u8";
        mPath = mPath.replace("safecdn", "cdn").replace("cdnsafe", "cdn");
    }

    @Override
    public void start() {
        if (aliPlayer == null) return;
        isComplete = false;
        aliPlayer.start();
        // Set at once so isPlaying is true before the player's own state callback arrives.
        platState = 3;//started
    }

    @Override
    public void release() {
        if (aliPlayer == null) return;
        // Reset before release; nulling the field makes playerIdinited false and turns the guarded
        // calls into no-ops.
        aliPlayer.reset();
        aliPlayer.release();
        aliPlayer = null;
        currentPostion = 0L;
        playCount = 0;
        isComplete = false;
        isPlaying = false;
        Arrays.fill(infodata, 0);
    }

    @Override
    public void pause() {
        if (aliPlayer == null) return;
        aliPlayer.pause();
        platState = 4;//paused
    }

    @Override
    public void stop() {
        if (aliPlayer == null) return;
        aliPlayer.stop();
    }

    @Override
    public void reset() {
        if (aliPlayer == null) return;
        // Unlike release this keeps the player object, so playerIdinited stays true and load
        // reuses it.
        aliPlayer.reset();
        currentPostion = 0L;
        playCount = 0;
        isPlaying = false;
        isComplete = false;
        Arrays.fill(infodata, 0);
    }


    @Override
    public void setDisplay(SurfaceView surfaceView) {
        if (aliPlayer == null) return;
        if (surfaceView.getHolder() != null) {
            aliPlayer.setDisplay(surfaceView.getHolder());
        }
        // Redrawn after a display change so the new surface shows the current frame.
        aliPlayer.redraw();
    }

    /**
     * Empty; the listener calls it when a seek completes.
     */
    public void redraw() {
    }


    @Override
    public boolean playerIdinited() {
        return aliPlayer != null;
    }

    @Override
    public void setVideoSpeed(String speed) {
        // Only stored; it takes effect at the next load, while setVideoSpeedPlay also applies it
        // at once.
        initSpeed = speed;
    }

    @Override
    public void zoomScreen(boolean isFullScreen) {
        // Full screen fills the view and may crop; otherwise the whole frame fits inside it.
        if (aliPlayer != null)
            aliPlayer.setScaleMode(!isFullScreen ? IPlayer.ScaleMode.SCALE_ASPECT_FIT
                    : IPlayer.ScaleMode.SCALE_ASPECT_FILL); //放大缩小视频显示

    }

    @Override
    public void setVideoSpeedPlay(String mPlaySpeed) {
        setVideoSpeed(mPlaySpeed);
        if (aliPlayer != null)
            aliPlayer.setSpeed(Float.parseFloat(mPlaySpeed.replace("x", "").replace("X", "")));
    }

    @Override
    public float getVolume() {
        if (aliPlayer == null) return 0;
        return aliPlayer.getVolume();
    }

    @Override
    public void setReferer(String mReferer) {
        this.mReferer = mReferer;
    }


    @Override
    public int getCurrentVideoWidth() {
        // Call only while a player exists; this getter and the next have no null guard.
        return aliPlayer.getVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return aliPlayer.getVideoHeight();
    }

    /**
     * 信息监听
     *
     * @param infoBean
     */
    public void onInfo(InfoBean infoBean) {
        // For info code 2 the extra value is stored as the position; every info event, this one
        // included, then enters the ring.
        if (infoBean.getCode().getValue() == 2) {
            currentPostion = infoBean.getExtraValue();
        }
        judgeIsPlaying(infoBean);
    }

    public void onStateChanged(int newState) {
        platState = newState;
    }

    /**
     * 判断是否开始播放
     */
    public synchronized void judgeIsPlaying(InfoBean infoBean) {

        // The index moves 1, 2, 0, 1…, so after a reset the first code lands in slot 1;
        // synchronized keeps the step and the write together.
        playCount = ++playCount >= 3 ? 0 : playCount;

        infodata[playCount] = infoBean.getCode().getValue();

    }

    public void onComplete(boolean isComplete) {
        this.isComplete = isComplete;
        // On completion the player is reset and the code ring cleared, so isPlaying then depends
        // only on the last state; the cached position is kept.
        if (isComplete) {
            if (aliPlayer != null) {
                aliPlayer.reset();
            }
            Arrays.fill(infodata, 0);
        }
    }

    @Override
    public void setSurfaceDestroy(boolean isSurfaceDestroy) {
    }

    @Override
    public MediaInfo getMediaInfo() {
        if (aliPlayer != null) return aliPlayer.getMediaInfo();
        return null;
    }

}
