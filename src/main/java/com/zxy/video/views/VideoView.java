/*
 * Hosts the video surface and its overlays (controller, title bar, subtitles, AI danmaku, seek
 * thumbnails, watermark, picture-in-picture tips) as a FrameLayout that adds itself to the
 * activity's content frame beside the Cordova web view. The host sets the player through
 * setZxyVideoPlayer, then start lazily builds the surface and controller views; surfaceChanged
 * either dispatches the first play or rebinds the display. Player callbacks such as playState,
 * pauseState, completeState and releaseState drive the controller's look. User input from the
 * controller and from TouchListenerImpl gestures returns through the on* methods to the player, as
 * stateMachine codes or sendToJS messages. Rotation rebuilds the layout params, switches between
 * fullScreen and smallScreen, and refits the surface to the video's aspect. State is shared
 * through fields such as isComplete, inSeek and mIsScreenLock, and through GlobalConstants flags
 * such as isInPictureInPictureMode and sIsCanRotate.
 */
package com.zxy.video.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.thumbnail.ThumbnailBitmapInfo;
import com.aliyun.thumbnail.ThumbnailHelper;
import com.tencent.smtt.sdk.ValueCallback;
import com.pelvador.uilibs.util.emoji.EmojiUtils;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.Constants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.KeyBoardManager;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.NetUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ResizeContentViewListener;
import com.alritec.commonlib.watermask.IWaterMask;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.video.ZXYVideoPlayer;
import com.zxy.video.bean.AiDanmuBean;
import com.zxy.video.bean.VideoInitBean;
import com.zxy.video.bean.VideoRatioData;
import com.zxy.video.bean.VideoSize;
import com.zxy.video.danmuku.DanmuView;
import com.zxy.video.danmuku.impl.DanmuCallBack;
import com.zxy.video.danmuku.controller.IDanmakuView;
import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.IDanmakus;
import com.zxy.video.danmuku.danmaku.model.android.DanmakuContext;
import com.zxy.video.danmuku.danmaku.model.android.Danmakus;
import com.zxy.video.danmuku.danmaku.model.android.SpannedCacheStuffer;
import com.zxy.video.danmuku.danmaku.parser.BaseDanmakuParser;
import com.zxy.video.danmuku.ui.widget.DanmakuView;
import com.zxy.video.impl.TouchListenerImpl;
import com.zxy.video.subtitle.model.Subtitle;
import com.zxy.video.subtitle.widget.SimpleSubtitleView;
import com.zxy.videolib.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import org.apache.cordova.CordovaActivity;
import org.jeremyup.cordova.x5engine.X5WebView;
import org.json.JSONObject;

/**
 * Takes three roles: SurfaceHolder callbacks start or rebind playback, IWaterMask callbacks
 * deliver watermark and danmaku overlays that are pushed onto the UI thread, and TouchListenerImpl
 * gestures become brightness, volume, progress and speed calls on the player.
 */
public class VideoView extends FrameLayout implements SurfaceHolder.Callback, IWaterMask, TouchListenerImpl {

    private static final String TAG = "VideoView";
    private ZXYVideoPlayer zxyVideoPlayer;
    private SurfaceView surfaceView;
    private Context mContext;
    /**
     * Refilled from the default display in initVideoView and on every rotation that is not
     * ignored; its widthPixels sizes both portrait layouts, so stale values would give the wrong
     * height after a turn.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Portrait layout when the view is not centred; start and onConfigurationChanged change its
     * height and top margin in place instead of replacing it. With widthPixels 1080, the course
     * height is 1080 / 16 * 9 = 67 * 9 = 603 (integer division), and the other route gets 1080 / 5
     * * 3 = 648.
     */
    private FrameLayout.LayoutParams normalLayoutParams;
    private FrameLayout.LayoutParams landLayoutParams;
    private FrameLayout.LayoutParams porVideoLayoutParams;
    /**
     * Centred portrait layout: 16:9 of screen width, with a 200dp top margin.
     * onConfigurationChanged builds a new instance each time rather than editing this one.
     */
    private FrameLayout.LayoutParams centerLayoutParams;
    /**
     * Cached RelativeLayout params of the countdown container; rotation adds or clears its
     * CENTER_HORIZONTAL rule and writes it back.
     */
    private RelativeLayout.LayoutParams mLayoutParams;
    /**
     * Size figure handed to wifiTipView; it comes from the options in start and is replaced by the
     * chosen source's size in onRatioSet.
     */
    private float videoSize;
    /**
     * Screen density, used for dp-to-px with rounding; for example 64dp at density 3 gives
     * (int)(64 * 3 + 0.5) = 192 px.
     */
    private float scale;
    /**
     * The pending auto-hide of the controls. It is assigned inside postDelayed so that pauseState,
     * showThumbnailView, setIsPipMode and the next optionBtn call can cancel it with
     * removeCallbacks.
     */
    private Runnable timeRun = null;
    /**
     * True when the last measured video was taller than wide; set only by getVideoWHBusiness and
     * reset to false in start.
     */
    private boolean isPorVideo = false;
    private boolean isPorFull = false;
    private Runnable chapterRun;
    /**
     * Set by release and cleared by start; while true, surfaceChanged rebinds the display instead
     * of calling dispatchPlay.
     */
    public boolean isReleased = false;
    private VideoTitleView videoTitleView;
    private VideoConView videoConView;
    private SpeedChoiceView speedChoiceView;
    private SpeedPopwindow speedPopwindow;
    private CompleteNoticeView mCompleteNotice;
    private RatioView ratioView;
    private boolean noVolume = false;
    /**
     * Width in px for the centred surface of a portrait video, computed in getVideoWHBusiness and
     * applied by porNormalSurface.
     */
    private int porVideoWidth;
    private StateChangeView stateChangeView;
    /**
     * Marks finished playback; while set, the play buttons and seeks reload the source through
     * load instead of resuming or seeking.
     */
    private boolean isComplete = false;
    private WifiTipView wifiTipView;
    /**
     * Set by a horizontal scroll gesture and consumed by dragEnd, which restarts playback after a
     * drag.
     */
    private boolean dragFlag = false;
    /**
     * The Cordova web view taken from the activity. The video and this view swap z-order through
     * bringToFront, and several methods cast it to X5WebView to read its URL or run script.
     */
    public View mChildAt;

    int count = 0;
    private TimerTask task;
    private final Timer timer = new Timer();

    private VideoInitBean videoInitBean;
    private boolean isCenter;
    /**
     * Position in ms to resume from; it is saved before speed and quality changes and set by a
     * seek after completion, then read back through getLastPos.
     */
    private long lastPos;
    private GestureDialogManager gestureDialogManager;
    private String mTitle;
    private DanmakuContext mDanmuContext;
    private BaseDanmakuParser mParser;
    private SimpleSubtitleView mSubtitleView;
    private boolean isCourse;
    private Toast mToast;
    private View mPipView;
    private Runnable pipTimeRun;
    private Runnable mHideQuickNoteNoticeRun;
    private ThumbnailView mThumbnailView;
    private ThumbnailHelper mThumbnailHelper;
    private boolean mThumbnailPrepareSuccess;
    private AIDanmuOnClickView mAiDanmuOnClickView;

