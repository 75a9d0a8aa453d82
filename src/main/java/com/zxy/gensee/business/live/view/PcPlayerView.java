/*
 * Builds and drives a native player overlay on top of an Activity's content: a large area for
 * video, a smaller area for documents, a cover image, and, for recorded playback, an inflated
 * control bar. initView inflates the layout once and wires the clicks. start or vodViewStart then
 * asks SDKChooser for video and document views to place in the two areas, and videoDispayRule
 * decides whether the video or the no-data tip shows. Most public methods post their work through
 * runOnUiThread, and the posted tasks share flags such as origin, local, tabIndex, isVod and
 * timeRun. Orientation requests made here come back through onConfigurationChanged, which swaps
 * between full-screen params and the stored portrait params.
 */
package com.zxy.gensee.business.live.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.InflaterUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.utils.WindowManagerUtils;
import com.zxy.gensee.R;
import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.controller.PcLiveMessageHandler;
import com.zxy.gensee.business.live.controller.SDKChooser;
import com.zxy.gensee.business.live.impl.LiveDocImpl;
import com.zxy.gensee.business.live.impl.LiveVideoImpl;
import com.zxy.gensee.business.live.impl.PcLiveOptionInter;
import com.zxy.gensee.business.live.impl.VodImpl;
import com.zxy.gensee.business.live.impl.VodSeekListener;
import com.zxy.gensee.business.live.view.gensee.LiveDocView;
import com.zxy.gensee.business.live.view.gensee.LiveVideoView;
import com.zxy.gensee.view.SignInView;

/**
 * Taps on the back, share and collect buttons become PcLiveMessageHandler messages; hand-up,
 * disconnect and roll-call go to the PcLiveOptionInter passed to start. That interface is only
 * assigned in start(PcLiveOptionInter), so that call must come before any of these actions.
 */
public class PcPlayerView implements View.OnClickListener {

    RelativeLayout playerBaseView;
    ImageView bgImg;
    /**
     * bigArea holds the view returned by getVideoView and smallArea the one returned by
     * getDocView; addGenseeView refills both.
     */
    RelativeLayout bigArea, smallArea;
    ImageView backView;
    ImageView shareView;
    ImageView collectView;
    ImageView cancelImg;
    ImageView fullImg;
    ImageView handupImg;
    LinearLayout liveConView;
    private View vodConView;
    private ImageView vodFullView;
    private ImageView vodStartView;
    private TextView vodCurText, vodTotalText;
    private SeekBar vodSeekbar;
    private TextView no_data_tip;
    /**
     * One instance is shared by bigArea and bgImg, so changing its topMargin moves both once they
     * are laid out again.
     */
    private RelativeLayout.LayoutParams bigNormallayoutParams;
    /**
     * Shared by vodConView and signin_view. initLayoutParams replaces it with a new instance, and
     * views still holding the old one keep it.
     */
    private RelativeLayout.LayoutParams vodVideoLayoutParams;
    private RelativeLayout.LayoutParams liveDocLayoutParams;
    private RelativeLayout.LayoutParams vodDocLayoutParams;
    LiveVideoImpl videoView;
    LiveDocImpl docView;
    /**
     * Set from isVodDocDisplay; when true, optionDocVisible shows the document area with the
     * recorded-playback params.
     */
    private boolean isVodDocDis = false;
    private Activity mActivity;
    private double scale = 0.0;
    boolean handup = false;
    /**
     * True while the video tab is selected, as recorded by optionDoc; showDoc only acts when this
     * is false.
     */
    private boolean tabIndex = true;
    private VodImpl mVodController;
    /**
     * originVideo, originLop and originAs come from their setters and are combined by cameraLive
     * when the camera closes.
     */
    private boolean originVideo = false;
    private boolean originLop = false;
    private boolean originAs = false;
    /**
     * origin and local hold the last arguments given to videoDispayRule; the cancel_screen tap
     * replays origin with local inverted.
     */
    private boolean origin = false;
    private boolean local = false;
    public boolean isLeave;
    public boolean vodIsPlaying = false;
    /**
     * Set by vodPlaying and cleared by releaseVod; optionBtn does nothing until it is true.
     */
    private boolean isVod = false;
    public boolean vodPauseByScreen = false;
    private PcLiveOptionInter mPcLiveOptionInter;
    private int screenHeight;
    private int screenWidth;
    /**
     * The pending auto-hide task for the recorded-playback controls, kept so a later tap or pause
     * can cancel it.
     */
    private Runnable timeRun;
    private ImageView mDisconnect;
    private int mInviteMediaType;
    private LiveVideoView liveVideoWrapper;
    private LiveDocView liveDocWrapper;
    private SignInView signin_view;

