/*
 * Connects a VideoView, which draws the player UI, to a VideoModule playback engine, and routes
 * both to a ToJsProgressListener and a VideoBusinessDbCb. startup must run first: it creates the
 * AliVideoModule, registers the network receiver, sets the resume position and calls setVideoPath.
 * setVideoPath picks a source URL and definition, then startPlay runs, with an optional token
 * request first, followed by dispatchPlay and load. After that, playback events go through
 * stateMachine, which reads the shared flags activated and isActivityPause and the autoplay
 * option. Gesture methods keep their own running brightness, volume and seek offsets, which
 * initGesture seeds. release undoes the setup.
 */
package com.zxy.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.aliyun.player.nativeclass.MediaInfo;
import com.google.gson.reflect.TypeToken;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.NetUtils;
import com.zxy.video.alivideo.AliVideoModule;
import com.zxy.video.bean.AiDanmuBean;
import com.zxy.video.bean.VideoInitBean;
import com.zxy.video.bean.VideoJsonData;
import com.zxy.video.bean.VideoSize;
import com.zxy.video.impl.ToJsProgressListener;
import com.zxy.video.impl.VideoBusinessDbCb;
import com.zxy.video.impl.VideoModule;
import com.zxy.video.views.BufferPopWindow;
import com.zxy.video.views.CourseTimePopWindow;
import com.zxy.video.views.GestureDialogManager;
import com.zxy.video.views.VideoView;
import com.zxy.videolib.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public class ZXYVideoPlayer {
    private ToJsProgressListener progressListener;
    private VideoInitBean videoInitBean;
    private VideoModule videoModule;
    private VideoView videoView;
    private Context mContext;
    /**
     * Cleared by display(0) and set again by display(1) or release; while false, START_STATE only
     * pauses the engine and leaves the UI state untouched.
     */
    private boolean activated = true;

    /**
     * The view and the timer both keep a reference back to this player, so they are built here
     * before any other method runs; the module is created later, in startup.
     */
    public ZXYVideoPlayer(Context context) {
        mContext = context;
        videoView = new VideoView(mContext);
        videoView.setZxyVideoPlayer(this);
        netWorkReceiver = new NetWorkReceiver(this, mContext);
        progressTimer = new ProgressTimer(this);
    }

    private final ProgressTimer progressTimer;
    private long mTotalTime;

    /**
     * The value is in milliseconds: the timer gets it for progress and thumbnail fractions, and
     * setVideoPath divides the kept copy by 1000.
     */
    public void setTotalTime(long mTotalTime) {
        progressTimer.setTotalTime(mTotalTime);
        this.mTotalTime = mTotalTime;
    }

    public long getTotalTime() {
        return mTotalTime;
    }

    /**
     * Needs videoModule, so startup must have run first, and needs at least one source, since
     * get(0) is read without a check. The first source is the default URL. For http URLs, a
     * definition code is read from the cache, and the sourceList entry whose def equals it
     * supplies the URL, attachment id and label. For example, a cached 2 with sourceList defs [0,
     * 2] picks the second entry.
     */
    public void setVideoPath(final VideoInitBean videoBean) {
        String currentUrl = null;
        String ratioUrl = null;
        String attachmentId = null;
        videoInitBean = videoBean;
        videoModule.setReferer(videoInitBean.getHostUrl());
        List<VideoJsonData.SourcesBean> sources = videoBean.getOptions().getSources();
        currentUrl = sources.get(0).getSrc();
        long videoRatio = LightCache.getInstance(mContext).getLong("video_ratio_set");
        String videoRatioName = null;
        // URLs that do not start with http skip definition selection and play the first source
        // with the options' attachment id.
        if (currentUrl.startsWith("http")) {
            // A negative cached value counts as no choice yet, and then playerConfig's
            // definition.select decides. If playerConfig or its definition object is absent, the
            // negative value stays and matches no entry.
            if (videoRatio < 0) {
                if (playerConfig != null) {
                    JSONObject jsonObject = playerConfig.optJSONObject("definition");
                    if (jsonObject != null) {
                        String select = jsonObject.optString("select");
                        if ("sd".equals(select)) {
                            videoRatioName = LightCache.getInstance(mContext).get("zxy.202412");
                            videoRatio = 0;
                            LightCache.getInstance(mContext).setLong("video_ratio_set", videoRatio);
                        } else if ("hd".equals(select)) {
                            videoRatioName = LightCache.getInstance(mContext).get("zxy.249517708440375296");
                            videoRatio = 2;
                            LightCache.getInstance(mContext).setLong("video_ratio_set", videoRatio);
                        } else {
                            videoRatioName = LightCache.getInstance(mContext).get("zxy.186760");
                            videoRatio = 11;
                            LightCache.getInstance(mContext).setLong("video_ratio_set", 3);
                        }
                    }
                }
            }
            // A linear scan where the first entry with a matching def wins; with no match,
            // ratioUrl stays null and the fallback below applies.
            if (videoBean.getSourceList() != null) {
                for (int i = 0; i < videoBean.getSourceList().size(); i++) {
                    if (videoRatio == videoBean.getSourceList().get(i).getDef()) {
                        ratioUrl = videoBean.getSourceList().get(i).getPath();
                        attachmentId = videoBean.getSourceList().get(i).getId();
                        videoRatioName = videoBean.getSourceList().get(i).getName();
                        break;
                    }
                }
            }
        }
        // No matching definition means the first source URL is kept, so the attachment id must
        // come from the options instead.
        if (TextUtils.isEmpty(ratioUrl)) {
            attachmentId = videoInitBean.getOptions().getAttachmentId();
        } else {
            currentUrl = ratioUrl;
        }

        // The processed, trimmed URL is stored in the bean because dispatchPlay and release later
        // read it back from there.
        currentUrl = FileEncryptUtils.handlerUrl(mContext, currentUrl);
        currentUrl = currentUrl.trim();
        videoInitBean.setVideoCurrentUrl(currentUrl);
        // The view is started before playback so it already holds the bean and definition when the
        // engine begins.
        videoView.start(videoInitBean, videoRatio);
        if (!TextUtils.isEmpty(videoRatioName)) videoView.setRatioText(videoRatioName);
        // Milliseconds become seconds here, for example 125000 becomes 125.
        setCompleteView(mTotalTime / 1000, videoBean.getOptions().getCompletedLocation());
        // Playback starts only once the view reports it is initialised; otherwise this call only
        // prepares the view.
        if (videoView.videoViewIfInited()) startPlay(currentUrl, attachmentId);
    }

    public interface OnM3u8TokenCallback {
        void onSuccessed();
    }

    public void startPlay(final String currentUrl, final String attachmentId) {
        if (videoModule instanceof AliVideoModule && null != attachmentId) {
            String url = videoInitBean.getHostUrl();
            if (!videoInitBean.getHostUrl().endsWith("/")) {
                url += "/";
            }
            GlobalConstants.muCompanyNameHeader = videoInitBean.getOptions().getMuCompanyNameHeader();
            videoBusinessDbCb.m3u8Token(attachmentId, url + videoInitBean.getOptions().getM3u8tokenUrl(), new OnM3u8TokenCallback() {
                @Override
                public void onSuccessed() {
                    // Cleared as soon as the token arrives so later requests don't carry the
                    // header.
                    GlobalConstants.muCompanyNameHeader = "";
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoModule.setCurrentPath(currentUrl);
                            dispatchPlay();
                            videoView.resetProgress();
                        }
                    });
                }
            });
        } else {
            // Any other engine, or no attachment id, plays at once on the calling thread.
            videoModule.setCurrentPath(currentUrl);
            dispatchPlay();
            videoView.resetProgress();
        }
    }

    //---------------画中画-------------------------------------------------------------------------
    public void setIsPipMode(boolean isPipMode, boolean isSysActivity) {
        videoView.setIsPipMode(isPipMode, isSysActivity);
    }

    /**
     * On systems before API 24, or without the picture-in-picture feature, nothing happens and the
     * listener is not told.
     */
    public void enterPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (null != mEnterPipListener) mEnterPipListener.onEnterPipListener();
        }

    }

    private EnterPipListener mEnterPipListener;

    /**
     * Both callbacks go to the single listener set by setOnEnterPipModeListener; a null listener
     * makes both no-ops.
     */
    public interface EnterPipListener {
        void onEnterPipListener();

        void onStateChanged(int state);
    }

    public void setOnEnterPipModeListener(EnterPipListener enterPipListener) {
        mEnterPipListener = enterPipListener;
    }

    public void onStateChanged(int state) {
        if (null != mEnterPipListener) mEnterPipListener.onStateChanged(state);
    }

    public void isCourseDetail(String topicId) {
        if (null != videoView) videoView.isCourseDetail(topicId);
    }

    public void skipTips() {
        progressListener.skipTips();
    }

    public void showInteractiveQuizzes() {
        videoView.showInteractiveQuizzes();
    }

    public void closeInteractiveQuizzes() {
        videoView.closeInteractiveQuizzes();
    }

    /**
     * Holds the pending buffering popup so a newer buffering event or the buffering end can cancel
     * it before it fires.
     */
    private Runnable bufferTip = null;
    private AiDanmuBean[] danmuArray = new AiDanmuBean[]{};

    /**
     * Expects a JSON array; the anonymous TypeToken subclass keeps the generic List element type
     * that Gson needs to build AiDanmuBean items.
     */
    public void updateQuestionBarrageInfo(String barrage) {
        Type type = new TypeToken<List<AiDanmuBean>>() {
        }.getType();
        ArrayList<AiDanmuBean> aiDanmuBeans = GsonInstance.getIntance().fromJson(barrage, type);
        videoView.addDanmuData(aiDanmuBeans);
    }

    public VideoInitBean getVideoInitBean() {
        return videoInitBean;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public VideoModule getVideoModule() {
        return videoModule;
    }

    private AudioManager mAudioManager;

    private NetWorkReceiver netWorkReceiver;
    private JSONObject playerConfig;

    /**
     * Requires setVideoPath to have set the current URL. The engine is paused and the wifi tip
     * hidden first, so a switch never overlaps the old stream. Local files load at once, while
     * network URLs are handed to the view's network check.
     */
    public void dispatchPlay() {

        pause();
        videoView.wifiTipDisplay(false);
        if (!videoInitBean.getVideoCurrentUrl().startsWith("http")) {
            load();
        } else {
            videoView.judgeNetWork();
        }
    }

    private void startTimer() {
        progressTimer.start();
    }

    private void cancelTimer() {
        if (null != progressTimer) {
            progressTimer.stop();
        }
    }

    /**
     * Posted to the view's queue so it runs on the UI thread whatever thread calls it. 0 hides and
     * pauses, 1 shows, and any other value is ignored.
     */
    public void display(final int visibility) {
        videoView.post(new Runnable() {
            @Override
            public void run() {

                if (visibility == 0) {
                    // Cleared before the pause so a START_STATE arriving meanwhile does not resume
                    // playback.
                    activated = false;
                    stateMachine(Constants.PAUSE_STATE);
                    videoView.setVisibility(View.GONE);
                } else if (visibility == 1) {
                    activated = true;
                    videoView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setVolume(int currentPosition, int maxValue) {
        videoModule.setVolume(currentPosition, maxValue);
    }
   
    /**
     * Does nothing once the view is released. The speed label is set before the engine loads, and
     * the stored speed is applied after loading so the new source uses it. The position is fed
     * through a float division, so 4500 ms gives 4500.0.
     */
    public void load() {
        if (videoView.isReleased) return;
        videoView.hideCompleteNotice();
        //设置倍速文字
        videoView.setSpeedText();

        videoModule.load(videoView.getSurfaceView());
        getVideoView().setProgress(1000 * (getCurrentPosition() / (float) 1000), progressTimer.mTotalTime);
        videoView.setCurSpeed();
        start();
        initState();
    }

    protected void start() {
        videoModule.start();
    }

    /**
     * activated is reset so a later startup is not left in the hidden state. The URL step runs
     * before the engine is released, and the network receiver is unregistered last.
     */
    public void release() {
        activated = true;

        if (videoInitBean != null) {
            FileEncryptUtils.encryptOption(mContext, videoInitBean.getVideoCurrentUrl());
        }
        if (null != videoModule) {
            videoModule.release();
        }
        if (null != videoView) {
            videoView.release();
        }
        cancelTimer();
        netWorkReceiver.unregiste();
    }

    protected void pause() {
        videoModule.pause();
    }

    protected void stop() {
        videoModule.stop();
    }

    protected void reset() {
        videoModule.reset();
    }

    public boolean isPlaying() {
        return videoModule.isPlaying();
    }

    public long getDuration() {
        return videoModule.getDuration();
    }

    public long getCurrentPosition() {
        return videoModule.getCurrentPosition();
    }

    /**
     * After completion, the token URL is requested again before reloading; if the URL or
     * attachment id is empty or the device is offline, it reloads directly. Both callbacks clear
     * the header and reload, so a failed request still restarts playback. When not complete,
     * autoplay is forced on and PLAY_STATE resumes.
     */
    public void playContinue() {
        videoView.hideCompleteNotice();

        if (videoView.isComplete()) {
            String url = videoInitBean.getHostUrl();
            if (!videoInitBean.getHostUrl().endsWith("/")) {
                url += "/";
            }
            url += videoInitBean.getOptions().getM3u8tokenUrl();
            GlobalConstants.muCompanyNameHeader = videoInitBean.getOptions().getMuCompanyNameHeader();
            String attachmentId = videoInitBean.getOptions().getAttachmentId();
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(attachmentId) || !NetUtils.isConnected(mContext)) {
                load();
                return;
            }
            HttpUtils.getInsatance(mContext).getRequest(url + "?attachmentId=" + attachmentId, new HttpUtils.HttpCallback() {
                @Override
                public void sucCallback(Response response) throws IOException {
                    GlobalConstants.muCompanyNameHeader = "";
                    // The body is read and discarded; only the request's completion matters here.
                    response.body().string();
                    load();
                }

                @Override
                public void failedCallback(String msg) {
                    GlobalConstants.muCompanyNameHeader = "";
                    load();
                }
            });
        } else {
            getVideoInitBean().getOptions().setAutoplay(true);
            stateMachine(Constants.PLAY_STATE);
        }
    }

    /**
     * Maps the Constants state codes to view and engine steps; unknown codes are ignored.
     */
    public void stateMachine(int state) {
        switch (state) {
            case Constants.PREPARE_STATE:
                prepareState();
                break;
            case Constants.PLAY_STATE:
                playState();
                break;
            case Constants.PAUSE_STATE:
                pauseState();
                break;
            case Constants.START_STATE: // data source set
                if (isActivityPause) {
                    pause();
                    pauseState();
                } else if (!activated) {
                    pause();
                } else {
                    if (null != progressListener) {
                        progressListener.onStart();
                    }
                    if (!videoInitBean.getOptions().isAutoplay()) {
                        pause();
                        pauseState();
                        String url = videoInitBean.getHostUrl();
                        if (!videoInitBean.getHostUrl().endsWith("/")) {
                            url += "/";
                        }
                        String startBg = videoInitBean.getOptions().getImgCover();
                        if (!TextUtils.isEmpty(startBg) && !startBg.startsWith("http"))
                            startBg = url + startBg;
                        videoView.startImgState(0, startBg);
                        break;
                    }
                    playState();
                    videoView.post(videoView.getGetVideoWHBusiness());
                    // The seek waits 500 ms after play starts. A resume point less than 3 s before
                    // the end restarts from 0: duration 600000 with last position 598500 leaves
                    // 1500, so it seeks to 0.
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videoView.getLastPos() > 0) {
                                if (getDuration() - videoView.getLastPos() < 3 * 1000) {
                                    videoModule.seekTo(0);
                                } else videoModule.seekTo(videoView.getLastPos());
                            }
                            videoModule.setVolume(1.0f, 1.0f);
                            videoView.setVolumebtnBitmap();
                        }
                    }, 500);
                }
                break;
            // The last position is reset so the next start begins at 0, and onLastTimeData is sent
            // before pauseState reports onPause.
            case Constants.COMPLETE_STATE:
                videoView.setComplete(true);
                videoView.setLastPos(0);
                if (null != progressListener) {
                    progressListener.onLastTimeData();
                }
                pauseState();
                if (null != progressListener) {
                    videoView.completeState();
                    progressListener.onComplete();
                }
                break;
            // Any pending buffering popup is cancelled after release so it can't appear over a
            // released player.
            case Constants.RELEASE_STATE:
                release();
                videoView.releaseState();
                if (null != bufferTip) videoView.removeCallbacks(bufferTip);

                break;
            // Each buffering event replaces the earlier timer, so the popup shows only after 15 s
            // of buffering with no BUFFERING_END_STATE in between.
            case Constants.BUFFERING_STATE:
                videoView.buffering(true);
                if (null != bufferTip) videoView.removeCallbacks(bufferTip);
                bufferTip = new Runnable() {
                    @Override
                    public void run() {
                        new BufferPopWindow(ZXYVideoPlayer.this, mContext, ((Activity) mContext).getWindow().getDecorView());
                    }
                };
                videoView.postDelayed(bufferTip, 15 * 1000);
                break;
            case Constants.BUFFERING_END_STATE:
                videoView.buffering(false);
                if (null != bufferTip) videoView.removeCallbacks(bufferTip);
                break;
            default:
                break;
        }
    }

    /**
     * The progress timer starts only from the prepare state; cancelTimer in release is its one
     * stop in this class.
     */
    protected void prepareState() {
        startTimer();
        videoView.prepareState();
    }

    protected void preparedState() {
        videoView.preparedState();
        if (null != progressListener) progressListener.onPrepare();
    }

    protected void initState() {
        videoView.initState();
    }

    /**
     * preparedState runs first, so the listener receives onPrepare before every play. onPlay is
     * sent only when autoplay is on.
     */
    protected void playState() {
        preparedState();
        videoView.playState();
        start();
        if (videoInitBean.getOptions().isAutoplay()) {
            if (null != progressListener) progressListener.onPlay();
        }
    }

    /**
     * Also runs preparedState, so every pause reports onPrepare followed by onPause.
     */
    protected void pauseState() {
        preparedState();
        pause();
        videoView.pauseState();
        if (null != progressListener) {
            progressListener.onPause();
        }
    }

    /**
     * Clears the completed flag so playContinue and useadjustProgress treat the player as
     * mid-video again.
     */
    public void seekTo(long seekToMs) {
        videoView.setComplete(false);
        videoModule.seekTo(seekToMs);
    }

    public void setDisplay(SurfaceView displayView) {
        videoModule.setDisplay(displayView);
    }

    public VideoSize getVideoSize() {
        return videoModule.getVideoSize();
    }

    public void videoChangeAudio() {
        progressListener.videoChangeAudio();
    }

    public void videoBack() {
        progressListener.videoBack();
    }

    public void fullScreen() {
        progressListener.fullScreen();
    }

    public void clickChapter() {
        progressListener.clickChapter();
    }

    public void showDirectory() {
        progressListener.showDirectory();
    }

    public void bringVideoToFront() {
        videoView.bringVideoToFront();
    }

    public void setProgressListener(ToJsProgressListener listener) {
        progressListener = listener;
    }

    public void setLastPos(long lastPos) {
        videoView.setLastPos(lastPos);
    }

    public void setCompleteView(long mTotalTime, String completedLocation) {
        videoView.updateCompletedProgress(mTotalTime, completedLocation);
    }

    public void setVisibility(int visibility) {
        videoView.setVisibility(visibility);
    }

    public void setLayout(boolean layout) {
        videoView.setLayout(layout);
    }

    /**
     * The engine is created only once and reused on later calls. The options' start is a seconds
     * string, so "90" becomes 90000 ms; a parse failure sets 0. Nothing plays when the source list
     * is null or empty.
     */
    public void startup(VideoInitBean videoBean) {
        if (null == videoModule) {
            videoModule = new AliVideoModule(this, mContext);
        }
        netWorkReceiver.registe();
        setLayout(!videoBean.isRouteFlag());
        VideoJsonData videoJsonData = null;
        try {
            videoJsonData = videoBean.getOptions();
            setLastPos(Long.parseLong(videoJsonData.getStart()) * 1000);

        } catch (Exception e) {
            setLastPos(0);
            e.printStackTrace();
        }

        List<VideoJsonData.SourcesBean> sources = videoJsonData.getSources();
        if (null != sources && sources.size() > 0) {
            setVisibility(View.VISIBLE);
            setVideoPath(videoBean);
        }
    }

    /**
     * Duration and position are sent in whole seconds, and onPlaying is sent only while the engine
     * is playing.
     */
    public void progressCommit() {
        if (null != progressListener) {
            progressListener.onProgressCallback(getDuration() / 1000, getCurrentPosition() / 1000);
            if (isPlaying()) progressListener.onPlaying();
        }
    }

    public void sendToJS(int methodid, String resourceArg) {
        if (null != progressListener) progressListener.sendToJS(methodid, resourceArg);
    }

    public void sendToJS(int methodid, HashMap resourceArg) {
        if (null != progressListener) progressListener.sendToJS(methodid, resourceArg);
    }

    public boolean playerIdinited() {
        return videoModule.playerIdinited();
    }

    public void setVideoSpeed(String speed) {
        videoModule.setVideoSpeedPlay(speed);
    }

    private float brightness;
    private float volumeness;

    /**
     * brightness stays on a 0..255 scale, set by initGesture, in steps of 10 clamped to the range.
     * The dialog opens with the old percentage and then updates: 128 shows 50, up gives 138, the
     * window gets about 0.541, and the dialog shows 54. The window is changed only for an Activity
     * context.
     */
    public void adjustBright(boolean up, GestureDialogManager gestureDialogManager) {
        gestureDialogManager.showBrightnessDialog(videoView, (int) (brightness / 255 * 100));

        if (up) brightness = ((brightness + 10) < 255 ? (brightness + 10) : 255);
        else brightness = ((brightness - 10) > 0 ? (brightness - 10) : 0);
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams manager = ((Activity) mContext).getWindow().getAttributes();
            manager.screenBrightness = brightness * (1F / 255F);
            ((Activity) mContext).getWindow().setAttributes(manager);
            gestureDialogManager.updateBrightnessDialog((int) (brightness / 255 * 100));
        }
    }

    /**
     * volumeness moves in steps of 2 on 0..255 and is scaled to the stream maximum held in
     * current. With a maximum of 15, 128 up becomes 130, and 130 / 255 * 15 = 7.6 truncates to 7.
     */
    public void adjustVolume(boolean up, GestureDialogManager gestureDialogManager) {
        gestureDialogManager.showVolumeDialog(videoView, (int) (volumeness / 255 * 100));

        if (up) volumeness = ((volumeness + 2) < 255 ? (volumeness + 2) : 255);
        else volumeness = ((volumeness - 2) > 0 ? (volumeness - 2) : 0);

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int current = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (volumeness / 255 * current), 0);
        gestureDialogManager.updateVolumeDialog((int) (volumeness / 255 * 100));
    }

    /**
     * Net seconds of a pending gesture seek: positive is forward, negative is back;
     * useadjustProgress resets it.
     */
    private int videoprogress;

    /**
     * Each call moves the target one second. The thumbnail shows the clamped target and its
     * fraction of the timer's total, and the text swaps "%" for the magnitude, so -5 shows 5.
     */
    public void adjustProgress(boolean left) {
        videoprogress = left ? videoprogress - 1 : videoprogress + 1;
        videoView.showThumbnailView();
        videoView.setThumbnailPosition(getSeekProgress(), (float) getSeekProgress() / progressTimer.mTotalTime);
        String text = videoprogress > 0 ? mContext.getResources().getString(R.string.gensture_progress_increace).
                replace("%", videoprogress + "") : mContext.getResources().getString(R.string.gensture_progress_reduce).
                replace("%", Math.abs(videoprogress) + "");

        videoView.setStateViewText(text);
    }

    /**
     * Commits or discards the gesture seek and always resets the counter. When complete, only
     * backward moves count, measured from the end: duration 300000 with -5 seeks to 295000.
     */
    public void useadjustProgress(boolean adjust) {
        if (adjust) {
            long progress = getSeekProgress();
            if (videoView.isComplete()) {
                if (videoprogress >= 0) return;
                progress = getDuration() + videoprogress * 1000;
            }
            videoView.onSeekTo(progress);
        }
        videoprogress = 0;
    }

    /**
     * Clamped to [0, duration]: position 2000 with -5 gives -3000, which becomes 0.
     */
    private long getSeekProgress() {
        long progress = getCurrentPosition() + videoprogress * 1000;
        progress = progress > getDuration() ? getDuration() : progress;
        progress = progress < 0 ? 0 : progress;
        return progress;
    }

    private boolean genstureSpeedFlag;
    private boolean reduceprogressFlag = false;
    /**
     * Each message rewinds 3 s, floored at 0, and schedules the next one 3 s later while
     * reduceprogressFlag holds. The no-argument Handler binds to the looper of the thread that
     * built this player.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long progress = getCurrentPosition() - 3000;
            progress = progress > 0 ? progress : 0;
            seekTo(progress);
            if (reduceprogressFlag) handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Labels come from the cache, with the string resources used when empty. Speeding up sets
     * 2.0x. Slowing sets 1.0x and starts the rewind loop; when called on the handler's thread, the
     * flag is already true by the time the first message runs, so the loop continues.
     */
    public void adjustSpeed(boolean increase) {
        genstureSpeedFlag = increase;
        String text = LightCache.getInstance(mContext).get("zxy.186547");
        String text1 = LightCache.getInstance(mContext).get("zxy.186548");
        if (!increase) text = text1;
        text = TextUtils.isEmpty(text) ? mContext.getResources().getString(increase ? R.string.gensture_speed_increase : R.string.gensture_speed_reduce) : text;

        videoView.setStateViewText(text);

        String speed = increase ? "2.0x" : "1.0x";
        videoModule.setVideoSpeedPlay(speed);
        if (!increase) {
            handler.sendEmptyMessage(0);
            reduceprogressFlag = true;
        }
    }

    public void doubleTip() {
        if (videoModule.isPlaying()) stateMachine(Constants.PAUSE_STATE);
        else stateMachine(Constants.PLAY_STATE);
    }

    public void zoomScreen(boolean zoom) {
        videoModule.zoomScreen(zoom);
    }

    /**
     * The stored speed is restored only if the last speed gesture was a speed-up; the rewind loop
     * is always stopped.
     */
    public void clearSpeedBusiness() {
        if (genstureSpeedFlag) {
            genstureSpeedFlag = false;
            videoView.setCurSpeed();
        }
        reduceprogressFlag = false;
    }

    /**
     * Must run before adjustBright or adjustVolume, which start from these values. Requires an
     * Activity context.
     */
    public void initGesture() {


        // screenBrightness is negative when the window has no brightness override; the system
        // brightness (0..255) is the start then.
        float windowBrightness = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
        brightness = windowBrightness < 0 ? android.provider.Settings.System.getInt(mContext.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 128) : windowBrightness * 255;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // The current stream volume is scaled to 0..255, so 7 of 15 gives 119.
            volumeness = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 255;
    }

    //数据库操作接口
    private VideoBusinessDbCb videoBusinessDbCb;

    /**
     * startPlay's token step calls this callback, so it must be set before an AliVideoModule plays
     * with an attachment id.
     */
    public void setDataBaseCallBack(VideoBusinessDbCb callBack) {
        videoBusinessDbCb = callBack;
    }

    public void setFistUse(boolean fistUse, String time) {
        if (null != videoBusinessDbCb) videoBusinessDbCb.setFistUse(fistUse, time);
    }

    /**
     * The popup is anchored to the decor view of mContext, not of the activity passed in.
     */
    public void courseTimeTip(Activity activity) {
        new CourseTimePopWindow(ZXYVideoPlayer.this, activity, ((Activity) mContext).getWindow().getDecorView());
    }

    /**
     * Read by START_STATE: while true, a newly set source is paused and shown as paused instead of
     * played.
     */
    private boolean isActivityPause = false;

    public void isActivityPause(boolean activityPause) {
        this.isActivityPause = activityPause;
        if (null != videoView) {
            videoView.isActivityPause(activityPause);
        }
    }

    public void videoTipCb(int type) {
        progressListener.videoTipTimeout(type);
    }

    public void progressflush() {
        progressListener.videoProgressFlush();
    }

    public void updateCompletedProgress(String completedLocation) {
        videoView.updateCompletedProgress(videoInitBean.getOptions().getTotalTime(), completedLocation);
    }

    public void setSurfaceDestroy(boolean destroy) {
        videoModule.setSurfaceDestroy(destroy);
    }

    public int getCurrentVideoWidth() {
        return videoModule.getCurrentVideoWidth();
    }

    public int getCurrentVideoHeight() {
        return videoModule.getCurrentVideoHeight();
    }

    public MediaInfo getMediaInfo() {
        return videoModule.getMediaInfo();
    }

    public void setVideoRate(String videoRate) {
        videoView.setVideoSpeed(videoRate);
    }

    public void setVideoRatio(int def) {
        videoView.setVideoRatio(def);
    }

    public void showContinuePlayPrompt(JSONObject options) {
        videoView.showOrHideCompleteNotice(options);
    }

    public void setContinuePlayPrompt(boolean isShow) {
        videoView.setContinuePlayPrompt(isShow);
    }

    /**
     * Must be set before setVideoPath for the definition choice to use it.
     */
    public void setPlayerConfig(JSONObject options) {
        this.playerConfig = options;
        videoView.setPlayerConfig(options);
    }

    public void webviewToFront(boolean isReaded) {
        videoView.webviewToFront(isReaded);
    }

    public boolean getvideoConviewIsInit(){
        return videoView.getVideoConviewIsInit();
    }

    public void setThumbnail(int position){
    }

    public void setVideoBtnClickable(boolean clickable){
        videoView.allButtonClickStatus(clickable);
    }

    /**
     * Posted with runOnUiThread so it can be called from any thread; mContext must be an Activity.
     */
    public void startInteractionStudy(){
        ((Activity)mContext).runOnUiThread(()->videoView.setJumpTips());
    }

    public void endInteractionStudy(){
        ((Activity)mContext).runOnUiThread(()->videoView.skipJumpTips());
    }

    public void setChapter(String chapterName){
        ((Activity)mContext).runOnUiThread(()->videoView.setChapter(chapterName));

    }
}
