/*
 * Plays one video at a time through an IjkMediaPlayer drawn onto a SurfaceView, inside a black
 * FrameLayout that adds itself to the host Activity's content view when it is constructed.
 * setVideoPath is the entry point. Its first call builds the surface plus the controller,
 * watermark, mobile-data warning and title layers, and leaves the start to the surface callback;
 * later calls restart playback at once. Every load passes dispatchPlay's network check and
 * createPlayer, which discards the previous player, while stateMachine turns state codes into
 * control visibility and player calls. A 100 ms Timer mirrors the position onto the seek bar, time
 * labels and ProgressListener, and lastPos carries a resume point across reloads.
 */
package com.zxy.video.ijkvideo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.NetUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.view.CustomClickListener;
import com.alritec.commonlib.watermask.IWaterMask;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.video.bean.VideoInitBean;
import com.zxy.video.bean.VideoRatioData;
import com.zxy.video.danmuku.DanmuView;
import com.zxy.video.impl.VideoPlayerListener;
import com.zxy.video.views.SpeedPopwindow;
import com.zxy.videolib.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 使用ijkPlayer播放器来播放视频
 */
@Deprecated
public class VideoPlayerIJK extends FrameLayout {

    /**
     * 播放器
     */
    private IMediaPlayer mMediaPlayer = null;

    /**
     * Cast to Activity in several places, so constructing the view with any other kind of Context
     * throws ClassCastException in initVideoView.
     */
    private Context mContext;

    /**
     * 调试
     */
    private String TAG = "VideoPlayerIJK";

    /**
     * Codes accepted by stateMachine, numbered as in its javadoc; its switch has cases for 1, 2,
     * 4, 5, 6 and 7.
     */
    public static final int PAUSE_STATE = 1;

    public static final int PLAY_STATE = 2;

    public static final int SIZE_CHAGE_STATE = 3;

    public static final int PREPARE_STATE = 4;

    public static final int COMPLETE_STATE = 5;

    public static final int START_STATE = 6;

    public static final int RELEASE_STATE = 7;

    /**
     * 进度与文本显示的Timer
     */
    private Timer mTimer;
    /**
     * Cancelled together with mTimer in cancelTimer; startTimer always builds a fresh Timer and
     * task pair.
     */
    private TimerTask mProgressAndTextTask = null;

    /**
     * Filled once in initVideoView; its widthPixels sizes the portrait layouts, so later rotations
     * do not change those heights.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    private ImageView playBtn;

    /**
     * Large centre play button. pauseState shows it, while playState and the loading states hide
     * it, and a tap on it only ever starts playback.
     */
    private View big_play_btn;

    private TextView totalText;

    private TextView curText;

    /**
     * Inflated controller layout; its layout_bottom child is the bar that optionBtn shows and then
     * hides on a countdown.
     */
    private RelativeLayout controllerWrapper;

    /**
     * Layer holding the mobile-data warning; wifiTipDisplay toggles only its wifi_tip_wrapper
     * child.
     */
    private RelativeLayout wifiControllerWrapper;

    /**
     * 视频缩率图
     */
    private ImageView thumbView;

    private ImageView fullscreen;

    private TextView ratioBtn;

    private SeekBar seekBar;

    private SurfaceView surfaceView;

    private ProgressBar loadingBar;

    private RelativeLayout wifiTipWrapper;

    private TextView wifiTipText;

    private View wifiTipBtn;

    /**
     * Watermark image. An image callback hides the text watermark and a text callback hides the
     * image, so after a callback at most one of the two is shown.
     */
    private ImageView maskView;

    private TextView maskTextView;

    /**
     * Created once, on the first createControllerView. It receives danmu and marquee text only for
     * course-route videos and is stopped in release.
     */
    private DanmuView danmuView;

    /**
     * Alternative resolutions from VideoInitBean.getSourceList. Each entry's index is also the id
     * of its TextView in ratioView, which the click handler relies on.
     */
    private List<VideoRatioData> ratioDatas;

    private ProgressListener progressListener = null;

    /**
     * Set only by release, and only when a player existed; after that, surfaceChanged no longer
     * starts playback on its own.
     */
    private boolean isReleased = false;

    /**
     * True when the first track is taller than it is wide, as measured by getVideoWHBusiness. It
     * makes the fullscreen button expand the view in place instead of calling
     * ProgressListener.fullScreen.
     */
    private boolean isPorVideo = false;

    /**
     * True while a portrait video is expanded to porVideoLayoutParams; the title back and audio
     * buttons then collapse it instead of reaching the listener.
     */
    private boolean isPorFull = false;

    /**
     * Set on completion so the timer shows 100% and the full duration; playState clears it.
     */
    private boolean isComplete = false;

    /**
     * False after display(0); a later START_STATE then pauses the current player rather than
     * playing it.
     */
    private boolean activated = true;

    /**
     * Current source, trimmed. setVideoPath compares it with its initial value to tell the first
     * call, which builds the views, from later calls.
     */
    private String mPath = "";

    /**
     * Created with this view in initVideoView and registered for every callback on each new player
     * in createPlayer.
     */
    private VideoPlayerListener listener;

    /**
     * In portrait, selects centerLayoutParams with its 200dp top margin over normalLayoutParams;
     * it is read on rotation, on collapse, on completion and in setLayout.
     */
    private boolean isCenter = false;

    private VideoInitBean videoInitBean;

    /**
     * Assigned only by setLayout, as the inverse of isCenter; fullScreen shows the resolution and
     * speed buttons only when it is true. videoDisplay changes isCenter but leaves this field
     * alone.
     */
    private boolean isCourse = false;

    /**
     * Size shown in the mobile-data warning, treated as bytes there. It comes from the options in
     * setVideoPath and is replaced by the chosen entry's size on a resolution change.
     */
    private float videoSize;

    /**
     * Shown instead of the speed picker on a speed tap while VideoInitBean reports first use;
     * smallScreen dismisses it.
     */
    private SpeedPopwindow speedPopwindow;

    /**
     * Each constructor runs initVideoView, so creating the view also attaches it to the Activity.
     */
    public VideoPlayerIJK(Context context, AttributeSet attr) {
        super(context, attr);
        initVideoView(context);
    }

    public VideoPlayerIJK(Context context) {
        super(context);
        initVideoView(context);
    }

    public VideoPlayerIJK(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initVideoView(context);
    }

