/*
 * Builds and runs the player's on-screen controls on top of a VideoView. init inflates the
 * control, lock, watermark and picture-in-picture tip layers and adds them to the video view. It
 * then looks up the controls and routes their clicks, touches and seek-bar drags back to the
 * VideoView's handler methods. The public state methods (initState, prepareState, preparedState,
 * playState, pauseState, releaseState) and setters such as setProgress switch which controls are
 * visible and what they show, and most of them use views found in init, so init must run first.
 * Subtitle and danmaku buttons keep their on/off state here and pick Chinese or English icons from
 * the language stored in shared preferences, and the chapter tip box is moved between two parents
 * using two prepared sets of layout params.
 */
package com.zxy.video.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.LanguageUtil;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.view.CustomClickListener;
import com.zxy.video.danmuku.ui.widget.DanmakuView;
import com.zxy.video.impl.TouchListenerImpl;
import com.zxy.videolib.R;

public class VideoConView {

    /**
     * Set to true inside init once the main listeners are wired; nothing in this class reads it,
     * so outside code can use it to tell whether the views have been looked up yet.
     */
    public boolean isInit;

    private float scale;

    private ImageView startImg;

    private Context mContext;

    private ImageView volumebtn;

    /**
     * Host of every layer that init adds and target of the control callbacks; set once by the
     * constructor and never replaced.
     */
    private VideoView root;

    private TextView ratioBtn;

    private TextView speedBtn;

    private ProgressBar loadingBar;

    private AppCompatSeekBar seekBar;

    private ImageView playBtn;

    private ImageView big_play_btn;

    private TextView curText;

    private TextView totalText;

    private ImageView fullscreen;

    private ImageView setting;

    private ImageView pip;
    private TextView mPipTips;

    private ImageView mControlLockBtn;

    private LinearLayout topLayou;

    /**
     * Layout params for the chapter tip box inside the control layer: placed above the progress
     * container with wrapped height. setChapterNormal uses them.
     */
    private RelativeLayout.LayoutParams mNormalParams;

    /**
     * Layout params for the chapter tip box inside the bottom bar: placed after the total-time
     * text and as tall as its parent. setchapterScreen uses them.
     */
    private RelativeLayout.LayoutParams mScreenParams;

    private TextView mDirectory;
    //完成的view
    private TextView completeview;

    private CourseCompleteProgressView courseCompleteProgressView;


    private ImageView subtitle;
    private ImageView subtitleEn;

    private ImageView danmuEn;

    /**
     * Found inside the danmaku-and-seal view passed to init, not inside the control layer; init
     * resizes it to half the host height.
     */
    private DanmakuView aiDanmuView;

    private float lastProgress = 0;//上一次的播放进度
    //控件是否可以拖动
    private boolean canSeek = true;


    public TextView mChapterTitle;

    //继续播放时的提示相关控件
    public LinearLayout chapterContainer;//继续播放框
    public TextView chapterSublevel;//章节标题

    public LinearLayout mCountDownContainer;

    public TextView mCountDownText;//倒计时界面文字

    public TextView mCountDownBtn;//倒计时按钮

    /**
     * The inflated control layer that owns most of the controls below; it also receives the seek
     * lock through setCanSeek and touch events through the listener passed to init.
     */
    private TouchViews controllerWrapper;

    private TextView mLogin_notice;//试看时长提示的view

    //字幕和弹幕的状态
    private boolean isOpenSubtitle = false;
    private boolean isOpenDanmu = false;


    /**
     * Only stores the host and context and reads the screen density; no view exists until init is
     * called, so the view-touching methods must wait for it.
     */
    public VideoConView(VideoView videoView, Context context) {
        root = videoView;
        mContext = context;
        scale = mContext.getResources().getDisplayMetrics().density;
    }

    //封面图
    private ImageView thumbView;

    //试看时的图
    private ImageView maskView;
    private TextView maskTextView;

    private ImageView mLockBtn;

    /**
     * Set only through setIsLock; while true, pauseState leaves the control layer's visibility
     * alone.
     */
    private boolean mIsLock;