    /**
     * When true, onInterceptTouchEvent takes every touch away from the child controls;
     * allButtonClickStatus sets it.
     */
    boolean isIntercept;
    private boolean mIsScreenLock;
    private boolean inSeek;
    private int mSeekToCurrentPlayerPosition;
    private boolean mIsShowChapter;
    /**
     * Set by onPicInPic in landscape; the next handled onConfigurationChanged enters
     * picture-in-picture and clears it.
     */
    private boolean nextToPip;
    /**
     * Orientation as last seen by onConfigurationChanged. Most methods read this field instead of
     * querying resources, so it stays portrait until the first rotation callback.
     */
    public int configorientation = Configuration.ORIENTATION_PORTRAIT;
    private MediaInfo mAliyunMediaInfo;
    private DanmuView danmuView;
    /**
     * Fits the surface to the video's aspect once the player knows its size; it is posted after
     * rotation so it runs after the new layout pass. For a 720x1280 video in portrait on a 1080 px
     * wide screen: 720 / 1280 = 0.5625, times 1080 = 607.5, times 3 = 1822.5, divided by 5 =
     * 364.5, cast to 364 px wide at full height. That matches the 3:5 view height of 648, since
     * 364 / 648 ≈ 0.5625.
     */
    private Runnable getVideoWHBusiness = new Runnable() {
        @Override
        public void run() {
            // SurfaceView可能已被释放，需判空
            if (surfaceView == null) return;

            VideoSize vs = zxyVideoPlayer.getVideoSize();
            // Size not known yet: the layout is left as it is, and a later post of this runnable
            // retries.
            if (vs == null) return;
            int videoWidth = vs.getWidth();
            int videoHeight = vs.getHeight();
            // A strict comparison, so square videos take the landscape branch and fill the whole
            // view.
            if (videoWidth < videoHeight) {
                isPorVideo = true;
                int videoHeight1 = 0;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape, the aspect ratio is scaled by the value
                    // PhoneUtils.getScreenHeight returns rather than by the width, because the
                    // video fills the height.
                    videoHeight1 = (int) (((float) videoWidth / (float) videoHeight) * PhoneUtils.getScreenHeight(mContext));
                } else {
                    videoHeight1 = (int) ((((float) videoWidth / (float) videoHeight)) * PhoneUtils.getScreenWidth(mContext) * 3 / 5);
                }
                porVideoWidth = videoHeight1;
                porNormalSurface();
            } else {
                isPorVideo = false;
                porFullSurface();
            }
        }
    };
    /**
     * FIFO of pending AI danmaku: addDanmuData appends to it, addDanmuRunnable removes one item a
     * second, and release clears it.
     */
    ArrayList<AiDanmuBean> mAiDanmuBeansList = new ArrayList<>();
    private DanmakuView aiDanmuView;
    private int aiDanmuIndex = 0;
    /**
     * Drains the queue one item per run and reschedules itself every 1000 ms. When the list is
     * empty it returns without reposting, which ends the loop until addDanmuData or
     * onDanmuBtnClick posts it again.
     */
    public Runnable addDanmuRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAiDanmuBeansList.size() <= 0)
                return;

            AiDanmuBean remove = mAiDanmuBeansList.remove(0);
            addDanmu(remove);
            // It is reposted even after taking the last item; the next run then finds the list
            // empty and stops.
            postDelayed(addDanmuRunnable, 1000);

            // 初始化
            if (aiDanmuView != null && !aiDanmuView.isPrepared()) {
                // The view can be unprepared after release; it is prepared again here with the
                // current parser and context, using the same settings as initAIDanmu.
                aiDanmuView.prepare(mParser, mDanmuContext);
                aiDanmuView.showFPS(false);
                aiDanmuView.enableDanmakuDrawingCache(true);
            }
        }
    };

    public VideoInitBean getVideoInitBean() {
        return videoInitBean;
    }

    /**
     * 设置倍速
     */
    public void onSpeedSet(String s, boolean b) {
        if (b) {                     //全局保存为默认倍速值
            GlobalConstants.initSpeed = s;
        }

        // Saves the playback position before the speed change, so a reload can resume from
        // getLastPos.
        lastPos = zxyVideoPlayer.getCurrentPosition();
        videoConView.setSpeedText(s);
        zxyVideoPlayer.setVideoSpeed(s);                //调用插件setVideoSpeed方法
    }

    /**
     * 设置初始倍速
     */
    public void setSpeedText() {
        String s = speedChoiceView.isContainsSpeedSelect(GlobalConstants.initSpeed);    //查找当前全局倍速对应的可选倍速

        //放在主线程ui更新
        ((Activity) mContext).runOnUiThread(() -> {
            // Shows the matched speed only when the speed button is enabled, the route flag is set
            // and a match was found; every other case resets the label to 1.0x.
            if (videoInitBean.isNeedSpeedBtn() && !TextUtils.isEmpty(s) && videoInitBean.isRouteFlag()) {
                videoConView.getSpeedBtn().setText(s);
            } else {
                videoConView.getSpeedBtn().setText("1.0x");
            }
        });
    }

    public void setCurSpeed() {
        // Reapplies the speed shown on the button without saving it as the global default; the
        // cast assumes the button text is a plain String.
        String s = (String) videoConView.getSpeedBtn().getText();
        if (!TextUtils.isEmpty(s)) onSpeedSet(s, false);
    }

    public void setLastPos(long pos) {
        lastPos = pos;
    }

    public void setZxyVideoPlayer(ZXYVideoPlayer zxyVideoPlayer) {
        this.zxyVideoPlayer = zxyVideoPlayer;
    }


    public VideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     * 配置数据
     */
    public void start(VideoInitBean videoInitBean, long lastPos) {
        // On the first call the surface, controller and subtitle views are built in that order;
        // createControllerView looks up the thumbnail view inside the controller wrapper, so the
        // controller must exist first. Later calls reuse the views and only reset them.
        this.videoInitBean = videoInitBean;

        if (surfaceView == null) {
            createSurfaceView();
            createControllerView();
            createSubtitleViewIfNull();
        } else {
            // On a restart the progress view is reset, the complete notice hidden and the surface
            // returned to full size and centred, which undoes any narrowed portrait-video width
            // from porNormalSurface.
            videoConView.setCourseCompleteProgressView();
            hideCompleteNotice();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            surfaceView.setLayoutParams(lp);
        }
        //横屏时
        if (configorientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoConView.getLockScreen().setVisibility(GONE);//此行是关闭锁屏，不需锁屏时设置为GONE；需要锁屏时设置为VISIBLE
        }

        // The picture-in-picture button is shown only on the course route and when the options do
        // not hide it.
        boolean visible = videoInitBean.isCourseRouteFlag() && !videoInitBean.getOptions().isHidePipBtnFlag();
        videoConView.getPip().setVisibility(visible ? VISIBLE : GONE);
        //webview交互
        videoConView.setLoginNotice(videoInitBean.getOptions().isIfOpenPreview());
        //设置视频画质、倍速按钮显示隐藏
        videoConView.setBtnShowOrHide();
        videoTitleView.setBtnShowOrHide(videoInitBean);
        // Source size from the options, used later by the Wi-Fi tip.
        videoSize = videoInitBean.getOptions().getSize();

        isPorVideo = false;
        speedChoiceView.init();
        // The layout height depends on the route: course uses 16:9 with no top margin, other
        // routes use 3:5 with a 64dp top margin. Without the route flag the current layout params
        // are kept.
        if (videoInitBean.isRouteFlag()) {
            if (videoInitBean.isCourseRouteFlag()) {
                normalLayoutParams.height = displayMetrics.widthPixels / 16 * 9;
                normalLayoutParams.topMargin = (int) (0.0f * scale + 0.5f);
            } else {
                normalLayoutParams.height = displayMetrics.widthPixels / 5 * 3;
                normalLayoutParams.topMargin = (int) (64 * scale + 0.5f);
            }
            setLayoutParams(normalLayoutParams);
        }
        setVisibility(VISIBLE);
        videoTitleView.videoTitleViewChange(true);
        videoTitleView.setVideoCompleteViewDisplay(true);
        ratioView.init(lastPos);
        // Registers this view with the watermark singleton; the results come back through
        // imgCallBack, textCallBack and danmuCallBack.
        WaterMask.getInsatance().videoDisplayOrNot(this);

        // Cleared here so that the next surfaceChanged may dispatch play again after an earlier
        // release.
        isReleased = false;

        //根据拖动进度配置决定是否可以拖动进度
        int skipStatus = videoInitBean.getOptions().getSkipStatus();
        int finishStatus = videoInitBean.getOptions().getFinishStatus();
        boolean disableDragProgress = videoInitBean.getOptions().isDisableDragProgress();
        if (videoConView != null) {
            // Dragging is allowed unless the options disable it, and only when skipStatus is 0 or
            // finishStatus is 2 or 4. For example, skipStatus 1 with finishStatus 4 and dragging
            // not disabled gives true, so seeking and the countdown button are enabled.
            boolean mVisibility = !disableDragProgress && (skipStatus == 0 || finishStatus == 2 || finishStatus == 4);
            videoConView.setCanSkip(mVisibility);

            if (videoConView.mCountDownBtn != null)
                videoConView.mCountDownBtn.setVisibility(mVisibility ? View.VISIBLE : View.GONE);

            //设置弹幕按钮显示隐藏

            if (videoConView.getAiDanmuBtn() != null) {
                videoConView.getAiDanmuBtn().setVisibility(videoInitBean.getOptions().isShowBarrageBtn() ? View.VISIBLE : View.GONE);
            }

            if (mSubtitleView != null) {
                //设置字幕显示隐藏
                if (!TextUtils.isEmpty(videoInitBean.getOptions().getSubtitlePath())) {
                    // With a subtitle path, both subtitle buttons show, the view is cleared with
                    // an empty Subtitle and bound to the player's module before the path is set;
                    // without one, the buttons hide and subtitle display is turned off.
                    videoConView.getSubtitle().setVisibility(View.VISIBLE);
                    videoConView.getSubtitleEn().setVisibility(View.VISIBLE);
                    videoConView.setSubtitleShow(true);
                    mSubtitleView.onSubtitleChanged(new Subtitle());
                    mSubtitleView.bindToVideoModule(zxyVideoPlayer.getVideoModule());
                    mSubtitleView.setSubtitlePath(videoInitBean.getOptions().getSubtitlePath());
                    Log.e("TAG", "start: TrackUrl: " + videoInitBean.getOptions().getSubtitlePath());
                } else {
                    videoConView.setSubtitleShow(false);
                    videoConView.getSubtitle().setVisibility(View.GONE);
                    videoConView.getSubtitleEn().setVisibility(View.GONE);
                }
            }

            videoConView.setDanmuBtnShow(videoInitBean.getOptions().isShowBarrageBtn());
        }
    }

    /**
     * The context must be a CordovaActivity, because it is cast to reach appView. The view adds
     * itself to the android.R.id.content frame at once, so it exists on screen before start
     * configures it.
     */
    private void initVideoView(Context context) {

        gestureDialogManager = new GestureDialogManager((Activity) context);
        mContext = context;
        // This web view is later placed in front of or behind the video through bringToFront.
        mChildAt = ((CordovaActivity) context).appView.getView();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        scale = context.getResources().getDisplayMetrics().density;
        // Initial portrait height is 16:9 of screen width; start may change it to 3:5 once the
        // route is known.
        normalLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.widthPixels / 16 * 9);
        normalLayoutParams.topMargin = (int) (0 * scale + 0.5f);

        centerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.widthPixels / 16 * 9);
        centerLayoutParams.topMargin = (int) (200 * scale + 0.5f);

        landLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        porVideoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added to the content frame with the portrait layout; the black background shows around
        // the surface when it is narrowed for portrait videos.
        setId(R.id.video_ijk);
        ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).addView(this, normalLayoutParams);
        setBackgroundColor(Color.argb(255, 0, 0, 0));
        speedChoiceView = new SpeedChoiceView(this, mContext);
        ratioView = new RatioView(this, context);
        videoTitleView = new VideoTitleView(this, mContext);
        wifiTipView = new WifiTipView(this, mContext);
        videoConView = new VideoConView(this, mContext);
        mCompleteNotice = new CompleteNoticeView(mContext);

        // 监听webview返回事件，移除画中画占位view
        ((CordovaActivity) mContext).appView.setOnWebviewGoBackListener(() -> {
            // When the web page goes back, the picture-in-picture placeholder is taken off the
            // content frame so it does not stay over the page.
            if (mPipView != null) {
                ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).removeView(mPipView);
            }
        });
    }

    public boolean getIsShowCompleteNotice() {
        return mCompleteNotice.getVisibility() == VISIBLE;
    }

    /**
     * Looks up the thumbnail view inside the controller, so it runs only after videoConView.init.
     * The view stays hidden until a seek drag starts.
     */
    private void initThumbnailView() {
        mThumbnailView = videoConView.getControllerWrapper().findViewById(R.id.thumb_view);
        mThumbnailView.setVisibility(View.GONE);
        hideThumbnailView();

    }

    /**
     * 课程播放完毕的提示
     */
    public void showOrHideCompleteNotice(JSONObject data) {
        ((Activity) mContext).runOnUiThread(() -> mCompleteNotice.setText(data));
    }

    /**
     * Records whether the view is centred; isCourse is its inverse and gates the ratio button,
     * subtitles and directory in fullScreen. The layout is applied only in portrait, so a
     * landscape view keeps full-screen params until it rotates back.
     */
    public void setLayout(boolean isCenter) {
        this.isCenter = isCenter;
        isCourse = !isCenter;
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (this.isCenter)
                setLayoutParams(centerLayoutParams);
            else
                setLayoutParams(normalLayoutParams);
        }
        if (surfaceView != null) {
            surfaceView.setVisibility(VISIBLE);
        }

    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * 创建控制视图
     */
    private void createControllerView() {
        // The danmaku overlay and the AI danmaku popup are created once and reused when start is
        // called again; the popup is re-initialised against this view each time.
        if (danmuView == null) {
            danmuView = new DanmuView(this, mContext);
        }
        if (mAiDanmuOnClickView == null) {
            mAiDanmuOnClickView = new AIDanmuOnClickView(mContext);
        }
        mAiDanmuOnClickView.init(this);

        videoConView.init(this, danmuView.getInflate(), mAiDanmuOnClickView);
        videoTitleView.init();
        mCompleteNotice.init(this);
        wifiTipView.init();
        initThumbnailView();
        // The AI danmaku view comes from the controller's layout, is fetched once, and then kept.
        if (aiDanmuView == null) {
            aiDanmuView = videoConView.getAiDanmuView();
        }
        initAIDanmu();
    }

    /**
     * Builds a new danmaku context and parser each time the controller is created, replacing the
     * ones that addDanmu and addDanmuRunnable use.
     */
    private void initAIDanmu() {
        mDanmuContext = DanmakuContext.create();
        // Rules keyed by danmaku type 1, the type addDanmu creates: at most 3 lines, and
        // overlapping is turned off.
        HashMap<Integer, Integer> maxLines = new HashMap<>();
        maxLines.put(1, 3);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, false);

        mDanmuContext
                .setDanmakuStyle(2, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(3f)
                .setScaleTextSize(0.8f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setMaximumLines(maxLines)
                .preventOverlapping(overlappingEnablePair);


        // The parser yields an empty collection, so nothing is preloaded; every danmaku is added
        // live through addDanmu.
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };

        // Registers the callback on the view before prepare.
        aiDanmuView.setCallback(new DanmuCallBack(aiDanmuView));
        aiDanmuView.prepare(mParser, mDanmuContext);
        aiDanmuView.showFPS(false);
        aiDanmuView.enableDanmakuDrawingCache(true);

    }

    /**
     * Builds a type 1 danmaku from the bean and adds it to the AI view. The call returns silently
     * if the factory returns null or the view is not set.
     */
    public void addDanmu(AiDanmuBean item) {
        BaseDanmaku danmu = mDanmuContext.mDanmakuFactory.createDanmaku(1);
        if (danmu != null && aiDanmuView != null) {
            // Emoji text is built with a flag for portrait, so the same item may render
            // differently in each orientation.
            danmu.text = EmojiUtils.getEmojiText(mContext, item.getContent(), configorientation == Configuration.ORIENTATION_PORTRAIT);
            danmu.padding = 5;
            danmu.num = item.getNum();
            danmu.askTime = item.getAskTime();
            danmu.id = item.getId();
            danmu.isHighlight = item.isHighlight();
            danmu.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
            danmu.isLive = true;
            // Scheduled 2400 ms ahead of the view's current time, so it enters shortly after being
            // queued rather than at once.
            danmu.setTime(aiDanmuView.getCurrentTime() + 2400);
            // Text size scales with display density; at density 3 it is 25 * (3 - 0.6) = 60.
            danmu.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
            danmu.textColor = Color.WHITE;
            danmu.borderColor = Color.TRANSPARENT;
            aiDanmuView.addDanmaku(danmu);

            // The listener is set again on every add, and each new one replaces the last; all of
            // them share the same behaviour.
            aiDanmuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    // Reading the first danmaku uses streams, which need API 24; on older devices
                    // a tap just returns false without opening the popup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        BaseDanmaku danmaku = (BaseDanmaku) danmakus.getCollection().stream().findFirst().orElse(null);
                        if (danmaku != null) {
                            mAiDanmuOnClickView.setData(danmaku, configorientation == Configuration.ORIENTATION_PORTRAIT);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    // A long press first hides the title, bottom bar, big play button and progress
                    // bar, then opens the popup for the first danmaku pressed.
                    videoTitleView.showOrHide(false, configorientation);
                    videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).setVisibility(INVISIBLE);
                    videoConView.getControllerWrapper().findViewById(R.id.big_play_btn).setVisibility(INVISIBLE);
                    videoConView.getControllerWrapper().findViewById(R.id.progress_container).setVisibility(INVISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        BaseDanmaku danmaku = (BaseDanmaku) danmakus.getCollection().stream().findFirst().orElse(null);
                        if (danmaku != null) {
                            mAiDanmuOnClickView.setData(danmaku, configorientation == Configuration.ORIENTATION_PORTRAIT);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {

                    return false;
                }
            }, 20F, 20F);
        }
    }

    /**
     * Builds a sample danmaku with a 100x100 star image and text. It has priority 1, is timed 1200
     * ms ahead and uses red text with a green underline.
     */
    private void addDanmaKuShowTextAndImage(boolean islive) {
        BaseDanmaku danmaku = mDanmuContext.mDanmakuFactory.createDanmaku(1);

        // 包括图片和文字的简单样例
        Drawable drawable = getResources().getDrawable(R.drawable.zxy_ratingbar_star);
        drawable.setBounds(0, 0, 100, 100);
        SpannableStringBuilder spannable = createSpannable(drawable);
        danmaku.text = spannable;

        danmaku.padding = 5;
        danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = islive;
        danmaku.setTime(aiDanmuView.getCurrentTime() + 1200);
        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = 0;
        danmaku.underlineColor = Color.GREEN;
        aiDanmuView.addDanmaku(danmaku);
    }

    /**
     * The six-character placeholder is covered by an ImageSpan so the image shows in place of the
     * text; the appended text follows it, and one background span covers the whole string.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);//系统的sdk中有ImageSpan的相关处理
        ImageSpan span = new ImageSpan(drawable);
        // Inclusive-exclusive: text inserted at the end of the placeholder is not drawn as part of
        // the image.
        spannableStringBuilder.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("图文混排");
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#8A2233B1")), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Created once and added after the surface, so it draws above the video; later calls reuse the
     * existing view.
     */
    private void createSubtitleViewIfNull() {
        if (mSubtitleView == null) {
            mSubtitleView = new SimpleSubtitleView(mContext);
            MarginLayoutParams mf = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mSubtitleView.setLayoutParams(mf);
            mSubtitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            mSubtitleView.setTextColor(Color.WHITE);
            mSubtitleView.setTextSize(DisplayUtils.sp2px(mContext, 16.0F));
            mSubtitleView.setStrokeWidth(DisplayUtils.dip2px(mContext, 2.0F));
            mSubtitleView.setStrokeColor(Color.BLACK);
            mSubtitleView.setMaxLines(2);
            mSubtitleView.setEllipsize(TextUtils.TruncateAt.END);
            addView(mSubtitleView);
        }
    }

    /**
     * True once start has created the surface.
     */
    public boolean videoViewIfInited() {
        return this.surfaceView != null;
    }

    /**
     * 设置进度条
     *
     * @param progress
     * @param duration
     */
    public void setProgress(float progress, float duration) {
        // Progress updates are dropped while the user drags the seek bar, so the player does not
        // overwrite the thumb position; onSeekTo clears the flag.
        if (inSeek) return;

        ((Activity) mContext).runOnUiThread(() -> {
            videoConView.setProgress(progress, duration, isComplete);
        });
    }

    /**
     * A transparent surface, filling the view and centred. Registering this as its callback is
     * what lets surfaceChanged start playback.
     */
    private void createSurfaceView() {
        surfaceView = new SurfaceView(mContext);
        surfaceView.setBackgroundColor(Color.TRANSPARENT);
        surfaceView.getHolder().addCallback(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        surfaceView.setLayoutParams(lp);
        addView(surfaceView);
    }

    public void resetProgress() {
        videoConView.resetProgress();
    }

    public void initState() {
        videoConView.initState();
    }

    /**
     * Clears the complete flag first, so later play and seek calls resume instead of reloading.
     * preparedState then resets the thumbnails, and optionBtn toggles the controls and arms the
     * five-second auto-hide when it shows them.
     */
    public void playState() {
        setComplete(false);
        preparedState();
        videoConView.playState();
        optionBtn(this);
        videoConView.statImgState(View.GONE, null);
        videoConView.getPipTips().setVisibility(GONE);
        // AI danmaku resume only if they were paused and are on screen; hidden danmaku stay
        // paused.
        if (aiDanmuView != null && aiDanmuView.isPaused() && aiDanmuView.isShown()) {
            aiDanmuView.resume();
        }

    }

    public void startImgState(int visibility, String callBackText) {
        videoConView.statImgState(visibility, callBackText);
    }

    /**
     * 控件准备状态
     */
    public void preparedState() {
        // Thumbnail readiness is reset on every call, so seek thumbnails stay off until the new
        // helper reports success.
        mThumbnailPrepareSuccess = false;
        if (videoConView.isInit) {
            videoConView.preparedState();

            if (mThumbnailView != null) {
                mThumbnailView.setThumbnailPicture(null);
            }
        }

        // Also caches the media info; without it no thumbnail helper is built.
        if ((mAliyunMediaInfo = zxyVideoPlayer.getMediaInfo()) == null) return;

        if (videoInitBean.getOptions() != null && !TextUtils.isEmpty(videoInitBean.getOptions().getWebvttPath())) {
            // A new helper is built for the WebVTT thumbnail path on each call. prepare works
            // asynchronously, and its listener sets mThumbnailPrepareSuccess, which
            // requestBitmapByPosition and showThumbnailView check.
            mThumbnailHelper = new ThumbnailHelper(videoInitBean.getOptions().getWebvttPath());
            mThumbnailHelper.setOnPrepareListener(new ThumbnailHelper.OnPrepareListener() {
                @Override
                public void onPrepareSuccess() {
                    mThumbnailPrepareSuccess = true;
                }

                @Override
                public void onPrepareFail() {
                    mThumbnailPrepareSuccess = false;
                }
            });

            mThumbnailHelper.prepare();

            // Results of requestBitmapAtPosition arrive here; the time label and bitmap are
            // updated together, and failures leave the previous picture.
            mThumbnailHelper.setOnThumbnailGetListener(new ThumbnailHelper.OnThumbnailGetListener() {
                @Override
                public void onThumbnailGetSuccess(long position, ThumbnailBitmapInfo thumbnailBitmapInfo) {
                    // A missing bitmap is ignored, so the last thumbnail stays in view.
                    if (thumbnailBitmapInfo == null || thumbnailBitmapInfo.getThumbnailBitmap() == null) {
                        return;
                    }
                    Bitmap bmp = thumbnailBitmapInfo.getThumbnailBitmap();
                    mThumbnailView.setTime(TimeFormater.formatMs(position));
                    mThumbnailView.setThumbnailPicture(bmp);
                }

                @Override
                public void onThumbnailGetFail(long position, String errorMsg) {
                }
            });
        }
    }

    public void prepareState() {
        videoConView.prepareState();
    }

    /**
     * Cancels the pending auto-hide, so the controls that optionBtn shows stay up while playback
     * is paused.
     */
    public void pauseState() {
        preparedState();
        videoConView.pauseState();
        if (aiDanmuView != null && !aiDanmuView.isPaused() && aiDanmuView.isShown()) {
            aiDanmuView.pause();
        }
        if (timeRun != null)
            removeCallbacks(timeRun);
    }

    /**
     * Resets the controller, then clears the last frame and the lock state through clearScreen.
     */
    public void releaseState() {
        videoConView.releaseState();
        clearScreen();
    }

    /**
     * 控件完成状态
     */
    public void completeState() {
        // A portrait video left in portrait full mode is returned to its normal or centred layout
        // and narrowed surface after the current frame, and the enlarge icon is restored.
        videoConView.getThumbView().setVisibility(View.GONE);
        if (isPorVideo && isPorFull) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (isCenter)
                        setLayoutParams(centerLayoutParams);
                    else
                        setLayoutParams(normalLayoutParams);
                    porNormalSurface();
                    isPorFull = false;
                    videoConView.getFullscreen().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge));
                }
            });
        }
    }

    public long getLastPos() {
        return lastPos;
    }

    public void setVolumebtnBitmap() {
        videoConView.setDefaultVolumebtnBitmap();
    }

    public void progressflush() {
        zxyVideoPlayer.progressflush();
    }

    /**
     * Saves the position before switching source so that playback can resume there, and updates
     * videoSize for the Wi-Fi tip.
     */
    public void onRatioSet(VideoRatioData videoRatioData) {
        lastPos = zxyVideoPlayer.getCurrentPosition();
        videoSize = videoRatioData.getSize();
        zxyVideoPlayer.startPlay(videoRatioData.getPath(), videoRatioData.getId());
    }

    public void setRatioText(String s) {
        videoConView.getRatioBtn().setText(s);
    }

    /**
     * The picture-in-picture placeholder is removed first. While in portrait full mode, back
     * leaves that mode through the fullscreen button; otherwise it is passed to the player.
     */
    public void onTitleBack() {
        if (mPipView != null) {
            ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).removeView(mPipView);
        }

        if (isPorFull) {
            videoConView.getFullscreen().performClick();
        } else {
            zxyVideoPlayer.videoBack();
        }
    }

    public void onTitleAudioChange() {
        if (isPorFull)
            videoConView.getFullscreen().performClick();
        else
            zxyVideoPlayer.videoChangeAudio();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // The first surface change starts playback when the player is not yet set up and the view
        // has not been released; every later change just points the player at the current surface.
        if (!zxyVideoPlayer.playerIdinited() && !isReleased) {
            zxyVideoPlayer.dispatchPlay();
        } else {
            zxyVideoPlayer.setDisplay(surfaceView);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only flags the player; the surface is released by the system.
        zxyVideoPlayer.setSurfaceDestroy(true);
    }

    public void showSubtitle() {
        if (mSubtitleView != null)
            mSubtitleView.setVisibility(VISIBLE);
    }

    public void hideSubtitle() {
        if (mSubtitleView != null)
            mSubtitleView.setVisibility(GONE);
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void wifiTipDisplay(boolean flag) {
        // The tip shows the size of the current source, taken from videoSize.
        wifiTipView.wifiTipDisplay(flag, videoSize);
    }

    public void judgeNetWork() {
        if (NetUtils.isConnected(mContext)) {
            // Loads after a 200 ms delay when connected; with no connection nothing is loaded.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    zxyVideoPlayer.load();
                }
            }, 200);
        } else {
            Toast.makeText(mContext, "", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void imgCallBack(final Bitmap bitmap, final float transparency) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            // Watermark results are applied on the UI thread, since the callback may arrive from
            // another thread.
            @Override
            public void run() {
                videoConView.setMaskBitmap(bitmap, transparency);
            }
        });

    }

    @Override
    public void textCallBack(final String text, final float transparency) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoConView.setMaskText(text, transparency);
            }
        });

    }

    @Override
    public void danmuCallBack(String danmuBitmap, String marTexts, boolean displaybitmap, boolean displaymar) {
        // The bitmap and marquee overlays are switched on or off on their own, each by its flag.
        danmuView.displayDanmuOrNot(danmuBitmap, displaybitmap);
        danmuView.displayMarOrNot(marTexts, displaymar);
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Picture-in-picture resizes are ignored, so the window layout is left alone while the
        // video sits in the small window.
        if (GlobalConstants.isInPictureInPictureMode) return;

        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Rebuilt from the refreshed metrics, so the centred height follows the new width.
        centerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.widthPixels / 16 * 9);
        centerLayoutParams.topMargin = (int) (200 * scale + 0.5f);
        // Requires start to have set videoInitBean. The normal height is recomputed with the same
        // route rules as in start.
        if (videoInitBean.isRouteFlag()) {
            if (videoInitBean.isCourseRouteFlag()) {
                normalLayoutParams.height = displayMetrics.widthPixels / 16 * 9;
                normalLayoutParams.topMargin = (int) (0 * scale + 0.5f);
            } else {
                normalLayoutParams.height = displayMetrics.widthPixels / 5 * 3;
                normalLayoutParams.topMargin = (int) (64 * scale + 0.5f);
            }
        }
        // Stored before the layout branches, because fullScreen, smallScreen and the title views
        // read this field.
        configorientation = newConfig.orientation;
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View localView = ((Activity) mContext).getCurrentFocus();
        if (localView != null)
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Cached before branching, because both branches edit these params and they are written
        // back to the container afterwards.
        if (videoConView.mCountDownContainer != null)
            mLayoutParams = (RelativeLayout.LayoutParams) videoConView.mCountDownContainer.getLayoutParams();

        // Landscape: the view fills the window, the icon switches to exit, the picture-in-picture
        // button hides and the countdown is centred. Portrait restores the layout chosen by
        // setLayout or videoDisplay.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLayoutParams(landLayoutParams);
            videoConView.getFullscreen().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge_exit));
            fullScreen((Activity) mContext);
            if (videoConView.getPip() != null) videoConView.getPip().setVisibility(GONE);

            // In RelativeLayout a value of 1 turns this rule on and 0 turns it off.
            if (mLayoutParams != null)
                mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            videoConView.setchapterScreen();
        } else {
            if (mLayoutParams != null) {
                // Clears horizontal centring of the countdown in portrait.
                mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            }

            if (videoConView.getPip() != null && !videoInitBean.getOptions().isHidePipBtnFlag() && videoInitBean.isCourseRouteFlag()) {
                videoConView.getPip().setVisibility(VISIBLE);
            }
            if (isCenter)
                setLayoutParams(centerLayoutParams);
            else
                setLayoutParams(normalLayoutParams);
            videoConView.getFullscreen().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge));
            smallScreen((Activity) mContext);
            videoConView.setChapterNormal();
        }
        if (videoConView.mCountDownContainer != null && mLayoutParams != null)
            videoConView.mCountDownContainer.setLayoutParams(mLayoutParams);

        videoTitleView.setOrientation(newConfig.orientation);
        videoTitleView.videoTitleViewChange(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        videoTitleView.setVideoCompleteViewDisplay(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        ratioView.resize();

        videoConView.setVideoCompleteViewDisplay(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);

        speedChoiceView.resize();

        // Posted so the video size is measured against the layout after rotation, not the old one.
        post(getVideoWHBusiness);

        if (danmuView != null) {
            danmuView.onConfigurationChanged();
        }
        // Completes a picture-in-picture request made in landscape, once the rotation has been
        // applied.
        if (nextToPip) {
            zxyVideoPlayer.enterPipMode();
            nextToPip = false;
        }

        // Posted so getHeight returns the new height; the AI danmaku area is set to half of it,
        // for example 540 px when the view is 1080 px tall.
        if (videoConView != null)
            post(() -> {
                ViewGroup.LayoutParams layoutParams = videoConView.getAiDanmuView().getLayoutParams();
                // Integer division, so an odd height rounds down.
                int height = getHeight() / 2;
                layoutParams.height = height;
                videoConView.getAiDanmuView().setLayoutParams(layoutParams);
            });
    }

    public Runnable getGetVideoWHBusiness() {
        return getVideoWHBusiness;
    }

    /**
     * Stops danmaku and subtitles and marks the view released, so the next surfaceChanged only
     * rebinds the display. It then drops queued AI danmaku and cancels the drain loop.
     */
    public void release() {
        mIsShowChapter = false;
        if (danmuView != null) {
            danmuView.stop();
        }

        if (mSubtitleView != null) {
            mSubtitleView.destroy();
        }

        // start clears this flag again.
        isReleased = true;

        speedChoiceView.release();

        if (videoConView.isInit)
            videoConView.statImgState(GONE, null);

        // The AI view can be prepared again later by addDanmuRunnable when new data comes in.
        if (aiDanmuView != null) {
            aiDanmuView.release();
            mAiDanmuBeansList.clear();
            removeCallbacks(addDanmuRunnable);
        }
    }

    /**
     * Toggles the controls, using the bottom bar's visibility as the state. It does nothing while
     * the loading bar shows or in picture-in-picture.
     */
    private void optionBtn(View view) {
        // Taps while buffering leave the controls as they are.
        if (videoConView.getLoadingBar().getVisibility() == View.VISIBLE)
            return;

        if (GlobalConstants.isInPictureInPictureMode) return;

        videoConView.getControllerWrapper().setVisibility(VISIBLE);

        if (ratioView != null)
            ratioView.setVisibility(View.GONE);
        if (timeRun != null)
            view.removeCallbacks(timeRun);

        // Controls visible: hide them all, including the lock button; the chapter bar and progress
        // bar are hidden only outside picture-in-picture.
        if (videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE) {
            videoConView.getControllerWrapper().findViewById(R.id.control_lock_btn).setVisibility(View.INVISIBLE);
            videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).setVisibility(INVISIBLE);
            if (!GlobalConstants.isInPictureInPictureMode) {
                videoConView.getControllerWrapper().findViewById(R.id.progress_container).setVisibility(View.INVISIBLE);
                videoConView.chapterContainer.setVisibility(View.INVISIBLE);
            }
            videoConView.getControllerWrapper().findViewById(R.id.big_play_btn).setVisibility(INVISIBLE);
            videoTitleView.showOrHide(false, configorientation);
        } else {
            // The lock button appears only in landscape.
            if (configorientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoConView.getControllerWrapper().findViewById(R.id.control_lock_btn).setVisibility(View.VISIBLE);
            }

            videoTitleView.showOrHide(true, configorientation);
            videoConView.getControllerWrapper().findViewById(R.id.big_play_btn).setVisibility(View.VISIBLE);
            videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).setVisibility(VISIBLE);
            videoConView.getControllerWrapper().findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
            if (mIsShowChapter && !GlobalConstants.isInPictureInPictureMode) {
                videoConView.chapterContainer.setVisibility(View.VISIBLE);
            }
            // Showing arms a five-second auto-hide. Assigning timeRun inline lets a later tap or
            // pause cancel this exact runnable; the chapter bar only shows if setChapter has
            // marked one active.
            view.postDelayed(timeRun = () -> {
                videoConView.getControllerWrapper().findViewById(R.id.big_play_btn).setVisibility(INVISIBLE);
                videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).setVisibility(INVISIBLE);
                videoTitleView.showOrHide(false, configorientation);
                if (!GlobalConstants.isInPictureInPictureMode) {
                    videoConView.getControllerWrapper().findViewById(R.id.progress_container).setVisibility(View.INVISIBLE);
                    videoConView.chapterContainer.setVisibility(View.INVISIBLE);
                }
            }, 5000);
        }
    }

    /**
     * Posted so it runs after pending layout; the surface goes back to full size and centred.
     */
    private void porFullSurface() {
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                surfaceView.setLayoutParams(lp);
            }
        });

    }

    /**
     * true selects the normal layout and false the centred one; isCenter is updated to match but
     * isCourse is left as it is.
     */
    public void videoDisplay(boolean b) {
        isCenter = !b;
        if (b) {
            setLayoutParams(normalLayoutParams);
        } else {
            setLayoutParams(centerLayoutParams);
        }
    }

    /**
     * Clears the webview background and sets window fullscreen. Non-http
     * sources and non-course layouts stop before the ratio button, fullscreen subtitles and the
     * directory are shown.
     */
    protected void fullScreen(Activity activity) {

        // The web view behind the video gets a transparent background in full screen.
        if (mChildAt != null) {
            mChildAt.setBackgroundColor(Color.TRANSPARENT);
        }

        LinearLayout countDownContainer = videoConView.mCountDownContainer;

        if (videoConView.getRatioBtn() != null) {
            // The speed button hides only when the speed button is not needed and the route flag
            // is set; for example, not needed with the route set gives GONE, and any other mix
            // gives VISIBLE.
            videoConView.getSpeedBtn().setVisibility(!videoInitBean.isNeedSpeedBtn() && videoInitBean.isRouteFlag() ? View.GONE : View.VISIBLE);
            videoConView.getLockScreen().setVisibility(View.VISIBLE);//此行关闭锁屏用，不需全屏自动显示锁屏，直接改GONE
            videoConView.getLockScreen().setImageResource(R.drawable.alivc_unlock);

            ((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The window is already full screen by this point, so early returns only skip the
            // extra buttons.
            if (!videoInitBean.getVideoCurrentUrl().startsWith("http"))
                return;
            if (!isCourse) return;
            videoConView.getRatioBtn().setVisibility(View.VISIBLE);
            setFullscreenSubtitle(true);
            if (videoConView != null && videoConView.getDirectory() != null) {
                if (videoInitBean.getOptions().isShowSetBtn())
                    videoConView.getDirectory().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Narrows the surface to porVideoWidth, at full height and centred, giving side bars for
     * portrait video; it is posted after the pending layout.
     */
    private void porNormalSurface() {
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(porVideoWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                surfaceView.setLayoutParams(lp);
            }
        });
    }

    /**
     * Restores the webview background to opaque white and hides the fullscreen-only buttons.
     * The lock button stays visible while the screen is locked.
     */
    protected void smallScreen(Activity activity) {

        // The opaque white background is put back, and the video is brought above the web view.
        if (mChildAt != null) {
            mChildAt.setBackgroundColor(Color.WHITE);
        }

        bringVideoToFront();
        if (videoConView.getRatioBtn() != null) {
            videoConView.getRatioBtn().setVisibility(View.GONE);
            videoConView.getSpeedBtn().setVisibility(View.GONE);
        }
        if (ratioView != null)
            ratioView.setVisibility(View.GONE);
        if (speedChoiceView != null)
            speedChoiceView.setVisibility(View.GONE);
        // The first-use speed popup is closed too, so it does not stay up after leaving full
        // screen.
        if (speedPopwindow != null)
            speedPopwindow.dismiss();

        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The lock button hides only when the screen is not locked.
        if (videoConView != null && videoConView.getLockScreen() != null && !mIsScreenLock)
            videoConView.getLockScreen().setVisibility(GONE);

        if (videoConView != null && videoConView.getDirectory() != null)
            videoConView.getDirectory().setVisibility(View.GONE);
        setFullscreenSubtitle(false);

    }

    /**
     * Does nothing before the surface exists. Otherwise it erases the last frame, hides the
     * surface and resets the lock state, so rotation is allowed again.
     */
    private void clearScreen() {
        if (surfaceView == null) {
            return;
        }
        // lockCanvas can return null when the surface is not ready; then the frame is left and
        // only visibility changes.
        Canvas canvas = surfaceView.getHolder().lockCanvas(null);
        if (canvas != null) {
            // CLEAR mode wipes the pixels to transparent, so no old frame shows through.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            surfaceView.getHolder().unlockCanvasAndPost(canvas);
        }
        surfaceView.setVisibility(GONE);
        videoConView.getLockScreen().setVisibility(View.GONE);

        videoConView.getLockView().setVisibility(GONE);
        // The lock is reset together with the global rotation flag and the controller, so all
        // three stay in step.
        mIsScreenLock = false;
        GlobalConstants.sIsCanRotate = true;

        videoConView.setIsLock(mIsScreenLock);
    }

    /**
     * The user accepted playback on a non-Wi-Fi network: load and hide the tip.
     */
    public void onWifiTipSet() {
        zxyVideoPlayer.load();
        wifiTipDisplay(false);
    }

    /**
     * 播放按钮点击事件回调
     */
    public void onPlayBtn() {
        // A completed video is replayed through load, not resumed. If a token URL, attachment id
        // and network are all present, load waits for the token request, whether it succeeds or
        // fails.
        if (isComplete) {
            String baseUrl = videoInitBean.getHostUrl();
            String m3u8tokenUrl = videoInitBean.getOptions().getM3u8tokenUrl();
            String url = "";
            // Host and token path are joined with one slash; for example, host ending in "/" plus
            // "t" gives host + "t", and without the slash gives host + "/t".
            if (baseUrl.endsWith("/")) {
                url = baseUrl + m3u8tokenUrl;
            } else {
                url = baseUrl + "/" + m3u8tokenUrl;
            }
            // The header value is placed in GlobalConstants before the request, and both callbacks
            // reset it to empty after the request finishes.
            GlobalConstants.muCompanyNameHeader = videoInitBean.getOptions().getMuCompanyNameHeader();
            final String videoId = videoInitBean.getOptions().getAttachmentId();
            // The token request is sent only when the attachment id is present and the network is
            // up; otherwise load runs at once.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(videoId) && NetUtils.isConnected(mContext)) {
                HttpUtils.getInsatance(mContext).getRequest(url + "?attachmentId=" + videoId, new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        Log.d("m3u8Token", "m3u8 token response: " + response.code());
                        response.close();
                        zxyVideoPlayer.load();
                        GlobalConstants.muCompanyNameHeader = "";
                    }

                    @Override
                    public void failedCallback(String failMessage) {
                        GlobalConstants.muCompanyNameHeader = "";
                        zxyVideoPlayer.load();
                    }
                });

            } else {
                zxyVideoPlayer.load();
            }
        } else {
            // Not complete: code 1 goes to the state machine while playing; otherwise autoplay is
            // turned on and code 2 is sent.
            if (zxyVideoPlayer.isPlaying()) {
                zxyVideoPlayer.stateMachine(1);
            } else {
                zxyVideoPlayer.getVideoInitBean().getOptions().setAutoplay(true);
                zxyVideoPlayer.stateMachine(2);
            }
        }
    }

    /**
     * Same flow as onPlayBtn, with the playing check written the other way round.
     */
    public void onBigPlayBtn() {
        if (isComplete) {
            String baseUrl = videoInitBean.getHostUrl();
            String m3u8tokenUrl = videoInitBean.getOptions().getM3u8tokenUrl();
            String url = "";
            if (baseUrl.endsWith("/")) {
                url = baseUrl + m3u8tokenUrl;
            } else {
                url = baseUrl + "/" + m3u8tokenUrl;
            }
            GlobalConstants.muCompanyNameHeader = videoInitBean.getOptions().getMuCompanyNameHeader();
            final String videoId = videoInitBean.getOptions().getAttachmentId();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(videoId) && NetUtils.isConnected(mContext)) {
                HttpUtils.getInsatance(mContext).getRequest(url + "?attachmentId=" + videoId, new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        Log.d("m3u8Token", "m3u8 token response: " + response.code());
                        response.close();
                        zxyVideoPlayer.load();
                        GlobalConstants.muCompanyNameHeader = "";
                    }

                    @Override
                    public void failedCallback(String failMessage) {
                        GlobalConstants.muCompanyNameHeader = "";
                        zxyVideoPlayer.load();
                    }
                });

            } else {
                zxyVideoPlayer.load();
            }
        } else {
            if (!zxyVideoPlayer.isPlaying()) {
                zxyVideoPlayer.getVideoInitBean().getOptions().setAutoplay(true);
                zxyVideoPlayer.stateMachine(2);
            } else {
                zxyVideoPlayer.stateMachine(1);
            }
        }
    }

    /**
     * 点击全屏按钮
     */
    public void onFullBtn() {
        // Hands the request to the player's fullScreen.
        zxyVideoPlayer.fullScreen();
    }

    public void setFullscreenSubtitle(boolean subtitle) {
        if (mSubtitleView == null) return;
        // Switches between the full-screen and small subtitle text styles, and tells the view
        // which mode it is in.
        mSubtitleView.setTextAppearance(getContext(), subtitle ? R.style.reed_hastin_full : R.style.reed_hastin_small);
        mSubtitleView.setFullscreenSubtitle(subtitle);
    }

    /**
     * 点击音量按钮
     */
    public void onVolumeBtn() {
        // The branch reads the old mute state and the flag flips afterwards; from unmuted, volume
        // goes to 0,0 with the mute icon, and the next press restores 1,1.
        if (noVolume) {
            zxyVideoPlayer.setVolume(1, 1);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.volume);
            videoConView.setVolumeImageBitmap(bitmap);
        } else {
            zxyVideoPlayer.setVolume(0, 0);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_volume);
            videoConView.setVolumeImageBitmap(bitmap);
        }
        noVolume = !noVolume;
    }

    /**
     * Ends the drag, which lets setProgress work again. The target is the seek bar percent of
     * duration; for example, 25 of a 200000 ms video gives 50000 ms.
     */
    public void onSeekTo() {
        inSeek = false;
        if (isComplete) {
            // After completion the source is reloaded and starts from the chosen point through
            // lastPos, instead of seeking.
            setLastPos((long) ((videoConView.getProgress() / 100.0F) * zxyVideoPlayer.getDuration()));
            zxyVideoPlayer.load();
        } else {
            zxyVideoPlayer.seekTo((long) ((videoConView.getProgress() / 100.0F) * zxyVideoPlayer.getDuration()));
            zxyVideoPlayer.stateMachine(2);
        }
        if (mThumbnailView != null && mThumbnailView.isShown()) {
            hideThumbnailView();
        }

    }

    /**
     * Takes a position, not a percent; after completion it reloads from that position, otherwise
     * it seeks and sends code 2.
     */
    public void onSeekTo(long progress) {
        if (isComplete) {
            setLastPos(progress);
            zxyVideoPlayer.load();
        } else {
            zxyVideoPlayer.seekTo(progress);
            zxyVideoPlayer.stateMachine(2);
        }

    }

    /**
     * 点击画质按钮
     */
    public void onRatioBtn() {
        if (speedChoiceView != null)
            speedChoiceView.setVisibility(View.GONE);
        // The quality panel opens only when the bean lists at least one source.
        if (getVideoInitBean().getSourceList().size() > 0)
            ratioView.setVisibility(View.VISIBLE);
    }

    /**
     * 点击倍速按钮
     */
    public void onSpeedBtn() {
        // On first use a one-time speed popup is shown and the first-use flag is cleared both
        // locally and through the player. Later presses open the speed choice panel.
        if (videoInitBean.isFirstUse()) {
            videoInitBean.setFirstUse(false);
            zxyVideoPlayer.setFistUse(false, videoInitBean.getOptions().getUserid());
            speedPopwindow = new SpeedPopwindow(mContext, ((Activity) mContext).getWindow().getDecorView());
        } else
            speedChoiceView.setVisibility(View.VISIBLE);
    }

    /**
     * Any touch closes the quality and speed panels and the AI popup; only ACTION_UP toggles the
     * controls, and only ACTION_DOWN sends tip code 1 to the player.
     */
    public void onTouchJudge(View view, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            optionBtn(view);
        }
        if (ratioView != null) {
            ratioView.setVisibility(View.GONE);
        }
        if (speedChoiceView != null) {
            speedChoiceView.setVisibility(View.GONE);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            zxyVideoPlayer.videoTipCb(1);

        if (mAiDanmuOnClickView != null && mAiDanmuOnClickView.isShowing())
            mAiDanmuOnClickView.dismiss();
    }

    /**
     * A vertical scroll on the right side adjusts brightness and one on the left adjusts volume;
     * both show their dialog through gestureDialogManager.
     */
    @Override
    public void rightVerticalScroll(boolean up) {
        zxyVideoPlayer.adjustBright(up, gestureDialogManager);
    }

    @Override
    public void leftVerticalScroll(boolean up) {
        zxyVideoPlayer.adjustVolume(up, gestureDialogManager);

    }

    @Override
    public void horizontalScroll(boolean left) {
        // Flags the drag so gestureEnd can restart playback once the finger lifts.
        dragFlag = true;
        zxyVideoPlayer.adjustProgress(left);
    }

    @Override
    public void horizontalScrolled(boolean f) {
        zxyVideoPlayer.useadjustProgress(f);
    }

    @Override
    public void horizontalScrollQuit() {
        String horizontalQuit = mContext.getResources().getString(R.string.gensture_progress_quit); //设置默认的关闭填充值
        setStateViewText(horizontalQuit);
        // A non-empty cached string replaces the default resource text.
        String s = LightCache.getInstance(mContext).get("zxy.105041");
        if (!TextUtils.isEmpty(s)) setStateViewText(s);
    }

    @Override
    public void rightLongPress() {
        // Long-press speed changes work only when the speed button is enabled: right speeds up and
        // left slows down.
        if (videoInitBean.isNeedSpeedBtn()) {
            zxyVideoPlayer.adjustSpeed(true);
        }
    }

    @Override
    public void leftLongPress() {
        if (videoInitBean.isNeedSpeedBtn()) {
            zxyVideoPlayer.adjustSpeed(false);
        }
    }

    @Override
    public void zoomScreen(boolean magnify) {
        zxyVideoPlayer.zoomScreen(magnify);
    }

    @Override
    public void doubleTip() {
        zxyVideoPlayer.getVideoInitBean().getOptions().setAutoplay(true);
        zxyVideoPlayer.doubleTip();
    }

    @Override
    public void gestureStart() {
        zxyVideoPlayer.initGesture();
    }

    @Override
    public void gestureEnd() {
        // Removes the gesture state view and both dialogs, and clears the speed and drag state.
        if (stateChangeView != null) {
            stateChangeView.remove();
            stateChangeView = null;
        }
        gestureDialogManager.dismissBrightnessDialog();
        gestureDialogManager.dismissVolumeDialog();
        zxyVideoPlayer.clearSpeedBusiness();
        // Playback restarts before the thumbnail hides.
        dragEnd();
        hideThumbnailView();
    }

    private void dragEnd() {
        // Restarts playback after a drag only when it has not completed and is not already
        // playing; the flag is always cleared.
        if (dragFlag && !isComplete) {
            if (!zxyVideoPlayer.isPlaying()) {
                zxyVideoPlayer.stateMachine(2);
            }
        }
        dragFlag = false;
    }

    public void setStateViewText(String msg) {
        // Created on first use; gestureEnd removes it and sets it back to null.
        if (stateChangeView == null) {
            stateChangeView = new StateChangeView(mContext, this);
        }
        stateChangeView.setText(msg);
    }

    public boolean isComplete() {
        return isComplete;
    }

    /**
     * Shows or hides the loading bar; while it shows, optionBtn ignores taps.
     */
    public void buffering(boolean isBuffring) {
        videoConView.getLoadingBar().setVisibility(isBuffring ? VISIBLE : GONE);
    }

    /**
     * 控件完成展示
     */
    public void onCompleteViewDisplay() {
        videoConView.onCompleteViewDisplay();
    }

    public void updateCompletedProgress(long total, String url) {
        videoConView.updateCompletedProgress(total, url);
    }

    public void onLockScreen() {
        mIsScreenLock = !mIsScreenLock;      //点击锁屏，屏幕是否锁定状态，点击一次true，再点一次false
        GlobalConstants.sIsCanRotate = !mIsScreenLock;    //全局属性，锁定时禁止旋转

        videoConView.getLockScreen().setImageResource(mIsScreenLock ? R.drawable.alivc_lock : R.drawable.alivc_unlock);
        //切换锁屏、解锁图标

        if (configorientation == Configuration.ORIENTATION_PORTRAIT) //如果是竖屏小窗状态
            videoConView.getLockScreen().setVisibility(View.GONE);   //竖屏小窗时锁屏按钮隐藏

        videoConView.getControllerWrapper().setVisibility(mIsScreenLock ? GONE : VISIBLE);   //锁定时所有播控控件都隐藏
        videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).setVisibility(mIsScreenLock ? GONE : VISIBLE);  //底部列表隐藏
        videoConView.getControllerWrapper().findViewById(R.id.big_play_btn).setVisibility(mIsScreenLock ? GONE : VISIBLE);//中间播放按钮隐藏
        videoTitleView.showOrHide(mIsScreenLock, configorientation);       //顶部title
        videoConView.getControllerWrapper().findViewById(R.id.progress_container).setVisibility(mIsScreenLock ? GONE : VISIBLE);  //进度条容器隐藏
        videoConView.chapterContainer.setVisibility(mIsScreenLock ? View.INVISIBLE : View.VISIBLE);
        (findViewById(R.id.video_title)).setVisibility(mIsScreenLock ? GONE : VISIBLE);  //视频顶部title布局隐藏
        videoConView.getLockView().setVisibility(mIsScreenLock ? View.VISIBLE : View.GONE);
        //所有播控到此隐藏完毕，再设置锁屏占位view的可见性
        videoConView.setIsLock(mIsScreenLock);
    }

    /**
     * 目录
     */
    public void onDirectory() {
        // In landscape the web view is raised so the directory it shows sits above the video.
        zxyVideoPlayer.showDirectory();
        if (configorientation == Configuration.ORIENTATION_LANDSCAPE) {
            webviewToFront(true);
        }
    }

    public void webviewToFront(boolean status) {
        // The countdown is hidden before the z-order changes; true raises the web view and false
        // raises the video, both on the UI thread.
        if (videoConView.mCountDownContainer != null) {
            ((Activity) mContext).runOnUiThread(() -> videoConView.mCountDownContainer.setVisibility(GONE));
        }
        Log.e("webviewToFront", "(VideoView.java:1207) --->" + (status && configorientation == Configuration.ORIENTATION_LANDSCAPE));
        ((Activity) mContext).runOnUiThread(status ? mChildAt::bringToFront : this::bringToFront);
    }

    public void bringVideoToFront() {
        webviewToFront(false);
    }

    public void onPicInPic() {
        // Portrait enters picture-in-picture at once. Landscape calls the player's fullScreen
        // first and leaves entry to the next onConfigurationChanged.
        if (configorientation == Configuration.ORIENTATION_PORTRAIT) {
            zxyVideoPlayer.enterPipMode();
            nextToPip = false;
        } else {
            zxyVideoPlayer.fullScreen();
            nextToPip = true;
        }
    }

    /**
     * Blocks progress updates and shows the thumbnail once the helper is ready.
     */
    public void onStartSeek() {
        inSeek = true;
        showThumbnailView();
    }

    public void onProgressChanged(int progress) {
        if (inSeek) {
            // The seek bar runs from 0 to 100; for example, 40 on a 300000 ms video gives 0.4 and
            // 120000 ms.
            float percent = progress * 0.01f;
            long position = (long) (zxyVideoPlayer.getDuration() * percent);
            setThumbnailPosition(position, percent);
        }
    }

    public void setThumbnailPosition(long position, float offsetPercent) {
        // Centres the thumbnail over the seek point and keeps it inside the player. With width
        // 1000 and a 200 px thumbnail (half 100): offset 0.05 puts the point at 50, under 100, so
        // the margin is 0; offset 0.5 gives 500 - 100 = 400; offset 0.95 gives 950, above 900, so
        // the margin is 1000 - 200 = 800.
        int playerWidth = getWidth();
        if (mThumbnailView == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mThumbnailView.getLayoutParams();
        int halfThumbnailWidth = lp.width / 2;
        int ThumbnailViewLeft = (int) (playerWidth * offsetPercent);
        if (ThumbnailViewLeft < halfThumbnailWidth) {
            lp.leftMargin = 0;
        } else if (ThumbnailViewLeft > playerWidth - halfThumbnailWidth) {
            lp.leftMargin = playerWidth - halfThumbnailWidth * 2;
        } else {
            lp.leftMargin = ThumbnailViewLeft - halfThumbnailWidth;
        }
        mThumbnailView.setLayoutParams(lp);
        requestBitmapByPosition(position);

    }

    public void addSubViewByCenter(ThumbnailView thumbnailView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(thumbnailView, lp);
    }

    private void requestBitmapByPosition(long positionMs) {
        // Requests are sent only after the helper has prepared; the bitmap comes back through the
        // listener set in preparedState.
        if (mThumbnailHelper != null && mThumbnailPrepareSuccess) {
            mThumbnailHelper.requestBitmapAtPosition(positionMs);
        }
    }

    private void hideThumbnailView() {
        if (mThumbnailView != null) {
            mThumbnailView.hideThumbnailView();
        }

    }

    public void showThumbnailView() {
        // Skipped until thumbnails are ready; it also cancels the control auto-hide so the
        // controls stay during the drag.
        if (!mThumbnailPrepareSuccess) return;

        if (timeRun != null)
            removeCallbacks(timeRun);

        if (mThumbnailView != null) {
            mThumbnailView.showThumbnailView();
        }
    }

    /**
     * Counts bookmark elements in the web page through script, then always sends the current
     * position to the page. For example, 83500 ms is sent as "83" seconds.
     */
    public void onQuickNote() {
        ((X5WebView) mChildAt).evaluateJavascript("document.querySelectorAll('.ql-bookmark').length", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (zxyVideoPlayer != null) {
                    long currentPosition = zxyVideoPlayer.getCurrentPosition();
                    String timeText = TimeFormater.formatMs(currentPosition);
                    zxyVideoPlayer.sendToJS(41, currentPosition / 1000 + "");

                    // An empty result or 10 or more bookmarks shows the cached limit toast;
                    // anything lower shows the quick-note notice.
                    if (TextUtils.isEmpty(value) || (Integer.parseInt(value) >= 10)) {
                        String tip = LightCache.getInstance(getContext()).get("zxy.261343958758723584");

                        if (TextUtils.isEmpty(tip)) return;

                        // Any earlier toast is cancelled, so only one custom toast shows at a
                        // time.
                        if (mToast != null) {
                            mToast.cancel();
                            mToast = null;
                        }
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_view, null);

                        mToast = new Toast(mContext);
                        mToast.setView(view);
                        mToast.setGravity(Gravity.CENTER, 0, 0);

                        TextView textView = mToast.getView().findViewById(R.id.toast_text);
                        textView.setText(tip);
                        mToast.show();
                    } else {
                        videoTitleView.showQuickNoticeView(configorientation);

                        // The notice's action sends code 51, cancels its auto-hide and hides it;
                        // in landscape it then raises the web view.
                        videoTitleView.getQuickNoteNoticeView()
                                .setTime(timeText, () -> {
                                    zxyVideoPlayer.sendToJS(51, "");
                                    removeCallbacks(mHideQuickNoteNoticeRun);
                                    videoTitleView.getQuickNoteNoticeView().setVisibility(GONE);
                                    if (configorientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        webviewToFront(true);   //网页置顶
                                    }
                                });

                        // Auto-hides after five seconds; the runnable is kept so the action above
                        // can cancel it.
                        mHideQuickNoteNoticeRun = () -> videoTitleView.getQuickNoteNoticeView()
                                .setVisibility(GONE);
                        videoTitleView.getQuickNoteNoticeView().postDelayed(mHideQuickNoteNoticeRun, 5000);
                    }

                }
            }
        });
    }

    public void onShare() {
        if (zxyVideoPlayer != null)
            zxyVideoPlayer.sendToJS(40, "");
    }

    public void onSetting() {
        if (zxyVideoPlayer != null) {
            HashMap<String, Object> data = new HashMap<>();
            // The speed loses its suffix, so "1.5x" is sent as "1.5"; quality is the last value
            // stored under video_ratio_set.
            String rate = GlobalConstants.initSpeed.replace("x", "");
            long quality = LightCache.getInstance(mContext).getLong("video_ratio_set");
            data.put("videoRate", rate);
            data.put("videoDef", quality);

            zxyVideoPlayer.sendToJS(48, data);

            if (configorientation == Configuration.ORIENTATION_LANDSCAPE) {
                webviewToFront(true);   //网页置顶
            }
        }
    }

    public void hideCompleteNotice() {
        if (mCompleteNotice != null)
            ((Activity) mContext).runOnUiThread(() -> {
                mCompleteNotice.hide();
            });
    }

    public void setVideoRatio(int data) {
        // Does nothing when the stored quality already equals the request; otherwise it saves the
        // position and applies the ratio on the UI thread.
        if (LightCache.getInstance(mContext).getLong("video_ratio_set") == data)
            return;
        lastPos = zxyVideoPlayer.getCurrentPosition();
        if (ratioView != null) {
            ((Activity) mContext).runOnUiThread(() -> {
                ratioView.setRatio(data);
            });
        }
    }

    public void setVideoSpeed(String speed) {
        // Normalises the number, so "1.50" becomes 1.5 and then "1.5x", and saves it as the global
        // default; text that is not a number makes parseFloat throw.
        onSpeedSet(Float.parseFloat(speed) + "x", true);
    }

    public void onCompletePlayNext() {
        zxyVideoPlayer.sendToJS(49, "");
        hideCompleteNotice();
    }

    public void onCompleteReplay() {
        zxyVideoPlayer.sendToJS(50, "");
        hideCompleteNotice();
    }

    public void setPlayerConfig(JSONObject data) {
        // A null config is ignored; otherwise the same JSON goes to the speed panel and the
        // quality panel.
        if (data != null) {
            speedChoiceView.setData(data);
            ratioView.setData(data);
        }
    }

    public boolean getVideoConviewIsInit() {
        return videoConView.isInit;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isIntercept;
    }

    public void allButtonClickStatus(boolean isClickable) {
        // Not clickable means intercept, so child controls get no touches while the flag is set.
        isIntercept = !isClickable;
    }


    public void setIsPipMode(boolean isInPictureInPictureMode, boolean isPause) {
        // Cancels the auto-hide before switching, so it cannot hide controls in the middle of the
        // change.
        if (timeRun != null)
            removeCallbacks(timeRun);
        ((Activity) mContext).runOnUiThread(() -> {
            boolean restored = false;
            videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).setVisibility(isInPictureInPictureMode ? INVISIBLE : VISIBLE);
            videoConView.getControllerWrapper().findViewById(R.id.big_play_btn).setVisibility(isInPictureInPictureMode ? INVISIBLE : VISIBLE);
            // In picture-in-picture only the progress bar stays, pinned to the bottom; on return
            // the bottom bar and big play button come back and the progress pin is removed.
            videoConView.getControllerWrapper().findViewById(R.id.progress_container).setVisibility(isInPictureInPictureMode ? View.VISIBLE : View.INVISIBLE);
            videoConView.chapterContainer.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoConView.getControllerWrapper().findViewById(R.id.progress_container).getLayoutParams();
            if (isInPictureInPictureMode) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            videoConView.getControllerWrapper().findViewById(R.id.progress_container).setLayoutParams(layoutParams);

            (findViewById(R.id.video_title)).setVisibility(isInPictureInPictureMode ? View.INVISIBLE : View.VISIBLE);

            // The page URL decides, on return, whether the video stays visible.
            String url = ((X5WebView) mChildAt).getUrl();
            if (isInPictureInPictureMode) {
                removeCallbacks(pipTimeRun);
            } else {
                // Leaving picture-in-picture: the placeholder and tips are removed, a six-second
                // auto-hide is scheduled, and this view is detached and re-added to the content
                // frame with the normal layout.
                if (mPipView != null)
                    ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).removeView(mPipView);

                videoConView.getPipTips().setVisibility(GONE);
                postDelayed(pipTimeRun = () -> {
                    if (!GlobalConstants.isInPictureInPictureMode) {
                        videoConView.getControllerWrapper().findViewById(R.id.layout_bottom).setVisibility(INVISIBLE);
                        videoConView.getControllerWrapper().findViewById(R.id.big_play_btn).setVisibility(INVISIBLE);
                        videoConView.getControllerWrapper().findViewById(R.id.progress_container).setVisibility(View.INVISIBLE);
                        videoConView.chapterContainer.setVisibility(View.INVISIBLE);
                        videoTitleView.showOrHide(false, configorientation);

                    }
                }, 6000);

                // Removal comes before addView because a view that already has a parent cannot be
                // added again.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(this);
                }
                // Off the course detail page on a course route, the view is hidden after
                // returning.
                if (!TextUtils.isEmpty(url) && !url.contains("/study/course/detail") && videoInitBean.isCourseRouteFlag())
                    setVisibility(INVISIBLE);
                ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).addView(this, normalLayoutParams);
                restored = true;
            }

            // Only with a navigation bar and a visible view: immersive mode while in
            // picture-in-picture, and normal mode once restored.
            if (KeyBoardManager.hasNavigationBar(mContext) && getVisibility() == VISIBLE) {
                PhoneUtils.navigationGestureEnabled(mContext);
                if (!restored) {
                    PhoneUtils.immersivePip((Activity) mContext);
                } else {
                    PhoneUtils.disImmersive((Activity) mContext);
                }
            }
        });
    }

    public void addPipView() {
        ((Activity) mContext).runOnUiThread(() -> {
            // The placeholder is inflated once. Its back button removes it and runs onTitleBack,
            // and it is removed before each add so it is never added twice.
            if (mPipView == null) {
                mPipView = LayoutInflater.from(mContext).inflate(R.layout.pip_video_view, null);
                mPipView.findViewById(R.id.video_back).setOnClickListener(v -> {
                    ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).removeView(mPipView);
                    onTitleBack();
                });
            }
            ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).removeView(mPipView);
            ((ViewGroup) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)).addView(mPipView, normalLayoutParams);
        });
    }

    public View getChildAt() {
        return mChildAt;
    }

    /**
     * Tips show only in picture-in-picture, and on the course detail page only while an
     * interactive quiz is showing.
     */
    public void showPipTips(String content) {
        String url = ((X5WebView) mChildAt).getUrl();
        if (!TextUtils.isEmpty(url) && url.contains("/study/course/detail")
                && !Constants.sIsInteractiveQuizzesShowing) {
            return;
        }

        if (!GlobalConstants.isInPictureInPictureMode) return;

        // The tip is sized from the visible window frame: 3/4 of the width and half the height.
        // For example, an 800x600 frame gives 600x300, centred.
        Rect rect = new Rect();
        ViewGroup parent1 = (ViewGroup) getParent();
        parent1.getWindowVisibleDisplayFrame(rect);
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;

        TextView tips = videoConView.getPipTips();
        LayoutParams lp = (LayoutParams) tips.getLayoutParams();
        int w = width / 4 * 3;
        int h = height / 2;
        lp.width = w;
        lp.height = h;
        lp.gravity = Gravity.CENTER;
        tips.setLayoutParams(lp);
        tips.setText(content);
        tips.setVisibility(VISIBLE);
    }

    public void setContinuePlayPrompt(boolean isShow) {
        ((Activity) mContext).runOnUiThread(() -> {
            mCompleteNotice.setVisibility(isShow ? VISIBLE : GONE);
        });
    }

    /**
     * Only in picture-in-picture: the placeholder shows on the course detail page and hides
     * elsewhere, going by the web view's current URL.
     */
    public void isCourseDetail(String url) {
        if (!GlobalConstants.isInPictureInPictureMode) return;

        ((Activity) mContext).runOnUiThread(() -> {
            if (((X5WebView) mChildAt).getUrl().contains("/study/course/detail")) {
                if (mPipView != null && mPipView.getVisibility() == INVISIBLE)
                    mPipView.setVisibility(VISIBLE);
            } else {
                if (mPipView != null && mPipView.getVisibility() == VISIBLE)
                    mPipView.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * The jump countdown shows only outside picture-in-picture; skipTips hides it and tells the
     * player, while skipJumpTips only hides it.
     */
    public void setJumpTips() {
        if (!GlobalConstants.isInPictureInPictureMode) {
            videoConView.mCountDownContainer.setVisibility(VISIBLE);
        }
    }

    public void skipTips() {
        videoConView.mCountDownContainer.setVisibility(View.GONE);
        zxyVideoPlayer.skipTips();
    }

    public void skipJumpTips() {
        videoConView.mCountDownContainer.setVisibility(View.GONE);
    }

    public void clickChapter() {
        zxyVideoPlayer.clickChapter();
        if (configorientation == Configuration.ORIENTATION_LANDSCAPE) {
            webviewToFront(true);
        }
    }

    /**
     * Missing text or title view hides the chapter bar and keeps optionBtn from showing it.
     * Otherwise the title is set and a five-second hide replaces any pending one.
     */
    public void setChapter(String chapterText) {
        if (videoConView.mChapterTitle == null || TextUtils.isEmpty(chapterText)) {
            mIsShowChapter = false;
            videoConView.chapterContainer.setVisibility(GONE);
            return;
        }
        videoConView.mChapterTitle.setText(chapterText);
        mIsShowChapter = true;
        if (chapterRun != null)
            removeCallbacks(chapterRun);
        postDelayed(chapterRun = () -> {
                    videoConView.chapterContainer.setVisibility(GONE);
                },
                5000);
    }

    /**
     * Raises the web view for the quiz; the status height adjustment is on in landscape and off in
     * portrait.
     */
    public void showInteractiveQuizzes() {
        ((Activity) mContext).runOnUiThread(mChildAt::bringToFront);
        if (configorientation == Configuration.ORIENTATION_LANDSCAPE) {
            ResizeContentViewListener.getInstance(((Activity) mContext)).statusHeightAdjust(true);
        } else {
            ResizeContentViewListener.getInstance(((Activity) mContext)).statusHeightAdjust(false);
        }
    }

    public void closeInteractiveQuizzes() {
        Log.e("closeInteractiveQuizzes", "(VideoView.java:1654) --->" + GlobalConstants.isInPictureInPictureMode);
        // In picture-in-picture the placeholder is raised; otherwise the video goes back above the
        // web view.
        if (GlobalConstants.isInPictureInPictureMode) {
            ((Activity) mContext).runOnUiThread(mPipView::bringToFront);
        } else {
            bringVideoToFront();
        }
    }


    /**
     * 页面进入后台触发
     */
    public void isActivityPause(boolean b) {
        //点击交互后，将页面上浮
        if (!b && Constants.sIsInteractiveQuizzesShowing && configorientation == Configuration.ORIENTATION_LANDSCAPE) {
            // On resume, an open quiz in landscape gets its status height adjustment again.
            ResizeContentViewListener.getInstance(((Activity) mContext)).statusHeightAdjust(true);
        }
        // Going to the background pauses prepared AI danmaku; returning resumes them only if they
        // are still paused.
        if (b) {
            if (aiDanmuView != null && aiDanmuView.isPrepared()) {
                aiDanmuView.pause();
            }
        } else {
            if (aiDanmuView != null && aiDanmuView.isPrepared() && aiDanmuView.isPaused()) aiDanmuView.resume();
        }
    }

    public void onQuestion(HashMap<String, Object> data) {
        zxyVideoPlayer.sendToJS(71, data);
    }

    /**
     * Appends to the queue and restarts the drain loop. Removing the pending run first stops two
     * loops from running at once, which would take two items a second.
     */
    public void addDanmuData(ArrayList<AiDanmuBean> aiDanmuBeans) {
        mAiDanmuBeansList.addAll(aiDanmuBeans);
        removeCallbacks(addDanmuRunnable);
        post(addDanmuRunnable);
    }

    /**
     * 点击弹幕按钮
     */
    public void onDanmuBtnClick(boolean isVisible) {
        // Hiding stops the drain but keeps queued items; showing restarts the drain right away,
        // with the same guard against a duplicate loop.
        if (!isVisible) {
            removeCallbacks(addDanmuRunnable);
            aiDanmuView.hide();
        } else {
            aiDanmuView.show();
            removeCallbacks(addDanmuRunnable);
            post(addDanmuRunnable);
        }

    }
}