    public PcPlayerView(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isHandup() {
        return handup;
    }

    public void initView() {
        // inflaterView is only assigned below, so any later call returns at once and the layout is
        // never added twice.
        if (inflaterView != null) {
            return;
        }

        inflaterView = InflaterUtils.inflater(mActivity, R.layout.live_player_layout);
        // addContentView layers the player over whatever content the Activity already shows
        // instead of replacing it.
        mActivity.addContentView(inflaterView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        playerBaseView = (RelativeLayout) mActivity.findViewById(R.id.live_player_layout);
        bgImg = (ImageView) mActivity.findViewById(R.id.live_bg_img);
        bigArea = (RelativeLayout) playerBaseView.findViewById(R.id.live_big_area);
        smallArea = (RelativeLayout) playerBaseView.findViewById(R.id.live_small_area);

        backView = (ImageView) playerBaseView.findViewById(R.id.live_back);
        shareView = (ImageView) playerBaseView.findViewById(R.id.live_share);
        collectView = (ImageView) playerBaseView.findViewById(R.id.live_collect);

        handupImg = (ImageView) playerBaseView.findViewById(R.id.handup);
        cancelImg = (ImageView) playerBaseView.findViewById(R.id.cancel_screen);
        fullImg = (ImageView) playerBaseView.findViewById(R.id.full_screen);
        liveConView = (LinearLayout) playerBaseView.findViewById(R.id.live_con_wrapper);
        no_data_tip = (TextView) playerBaseView.findViewById(R.id.no_data_tip);
        signin_view = playerBaseView.findViewById(R.id.signin_view);
        mDisconnect = (ImageView) playerBaseView.findViewById(R.id.disconnect);

        mDisconnect.setVisibility(View.INVISIBLE);
        // Screen size must be read before initLiveLayoutParams, which derives every area height
        // from screenWidth.
        screenHeight = PhoneUtils.getScreenHeight(mActivity);
        screenWidth = PhoneUtils.getScreenWidth(mActivity);

        initLiveLayoutParams(85);
        bigArea.setVisibility(View.INVISIBLE);
        smallArea.setVisibility(View.INVISIBLE);
        bgImg.setVisibility(View.VISIBLE);

        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        bigArea.setOnClickListener(this);
        bgImg.setOnClickListener(this);
        handupImg.setOnClickListener(this);
        cancelImg.setOnClickListener(this);
        mDisconnect.setOnClickListener(this);
        fullImg.setOnClickListener(this);

        scale = mActivity.getResources().getDisplayMetrics().density;
        // Posted to the UI thread, and only acts if the player is visible; it also records origin
        // and local as false.
        hidePlayer();
    }

    private void initLiveLayoutParams(int topMaring) {
        // Integer division runs first, so a 1080 px width gives 216 * 3 = 648 px, and a 1081 px
        // width also gives 648.
        int bigHeight = 3 * (screenWidth / 5);
        bigNormallayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bigHeight);

        bigNormallayoutParams.topMargin = DisplayUtils.dip2px(mActivity, topMaring);

        bigArea.setLayoutParams(bigNormallayoutParams);
        bgImg.setLayoutParams(bigNormallayoutParams);

        // Document area height is 80 % of the width (1080 -> 864 px), placed below the video area
        // with a 60 dp gap. The recorded-playback params below match it but are a separate
        // instance.
        liveDocLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (0.8 * screenWidth));
        liveDocLayoutParams.addRule(RelativeLayout.BELOW, R.id.live_big_area);
        liveDocLayoutParams.topMargin = DisplayUtils.dip2px(mActivity, 60);

        vodDocLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (0.8 * screenWidth));
        vodDocLayoutParams.addRule(RelativeLayout.BELOW, R.id.live_big_area);
        vodDocLayoutParams.topMargin = DisplayUtils.dip2px(mActivity, 60);