    //传入frameLayout 控制器，加载蒙层、弹幕以及设置view
    public void init(TouchListenerImpl controlTouch, View danmuAndSealView, AIDanmuOnClickView aiDanmuOnClickView) {
        // The host's height from its layout params drives two sizes below: with a height of 600 px
        // the focus-pause view gets a top margin of 600 / 5 = 120 and the danmaku view a height of
        // 600 / 2 = 300.
        int height = root.getLayoutParams().height;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        RelativeLayout.LayoutParams focusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added first, so the cover image sits below every later layer; statImgState later loads
        // the cover into it.
        startImg = new ImageView(mContext);//开始的遮罩
        startImg.setLayoutParams(params);
        root.addView(startImg);
        // Inflating with a null parent ignores the layout params written in the XML root, which is
        // why full-size params are set on the layer right after.
        controllerWrapper = (TouchViews) LayoutInflater.from(mContext).inflate(R.layout.video_layout_normal, null);
        controllerWrapper.setLayoutParams(params);
        controllerWrapper.setListener(controlTouch);
        focusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        focusParams.setMargins(0, height / 5, 0, 0);
        aiDanmuOnClickView.setLayoutParams(focusParams);
        // The focus-pause view goes into the control layer, horizontally centred one fifth of the
        // host height from the top.
        controllerWrapper.addView(aiDanmuOnClickView);//焦点暂停的View
        root.addView(controllerWrapper);
        root.addView(danmuAndSealView);//弹幕和蒙层
        //加锁模式
        mLockView = LayoutInflater.from(mContext).inflate(R.layout.lock_screen, null);
        // The lock layer is added after the controls and danmaku, so it sits above them and can
        // catch touches while the screen is locked.
        root.addView(mLockView);

        // This local shadows the maskView field; the field is assigned the image found inside this
        // layout a few lines further down.
        RelativeLayout maskView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.video_mask_layout, null);
        maskView.setLayoutParams(params);
        root.addView(maskView);

        // The picture-in-picture tip is created hidden and added last, so it is drawn over every
        // other layer when shown.
        mPipTips = new TextView(mContext);
        mPipTips.setTextSize(12);
        mPipTips.setTextColor(Color.parseColor("#FFFFFF"));
        mPipTips.setBackgroundResource(R.drawable.pip_tips_bg);
        mPipTips.setVisibility(View.GONE);
        mPipTips.setGravity(Gravity.CENTER);
        root.addView(mPipTips);
        this.maskView = (ImageView) maskView.findViewById(R.id.mask_img);
        maskTextView = (TextView) maskView.findViewById(R.id.mask_text);
        thumbView = (ImageView) controllerWrapper.findViewById(R.id.thumb);
        pip = (ImageView) controllerWrapper.findViewById(R.id.pip);
        // The PIP button shows only when the platform version is N or later, the device reports
        // the picture-in-picture feature, an init bean exists, its course-route flag is set and
        // its options set the hide-PIP flag; any failed check hides it.
        if (Build.VERSION.SDK_INT >= VERSION_CODES.N && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && root.getVideoInitBean() != null &&
                root.getVideoInitBean().isCourseRouteFlag() && root.getVideoInitBean().getOptions().isHidePipBtnFlag()) {
            pip.setVisibility(View.VISIBLE);
        } else {
            pip.setVisibility(View.GONE);
        }
        pip.setOnClickListener(view ->root.onPicInPic());
        curText = (TextView) controllerWrapper.findViewById(R.id.current);
        totalText = (TextView) controllerWrapper.findViewById(R.id.total);
        playBtn = (ImageView) controllerWrapper.findViewById(R.id.start);
        fullscreen = (ImageView) controllerWrapper.findViewById(R.id.fullscreen);
        setting = (ImageView) controllerWrapper.findViewById(R.id.setting);
        aiDanmuView = (DanmakuView) danmuAndSealView.findViewById(R.id.aiDanmu);
        // The danmaku view's existing RelativeLayout params are changed in place and set back, so
        // only its height changes.
        RelativeLayout.LayoutParams alparams = (RelativeLayout.LayoutParams) aiDanmuView.getLayoutParams();
        alparams.height = height / 2;
        aiDanmuView.setLayoutParams(alparams);
        seekBar = (AppCompatSeekBar) controllerWrapper.findViewById(R.id.progress);
        loadingBar = (ProgressBar) controllerWrapper.findViewById(R.id.loading);
        topLayou = (LinearLayout) controllerWrapper.findViewById(R.id.layout_top);
        ratioBtn = (TextView) controllerWrapper.findViewById(R.id.ratio_btn);
        speedBtn = (TextView) controllerWrapper.findViewById(R.id.speed);
        volumebtn = (ImageView) controllerWrapper.findViewById(R.id.volumebtn);
        big_play_btn = (ImageView) controllerWrapper.findViewById(R.id.big_play_btn);
        completeview = (TextView) controllerWrapper.findViewById(R.id.completeview);
        courseCompleteProgressView = controllerWrapper.findViewById(R.id.course_complete_view);
        mControlLockBtn = (ImageView) controllerWrapper.findViewById(R.id.control_lock_btn);
        mDirectory = (TextView) controllerWrapper.findViewById(R.id.directory);