    /**
     * Surface width for a portrait video that is not expanded. getVideoWHBusiness computes it and
     * porNormalSurface applies it; it stays 0 until then.
     */
    private int porVideoWidth;

    /**
     * Builds the four layout variants and attaches the view. Both portrait heights are 16:9 of the
     * screen width, with the integer division done first: 1080 px gives 1080/16 = 67, times 9 =
     * 603 px. Margins convert dp to px with rounding, so at density 3.0 the 200dp centre margin
     * becomes (int) 600.5 = 600.
     */
    private void initVideoView(Context context) {
        listener = new VideoPlayerListener(this);
        mContext = context;
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        scale = context.getResources().getDisplayMetrics().density;
        normalLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                displayMetrics.widthPixels / 16 * 9
        );
        normalLayoutParams.topMargin = (int) (0.0f * scale + 0.5f);

        centerLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                displayMetrics.widthPixels / 16 * 9
        );

        centerLayoutParams.topMargin = (int) (200f * scale + 0.5f);

        landLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        porVideoLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        setId(R.id.video_ijk);

        ((Activity) mContext).addContentView(VideoPlayerIJK.this, normalLayoutParams);

        setBackgroundColor(Color.argb(255, 0, 0, 0));
    }

    /**
     * Stores the layout choice but applies it only in portrait; in landscape the full-size params
     * set by onConfigurationChanged stay. It also re-shows the surface that clearScreen hides
     * after RELEASE_STATE.
     */
    public void setLayout(boolean isCenter) {
        this.isCenter = isCenter;
        isCourse = !isCenter;
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (this.isCenter) {
                setLayoutParams(centerLayoutParams);
            } else {
                setLayoutParams(normalLayoutParams);
            }
        }
        if (surfaceView != null) {
            surfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the first source's src through FileEncryptUtils.handlerUrl. On the first call the
     * surface and controllers are built and playback starts later from surfaceChanged; on later
     * calls startPlay reloads right away. Afterwards it refreshes the speed and resolution
     * pickers, the title buttons and the watermark.
     */
    public void setVideoPath(final VideoInitBean videoInitBean) {
        this.videoInitBean = videoInitBean;
        videoSize = videoInitBean.getOptions().getSize();
        isPorVideo = false;
        String path = FileEncryptUtils.handlerUrl(
                mContext,
                videoInitBean.getOptions().getSources().get(0).getSrc()
        );
        // First call: nothing is loaded here, because playback is started from surfaceChanged once
        // the new surface has a size.
        if (TextUtils.equals("", mPath)) {
            mPath = path.trim();
            createSurfaceView();
            createControllerView();
        } else {
            startPlay(path);
        }
        // Reads speedBtn, so it must follow createControllerView; the picker itself is built only
        // once until release removes it.
        createSpeedChoiceView();

        // Route layouts differ in height. A course route keeps 16:9 with no margin. Otherwise the
        // height is 3/5 of the width below a 64dp margin, e.g. 1080 px wide gives 1080/5 = 216,
        // times 3 = 648 px.
        if (videoInitBean.isRouteFlag()) {
            if (videoInitBean.isCourseRouteFlag()) {
                normalLayoutParams.height = displayMetrics.widthPixels / 16 * 9;
                normalLayoutParams.topMargin = (int) (0.0f * scale + 0.5f);
            } else {
                normalLayoutParams.height = displayMetrics.widthPixels / 5 * 3 ;
                normalLayoutParams.topMargin = (int) (64.0f * scale + 0.5f);
            }
            setLayoutParams(normalLayoutParams);
        }


        ratioDatas = videoInitBean.getSourceList();

        videoTitleView(true);

        // Relative paths, meaning those without "http", are prefixed in place by plain
        // concatenation: with the CDN host when it is non-empty, else with the plain host.
        if (ratioDatas != null) {
            for (VideoRatioData ratioData : ratioDatas) {
                if (!ratioData.getPath().contains("http")) {
                    if (!videoInitBean.getCdnHostUrl().isEmpty()) {
                        ratioData.setPath(videoInitBean.getCdnHostUrl() + ratioData.getPath());
                    } else {
                        ratioData.setPath(videoInitBean.getHostUrl() + ratioData.getPath());
                    }
                }
            }
            createRatioView();
        } else {
            // With no list, the old picker is taken out of the view, while ratioBtn keeps its last
            // text.
            if (ratioView != null) {
                removeView(ratioView);
            }
        }


        //获取水印信息
        WaterMask.getInsatance().videoDisplayOrNot(new IWaterMask() {
            @Override
            public void imgCallBack(final Bitmap bitmap, final float opacity) {

                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Scales the watermark so its longer side is 70dp and the other side keeps
                        // the ratio: a 200x100 bitmap becomes 70dp by 35dp. Opacity arrives as a
                        // percentage, so 60 becomes alpha 0.6.
                        if (bitmap != null) {
                            maskView.setVisibility(View.VISIBLE);
                            float width = bitmap.getWidth();
                            float height = bitmap.getHeight();
                            if (width > height) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) maskView.getLayoutParams();
                                params.width = DisplayUtils.dip2px(mContext, 70);
                                params.height = DisplayUtils.dip2px(mContext, (height / width) * 70);
                                maskView.setLayoutParams(params);
                            } else {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) maskView.getLayoutParams();
                                params.width = DisplayUtils.dip2px(mContext, (width / height) * 70);
                                params.height = DisplayUtils.dip2px(mContext, 70);
                                maskView.setLayoutParams(params);
                            }
                            maskView.setImageBitmap(bitmap);
                            maskView.setAlpha(opacity / (float) 100);
                        } else {
                            maskView.setVisibility(View.INVISIBLE);
                        }
                        maskTextView.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void textCallBack(final String text, final float opacity) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A text callback always hides the image watermark; empty text hides the
                        // text watermark too.
                        if (!TextUtils.isEmpty(text)) {
                            maskTextView.setVisibility(View.VISIBLE);
                            maskTextView.setText(text);
                            maskTextView.setAlpha(opacity / (float) 100);
                        } else {
                            maskTextView.setVisibility(View.INVISIBLE);
                        }
                        maskView.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void danmuCallBack(String danmutext, String margueetext, boolean displayDanmu, boolean displaymarquee) {
                if (videoInitBean.isCourseRouteFlag()) {
                    danmuView.displayDanmuOrNot(danmutext, displayDanmu);
                    danmuView.displayMarOrNot(margueetext, displaymarquee);
                }
            }
        });
    }

    /**
     * Used for reloads after the first setVideoPath and for resolution switches. The time label
     * restarts at 00:00, while the seek bar is left to the timer.
     */
    private void startPlay(String path) {
        mPath = path.trim();
        dispatchPlay();
        if (curText != null) {
            curText.setText("00:00");
        }
    }

    /**
     * Pauses the current player before deciding. Non-http paths load at once, and http paths load
     * only on Wi-Fi. On another connection the warning is shown and loading waits for its button;
     * with no connection only a toast appears and the old player stays paused.
     */
    private void dispatchPlay() {
        pause();

        wifiTipDisplay(false);

        if (!mPath.startsWith("http")) {
            load();
        } else {
            if (NetUtils.isConnected(mContext)) {
                if (NetUtils.isWifi(mContext)) {
                    load();
                } else {
                    wifiTipDisplay(true);
                }
            } else {
                Toast.makeText(mContext, "", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Formats videoSize with one decimal in the largest unit whose whole part is non-zero:
     * 5,767,168 gives 5.5M, 2,048 gives 2.0KB and 500 gives 500.0B. Does nothing until
     * createControllerView has found wifiTipWrapper.
     */
    private void wifiTipDisplay(boolean flag) {
        if (wifiTipWrapper != null) {
            if (flag) {

                String videoSizeText;

                if ((int) (videoSize / 1024 / 1024) > 0) {
                    videoSizeText = String.format("%.1f", videoSize / 1024 / 1024) + "M";
                } else if ((int) (videoSize / 1024) > 0) {
                    videoSizeText = String.format("%.1f", videoSize / 1024) + "KB";
                } else {
                    videoSizeText = String.format("%.1f", videoSize) + "B";
                }
                try {
                    // The "$" placeholder in wifi_tip_str is replaced by the size, and the first
                    // occurrence of the size text is coloured. Any exception here skips showing
                    // the warning.
                    String wifi_tip_str = (String) mContext.getResources().getText(R.string.wifi_tip_str);
                    String replace = wifi_tip_str.replace("$", videoSizeText);
                    SpannableString spannableString = new SpannableString(replace);
                    ForegroundColorSpan highLightSpanColor = new ForegroundColorSpan(Color.parseColor("#42d2ad"));
                    spannableString.setSpan(highLightSpanColor, replace.indexOf(videoSizeText), replace.indexOf(videoSizeText) + videoSizeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    wifiTipText.setText(spannableString);
                    wifiTipWrapper.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            } else {
                wifiTipWrapper.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 变速
     */
    private String[] speedDatas = new String[]{"1.0x", "1.5x", "2.0x"};
    private RelativeLayout speedChoiceView;
    /**
     * Id, which is also the array index, of the highlighted speed entry.
     */
    private int lastSpeedIndex = 0;
    /**
     * Label of the speed applied to each new player; release resets it to 1.0x.
     */
    private String initSpeed = speedDatas[0];

    /**
     * Sets speedBtn's label from a LightCache value, or from the default string when none is
     * stored. It then builds the picker once: a translucent overlay on the right half of the
     * screen, e.g. 540 px wide at a 540 px left margin on a 1080 px screen, holding one entry per
     * label.
     */
    private void createSpeedChoiceView() {
        String speed = LightCache.getInstance(mContext).get("zxy.202413");
        speedBtn.setText(TextUtils.isEmpty(speed) ? mContext.getString(R.string.video_speed) : speed);
        if (speedChoiceView != null) {
            return;
        }
        lastSpeedIndex = 0;
        speedChoiceView = new RelativeLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(
                PhoneUtils.getScreenWidth(mContext) / 2,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.leftMargin = PhoneUtils.getScreenWidth(mContext) / 2;
        addView(speedChoiceView, layoutParams);
        speedChoiceView.setBackgroundColor(0x99000000);

        final LinearLayout contentLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setId(R.id.speed_id);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        speedChoiceView.addView(contentLayout);
        for (int i = 0; i < speedDatas.length; i++) {
            final TextView httpText = new TextView(mContext);
            httpText.setText(speedDatas[i]);
            // Ids 0 to 2 equal the array index, so a click can find the previous entry with
            // findViewById(lastSpeedIndex).
            httpText.setId(i);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            textParams.width = (int) (80 * scale);
            textParams.height = (int) (40 * scale);
            textParams.bottomMargin = (int) (10 * scale);
            httpText.setLayoutParams(textParams);

            httpText.setGravity(Gravity.CENTER);

            if (speedDatas[i].equals(initSpeed)) {
                httpText.setTextColor(mContext.getResources().getColor(R.color.video_main_color));
            } else {
                httpText.setTextColor(0xFFFFFFFF);
            }

            contentLayout.addView(httpText);

            // Tapping the current speed does nothing and leaves the picker open. Otherwise the
            // highlight moves, the position is stored in lastPos, and load rebuilds the player at
            // the new speed, leaving lastPos for START_STATE to seek back to.
            httpText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = (TextView) v;
                    if (textView.getText().toString().equals(initSpeed))
                        return;
                    textView.setTextColor(mContext.getResources().getColor(R.color.video_main_color));
                    TextView lastChoiceView = (TextView) speedChoiceView.findViewById(lastSpeedIndex);
                    lastChoiceView.setTextColor(0xFFFFFFFF);
                    lastSpeedIndex = textView.getId();
                    initSpeed = textView.getText().toString();

                    lastPos = mMediaPlayer.getCurrentPosition();
                    speedBtn.setText(initSpeed);
                    load();


                    speedChoiceView.setVisibility(GONE);
                }
            });

        }

        speedChoiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                speedChoiceView.setVisibility(GONE);
            }
        });
        speedChoiceView.setVisibility(GONE);
    }

    /**
     * 视频清晰度转换View
     */
    private RelativeLayout ratioView;
    /**
     * Index of the highlighted resolution. Each rebuild resets it to 0, even though no entry is
     * coloured yet.
     */
    private int lastIndex = 0;

    /**
     * Rebuilds the resolution picker from ratioDatas on each setVideoPath, replacing any earlier
     * one, with the same right-half layout as the speed picker. ratioBtn starts with the first
     * entry's name; an empty list yields no entries and leaves the button text as it was.
     */
    private void createRatioView() {
        if (ratioView != null) {
            removeView(ratioView);
        }
        lastIndex = 0;
        ratioView = new RelativeLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(
                PhoneUtils.getScreenWidth(mContext) / 2,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.leftMargin = PhoneUtils.getScreenWidth(mContext) / 2;
        addView(ratioView, layoutParams);
        ratioView.setBackgroundColor(0x99000000);

        final LinearLayout contentLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(contentLayoutParams);
        contentLayout.setId(R.id.ratio_id);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ratioView.addView(contentLayout);

        if (ratioDatas.size() > 0) {
            VideoRatioData ratioData = ratioDatas.get(0);
            ratioBtn.setText(ratioData.getName());
        }

        for (int i = 0; i < ratioDatas.size(); i++) {
            final TextView httpText = new TextView(mContext);
            httpText.setText(ratioDatas.get(i).getName());
            httpText.setId(i);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            textParams.width = (int) (80 * scale);
            textParams.height = (int) (40 * scale);
            textParams.bottomMargin = (int) (10 * scale);
            httpText.setLayoutParams(textParams);

            httpText.setGravity(Gravity.CENTER);

            httpText.setTextColor(0xFFFFFFFF);

            contentLayout.addView(httpText);

            // Moves the highlight to the tapped entry and hides the picker. Only a different entry
            // reloads: the position is kept in lastPos, videoSize switches to that entry's size
            // for the data warning, and startPlay goes through dispatchPlay's network check.
            httpText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = (TextView) ratioView.findViewById(lastIndex);
                    textView.setTextColor(0xFFFFFFFF);
                    textView.setBackground(null);
                    TextView currentTextView = (TextView) ratioView.findViewById(v.getId());
                    currentTextView.setTextColor(mContext.getResources().getColor(R.color.video_main_color));
                    currentTextView.setBackground(mContext.getResources().getDrawable(R.drawable.ratio_bg_shape));
                    ratioView.setVisibility(GONE);
                    if (v.getId() != lastIndex) {
                        lastPos = getCurrentPosition();
                        videoSize = ratioDatas.get(v.getId()).getSize();
                        startPlay(ratioDatas.get(v.getId()).getPath());
                    }
                    lastIndex = v.getId();
                    ratioBtn.setText(ratioDatas.get(v.getId()).getName());
                }
            });

        }

        ratioView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ratioView.setVisibility(GONE);
            }
        });
        ratioView.setVisibility(GONE);
    }

    /**
     * 开启Timer
     */
    private void startTimer() {
        cancelTimer();
        mTimer = new Timer();
        mProgressAndTextTask = new TimerTask() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progressListener != null) {
                                // ProgressListener receives whole seconds, truncated by integer
                                // division.
                                progressListener.onProgressCallback(getDuration() / 1000, getCurrentPosition() / 1000);
                                if (isPlaying()) {
                                    progressListener.onPlaying();
                                }
                            }
                            // Both times are cut to whole seconds, kept in milliseconds, before
                            // dividing. For example, 125,678 ms total and 62,900 ms played give
                            // 62,000 / 125,000 = 0.496, so progress 49. With no player both values
                            // are 0; 0/0 is NaN and the cast gives 0.
                            float duration = getDuration() / 1000 * 1000;
                            float curPos = getCurrentPosition() / 1000 * 1000;
                            float second = curPos / duration;
                            int progress = (int) (100 * second);
                            if (isComplete) {
                                progress = 100;
                                curPos = duration;
                            }
                            seekBar.setProgress(progress);
                            // The label is rewritten only when the truncated position grows past
                            // the previous tick's value. It therefore changes once per second, and
                            // after a backward seek it changes once the position has grown past
                            // the new point.
                            if (curPos > lastProgress)
                                curText.setText(timerTranser(curPos));
                            lastProgress = curPos;
                            totalText.setText(timerTranser(duration));
                        } catch (Exception e) {
                            seekBar.setProgress(0);
                            curText.setText("00:00");
                            totalText.setText("00:00");
                        }
                    }
                });
            }
        };

        mTimer.schedule(mProgressAndTextTask, 0, 100);
    }

    private float lastProgress = 0;

    /**
     * 关闭Timer
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mProgressAndTextTask != null) {
            mProgressAndTextTask.cancel();
            mProgressAndTextTask = null;
        }
    }

    /**
     * Added before the controller layers, so the FrameLayout draws the video beneath them.
     */
    private void createSurfaceView() {
        surfaceView = new SurfaceView(mContext);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(new LmnSurfaceCallback());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        surfaceView.setLayoutParams(layoutParams);
        addView(surfaceView);
    }

    private class LmnSurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceholder) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // With no player and no earlier release, the first surface size starts playback. With
            // a player, the current holder is bound again, which keeps video on screen after the
            // surface has been recreated.
            if (mMediaPlayer == null && !isReleased) {
                dispatchPlay();
            } else if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(surfaceView.getHolder());
            }
        }
    }

    /**
     * Default portrait layout; setVideoPath may change its height and top margin for routed
     * videos.
     */
    private FrameLayout.LayoutParams normalLayoutParams;

    /**
     * Portrait layout with a 200dp top margin, used while isCenter is true.
     */
    private FrameLayout.LayoutParams centerLayoutParams;

    /**
     * Landscape layout filling the parent, applied on rotation.
     */
    private FrameLayout.LayoutParams landLayoutParams;

    /**
     * Full-size layout for an expanded portrait video, toggled by the fullscreen button.
     */
    private FrameLayout.LayoutParams porVideoLayoutParams;

    /**
     * Screen density used for the dp-to-px conversions.
     */
    private float scale;

    /**
     * Adds the overlays in drawing order: controller, watermark, mobile-data warning and, last in
     * this method, the title bar from createVideoTitle. The pickers are added later by
     * setVideoPath, so they sit above all of these. It also binds every control and its listener.
     */
    private void createControllerView() {
        if (danmuView == null) {
            danmuView = new DanmuView(this, mContext);
        }
        LayoutParams rl = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
        );
        // Inflated without a parent, so the FrameLayout params are set explicitly before adding.
        controllerWrapper = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.video_layout_normal, null);
        controllerWrapper.setLayoutParams(rl);
        addView(controllerWrapper);

        final RelativeLayout controllerMask = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.video_mask_layout, null);
        controllerMask.setLayoutParams(rl);
        addView(controllerMask);

        // 水印图片
        maskView = (ImageView) controllerMask.findViewById(R.id.mask_img);

        maskTextView = (TextView) controllerMask.findViewById(R.id.mask_text);

        wifiControllerWrapper = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.video_wifi_tip_layout, null);
        wifiControllerWrapper.setLayoutParams(rl);
        addView(wifiControllerWrapper);

        wifiTipWrapper = (RelativeLayout) wifiControllerWrapper.findViewById(R.id.wifi_tip_wrapper);

        wifiTipBtn = wifiControllerWrapper.findViewById(R.id.wifi_tip_btn);

        wifiTipText = (TextView) wifiControllerWrapper.findViewById(R.id.wifi_tip);

        thumbView = (ImageView) controllerWrapper.findViewById(R.id.thumb);

        curText = (TextView) controllerWrapper.findViewById(R.id.current);

        totalText = (TextView) controllerWrapper.findViewById(R.id.total);

        playBtn = (ImageView) controllerWrapper.findViewById(R.id.start);

        fullscreen = (ImageView) controllerWrapper.findViewById(R.id.fullscreen);

        seekBar = (SeekBar) controllerWrapper.findViewById(R.id.progress);

        loadingBar = (ProgressBar) controllerWrapper.findViewById(R.id.loading);

        topLayou = (LinearLayout) controllerWrapper.findViewById(R.id.layout_top);

        ratioBtn = (TextView) controllerWrapper.findViewById(R.id.ratio_btn);

        speedBtn = (TextView) controllerWrapper.findViewById(R.id.speed);

        volumebtn = (ImageView) controllerWrapper.findViewById(R.id.volumebtn);

        big_play_btn = controllerWrapper.findViewById(R.id.big_play_btn);

        // Toggles according to the player's own playing state, not a stored flag.
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    stateMachine(PAUSE_STATE);
                } else {
                    stateMachine(PLAY_STATE);
                }
            }
        });

        big_play_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPlaying()) {
                    stateMachine(PLAY_STATE);
                }
            }
        });

        // The user accepts mobile data, so load runs directly, bypassing dispatchPlay's network
        // check.
        wifiTipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                load();

                wifiTipDisplay(false);
            }
        });

        // Portrait videos expand or collapse inside this view and swap the icon. Other videos hand
        // the request to ProgressListener.fullScreen, and with no listener set nothing happens.
        fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPorVideo) {
                    // For a portrait video a MATCH_PARENT height means it is
                    // currently in porVideoLayoutParams. This click then returns it to the small
                    // layout.
                    if (getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        if (isCenter) {
                            setLayoutParams(centerLayoutParams);
                        } else {
                            setLayoutParams(normalLayoutParams);
                        }
                        porNormalSurface();
                        isPorFull = false;
                        Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge);
                        fullscreen.setImageBitmap(start);
                    } else {
                        setLayoutParams(porVideoLayoutParams);
                        porFullSurface();
                        isPorFull = true;
                        Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge_exit);
                        fullscreen.setImageBitmap(start);
                    }
                } else {
                    if (progressListener != null)
                        progressListener.fullScreen();
                }
            }
        });

        // Mute toggle that acts only when a player exists; START_STATE unmutes every new player
        // and resets the icon.
        volumebtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer != null) {
                    if (noVolume) {
                        mMediaPlayer.setVolume(200.0f, 200.0f);
                        Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.volume);
                        volumebtn.setImageBitmap(start);
                    } else {
                        mMediaPlayer.setVolume(0.0f, 0.0f);
                        Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.no_volume);
                        volumebtn.setImageBitmap(start);
                    }
                    noVolume = !noVolume;
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Maps the released thumb back to milliseconds: 40 of 100 on a 300,000 ms video seeks
            // to 120,000.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo((long) (seekBar.getProgress() / 100f * getDuration()));
            }
        });

        // Any touch on the controller reveals the bottom bar and closes both pickers. Returning
        // false lets the view's own touch handling continue.
        controllerWrapper.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                optionBtn(v);
                if (ratioView != null)
                    ratioView.setVisibility(GONE);
                if (speedChoiceView != null)
                    speedChoiceView.setVisibility(GONE);
                return false;
            }
        });

        // Touches on the view itself close only the resolution picker, not the speed picker.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                optionBtn(v);
                if (ratioView != null)
                    ratioView.setVisibility(GONE);
                return false;
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                optionBtn(v);
            }
        });

        ratioBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratioView != null)
                    ratioView.setVisibility(VISIBLE);
            }
        });

        // While VideoInitBean reports first use, a tap shows SpeedPopwindow and clears the flag,
        // so the picker opens only from the next tap. onFastClick does nothing.
        speedBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (videoInitBean.isFirstUse()) {
                    videoInitBean.setFirstUse(false);
                    speedPopwindow = new SpeedPopwindow(mContext,
                            ((Activity) mContext).getWindow().getDecorView());
                } else {
                    if (speedChoiceView != null)
                        speedChoiceView.setVisibility(VISIBLE);
                }
            }

            @Override
            protected void onFastClick(View v) {

            }
        });

        createVideoTitle();
    }

    /**
     * 视频头部顶部View
     */
    private LinearLayout topLayou;

    private ImageView videochangeaudio;

    private ImageView videoback;

    /**
     * Title bar with back and audio-switch buttons. While a portrait video is expanded, either
     * button collapses it through the fullscreen button; otherwise the tap goes to
     * ProgressListener.
     */
    private void createVideoTitle() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.video_title_layout, null);
        videochangeaudio = (ImageView) v.findViewById(R.id.video_change_audio);
        videoback = (ImageView) v.findViewById(R.id.video_back);
        videoback.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (isPorFull) {
                    fullscreen.performClick();
                } else {
                    progressListener.videoBack();
                }
            }

            @Override
            protected void onFastClick(View v) {

            }
        });

        videochangeaudio.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (isPorFull) {
                    fullscreen.performClick();
                } else {
                    progressListener.videoChangeAudio();
                }
            }

            @Override
            protected void onFastClick(View v) {

            }
        });
        // Added last among the controller layers, so the title stays above them.
        addView(v);
    }

    /**
     * Applies the portrait layout directly, whatever the orientation; it updates isCenter but not
     * isCourse.
     */
    public void videoDisplay(boolean isCourse) {
        this.isCenter = !isCourse;
        if (isCourse) {
            setLayoutParams(normalLayoutParams);
        } else {
            setLayoutParams(centerLayoutParams);
        }
    }

    /**
     * 抽屉状态显示
     */
    public void display(final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    activated = false;
                    stateMachine(PAUSE_STATE);
                    VideoPlayerIJK.this.setVisibility(View.GONE);
                } else if (code == 1) {
                    activated = true;
                    VideoPlayerIJK.this.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Creates a fresh player, binds the source and surface, and prepares asynchronously. If one of
     * those three steps throws, the listener gets MEDIA_ERROR_UNKNOWN and neither the timer nor
     * start runs. Otherwise the timer starts, start is requested and the loading look is shown.
     */
    private void load() {
        createPlayer();
        try {
            mMediaPlayer.setDataSource(mPath);
            mMediaPlayer.setDisplay(surfaceView.getHolder());
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        startTimer();
        start();
        initState();
    }

    /**
     * Gives the surface the whole view; used for videos that are not portrait and for expanded
     * portrait ones.
     */
    private void porFullSurface() {
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams rl = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
                );
                surfaceView.setLayoutParams(rl);
            }
        });
    }

    /**
     * Centres a surface porVideoWidth wide at full height, leaving black bars on both sides.
     */
    private void porNormalSurface() {
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams rl = new LayoutParams(
                        porVideoWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
                );
                surfaceView.setLayoutParams(rl);
            }
        });
    }

    /**
     * Stops and releases the previous player first, so this view holds at most one native player.
     */
    private void createPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.release();
        }
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

        /**
         * 设置ffmpeg丢帧
         */
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5);

        /**
         * 设置是否开启重连模式
         */
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);

        /**
         * 设置是否开启准确seek
         */
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        /**
         * 是否开启变声
         * 0 代表正常
         * 1代表变声
         */
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0);

        IjkMediaPlayer.native_setLogLevel(3);

        // Current speed label converted to a float, e.g. "2.0x" becomes 2.0.
        float f = Float.parseFloat(initSpeed.replace("x", "f"));
        ijkMediaPlayer.setSpeed(f);

        // Every new player gets the same listener for all of its events.
        mMediaPlayer = ijkMediaPlayer;
        if (listener != null) {
            mMediaPlayer.setOnPreparedListener(listener);
            mMediaPlayer.setOnInfoListener(listener);
            mMediaPlayer.setOnSeekCompleteListener(listener);
            mMediaPlayer.setOnBufferingUpdateListener(listener);
            mMediaPlayer.setOnErrorListener(listener);
            mMediaPlayer.setOnCompletionListener(listener);
            mMediaPlayer.setOnVideoSizeChangedListener(listener);
            mMediaPlayer.setOnTimedTextListener(listener);
        }
    }


    /**
     * 开始播放
     */
    protected void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }


    /**
     * 释放播放器
     */
    public void release() {
        activated = true;
        FileEncryptUtils.encryptOption(mContext, mPath);
        initSpeed = speedDatas[0];
        if (speedChoiceView != null) {
            removeView(speedChoiceView);
            speedChoiceView = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            isReleased = true;
            lastPos = 0;
            cancelTimer();
        }
        if (danmuView != null) {
            danmuView.stop();
        }
    }

    /**
     * 暂停播放
     */
    protected void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }


    /**
     * 停止播放
     */
    protected void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * 重置播放
     */
    protected void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    /**
     * 是否正在播放中
     *
     * @return ture 正在播放中
     */
    protected boolean isPlaying() {
        // False while no player exists.
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 获取视频总时长
     *
     * @return 总时长
     */
    public long getDuration() {
        // Milliseconds, as the seek bar and the timer assume; 0 without a player.
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * 获取视频当前播放时长
     *
     * @return 当前播放时间
     */
    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * 播放器状态的变化
     *
     * @param state 播放器的状态码 1：暂停 2：播放 3：视频尺寸发生变化 4：准备播放 5：播放完成 6：开始播放 7：播放器销毁
     */
    public void stateMachine(int state) {
        // Expects the UI thread, as every branch touches views. COMPLETE pauses and, only with a
        // listener set, shows the thumbnail, collapses an expanded portrait video and reports
        // completion. RELEASE frees the player and, once the controllers exist, shows the
        // thumbnail and clears the surface.
        switch (state) {
            case PAUSE_STATE:
                pauseState();
                break;
            case PLAY_STATE:
                playState();
                break;
            case PREPARE_STATE:
                prepareState();
                break;
            case COMPLETE_STATE:
                isComplete = true;
                pauseState();
                if (progressListener != null) {
                    thumbView.setVisibility(VISIBLE);
                    if (isPorVideo && isPorFull) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (isCenter) {
                                    setLayoutParams(centerLayoutParams);
                                } else {
                                    setLayoutParams(normalLayoutParams);
                                }
                                porNormalSurface();
                                isPorFull = false;
                                Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge);
                                fullscreen.setImageBitmap(start);
                            }
                        });
                    }
                    progressListener.onComplete();
                }
                break;
            case START_STATE:
                // An inactive view keeps the player paused. Otherwise it plays, measures the
                // track, and 500 ms later resumes lastPos, unmutes and calls onStart. A resume
                // point within 3 s of the end restarts at 0: lastPos 598,500 of 600,000 leaves
                // 1,500 ms, so it seeks to 0, while lastPos 120,000 seeks there.
                if (!activated) {
                    pause();
                    return;
                }
                playState();
                post(getVideoWHBusiness);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lastPos > 0) {
                            if (getDuration() - lastPos < 3000) {
                                seekTo(0);
                            } else {
                                seekTo(lastPos);
                            }
                        }
                        if (progressListener != null) {
                            progressListener.onStart();
                        }
                        noVolume = false;
                        if (mMediaPlayer != null)
                            mMediaPlayer.setVolume(200.0f, 200.0f);
                        if (volumebtn != null) {
                            Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.volume);
                            volumebtn.setImageBitmap(start);
                        }
                    }
                }, 500);
                break;
            case RELEASE_STATE:
                release();
                if (thumbView == null)
                    return;
                thumbView.setVisibility(VISIBLE);
                clearScreen();
                break;
        }
    }

    /**
     * Reads width and height from the first track and does nothing without a player, surface or
     * tracks. A portrait video gets a pillarboxed surface scaled to the screen: in landscape the
     * ratio times the screen height, in portrait the ratio times the screen width times 3/5. For
     * example, 720x1280 on a 1080 px wide screen gives 0.5625 × 1080 × 3 / 5 = 364 px. Other
     * shapes fill the view.
     */
    private Runnable getVideoWHBusiness = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null || surfaceView == null)
                return;
            ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
            if (trackInfo == null || trackInfo.length == 0)
                return;
            int width = trackInfo[0].getFormat().getInteger("width");
            int height = trackInfo[0].getFormat().getInteger("height");
            if (width < height) {
                isPorVideo = true;
                int with = 0;
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    with = (int) ((((float) width / height) * PhoneUtils.getScreenHeight(mContext)));
                } else {
                    with = (int) ((((float) width / height) * PhoneUtils.getScreenWidth(mContext)) * 3.0f / 5);
                }
                porVideoWidth = with;
                porNormalSurface();
            } else {
                isPorVideo = false;
                porFullSurface();
            }
        }
    };

    /**
     * 开启wifi流量提示状态
     */
    public void wifiTip(boolean flag) {
        // True pauses and hides the whole view; false only shows it again.
        if (flag) {
            pauseState();
            VideoPlayerIJK.this.setVisibility(View.GONE);
        } else {
            VideoPlayerIJK.this.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 准备播放状态
     */
    protected void prepareState() {
        // Loading look: thumbnail and spinner shown, controls hidden, then onPrepare is called.
        thumbView.setVisibility(VISIBLE);
        loadingBar.setVisibility(VISIBLE);
        controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(INVISIBLE);
        playBtn.setVisibility(INVISIBLE);
        big_play_btn.setVisibility(INVISIBLE);
        if (progressListener != null) {
            progressListener.onPrepare();
        }
    }

    /**
     * 准备完成状态
     */
    protected void preparedState() {
        // Reverses prepareState except for the big play button, which the caller sets.
        thumbView.setVisibility(INVISIBLE);
        loadingBar.setVisibility(INVISIBLE);
        controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(VISIBLE);
        playBtn.setVisibility(VISIBLE);
    }

    /**
     * 初始化状态
     */
    protected void initState() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    thumbView.setVisibility(VISIBLE);
                    loadingBar.setVisibility(VISIBLE);
                    controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(INVISIBLE);
                    playBtn.setVisibility(INVISIBLE);
                    big_play_btn.setVisibility(INVISIBLE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 视频播放状态
     */
    protected void playState() {
        // Clears completion and shows the controls with the pause icon before starting.
        // preparedState hides the spinner first, so optionBtn, which skips while the spinner
        // shows, can schedule the auto-hide.
        isComplete = false;
        preparedState();
        Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.video_pause);
        playBtn.setImageBitmap(start);
        big_play_btn.setVisibility(INVISIBLE);
        start();
        optionBtn(this);
        if (progressListener != null) {
            progressListener.onPlay();
        }
    }

    /**
     * 视频暂停状态
     */
    protected void pauseState() {
        // Shows the play icons, pauses and removes the pending auto-hide, so the controls stay on
        // screen while paused.
        preparedState();
        Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.video_play);
        playBtn.setImageBitmap(start);
        big_play_btn.setVisibility(VISIBLE);
        pause();
        controllerWrapper.setVisibility(View.VISIBLE);
        if (timeRun != null)
            removeCallbacks(timeRun);
        if (progressListener != null) {
            progressListener.onPause();
        }
    }

    protected void fullScreen(Activity activity) {
        // Once the controllers exist, it always sets the fullscreen window flag. It shows the
        // resolution and speed buttons only for http sources in course layout, and the speed
        // button also needs the course rule's TIME_PLAY to equal "1".
        if (ratioBtn != null) {
            ((Activity) mContext).getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            if (!mPath.startsWith("http"))
                return;
            if (!isCourse) {
                return;
            }
            ratioBtn.setVisibility(VISIBLE);
            if ("1".equals(videoInitBean.getOptions().getCourseRule().getProcessRule().getTIME_PLAY())) {
                speedBtn.setVisibility(VISIBLE);
            } else {
                speedBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * 小屏状态
     *
     * @param activity
     */
    protected void smallScreen(Activity activity) {
        // Hides both buttons and both pickers, dismisses the speed popup, clears the fullscreen
        // flag and has PhoneUtils reapply the window styling.
        if (ratioBtn != null) {
            ratioBtn.setVisibility(GONE);
            speedBtn.setVisibility(GONE);
        }
        if (ratioView != null) {
            ratioView.setVisibility(GONE);
        }

        if (speedChoiceView != null) {
            speedChoiceView.setVisibility(GONE);
        }

        if (speedPopwindow != null) {
            speedPopwindow.dismiss();
        }

        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PhoneUtils.immersive((Activity) mContext);

        PhoneUtils.setMiuiStatusBarDarkMode((Activity) mContext, true, "#ffffff");

    }

    /**
     * 视频定位
     *
     * @param mesc
     */
    public void seekTo(long mesc) {
        // Position in milliseconds; ignored without a player.
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(mesc);
        }
    }


    /**
     * Pending auto-hide task, kept so that a newer touch or a pause can remove it.
     */
    private Runnable timeRun = null;

    /**
     * Resume point in milliseconds. It is filled before reloads and by setLastPos and read by
     * START_STATE; release sets it to 0 only when a player existed.
     */
    private long lastPos = 0;

    /**
     * 时间转换
     *
     * @param jishu
     * @return
     */
    private String timerTranser(float jishu) {
        // Converts milliseconds to mm:ss, adding an hour field only when hours are non-zero. For
        // example, 65,400 gives 01:05, and 3,725,000 gives 3725 s = 1 h, 2 min and 5 s, so
        // 01:02:05.
        StringBuilder stringBuilder = new StringBuilder();
        int num = (int) (jishu / 1000);
        int hour = num / 3600;
        int remainder = num % 3600;
        int minute = remainder / 60;
        int sec = remainder % 60;
        if (hour < 10) {
            if (hour > 0)
                stringBuilder.append("0" + hour + ":");
        } else {
            stringBuilder.append("" + hour + ":");
        }

        if (minute < 10) {
            stringBuilder.append("0" + minute + ":");
        } else {
            stringBuilder.append("" + minute + ":");
        }

        if (sec < 10) {
            stringBuilder.append("0" + sec);
        } else {
            stringBuilder.append("" + sec);
        }
        return stringBuilder.toString();
    }

    private void optionBtn(View v) {
        // Does nothing while the spinner shows. Otherwise it reveals the bottom bar, closes the
        // resolution picker and restarts the 6 s countdown that hides the bar again.
        if (loadingBar.getVisibility() == View.VISIBLE)
            return;
        controllerWrapper.setVisibility(View.VISIBLE);
        controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(VISIBLE);
        if (ratioView != null)
            ratioView.setVisibility(View.GONE);
        if (timeRun != null)
            v.removeCallbacks(timeRun);
        v.postDelayed(timeRun = new Runnable() {
            @Override
            public void run() {
                controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(View.INVISIBLE);
            }
        }, 6000);
    }

    /**
     * 清晰度View尺寸调整
     */
    private void ratioViewResize() {
        // After rotation the half-screen width and margin are recomputed from the new screen
        // width.
        if (ratioView == null)
            return;
        LayoutParams rl = (LayoutParams) ratioView.getLayoutParams();
        rl.width = PhoneUtils.getScreenWidth(mContext) / 2;
        rl.leftMargin = PhoneUtils.getScreenWidth(mContext) / 2;
        ratioView.setLayoutParams(rl);
    }


    /**
     * 变速View尺寸调整
     */
    private void speedViewResize() {
        if (speedChoiceView == null)
            return;
        LayoutParams rl = (LayoutParams) speedChoiceView.getLayoutParams();
        rl.width = PhoneUtils.getScreenWidth(mContext) / 2;
        rl.leftMargin = PhoneUtils.getScreenWidth(mContext) / 2;
        speedChoiceView.setLayoutParams(rl);
    }

    /**
     * 视频头部View的展示与否
     */
    private void videoTitleView(boolean flag) {
        // The final if/else sets both buttons. In portrait (flag true), a course route shows back
        // plus the audio switch when the video has audio, and other routes show neither. In
        // landscape, back shows and the audio switch hides. Does nothing before setVideoPath.
        if (videoInitBean == null) {
            return;
        }

        videoback.setVisibility(View.GONE);
        videochangeaudio.setVisibility(View.GONE);

        if (videoInitBean.isCourseRouteFlag()) {
            videoback.setVisibility(View.VISIBLE);
            videochangeaudio.setVisibility(View.GONE);
            if (videoInitBean.isContainAudio() && flag) {
                videochangeaudio.setVisibility(View.VISIBLE);
            }
        }

        if (flag) {
            if (videoInitBean.isCourseRouteFlag()) {
                videoback.setVisibility(View.VISIBLE);
                if (videoInitBean.isContainAudio()) {
                    videochangeaudio.setVisibility(View.VISIBLE);
                } else {
                    videochangeaudio.setVisibility(View.GONE);
                }
            } else {
                videoback.setVisibility(View.GONE);
                videochangeaudio.setVisibility(View.GONE);
            }

        } else {
            videoback.setVisibility(View.VISIBLE);
            videochangeaudio.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        //如果旋转了就全屏
        super.onConfigurationChanged(newConfig);
        // Landscape fills the parent and enters full screen; portrait returns to the centre or
        // normal layout and leaves it. The title buttons, picker widths and surface shape are then
        // recomputed. fullscreen is dereferenced, so this assumes setVideoPath has built the
        // controllers.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setLayoutParams(landLayoutParams);
            Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge_exit);
            fullscreen.setImageBitmap(start);
            fullScreen((Activity) mContext);
        } else {//竖屏
            if (isCenter) {
                setLayoutParams(centerLayoutParams);
            } else {
                setLayoutParams(normalLayoutParams);
            }
            Bitmap start = BitmapFactory.decodeResource(getResources(), R.drawable.video_enlarge);
            fullscreen.setImageBitmap(start);
            smallScreen((Activity) mContext);
        }
        videoTitleView(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        ratioViewResize();
        speedViewResize();
        post(getVideoWHBusiness);
    }


    /**
     * 进度回调
     */
    public interface ProgressListener {

        /**
         * 进度实时的返回
         *
         * @param duration 视频时长
         * @param current  当前播放时长
         */
        void onProgressCallback(long duration, long current);

        /**
         * 视频开始播放监听
         */
        void onStart();

        /**
         * 视频播放监听
         */
        void onPlay();

        /**
         * 持续播放监听
         */
        void onPlaying();

        /**
         * 视频停止监听
         */
        void onPause();

        /**
         * 视频播放完成监听
         */
        void onComplete();

        /**
         * 全屏监听
         */
        void fullScreen();

        /**
         * 视频准备监听
         */
        void onPrepare();

        /**
         * 返回监听
         */
        void videoBack();

        /**
         * 切换音频监听
         */
        void videoChangeAudio();

    }

    /**
     * Mute state for volumebtn; START_STATE sets it back to false.
     */
    private boolean noVolume = false;

    /**
     * Shows the current speed label; it is made visible only in course full screen when the course
     * rule allows it.
     */
    private TextView speedBtn;

    /**
     * Mute button; its icon follows noVolume.
     */
    private ImageView volumebtn;

    /**
     * onProgressCallback, in seconds, and onPlaying come from the timer; the other callbacks come
     * from the state methods and from the fullscreen and title buttons.
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Paints the surface transparent when its canvas can be locked, since lockCanvas returns null
     * while the surface is not ready. It then hides the surface until setLayout shows it again.
     */
    private void clearScreen() {
        if (surfaceView == null)
            return;
        Canvas mCanvas = surfaceView.getHolder().lockCanvas(null);
        if (mCanvas != null) {
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            surfaceView.getHolder().unlockCanvasAndPost(mCanvas);
        }

        surfaceView.setVisibility(View.GONE);
    }

    /**
     * wifi状态监听
     */
    private BroadcastReceiver NetWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (intent.getAction().equals("Android.net.conn.CONNECTIVITY_CHANGE")) {
                if (!mPath.contains("file://")) {
                    if (mobNetInfo.isConnected()) {
                        stateMachine(PAUSE_STATE);
                        wifiTipDisplay(true);
                    }
                    if (wifiNetInfo.isConnected()) {
                        stateMachine(PLAY_STATE);
                        wifiTipDisplay(false);
                    }
                }
            }
        }
    };


    /**
     * Sets the resume point that the next START_STATE seeks to after its 500 ms delay.
     */
    public void setLastPos(long lastPos) {
        this.lastPos = lastPos;
    }
}