        smallArea.setLayoutParams(liveDocLayoutParams);
    }

    public void reSizeTopMargin(float topMargin) {
        // The margin is a fraction of the screen width plus the status bar: with width 1080,
        // fraction 0.1 and status bar 72, it is 108 + 72 = 180 px. This mutates the shared params
        // in place, so both views request a new layout.
        bigNormallayoutParams.topMargin = (int) (PhoneUtils.getScreenWidth(mActivity) * topMargin + PhoneUtils.getStatusBarHeight(mActivity));
        bigArea.requestLayout();
        bgImg.requestLayout();
    }

    public void resizeLiveLayoutParams() {

        // Also clears isLeave, which releaseVod sets. Both branches put the video 85 dp down and
        // hide back and share. Setting liveConView's own params back on it only triggers a new
        // layout.
        mActivity.runOnUiThread(() -> {
            isLeave = false;
            if (SDKChooser.getInstance().isGenseeSDK()) {
                bigNormallayoutParams.topMargin = DisplayUtils.dip2px(mActivity, 85);
                backView.setVisibility(View.GONE);
                shareView.setVisibility(View.GONE);

                RelativeLayout.LayoutParams docLayout = (RelativeLayout.LayoutParams) liveConView.getLayoutParams();

                liveConView.setLayoutParams(docLayout);
            } else {
                bigNormallayoutParams.topMargin = DisplayUtils.dip2px(mActivity, 85);
                backView.setVisibility(View.GONE);//直播 屏蔽返回按钮
                shareView.setVisibility(View.GONE); //直播 屏蔽分享按钮

                RelativeLayout.LayoutParams docLayout = (RelativeLayout.LayoutParams) liveConView.getLayoutParams();

                liveConView.setLayoutParams(docLayout);
            }
            bigArea.setLayoutParams(bigNormallayoutParams);
            bgImg.setLayoutParams(bigNormallayoutParams);
            playerBaseView.requestLayout();
        });
    }

    public void start(PcLiveOptionInter pcLiveOptionInter) {
        // Resets the source flags, marks the stream as local and builds live views. Then
        // videoDispayRule(false, true) leaves the no-data tip up until videoStart or cameraLive
        // shows the video.
        mActivity.runOnUiThread(() -> {
            mPcLiveOptionInter = pcLiveOptionInter;
            tabIndex = true;
            origin = false;
            originLop = false;
            originVideo = false;
            local = true;
            addGenseeView(true);
            videoDispayRule(false, true);

        });
    }

    public void vodViewStart() {
        // Builds recorded-playback views and shows the video at once, because both flags are true;
        // the live controls row is hidden.
        mActivity.runOnUiThread(() -> {
            addGenseeView(false);
            videoDispayRule(true, true);
            liveConView.setVisibility(View.INVISIBLE);
        });
    }

    public void addGenseeView(boolean isLive) {
        // Both areas are emptied before the SDK views are requested, so repeated calls do not
        // stack views. The document area stays GONE until optionDocVisible shows it.
        bigArea.removeAllViews();

        smallArea.setVisibility(View.GONE);
        smallArea.removeAllViews();
        SDKChooser sdkChooser = SDKChooser.getInstance();
        docView = sdkChooser.getDocView(smallArea);
        videoView = sdkChooser.getVideoView(bigArea, isLive);
        videoView.setRenderMode(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_back) {
            // In landscape, back first leaves full screen through an orientation change; only in
            // portrait is the message sent.
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                optionFullScreen();
            } else {
                PcLiveMessageHandler.getInstance().sendMsgToJs("5", "");
            }
        } else if (id == R.id.live_share) {
            PcLiveMessageHandler.getInstance().sendMsgToJs("6", "");
        } else if (id == R.id.live_collect) {
            PcLiveMessageHandler.getInstance().sendMsgToJs("7", "");
        } else if (id == R.id.handup) {
            handup();
        } else if (id == R.id.cancel_screen) {
            // Replays origin with local flipped: with origin and local both true, a tap calls
            // (true, false) and hides the video behind the tip, and the next tap calls (true,
            // true) and shows it again.
            mActivity.runOnUiThread(() -> videoDispayRule(origin, !local));
        } else if (id == R.id.full_screen) {
            optionFullScreen();
        } else if (id == R.id.live_bg_img) {
            // clicks on the background image are ignored
        } else if (id == R.id.live_big_area) {
            // Shows the recorded-playback controls; optionBtn ignores the tap until vodPlaying has
            // set isVod.
            optionBtn(playerBaseView);
        } else if (id == R.id.vod_start) {
            // The current playing flag is passed so the controller can choose between pausing and
            // resuming.
            if (mVodController != null)
                mVodController.pauseOrResume(vodIsPlaying);
        } else if (id == R.id.vod_fullscreen) {
            // Same toggle as optionFullScreen, but run directly because click callbacks already
            // arrive on the UI thread.
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (id == R.id.disconnect) {
            disconnect();
        }
    }

    private void disconnect() {
        mPcLiveOptionInter.onDisconnect();
    }

    public void hidePlayer() {
        mActivity.runOnUiThread(() -> {
            if (playerBaseView != null && playerBaseView.getVisibility() == View.VISIBLE) {
                playerBaseView.setVisibility(View.INVISIBLE);
                // Showing the tip and recording origin and local as false means a later
                // cancel_screen tap replays (false, true), which still keeps the video hidden.
                videoDispayRule(false, false);
                if (videoView != null) {
                    videoView.renderDefault();
                }
            }
        });
    }

    public void optionFullScreen() {
        mActivity.runOnUiThread(() -> {
            // Only the requested orientation changes here; the views are resized when the new
            // configuration reaches onConfigurationChanged.
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * The video shows only when both flags are true; any other pair hides it and shows the no-data
     * tip. If videoView is null, only bigArea's visibility and the stored flags change. The method
     * is synchronized and the parameters shadow the fields they are saved into.
     */
    private synchronized void videoDispayRule(boolean origin, boolean local) {
        if (bigArea.getVisibility() != View.VISIBLE) {
            bigArea.setVisibility(View.VISIBLE);
        }
        if (origin && local) {
            if (videoView != null) {
                if (videoView.getVisibility() != View.VISIBLE) {
                    videoView.setVisibility(View.VISIBLE);
                }
                if (no_data_tip.getVisibility() != View.INVISIBLE) {
                    no_data_tip.setVisibility(View.INVISIBLE);
                }
            }
        } else {

            if (videoView != null) {
                if (videoView.getVisibility() != View.INVISIBLE) {
                    videoView.setVisibility(View.INVISIBLE);
                }
                if (no_data_tip.getVisibility() != View.VISIBLE) {
                    no_data_tip.setVisibility(View.VISIBLE);
                }
            }
        }
        this.origin = origin;
        this.local = local;
    }

    public void handup() {
        // The handup flag is not changed here. It only changes in handupImage, so the icon and the
        // next toggle follow whatever state is reported there.
        if (!handup) {
            mPcLiveOptionInter.roomHandup();
        } else {
            mPcLiveOptionInter.roomHanddown();
        }
    }

    public LiveVideoImpl getVideoView() {
        return videoView;
    }

    public LiveDocImpl getDocView() {
        return docView;
    }

    public void showPlayer() {
        mActivity.runOnUiThread(() -> {
            // GONE and INVISIBLE are both treated as hidden; an already visible player is left
            // alone.
            if (playerBaseView != null && (playerBaseView.getVisibility() == View.GONE || playerBaseView.getVisibility() == View.INVISIBLE)) {
                playerBaseView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void start(GenssInitBean initBean, GenseeDetailBean bean) {
        mActivity.runOnUiThread(() -> {
            liveConView.setVisibility(View.VISIBLE);
            // With no cover path the tip is shown over the cover image; Glide still loads into
            // bgImg and uses the no-data drawable as placeholder and on error.
            if (TextUtils.isEmpty(bean.getCoverPath())) {
                no_data_tip.setVisibility(View.VISIBLE);
            } else {
                no_data_tip.setVisibility(View.INVISIBLE);
            }
            RequestOptions options = new RequestOptions().placeholder(R.drawable.live_video_no_data).error(R.drawable.live_video_no_data);
            Glide.with(mActivity).load(initBean.getBaseUrl() + bean.getCoverPath()).apply(options).into(bgImg);
            // Creates vodVideoLayoutParams from the init data; signin_view then takes them, so the
            // sign-in view covers the same area as the recorded-playback controls.
            initLayoutParams(initBean);
            signin_view.setLayoutParams(vodVideoLayoutParams);
        });
    }

    public void getCollect(boolean result) {
        mActivity.runOnUiThread(() -> {
            if (result) {
                collectView.setImageResource(R.drawable.collected);
            } else {
                collectView.setImageResource(R.drawable.live_collect);
            }

        });

    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape gives bigArea, bgImg and signin_view fresh MATCH_PARENT params each,
            // leaving the stored portrait params untouched for the way back.
            bigArea.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bgImg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            signin_view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            WindowManagerUtils.fullScreen(mActivity);
            fullImg.setImageResource(R.drawable.gensee_exit_full);
            shareView.setVisibility(View.INVISIBLE);
            backView.setVisibility(View.VISIBLE);
            collectView.setVisibility(View.INVISIBLE);
            playerBaseView.setPadding(0, 0, 0, 0);
            // vodConView and vodFullView are only set once initVodControllerView has run, so this
            // block applies only during recorded playback.
            if (vodConView != null) {
                vodFullView.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.vod_video_enlarge_exit));
                vodConView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // Portrait restores the shared portrait params, including any topMargin that
            // reSizeTopMargin or resizeLiveLayoutParams changed earlier.
            bigArea.setLayoutParams(bigNormallayoutParams);
            bgImg.setLayoutParams(bigNormallayoutParams);
            WindowManagerUtils.smallScreen(mActivity);
            fullImg.setImageResource(R.drawable.gensee_full);
            // Under the Gensee SDK, share and back stay hidden in portrait; otherwise both come
            // back.
            shareView.setVisibility(SDKChooser.getInstance().isGenseeSDK()?View.INVISIBLE:View.VISIBLE);
            backView.setVisibility(SDKChooser.getInstance().isGenseeSDK()?View.INVISIBLE:View.VISIBLE);
            collectView.setVisibility(View.INVISIBLE);
            playerBaseView.setPadding(0, 0, 0, 0);
            if (vodConView != null) {
                vodFullView.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.vod_video_enlarge));
                vodConView.setLayoutParams(vodVideoLayoutParams);
            }
            // signin_view is only resized if start(GenssInitBean, GenseeDetailBean) or
            // initVodControllerView has created these params.
            if (vodVideoLayoutParams != null) {
                signin_view.setLayoutParams(vodVideoLayoutParams);
            }
        }
    }

    public void toast(String tip) {
        // Toasts only appear while the document area is visible.
        if (smallArea.getVisibility() == View.VISIBLE)
            ToastUtils.show(mActivity, tip);
    }

    public void optionDoc(final boolean video, boolean isDocs) {
        // Records the selected tab before changing visibility, so later showDoc calls know whether
        // the document tab is open.
        tabIndex = video;
        optionDocVisible(video, isDocs);
    }

    public void optionDocVisible(final boolean video, boolean isDocs) {
        mActivity.runOnUiThread(() -> {
            // Choosing video hides the document area only if it is currently visible.
            if (video) {
                if (smallArea.getVisibility() == View.VISIBLE) {
                    smallArea.setVisibility(View.INVISIBLE);
                }
            } else {
                // The area is only shown from a hidden state. Live params apply when isDocs is
                // false, recorded-playback params when isVodDocDis is true. If both hold, the
                // recorded-playback params win because they are set last; if neither holds, it
                // stays hidden.
                if (smallArea.getVisibility() == View.INVISIBLE || smallArea.getVisibility() == View.GONE) {
                    if (!isDocs) {
                        smallArea.setLayoutParams(liveDocLayoutParams);
                        smallArea.setVisibility(View.VISIBLE);
                    }
                    if (isVodDocDis) {
                        smallArea.setLayoutParams(vodDocLayoutParams);
                        smallArea.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    public void resizeVodeLayoutParams() {
        // Does nothing until the recorded-playback controls exist. Under the Gensee SDK the
        // controls sit 85 dp down with back and share hidden; otherwise they sit at the top with
        // both shown.
        if (vodConView != null) {
            if (SDKChooser.getInstance().isGenseeSDK()) {
                vodVideoLayoutParams.topMargin = DisplayUtils.dip2px(mActivity, 85);
                backView.setVisibility(View.GONE);//点播 屏蔽返回按钮
                shareView.setVisibility(View.GONE); //点播 屏蔽分享按钮
            } else {
                vodVideoLayoutParams.topMargin = DisplayUtils.dip2px(mActivity, 0);
                backView.setVisibility(View.VISIBLE);
                shareView.setVisibility(View.VISIBLE);
            }
            vodConView.setLayoutParams(vodVideoLayoutParams);
            signin_view.setLayoutParams(vodVideoLayoutParams);
        }
    }

    private void initLayoutParams(GenssInitBean initBean) {
        // Uses the same 3/5-of-width height as the live video area, so controls and video line up.
        // A new instance is made on each call.
        vodVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 3 * (screenWidth / 5));

        // Same formula as reSizeTopMargin: screen width times topscale plus the status bar height.
        vodVideoLayoutParams.topMargin = (int) (PhoneUtils.getScreenWidth(mActivity) * initBean.getTopscale() + PhoneUtils.getStatusBarHeight(mActivity));
    }

    public void initVodControllerView(VodSeekListener listener, GenssInitBean initBean) {
        mActivity.runOnUiThread(() -> {
            playerBaseView.setVisibility(View.VISIBLE);
            bigArea.setVisibility(View.VISIBLE);

            // The controls are inflated and added only once. After initLayoutParams,
            // reSizeTopMargin moves bigArea and bgImg to the same top margin, so the video and its
            // controls overlap exactly.
            if (vodConView == null) {
                vodConView = LayoutInflater.from(mActivity).inflate(R.layout.vod_video_controller_layout, null);
                vodVideoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        3 * (screenWidth / 5));
                initLayoutParams(initBean);
                float topMargin = initBean.getTopscale();
                playerBaseView.addView(vodConView, vodVideoLayoutParams);
                signin_view.setLayoutParams(vodVideoLayoutParams);
                reSizeTopMargin(topMargin);
            }
            // Child lookups and listener wiring run on every call, even when the controls already
            // existed.
            vodSeekbar = (SeekBar) vodConView.findViewById(R.id.vod_progress);
            vodCurText = (TextView) vodConView.findViewById(R.id.vod_current);
            vodTotalText = (TextView) vodConView.findViewById(R.id.vod_total);

            vodFullView = (ImageView) vodConView.findViewById(R.id.vod_fullscreen);
            vodStartView = (ImageView) vodConView.findViewById(R.id.vod_start);

            // Re-registered because releaseVod removes this listener.
            bigArea.setOnClickListener(this);
            vodStartView.setOnClickListener(this);
            vodFullView.setOnClickListener(this);

            liveConView.setVisibility(View.GONE);

            vodSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // Seeking is reported only when the finger lifts, so dragging does not send a seek
                // for every intermediate position.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    listener.progressChanged(seekBar);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                }
            });
            no_data_tip.setVisibility(View.GONE);
        });
    }

    public void releaseVod() {
        // Marks the player as left and detaches the controller; the control bar is removed in a
        // posted task.
        isLeave = true;
        mVodController = null;
        releaseVodConView();
        // Without its click listener, a tap on the video area no longer reaches optionBtn.
        if (bigArea != null)
            bigArea.setOnClickListener(null);
        isVodDocDis = false;
        isVod = false;

        PcLiveMessageHandler.getInstance().sendMsgToJs("11", "");
    }

    public void releaseVodConView() {
        mActivity.runOnUiThread(() -> {
            // vodConView is cleared inside the posted task, so vodPlaying and vodPause only see it
            // as null once this task has run.
            if (playerBaseView != null && vodConView != null)
                playerBaseView.removeView(vodConView);
            smallArea.setVisibility(View.GONE);
            vodConView = null;
        });
    }

    // Shows the vod controls and hides them again after 6 seconds
    private void optionBtn(final View conView) {
        // Outside recorded playback a tap on the video area does nothing.
        if (!isVod) {
            return;
        }
        vodConView.setVisibility(View.VISIBLE);
        // Cancelling the old task restarts the 6 s window on each tap: taps at 0 s and 4 s hide
        // the controls at 10 s, not 6 s.
        if (timeRun != null) {
            conView.removeCallbacks(timeRun);
        }
        conView.postDelayed(timeRun = () -> {
            if (vodConView != null) {
                vodConView.setVisibility(View.INVISIBLE);
            }
        }, 6000);
    }

    public void vodPlaying() {
        // Ignored until the controls are inflated. isVod is set before the posted task, so a tap
        // that arrives first already counts as recorded playback.
        if (vodConView == null) {
            return;
        }
        isVod = true;
        mActivity.runOnUiThread(() -> {
            vodIsPlaying = true;
            // The icon switches to pause while playing, and the auto-hide countdown starts.
            vodStartView.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.vod_video_pause_normal));
            optionBtn(playerBaseView);
        });
    }

    public void vodPause() {
        if (vodConView == null) {
            return;
        }
        // The controls are shown and any pending hide is cancelled, so they stay visible while
        // paused.
        mActivity.runOnUiThread(() -> {
            vodIsPlaying = false;
            vodStartView.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.vod_video_play_normal));
            showBtn(playerBaseView);
        });
    }

    public void videoStart() {
        // Shows the video and removes the tip directly, without updating the origin and local
        // flags used by videoDispayRule.
        mActivity.runOnUiThread(() -> {
            videoView.setVisibility(View.VISIBLE);
            no_data_tip.setVisibility(View.GONE);
        });

    }

    /**
     * Like optionBtn but posts no new hide task, so the controls stay until the next optionBtn
     * call.
     */
    private void showBtn(final View conView) {
        vodConView.setVisibility(View.VISIBLE);
        if (timeRun != null) {
            conView.removeCallbacks(timeRun);
        }
    }

    public void isVodDocDisplay(boolean result) {
        // Stored only; it takes effect the next time optionDocVisible shows the document area.
        isVodDocDis = result;
    }

    public void vodSeekTo(final int seek) {
        mActivity.runOnUiThread(() -> {
            // Float division gives a percentage: position 30000 of duration 120000 -> 0.25 * 100 =
            // 25. Integer division would truncate every position before the end to 0.
            vodSeekbar.setProgress((int) ((float) seek / mVodController.getDuration() * 100.0F));
            vodCurText.setText(timerTranser(seek));
            vodTotalText.setText(timerTranser(mVodController.getDuration()));
        });
    }

    // Formats milliseconds as HH:mm:ss
    private String timerTranser(float timmer) {

        String mp3Time;
        // Fractions of a second are dropped: 3725500 ms becomes 3725 s.
        int temp = (int) (timmer / 1000);
        int hour;
        int min;
        int sec;
        // 3725 s -> hour 1, remainder 125 -> min 2, sec 5, formatted as "01:02:05". Hours of 100
        // or more print all their digits.
        hour = temp / 3600;
        sec = temp % 3600;
        min = sec / 60;
        sec = sec % 60;

        StringBuilder sb = new StringBuilder();
        if (hour < 10)
            sb.append("0" + hour + ":");
        else
            sb.append(hour + ":");

        if (min < 10)
            sb.append("0" + min + ":");
        else
            sb.append(min + ":");

        if (sec < 10)
            sb.append("0" + sec);
        else
            sb.append(sec);

        mp3Time = sb.toString();

        return mp3Time;
    }

    public void handupImage(boolean isuphand) {
        mActivity.runOnUiThread(() -> {
            // The flag is stored before the icon changes, and the icon shows the opposite action:
            // while the hand is up, the hand-down image is shown.
            handup = isuphand;
            if (isuphand) {
                handupImg.setImageResource(R.drawable.gensee_handdown);
            } else {
                handupImg.setImageResource(R.drawable.gensee_handup);
            }
        });
    }

    /**
     * These three setters only store flags; cameraLive reads them when the camera closes.
     */
    public void setOriginVideo(boolean video) {
        originVideo = video;
    }

    public void setOriginLop(boolean lop) {
        originLop = lop;
    }

    public void setOriginAs(boolean as) {
        originAs = as;
    }

    public void refreshUI() {
        if (videoView != null) {
            videoView.renderDefault();
        }
    }

    public void cameraLive(final boolean open) {
        mActivity.runOnUiThread(() -> {
            // When the camera opens, the video is shown as long as local is set. When it closes,
            // the video stays only if any stored source flag is on: closing with originAs true
            // still calls videoDispayRule(true, local).
            if (!open) {
                videoDispayRule(originAs || originVideo || originLop, local);
            } else {
                videoDispayRule(open, local);
            }
        });
    }

    /**
     * Non-null once initView has run, which is what makes initView run only once.
     */
    private View inflaterView;

    public void showDoc(boolean doc) {
        // Acts only while the document tab is selected; tabIndex is then false, which
        // optionDocVisible reads as a request to show.
        if (!tabIndex)
            optionDocVisible(tabIndex, doc);
    }

    public void hideDoc(boolean doc) {
        // Hides the document area whatever tab is selected.
        optionDocVisible(true, doc);
    }

    public RelativeLayout getPlayerBaseView() {
        return playerBaseView;
    }

    public void setVodController(VodImpl controller) {
        mVodController = controller;
    }

    public void onMicColesed() {
        // Hides the disconnect button; it is only shown again by onMicOpened.
        mDisconnect.setVisibility(View.INVISIBLE);
    }

    public void onMicOpened(int type) {
        // Records the media type and shows the disconnect button; a tap on it reaches
        // onDisconnect.
        mInviteMediaType = type;
        mDisconnect.setVisibility(View.VISIBLE);
    }

    public void onRollcall(int second) {
        // The callback is registered again before each countdown starts, and the answer is
        // forwarded to rooCallBack. Only the countdown start is posted to the UI thread.
        signin_view.setSignInCallBack(isAccept -> {
            mPcLiveOptionInter.rooCallBack(isAccept);
        });
        mActivity.runOnUiThread(() -> signin_view.start(second));
    }

}