        chapterContainer = (LinearLayout) controllerWrapper.findViewById(R.id.chapter_container);
        chapterSublevel = (TextView) controllerWrapper.findViewById(R.id.chapter_sublevel);
        mChapterTitle = (TextView) controllerWrapper.findViewById(R.id.chapter_title);
        chapterContainer.setOnClickListener(view -> root.clickChapter());


        mCountDownContainer = (LinearLayout) controllerWrapper.findViewById(R.id.count_down_container);
        mCountDownText = (TextView) controllerWrapper.findViewById(R.id.count_down_text);
        mCountDownBtn = (TextView) controllerWrapper.findViewById(R.id.count_down_btn);

        mLogin_notice = (TextView) controllerWrapper.findViewById(R.id.login_notice);

        // Each LightCache lookup with a second argument falls back to that text when the key has
        // no value, so these labels always get some text.
        String minutes = LightCache.getInstance(mContext).get("zxy.412745562266406912", "知识分段");
        chapterSublevel.setText(minutes + " · ");

        String begin = LightCache.getInstance(mContext).get("zxy.412746839696216064", "即将进入互动练习");
        mCountDownText.setText(begin);

        String skip = LightCache.getInstance(mContext).get("zxy.412747020948869120", "跳过");
        mCountDownBtn.setText(skip);
        mCountDownBtn.setOnClickListener(view -> {
            root.skipTips();
        });

        //目录 & 完成任务
        String title = LightCache.getInstance(mContext).get("zxy.186597");
        String finished = LightCache.getInstance(mContext).get("zxy.220046923996991488");
        if (!TextUtils.isEmpty(title)) {
            mDirectory.setText(title);
        }
        /** 目录功能隐藏 **/
        mDirectory.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(finished)) {
            completeview.setText(finished);
        }
        mLockBtn = (ImageView) mLockView.findViewById(R.id.lock_btn);

        // Reads the init bean's options without a null check, so a bean with options must be
        // available on the host before init runs.
        setCourseCompleteProgressView();
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.onPlayBtn();
            }
        });

        big_play_btn.setOnClickListener(view -> {
            root.onBigPlayBtn();
        });
        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.onFullBtn();
            }
        });
        volumebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.onVolumeBtn();
            }
        });

        ratioBtn.setOnClickListener(view -> {
            root.onRatioBtn();
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.onSetting();
            }
        });

        mControlLockBtn.setOnClickListener(view -> root.onLockScreen());
        mDirectory.setOnClickListener(view -> root.onDirectory());

        mLockBtn.setOnClickListener(view -> root.onLockScreen());

        // Each touch on the lock layer flips the unlock button between shown and hidden; returning
        // false leaves the event unconsumed.
        mLockView.setOnTouchListener((view, motionEvent) -> {
            if (mLockBtn.getVisibility() == View.VISIBLE) {
                mLockBtn.setVisibility(View.GONE);
            } else {
                mLockBtn.setVisibility(View.VISIBLE);
            }
            return false;
        });

        //拖动进度条
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                if (canSeek) {
                    root.onProgressChanged(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (canSeek) {
                    root.onStartSeek();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (canSeek) {
                    root.onSeekTo();
                }
            }
        });

        // Every touch on the control layer is reported to the host for its judgement, and
        // returning false lets the layer keep handling it.
        controllerWrapper.setOnTouchListener((v, event) -> {
            root.onTouchJudge(v, event);
            return false;
        });

        // Only single clicks open the speed choice; clicks counted as fast by the listener fall
        // into the empty handler and are ignored.
        speedBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                root.onSpeedBtn();
            }

            @Override
            protected void onFastClick(View view) {

            }
        });

        completeview.setOnClickListener(view -> root.onCompleteViewDisplay());


        isInit = true;

        subtitle = (ImageView) controllerWrapper.findViewById(R.id.subtitleCn);
        subtitleEn = (ImageView) controllerWrapper.findViewById(R.id.subtitleEn);
        danmuEn = controllerWrapper.findViewById(R.id.danmuEN);
        // Both subtitle buttons toggle the same state: the English button forwards its click to
        // the Chinese one, which flips isOpenSubtitle through setSubtitleShow.
        subtitle.setOnClickListener(view -> setSubtitleShow(!isOpenSubtitle));
        subtitleEn.setOnClickListener(view -> subtitle.callOnClick());
        danmuEn.setOnClickListener(view -> setDanmuBtnShow(!isOpenDanmu));

        //设置章节提示位置
        mNormalParams = (RelativeLayout.LayoutParams) chapterContainer.getLayoutParams();
        mNormalParams.removeRule(RelativeLayout.END_OF);
        mNormalParams.addRule(RelativeLayout.ABOVE, R.id.progress_container);
        mNormalParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        // A copy, so the full-screen rule changes below leave mNormalParams untouched and the two
        // sets can be swapped back and forth.
        mScreenParams = new RelativeLayout.LayoutParams(mNormalParams);
        mScreenParams.removeRule(RelativeLayout.ABOVE);
        mScreenParams.addRule(RelativeLayout.END_OF, R.id.total);
        mScreenParams.height = ViewGroup.LayoutParams.MATCH_PARENT;


    }


    public void setLoginNotice(boolean ifOpenPreview) {
        if (ifOpenPreview) {
            String previewTime = LightCache.getInstance(mContext).get("zxy.476247924465078272", "试看时长");
            String overMinute = LightCache.getInstance(mContext).get("zxy.476254785524338688", "超过需去登陆");
            // The total time is multiplied by 1000 in long arithmetic before formatting, and the
            // result joins label, formatted time, a comma and the login hint.
            String time = String.format("%s%s,%s", previewTime, TimeFormater.timerTranser(root.getVideoInitBean().getOptions().getTotalTime() * 1000L), overMinute);
            mLogin_notice.setText(time);
            mLogin_notice.setVisibility(View.VISIBLE);
        } else {
            mLogin_notice.setVisibility(View.GONE);
        }
    }

    public void setSubtitleShow(boolean flag) {
        // Language defaults to the system language when nothing is saved; a null value or anything
        // other than "zh_cn" shows the English button instead of the Chinese one.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("student_app_language", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("student_app_language", LanguageUtil.getSystemLanguage());
        if (language != null && !language.equals("zh_cn")) {
            subtitleEn.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.GONE);
        } else {
            subtitleEn.setVisibility(View.GONE);
            subtitle.setVisibility(View.VISIBLE);
        }
        if (!flag) {
            root.hideSubtitle();
            subtitle.setImageResource(R.drawable.icon_subtitle_off_cn);
            subtitleEn.setImageResource(R.drawable.icon_subtitle_off_en);
        } else {
            root.showSubtitle();
            subtitle.setImageResource(R.drawable.icon_subtitle_on_cn);
            subtitleEn.setImageResource(R.drawable.icon_subtitle_on_en);
        }
        // The state is stored only after the host has been told, so the next click asks for the
        // opposite of what was just applied.
        isOpenSubtitle = flag;
    }

    public void setDanmuBtnShow(boolean flag) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("student_app_language", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("student_app_language", LanguageUtil.getSystemLanguage());
        int isChinese;
        if (language != null && language.equals("zh_cn")) {
            isChinese = 1;
        } else {
            isChinese = 0;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) danmuEn.getLayoutParams();

        // Anchors the danmaku button to the start of whichever subtitle button setSubtitleShow
        // shows for the same language, so the two stay side by side.
        params.addRule(RelativeLayout.START_OF, isChinese != 0 ? R.id.subtitleCn : R.id.subtitleEn);
        danmuEn.setLayoutParams(params);
        if (!flag) {
            danmuEn.setImageResource(isChinese != 0 ? R.drawable.danmu_close_cn : R.drawable.icon_subtitle_off_en);
        } else {
            danmuEn.setImageResource(isChinese != 0 ? R.drawable.danmu_open_cn : R.drawable.danmu_open_en);
        }
        // The host is told the new state on both branches, before the local flag is updated.
        root.onDanmuBtnClick(flag);
        isOpenDanmu = flag;
    }

    //设置是否显示设置按钮
    public void setBtnShowOrHide() {
        // Returns without changing the settings button when the init bean or its options are
        // missing, so the button keeps its current visibility.
        if (root.getVideoInitBean() == null || root.getVideoInitBean().getOptions() == null) {
            return;
        }
        boolean isShow = root.getVideoInitBean().getOptions().isShowSetBtn();
        setting.setVisibility((isShow ? View.VISIBLE : View.GONE));
    }

    public void setSpeedText(String speed) {
        ((Activity) mContext).runOnUiThread(() -> speedBtn.setText(speed));
    }

    public void setProgress(float position, float totalDuration, boolean completed) {
        // Converts the position to a percentage: 30 of 120 gives 25. With completed set both
        // values are forced to the end, so the bar shows 100 and the current text equals the
        // total. A zero total gives NaN or infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        float progress = position / totalDuration * 100;
        if (completed) {
            progress = 100;
            position = totalDuration;
        }
        seekBar.setProgress((int) progress);
        // lastProgress starts at 0 and is not changed in this class, so the current-time text
        // updates for any non-negative position.
        if (position >= lastProgress) {
            curText.setText(TimeFormater.timerTranser(position));
        }
        totalText.setText(TimeFormater.timerTranser(totalDuration));
    }

    public void resetProgress() {
        if (curText != null) {
            curText.setText("00:00");
        }
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        if (totalText != null) {
            totalText.setText("00:00");
        }
    }

    public void initState() {

        // Posted to the host's message queue, so the changes run later on the UI thread; any
        // exception there is printed rather than thrown.
        root.post(() -> {
            try {
                thumbView.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.VISIBLE);
                controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(View.INVISIBLE);
                playBtn.setVisibility(View.INVISIBLE);
                big_play_btn.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    public void playState() {
        big_play_btn.setImageResource(R.drawable.big_pause_btn);
    }

    /**
     * The cover is always hidden, but in picture-in-picture mode the method stops there and leaves
     * the loading bar and bottom bar as they were.
     */
    public void preparedState() {
        thumbView.setVisibility(View.INVISIBLE);
        if (GlobalConstants.isInPictureInPictureMode) {
            return;
        }
        loadingBar.setVisibility(View.INVISIBLE);
        controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
    }

    /**
     * Same visibility changes as initState except the big play button, applied at once on the
     * calling thread instead of being posted.
     */
    public void prepareState() {
        thumbView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        controllerWrapper.findViewById(R.id.layout_bottom).setVisibility(View.INVISIBLE);
        playBtn.setVisibility(View.INVISIBLE);
    }

    public void setIsLock(boolean isLock) {
        mIsLock = isLock;
    }

    /**
     * The big button switches to its start icon even in picture-in-picture mode; only the
     * visibility changes are skipped there.
     */
    public void pauseState() {
        big_play_btn.setImageResource(R.drawable.big_start_btn);
        if (GlobalConstants.isInPictureInPictureMode) {
            return;
        }
        big_play_btn.setVisibility(View.VISIBLE);
        if (!mIsLock) {
            controllerWrapper.setVisibility(View.VISIBLE);
        }
    }

    public void releaseState() {
        // thumbView is null until init has run, so this guard makes the reset a no-op before
        // initialisation.
        if (thumbView == null) {
            return;
        }
        setSpeedText(GlobalConstants.initSpeed);
        String ratio = LightCache.getInstance(mContext).get("zxy.202412");
        // Uses the cached ratio label when one exists and the ratio_init string resource
        // otherwise.
        ratioBtn.setText(TextUtils.isEmpty(ratio) ? mContext.getText(R.string.ratio_init) : ratio);
        thumbView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.INVISIBLE);
        maskTextView.setVisibility(View.INVISIBLE);
    }

    public ImageView getSubtitle() {
        return subtitle;
    }

    public DanmakuView getAiDanmuView() {
        return aiDanmuView;
    }

    public ImageView getSubtitleEn() {
        return subtitleEn;
    }

    public ImageView getAiDanmuBtn() {
        return danmuEn;
    }

    public ImageView getThumbView() {
        return thumbView;
    }

    public ImageView getFullscreen() {
        return fullscreen;
    }

    private View mLockView;

    /**
     * Decodes the default volume icon from resources on each call; does nothing before init has
     * found the button.
     */
    public void setDefaultVolumebtnBitmap() {
        if (volumebtn != null) {
            Bitmap mb = BitmapFactory.decodeResource(root.getResources(), R.drawable.volume);
            volumebtn.setImageBitmap(mb);
        }
    }

    public TextView getRatioBtn() {
        return ratioBtn;
    }

    //设置试看的图片
    public void setMaskBitmap(Bitmap bitmap, float alpha) {
        // Fits the image into a 70 dp box, keeping its aspect ratio: a 200 x 100 bitmap becomes 70
        // x 35 dp and a 100 x 200 one 35 x 70 dp. A null bitmap hides the image instead.
        if (bitmap != null) {
            maskView.setVisibility(View.VISIBLE);
            float imageWidth = bitmap.getWidth();
            float imageHeigth = bitmap.getHeight();
            if (imageWidth > imageHeigth) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) maskView.getLayoutParams();
                params.width = DisplayUtils.dip2px(mContext, 70);
                params.height = DisplayUtils.dip2px(mContext, imageHeigth / imageWidth * 70);
                maskView.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) maskView.getLayoutParams();
                params.width = DisplayUtils.dip2px(mContext, imageWidth / imageHeigth * 70);
                params.height = DisplayUtils.dip2px(mContext, 70);
                maskView.setLayoutParams(params);
            }
            maskView.setImageBitmap(bitmap);
            // Alpha is given on a 0 to 100 scale and mapped to the 0 to 1 view range, so 50 gives
            // 0.5.
            maskView.setAlpha(alpha / 100);
        } else {
            maskView.setVisibility(View.INVISIBLE);
        }
        // The watermark text and image exclude each other: this method always hides the text and
        // setMaskText always hides the image, so the later call decides which one shows.
        maskTextView.setVisibility(View.INVISIBLE);
    }

    //初始化视频模式下imageview
    public void statImgState(int visibility, String bgUrl) {
        // The cover is only loaded when it is being shown. Only values
        // starting with "http" after trimming go to Glide, with the default cover as placeholder
        // and error image.
        if (visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(bgUrl) && bgUrl.trim().startsWith("http")) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.video_default_cover).error(R.drawable.video_default_cover);
                Glide.with(mContext).load(bgUrl).apply(options).into(startImg);
            } else {
                startImg.setImageResource(R.drawable.video_default_cover);
            }
        }
        // The given visibility is applied in every case, so passing GONE or INVISIBLE hides the
        // cover without loading anything.
        startImg.setVisibility(visibility);
        maskTextView.getVisibility();
    }

    public void onCompleteViewDisplay() {
    }

    /**
     * 水印
     */
    public void setMaskText(String maskText, float alpha) {
        // Empty or null text hides the watermark; otherwise its opacity uses the same 0 to 100
        // scale as setMaskBitmap.
        if (!TextUtils.isEmpty(maskText)) {
            maskTextView.setVisibility(View.VISIBLE);
            maskTextView.setText(maskText);
            maskTextView.setAlpha(alpha / 100);
        } else {
            maskTextView.setVisibility(View.INVISIBLE);
        }
        maskView.setVisibility(View.INVISIBLE);
    }

    public RelativeLayout getControllerWrapper() {
        return controllerWrapper;
    }

    public View getLockView() {
        return mLockView;
    }


    public ProgressBar getLoadingBar() {
        return loadingBar;
    }

    public TextView getSpeedBtn() {
        return speedBtn;
    }

    public ImageView getLockScreen() {
        return mControlLockBtn;
    }

    public TextView getDirectory() {
        return mDirectory;
    }

    //设置音量图标
    public void setVolumeImageBitmap(Bitmap bitmap) {
        volumebtn.setImageBitmap(bitmap);
    }

    //获取当前进度
    public float getProgress() {
        // Returns the bar's value as a float; setProgress writes it as a whole percentage, so a
        // position of 30 of 120 reads back as 25.0.
        return seekBar.getProgress();
    }

    /**
     * 更新完成度
     */
    public void updateCompletedProgress(long totalDuration, String progressStr) {
        // The total length is given to the progress view before the progress string is parsed.
        courseCompleteProgressView.setTotalLength(totalDuration);
        courseCompleteProgressView.parseData(progressStr);
    }

    public void setVideoCompleteViewDisplay(boolean isShow) {
        if (isShow) {
            completeview.setVisibility(View.GONE);
        } else {
            if (root.getVideoInitBean().getOptions().isUseNewRule()) {
                completeview.setVisibility(View.GONE);
            } else {
                completeview.setVisibility(View.GONE);
            }
        }
    }

    public void setCourseCompleteProgressView() {
        // Shown only when the options use the new rule; like init, this reads the bean and options
        // without a null check.
        if (root.getVideoInitBean().getOptions().isUseNewRule()) {
            courseCompleteProgressView.setVisibility(View.VISIBLE);
        } else {
            courseCompleteProgressView.setVisibility(View.GONE);
        }
    }

    public TextView getPipTips() {
        return mPipTips;
    }

    public ImageView getPip() {
        return pip;
    }

    //控制进度条是否可拖动
    public void setCanSkip(boolean seek) {
        // Updates the flag read by the seek callbacks and also disables clicks, focus and enabled
        // state on the bar, then passes the same flag to the control layer; the null checks let
        // this run before init.
        canSeek = seek;
        if (seekBar != null) {
            seekBar.setClickable(seek);
            seekBar.setEnabled(canSeek);
            seekBar.setFocusable(canSeek);
        }
        if (controllerWrapper != null) {
            controllerWrapper.setCanSeek(canSeek);
        }
    }

    public void setChapterNormal() {
        // Detaches the box from its current parent and adds it back to the control layer with
        // mNormalParams; a box that has no parent at this point would fail on the cast parent.
        if (chapterContainer != null) {
            ((ViewGroup) chapterContainer.getParent()).removeView(chapterContainer);
            controllerWrapper.addView(chapterContainer);
            chapterContainer.setLayoutParams(mNormalParams);
        }
    }

    // 章节提示窗口适配全屏
    public void setchapterScreen() {
        // Moves the box from its current parent into the bottom bar with mScreenParams, so it
        // lines up after the total-time text at full bar height; setChapterNormal undoes this.
        if (chapterContainer != null) {


            ((ViewGroup) chapterContainer.getParent()).removeView(chapterContainer);
            RelativeLayout relativeLayout = controllerWrapper.findViewById(R.id.layout_bottom);
            relativeLayout.addView(chapterContainer);
            chapterContainer.setLayoutParams(mScreenParams);

        }
    }
}
