/*
 * Drives the live-watch screen: it inflates the layout, wires its buttons to a
 * WatchContract.LivePresenter, and shows what the presenter reports back through the contract
 * callbacks. Those callbacks cover the play state, loading, resolution choices, danmaku, the
 * marquee, the online count, error panels and co-host video views. The presenter is injected with
 * setPresenter and, if present when the view is built, is started at the end of initView, so every
 * view field is set before it can call back. Interactive video uses one main view at child index 0
 * of mLocal plus a grid of small views held by InterActiveAdapter in a RecyclerView. The flags
 * watching, init, isStop, isProVideo, isFull and currentDpiIndex are shared between the click
 * handlers, the lifecycle methods and the presenter callbacks.
 */
package com.pelvador.uilibs.watch;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.utils.LogManager;
import com.pelvador.uilibs.DismissViewController;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.pelvador.uilibs.util.DanmuView;
import com.pelvador.uilibs.util.MarqueeView;
import com.pelvador.uilibs.util.StateImageView;
import com.pelvador.uilibs.util.PelvadorUtil;
import com.pelvador.uilibs.util.emoji.EmojiUtils;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhss.data.ScrollInfoData;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.zxy.video.danmuku.controller.DrawHandler;
import com.zxy.video.danmuku.controller.IDanmakuView;
import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.DanmakuTimer;
import com.zxy.video.danmuku.danmaku.model.IDanmakus;
import com.zxy.video.danmuku.danmaku.model.IDisplayer;
import com.zxy.video.danmuku.danmaku.model.android.DanmakuContext;
import com.zxy.video.danmuku.danmaku.model.android.Danmakus;
import com.zxy.video.danmuku.danmaku.model.android.SpannedCacheStuffer;
import com.zxy.video.danmuku.danmaku.parser.BaseDanmakuParser;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as both contract views and as the click listener for its own buttons, so onClick dispatches
 * on the clicked view's id.
 */
public class WatchLiveFragment extends Fragment implements WatchContract.LiveView, WatchContract.InteractiveFraView, View.OnClickListener {
    /**
     * Mirrors the last state passed to setPlayPicture; onResume reads it to restart playback, and
     * the auto-hide predicate reads it too.
     */
    boolean watching = false;
    /**
     * Becomes true after the first setPlayPicture(true), so the auto-hide controller and its touch
     * listener are built only once.
     */
    boolean init = false;
    private WatchContract.LivePresenter mPresenter;
    private TextView live_online_num;
    private ImageView clickStart;
    private ImageView clickOrientation;
    private TextView fragmentDownloadSpeed;
    ProgressBar progressbar;
    private WebinarInfo mWebinarInfo;
    private Activity context;
    private RadioButton radioButtonShowDEFAULT;
    private RadioButton radioButtonShowUHD;
    private RadioButton radioButtonShowHD;
    private RadioButton radioButtonShowSD;
    private RadioButton radioButtonShowA;
    private ImageView btn_change_scaletype;
    ImageView btn_danmaku;
    private ImageView mVrButton;
    private ImageView iv_dlna;
    /**
     * Video size from the presenter; scaleVideoViewSize takes its aspect ratio from it and falls
     * back to the screen size while it is null.
     */
    private WatchLivePresenter.VideoSizeBean videoSizeBean;
    private PelvadorDetailInfo pelvadorDetailInfo;
    private DismissViewController dismissViewController;
    private RelativeLayout mController_wrapper;
    /**
     * 视频
     **/
    private boolean isProVideo = false;
    /**
     * Taken from WatchActivity.scaleVerticalVideoView's return value and used by
     * scaleVideoViewSize to choose full or reduced width.
     */
    private boolean isFull = false;
    /**
     * 停播标示符
     */
    private boolean isStop = false;

    private MarqueeView vhallmarqueeView;
    private RelativeLayout dpiWarpper;
    /**
     * Holds the view id of the checked radio button, not a position; displayMarqueen compares it
     * with R.id.radio_btn_a.
     */
    private int currentDpiIndex = 0;
    private RelativeLayout mLocal;
    private RecyclerView mContainar;
    private RelativeLayout mContainerLayout;
    private GridLayoutManager mLayoutManager;
    private final int HORIZONTAL_SPACE = 4; //横向间距
    private int width;
    /**
     * Fallback gap in pixels (40dp, set in onCreate) that resetLocalView uses when the small-view
     * grid has not been measured yet.
     */
    private int height;
    /**
     * Column count of the small-view grid: 6 at start, then 6 in portrait or 8 in landscape after
     * a configuration change while a main view exists.
     */
    private int SMALL_VIEW_PIECES = 6;
    private RadioGroup radioChoose;
    //弹幕
    private IDanmakuView mDanmakuView;
    private DanmakuContext mDanmuContext;
    private BaseDanmakuParser mParser;
    /**
     * Latches the first non-null marquee data; setScrollInfo ignores every later value.
     */
    private ScrollInfoData scrollInfoData;
    private boolean mIsShowLoading;
    private Switch switchView;
    private InterActiveAdapter mInterActiveAdapter;

    /**
     * Packs both objects into the arguments under the keys that initView reads back, so the
     * fragment has to be created through this method.
     */
    public static WatchLiveFragment newInstance(PelvadorDetailInfo pelvadorDetailInfo,WebinarInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("WebinarInfo", info);
        args.putSerializable("liveinfo", pelvadorDetailInfo);
        WatchLiveFragment fragment = new WatchLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(WatchContract.LivePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity is kept for LightCache and screen-size lookups; onCreate depends on it, and
        // onAttach runs before onCreate.
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: with a 1080px screen, (1080 - 4 * 5) / 6 = 1060 / 6 = 176 in integer division,
        // so six cells plus five 4px gaps fill the width.
        height = PelvadorUtil.dp2px(context, 40.0F);
        width = (PhoneUtils.getScreenWidth(context) - HORIZONTAL_SPACE * (SMALL_VIEW_PIECES - 1)) / SMALL_VIEW_PIECES;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.watch_live_fragment, container, false);
        // Mirrors the whole layout right-to-left when GlobalConstants.sIsAr is set.
        root.setLayoutDirection(GlobalConstants.sIsAr ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        initView(root);
        reFreshView();
        return root;
    }

    @Override
    public WebinarInfo getWebinarInfo() {
        return mWebinarInfo;
    }

    private void initView(View view) {
        // Text stored in LightCache replaces a layout's default text only when it is non-empty;
        // the same pattern repeats for the other labels below.
        String tip = LightCache.getInstance(context).get("zxy.186746");
        if (!TextUtils.isEmpty(tip)) {
            TextView tv = view.findViewById(R.id.pelvador_danmu_tv);
            tv.setText(tip);
        }
        String tip2 = LightCache.getInstance(context).get("zxy.290349063772180480");
        if (!TextUtils.isEmpty(tip2)) {
            TextView tv = view.findViewById(R.id.error_net_tip);
            tv.setText(tip2);
        }

        // getArguments() is null unless newInstance was used, and this line would then throw.
        mWebinarInfo = (WebinarInfo) getArguments().getSerializable("WebinarInfo");
        pelvadorDetailInfo = (PelvadorDetailInfo) getArguments().getSerializable("liveinfo");
        iv_dlna = view.findViewById(R.id.iv_dlna);
        GifImageView gifImageView = view.findViewById(R.id.live_status_gif);
        gifImageView.setImageResource(R.drawable.icon_live_status_gif);
        live_online_num = view.findViewById(R.id.live_online_num);
        switchView = view.findViewById(R.id.tool_switch);
        iv_dlna.setOnClickListener(this);
        clickStart = (ImageView) view.findViewById(R.id.click_rtmp_watch);
        mController_wrapper = view.findViewById(R.id.controller_wrapper);
        // Retry hides the error panel and simulates a play click, so the retry goes through
        // onClick, including its isStop check and the timer reset.
        view.findViewById(R.id.net_error_btn).setOnClickListener(v -> {
            hideNetError();
            view.findViewById(R.id.click_rtmp_watch).performClick();
        });
        clickStart.setOnClickListener(this);

        clickOrientation = view.findViewById(R.id.click_rtmp_orientation);
        clickOrientation.setOnClickListener(this);
        radioChoose = view.findViewById(R.id.radio_choose);
        radioChoose.setOnCheckedChangeListener(checkListener);
        radioButtonShowDEFAULT = view.findViewById(R.id.radio_btn_default);
        String defaultStr = LightCache.getInstance(context).get("zxy.186760");
        if (!TextUtils.isEmpty(defaultStr)) {
            radioButtonShowDEFAULT.setText(defaultStr);
        }
        dpiWarpper = view.findViewById(R.id.dpi_warpper);
        radioButtonShowA = view.findViewById(R.id.radio_btn_a);
        radioButtonShowSD = view.findViewById(R.id.radio_btn_sd);
        radioButtonShowHD = view.findViewById(R.id.radio_btn_hd);
        radioButtonShowUHD = view.findViewById(R.id.radio_btn_uhd);
        //连麦和互动
        mContainerLayout = view.findViewById(R.id.rl_container);
        mLocal = view.findViewById(R.id.local);
        mContainar = view.findViewById(R.id.container);

        // The grid's span count comes from SMALL_VIEW_PIECES; resetContainerView updates it when
        // the orientation changes.
        mLayoutManager = new GridLayoutManager(getContext(), SMALL_VIEW_PIECES);
        mContainar.setLayoutManager(mLayoutManager);
        mInterActiveAdapter = new InterActiveAdapter(getContext());
        mContainar.setAdapter(mInterActiveAdapter);

        String rate_uhd = LightCache.getInstance(context).get("zxy.186761");
        if (!TextUtils.isEmpty(rate_uhd)) {
            radioButtonShowUHD.setText(rate_uhd);
        }
        String rate_hd = LightCache.getInstance(context).get("zxy.186762");
        if (!TextUtils.isEmpty(rate_hd)) {
            radioButtonShowHD.setText(rate_hd);
        }
        String rate_sd = LightCache.getInstance(context).get("zxy.202412");
        if (!TextUtils.isEmpty(rate_sd)) {
            radioButtonShowSD.setText(rate_sd);
        }
        String rate_a = LightCache.getInstance(context).get("zxy.186764");
        if (!TextUtils.isEmpty(rate_a)) {
            radioButtonShowA.setText(rate_a);
        }
        fragmentDownloadSpeed = (TextView) view.findViewById(R.id.fragment_download_speed);
        mVrButton = view.findViewById(R.id.btn_headtracker);
        mVrButton.setOnClickListener(this);
        btn_danmaku = view.findViewById(R.id.btn_danmaku);
        btn_danmaku.setImageResource(R.drawable.pelvador_icon_danmaku_close);
        btn_danmaku.setOnClickListener(this);
        String dpiStr = LightCache.getInstance(context).get("zxy.186760");
        if (!TextUtils.isEmpty(dpiStr)) {
            TextView tv = view.findViewById(R.id.dpi_show_btn);
            tv.setText(dpiStr);
        }
        view.findViewById(R.id.dpi_show_btn).setOnClickListener(this);

        // With liveMode 1 the resolution button is hidden; setPlayPicture checks the same
        // condition to show audio_mode_layout_wrapper.
        if (pelvadorDetailInfo != null && pelvadorDetailInfo.getPelvadorExtendInfo() != null
                && pelvadorDetailInfo.getPelvadorExtendInfo().getLiveMode() == 1) {
            view.findViewById(R.id.dpi_show_btn).setVisibility(View.GONE);
        }

        vhallmarqueeView = view.findViewById(R.id.pelvador_marquee_view);
        if (mWebinarInfo != null) {
            // Shows the count from WebinarInfo plus one; setOnlineNum caps large values.
            setOnlineNum(mWebinarInfo.online + 1);
        }
        StateImageView videoScaleBt = view.findViewById(R.id.video_scale_btn);
        //缩放横竖屏
        videoScaleBt.initRes(R.mipmap.live_doc_full, R.mipmap.live_doc_full_exit).setOnClickListener(v -> {
            if (isProVideo) {
                isFull = ((WatchActivity) getActivity()).scaleVerticalVideoView();
                scaleVideoViewSize(false);
                ((StateImageView) v).change(!isFull);
            } else {
                mPresenter.changeOriention();
            }

        });
        //弹幕开关
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Does nothing until the danmaku view has prepared. The track colour follows the
            // switch, and show or hide is called only when it changes the current visibility.
            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                if (isChecked) {
                    GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.switch_bg_selected);
                    drawable.setColor(GlobalConstants.DEFAULT_BG_COLOR);
                    switchView.setTrackDrawable(drawable);
                } else {
                    GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.switch_bg_normal);
                    switchView.setTrackDrawable(drawable);
                }

                if (isChecked) {
                    if (!mDanmakuView.isShown()) {
                        mDanmakuView.show();
                    }
                }
                if (!isChecked) {
                    if (mDanmakuView.isShown()) {
                        mDanmakuView.hide();
                    }
                }
            }
        });
        btn_change_scaletype = view.findViewById(R.id.btn_change_scaletype);
        btn_change_scaletype.setOnClickListener(this);
        progressbar = view.findViewById(R.id.progressbar);
        view.findViewById(R.id.image_action_back).setOnClickListener(this);
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);

        mDanmakuView = (IDanmakuView) view.findViewById(R.id.sv_danmaku);
        // Pushes the danmaku layer below the status bar by using its height as the top margin; the
        // cast requires the layout's view to be a DanmuView.
        int statusBarHeight = PhoneUtils.getStatusBarHeight(getActivity());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((DanmuView) mDanmakuView).getLayoutParams();
        params.topMargin = statusBarHeight;
        // Starts hidden, which matches the closed danmaku icon set on btn_danmaku above.
        mDanmakuView.hide();
        mDanmuContext = DanmakuContext.create();
        // Uses a stroke style of width 3, no merging of duplicate items, a threefold scroll speed
        // and 0.8 text scale; SpannedCacheStuffer lets items carry spans such as images.
        mDanmuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3.0f).setDuplicateMergingEnabled(false).setScrollSpeedFactor(3.0f).setScaleTextSize(0.8f)
                .setCacheStuffer(new SpannedCacheStuffer(), null) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        if (mDanmakuView != null) {
            //解析弹幕

            mParser = new BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // Drawing starts only once the engine reports that it is prepared; isPrepared()
                // gates the switch, the danmaku button, onPause and onResume.
                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });
            mDanmakuView.prepare(mParser, mDanmuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
        // If setPresenter runs after the view is created, start is not called from here.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 点播横竖屏切换 根据横竖屏切换布局
     */

    private void scaleVideoViewSize(boolean isAudio) {
        // Returns quietly when the view is gone, for example after onDestroyView.
        View v = getView();
        if (v == null)
            return;
        View video = v.findViewById(R.id.rl_container);
        //默认都是横屏状态 
        float playWidth = videoSizeBean == null ? PhoneUtils.getScreenWidth(context) : videoSizeBean.getWidth();
        float playHeight = videoSizeBean == null ? PhoneUtils.getScreenHeight(context) : videoSizeBean.getHeight();
        ViewGroup.LayoutParams params = video.getLayoutParams();
        // The landscape backgrounds and a 20dp tip margin are applied first; only the portrait
        // full-screen branch below overrides them.
        getView().findViewById(R.id.audio_mode_tip_wrapper).setBackgroundResource(R.drawable.audio_bg);
        getView().findViewById(R.id.pelvador_net_error_wrapper).setBackgroundResource(R.drawable.pelvador_net_error_hori);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getView().findViewById(R.id.audio_text).getLayoutParams();
        lp.bottomMargin = DisplayUtils.dip2px(getContext(), 20.0F);

        if (!isProVideo) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // In portrait-video mode without full screen, three fifths of the screen width is
            // treated as the target height and the width keeps the video's aspect ratio. Example:
            // a 720x1280 video on a 1080px screen gives 1080 / 5 * 3 = 648, and 0.5625 * 648 =
            // 364.5, truncated to 364.
            params.width = isFull ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (playWidth / playHeight * (PhoneUtils.getScreenWidth(getActivity()) / 5 * 3));

            if (isFull) {
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) getView().findViewById(R.id.audio_text).getLayoutParams();
                lp2.bottomMargin = DisplayUtils.dip2px(getContext(), 100);
                getView().findViewById(R.id.audio_mode_tip_wrapper).setBackgroundResource(R.drawable.audio_bg);
                getView().findViewById(R.id.pelvador_net_error_wrapper).setBackgroundResource(R.drawable.pelvador_net_error_vertical);
            }
        }
        // Checked last, so audio mode overrides every width set above; the height is not changed.
        if (isAudio) {
            //参数设置1直接为不可见
            params.width = 1;
        }
        video.setLayoutParams(params);
    }

    @Override
    public RelativeLayout getWatchLayout() {
        return mContainerLayout;
    }

    /**
     * 设置播放按钮图标
     **/
    @Override
    public void setPlayPicture(boolean state) {
        // Playing state: hides the network-error panel and shows the pause icon.
        if (state) {
            if (getView() == null) return;
            getView().findViewById(R.id.pelvador_net_error_wrapper).setVisibility(View.GONE);
            clickStart.setBackgroundResource(R.drawable.pelvador_icon_live_pause);
            // On the first play only, the play button and controller are shown and handed to
            // DismissViewController. Its predicate is true while not watching or while the
            // resolution panel is open. Any touch on the root restarts its timer, and returning
            // false leaves the touch unconsumed.
            if (!init) {
                getView().findViewById(R.id.click_rtmp_watch).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.controller_wrapper).setVisibility(View.VISIBLE);
                dismissViewController = new DismissViewController(getView(), new int[]{R.id.click_rtmp_watch, R.id.controller_wrapper},
                        () -> !watching || dpiWarpper.getVisibility() == View.VISIBLE);
                getView().setOnTouchListener(((view, motionEvent) -> {
                    dismissViewController.dimissBusiness();
                    return false;
                }));
                dismissViewController.dimissBusiness();
            }
            init = true;
            // Posted so it runs after the current layout pass; it re-checks the view because the
            // fragment may have lost it by then.
            getView().post(() -> {
                if (getView() == null || getView().findViewById(R.id.audio_mode_layout_wrapper) == null) return;
                if (pelvadorDetailInfo != null && pelvadorDetailInfo.getPelvadorExtendInfo() != null
                        && pelvadorDetailInfo.getPelvadorExtendInfo().getLiveMode() == 1) {
                    getView().findViewById(R.id.audio_mode_layout_wrapper).setVisibility(View.VISIBLE);
                }
            });
        } else {
            clickStart.setBackgroundResource(R.drawable.pelvador_icon_live_play);
        }
        // Updated in both branches, after the icon changes, so onResume and the auto-hide
        // predicate see the new state.
        watching = state;
        if (getView() != null) {
            View coverImage = getView().findViewById(R.id.cover_img);

            coverImage.setVisibility(watching ? View.GONE : View.GONE);
        }
    }

    @Override
    public void setDownSpeed(String speed) {
        fragmentDownloadSpeed.setText(speed);
    }

    @Override
    public void showLoading(boolean flag) {
        // Records the state and toggles the spinner; setScrollInfo and showNetError call this to
        // hide it.
        mIsShowLoading = flag;
        if (flag) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any handled click restarts the auto-hide timer before dispatching.
        if (dismissViewController != null) {
            dismissViewController.dimissBusiness();
        }
        int id = v.getId();
        if (id == R.id.click_rtmp_watch) {
            // After stopLive(true), a play click shows the cached stop text (or the built-in
            // string when that is empty) and never reaches the presenter.
            if (isStop) {
                String str = LightCache.getInstance(context).get("zxy.1068265");
                ToastUtils.showInMainLooper(TextUtils.isEmpty(str) ? getString(R.string.pelvador_stop_tip) : str, getActivity());
                return;
            }
            mPresenter.onWatchBtnClick();
        } else if (id == R.id.dpi_show_btn) {

            // Toggles the resolution panel; while it is visible, the auto-hide predicate is true.
            if (dpiWarpper.getVisibility() == View.VISIBLE) {
                dpiWarpper.setVisibility(View.GONE);
            } else {
                dpiWarpper.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.click_rtmp_orientation) {
            mPresenter.changeOriention();
        } else if (id == R.id.btn_change_scaletype) {
            mPresenter.setScaleType();
        } else if (id == R.id.btn_headtracker) {
            mPresenter.setHeadTracker();
            // Logs the state read back from the presenter after the toggle.
            LogManager.innerLog("HeadTracker", " HeadTracker == " + mPresenter.isHeadTracker());
        } else if (id == R.id.image_action_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.btn_danmaku) {
            // Ignored until the engine has prepared; the icon always follows the new visibility.
            if (mDanmakuView == null || !mDanmakuView.isPrepared())
                return;
            if (mDanmakuView.isShown()) {
                mDanmakuView.hide();
                btn_danmaku.setImageResource(R.drawable.pelvador_icon_danmaku_close);
            } else {
                mDanmakuView.show();
                btn_danmaku.setImageResource(R.drawable.pelvador_icon_danmaku_open);
            }
        } else if (id == R.id.iv_dlna) {
            mPresenter.showDevices();
        }
    }

    @Override
    public void showRadioButton(HashMap map) {
        if (map == null)
            return;
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = ((String) entry.getKey());
            Integer value = (Integer) entry.getValue();
            switch (key) {
                //同高清
                case "same":
                    if (value == 1) {
                        radioButtonShowDEFAULT.setVisibility(View.VISIBLE);
                    } else {
                        radioButtonShowDEFAULT.setVisibility(View.GONE);
                    }
                    break;
                //超清
                case "UHD":
                case "720p":
                    if (value == 1) {
                        radioButtonShowUHD.setVisibility(View.VISIBLE);
                    } else {
                        radioButtonShowUHD.setVisibility(View.GONE);
                    }
                    break;
                //高清
                case "HD":
                case "480p":
                    if (value == 1) {
                        radioButtonShowHD.setVisibility(View.VISIBLE);
                    } else {
                        radioButtonShowHD.setVisibility(View.GONE);
                    }
                    break;
                //标清
                case "SD":
                case "360p":
                    if (value == 1) {
                        radioButtonShowSD.setVisibility(View.VISIBLE);
                    } else {
                        radioButtonShowSD.setVisibility(View.GONE);
                    }
                    break;
                //音频
                case "a":
                case "A":
                    if (value == 1) {
                        radioButtonShowA.setVisibility(View.VISIBLE);
                    } else {
                        radioButtonShowA.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Sends the presenter the resolution key for the checked button; these are the keys
     * showRadioButton also accepts. For audio the video is shrunk first. Then the tip, label,
     * panel, marquee pause, timer and stored id are updated even when no presenter is set.
     */
    public RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (mPresenter != null) {
                if (checkedId == R.id.radio_btn_default) {
                    mPresenter.onMobileSwitchRes("same");
                } else if (checkedId == R.id.radio_btn_sd) {
                    mPresenter.onMobileSwitchRes("360p");
                } else if (checkedId == R.id.radio_btn_hd) {
                    mPresenter.onMobileSwitchRes("480p");
                } else if (checkedId == R.id.radio_btn_uhd) {
                    mPresenter.onMobileSwitchRes("720p");
                } else if (checkedId == R.id.radio_btn_a) {
                    scaleVideoViewSize(true);
                    mPresenter.onMobileSwitchRes("a");
                }
            }
            if (getView() != null) {
                getView().findViewById(R.id.audio_mode_tip_wrapper).setVisibility(checkedId == R.id.radio_btn_a ? View.VISIBLE : View.GONE);
                TextView textView = (TextView) getView().findViewById(R.id.dpi_show_btn);
                RadioButton rb = group.findViewById(checkedId);
                textView.setText(rb.getText());
            }
            if (dpiWarpper != null)
                dpiWarpper.setVisibility(View.GONE);
            //音频模式时暂停跑马灯
            if (vhallmarqueeView != null) {
                vhallmarqueeView.setPauseState(checkedId == R.id.radio_btn_a);
            }
            //切换时重新触发计时
            if (dismissViewController != null)
                dismissViewController.dimissBusiness();
            // Kept so displayMarqueen can tell that audio mode is active.
            currentDpiIndex = checkedId;
        }
    };


    @Override
    public void setScaleButtonText(int scaleType) {
        // Maps scale types 0 to 4 to their icons; any other value leaves the current background
        // unchanged.
        switch (scaleType) {
            case 4:
                btn_change_scaletype.setBackground(getResources().getDrawable(R.drawable.fit_xy));
                break;
            case 3:
                btn_change_scaletype.setBackground(getResources().getDrawable(R.drawable.fit_y));
                break;
            case 2:
                btn_change_scaletype.setBackground(getResources().getDrawable(R.drawable.fit_x));
                break;
            case 1:
                btn_change_scaletype.setBackground(getResources().getDrawable(R.drawable.fit_center));
                break;
            case 0:
                btn_change_scaletype.setBackground(getResources().getDrawable(R.drawable.fit_default));
                break;
            default:
                break;

        }
    }

    @Override
    public void addDanmu(String content) {
        //文字
        final BaseDanmaku danmaku = mDanmuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // Returns when the factory yields nothing or after onDestroy has cleared mDanmakuView.
        if (danmaku == null || mDanmakuView == null) {
            return;
        }

        // Emoji codes in the message are turned into spans by EmojiUtils, which
        // SpannedCacheStuffer can draw.
        danmaku.text = EmojiUtils.getEmojiText(context, content);
        danmaku.padding = 5;
        danmaku.priority = 0;  // 0--9
        danmaku.isLive = true;
        // Schedules the item 1200 ms after the engine's current time so that it enters shortly
        // after it is added.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // Scales the size with screen density; at density 3.0 this gives 25 * 2.4 = 60.
        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;//颜色
        danmaku.borderColor = Color.TRANSPARENT;
        mDanmakuView.addDanmaku(danmaku);
    }

    @Override
    public void reFreshView() {
        // Syncs the scale-type and head-tracker icons with the presenter's state; without a
        // presenter, the layout defaults stay.
        if (mPresenter != null) {
            setScaleButtonText(mPresenter.getScaleType());
            if (mPresenter.isHeadTracker()) {
                mVrButton.setImageDrawable(getResources().getDrawable(R.drawable.pelvador_icon_headtracker_checked));
            } else {
                mVrButton.setImageDrawable(getResources().getDrawable(R.drawable.pelvador_icon_headtracker));
            }
        }
    }

    @Override
    public void reSizeVideoView(boolean flag, WatchLivePresenter.VideoSizeBean videoSizeBean) {
        // flag true means the video is not treated as portrait; the new size takes effect
        // immediately through the re-layout.
        isProVideo = !flag;
        this.videoSizeBean = videoSizeBean;

        scaleVideoViewSize(false);
    }

    /**
     * @param isStop true，停播   false 未停播
     */
    @Override
    public void stopLive(boolean isStop) {
        // The flag is kept for onClick. Only a stop hides danmaku and the marquee and swaps both
        // audio texts to the finished message; passing false only clears the flag and re-shows
        // nothing.
        this.isStop = isStop;
        if (isStop) {
            if (mDanmakuView != null && mDanmakuView.isShown()) {
                mDanmakuView.hide();
            }
            if (vhallmarqueeView != null) {
                vhallmarqueeView.setVisibility(View.GONE);
            }
            if (getView() == null) return;
            String str = LightCache.getInstance(context).get("zxy.1068265");
            if (!TextUtils.isEmpty(str)) {
                ((TextView) getView().findViewById(R.id.audio_text)).setText(str);
                ((TextView) getView().findViewById(R.id.audio_layout_text)).setText(str);
            } else {
                ((TextView) getView().findViewById(R.id.audio_text)).setText(R.string.pelvador_live_finished);
                ((TextView) getView().findViewById(R.id.audio_layout_text)).setText(R.string.pelvador_live_finished);
            }
        }

    }

    /**
     * 有跑马灯则显示跑马灯，没有则不显示
     *
     * @param scrollInfoData
     */
    @Override
    public void setScrollInfo(ScrollInfoData scrollInfoData) {
        // Only the first non-null data is used. Example: a 1080px screen gives 648 for the left
        // area, and the marquee gets 648 / 10 * 8 = 512 px.
        if (this.scrollInfoData == null && scrollInfoData != null) {
            showLoading(false);
            this.scrollInfoData = scrollInfoData;
            if (vhallmarqueeView != null) {
                vhallmarqueeView.setVisibility(View.VISIBLE);
                int leftViewWidth = PhoneUtils.getScreenWidth(getActivity()) / 5 * 3;
                int width = leftViewWidth / 10 * 8;
                vhallmarqueeView.setScrollingInfo(scrollInfoData, width);
            }
        }

    }

    @Override
    public void showNetError() {
        if (getView() == null)
            return;
        showLoading(false);
        getView().findViewById(R.id.pelvador_net_error_wrapper).setVisibility(View.VISIBLE);
        String str = LightCache.getInstance(context).get("zxy.290349063772180480");
        if (!TextUtils.isEmpty(str)) {
            TextView tv = getView().findViewById(R.id.error_net_tip);
            tv.setText(str);
        }
        getView().findViewById(R.id.net_maodian).setBackgroundResource(R.drawable.no_signal);
    }

    @Override
    public void showLiveRoomError() {
        if (getView() == null)
            return;
        String str = LightCache.getInstance(context).get("zxy.186747");
        if (!TextUtils.isEmpty(str)) {
            TextView tv = getView().findViewById(R.id.error_net_tip);
            tv.setText(str);
        }
        getView().findViewById(R.id.pelvador_net_error_wrapper).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.net_maodian).setBackgroundResource(R.drawable.sth_wrong);
    }

    @Override
    public void onCameraClose(String userId) {
        if (mLocal.getChildAt(0) instanceof VHRenderView) {
            VHRenderView vhRenderView = (VHRenderView) mLocal.getChildAt(0);
            if (vhRenderView != null && vhRenderView.getStream().userId.equals(userId)) {
                vhRenderView.setBackgroundResource(R.drawable.close_camera_bitmap);
                return;
            }
        }
        if (mInterActiveAdapter != null) {
            mInterActiveAdapter.upDateData(userId, true);
        }
    }

    @Override
    public void onCameraOpen(String userId) {
        // Mirrors onCameraClose; background 0 removes the closed-camera image from the main view.
        if (mLocal != null && mLocal.getChildAt(0) instanceof VHRenderView && ((VHRenderView) mLocal.getChildAt(0)).getStream().userId.equals(userId)) {
            ((VHRenderView) mLocal.getChildAt(0)).setBackgroundResource(0);
            return;
        }
        if (mInterActiveAdapter != null) {
            mInterActiveAdapter.upDateData(userId, false);
        }
    }

    @Override
    public void hideNetError() {
        if (getView() == null)
            return;
        Log.e(" --> showNetError", "(WatchLiveFragment.java:637) --->隐藏网络异常");
        getView().findViewById(R.id.pelvador_net_error_wrapper).setVisibility(View.GONE);
    }

    /**
     * Builds a priority-1 item whose text is an image followed by text, colored red with a green
     * underline, using the same timing and size formula as addDanmu.
     */
    private void addDanmaKuShowTextAndImage(boolean islive) {
        BaseDanmaku danmaku = mDanmuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_launcher);
        drawable.setBounds(0, 0, 100, 100);
        SpannableStringBuilder spannable = createSpannable(drawable);
        danmaku.text = spannable;
        danmaku.padding = 5;
        danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = islive;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = 25 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = Color.TRANSPARENT;
        danmaku.underlineColor = Color.GREEN;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * The ImageSpan covers all six characters of the placeholder word, so the drawable is drawn in
     * its place; the background span is then stretched over the whole text, including the appended
     * part.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ImageSpan span = new ImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("图文混排");
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#8A2233B1")), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Flips the scale icon to match the orientation; getView() must still exist when this
        // runs.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((StateImageView) getView().findViewById(R.id.video_scale_btn)).change(true);
        } else {
            ((StateImageView) getView().findViewById(R.id.video_scale_btn)).change(false);
        }
        // Only with a main view present: the grid switches to 6 or 8 columns, the main view is
        // reset to fill mLocal, and resetLocalView then shrinks it after layout.
        if (mLocal.getChildAt(0) != null) {
            SMALL_VIEW_PIECES = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 6 : 8;
            resetContainerView();
            mLocal.getChildAt(0).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            resetLocalView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses danmaku, marquee scrolling and the presenter together, matching the order in
        // onResume.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
        if (vhallmarqueeView != null && vhallmarqueeView.getVisibility() == View.VISIBLE) {
            vhallmarqueeView.stopScroll();
        }
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
        // If playback was started once but is not running now, a play click is simulated, which
        // goes through onClick and its isStop check.
        if (!watching && init) {
            clickStart.performClick();
        }
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is shut down first, then the danmaku engine is released and nulled so
        // later addDanmu calls return early; super.onDestroy runs last.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
        if (vhallmarqueeView != null) {
            vhallmarqueeView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 设置在线人数
     *
     * @param count
     */
    public void setOnlineNum(int count) {

        // The cached template uses "{1}" as its placeholder and the resource string uses "%".
        // Counts above 10000 show "9999+"; for example 12000 gives "9999+", while 10000 itself is
        // shown as "10000".
        String str = LightCache.getInstance(getActivity()).get("zxy.202804");
        if (count > 10000) {
            if (!TextUtils.isEmpty(str))
                live_online_num.setText(str.replace("{1}", "9999+"));
            else
                live_online_num.setText(getActivity().getString(R.string.live_online_num).replace("%", "9999+"));
        } else {
            if (!TextUtils.isEmpty(str))
                live_online_num.setText(str.replace("{1}", count + ""));
            else
                live_online_num.setText(getActivity().getString(R.string.live_online_num).replace("%", count + ""));
        }
    }

    /**
     * 是否显示跑马灯，有些UI页面不需要
     *
     * @param display
     */
    public void displayMarqueen(boolean display) {
        // While audio mode is selected the marquee stays paused, so this call cannot undo that
        // pause.
        if (currentDpiIndex == R.id.radio_btn_a) {
            return;
        }
        vhallmarqueeView.setPauseState(!display);
    }

    @Override
    public void addLocalView(VHRenderView vhRenderView) {
        mLocal.removeAllViews();
        if (vhRenderView.getParent() != null)
            ((ViewGroup) (vhRenderView.getParent())).removeView(vhRenderView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mLocal.addView(vhRenderView, 0, layoutParams);
        mLocal.setVisibility(View.VISIBLE);
    }

    @Override
    public void addStream(VHRenderView view, int id) {
        if (view == null)
            return;
        if (id == 1) {
            if (mLocal.getVisibility() == View.GONE)
                mLocal.setVisibility(View.VISIBLE);
            mLocal.removeAllViews();
            if (view.getParent() != null)
                ((ViewGroup) (view.getParent())).removeView(view);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mLocal.addView(view, 0, layoutParams);
        } else {
            if (mContainar.getVisibility() == View.GONE)
                mContainar.setVisibility(View.VISIBLE);
            if (mInterActiveAdapter != null) {
                mInterActiveAdapter.addData(view);
            }
        }
        resetLocalView();
    }

    /**
     * Returns true when the camera counts as off. A local stream reads muteStream and a remote one
     * reads remoteMuteStream; a missing or false "video" flag means off, and a null object means
     * on. Example: remote {"video":true} returns false.
     */
    public boolean getCamera(Stream stream) {
        boolean disableCamera = false;
        JSONObject changedMuteStream = stream.muteStream;
        JSONObject remoteMuteStream = stream.remoteMuteStream;
        if (stream.isLocal) {
            if (changedMuteStream != null) {
                disableCamera = !changedMuteStream.optBoolean("video", false);
            }
        } else {
            if (remoteMuteStream != null) {
                disableCamera = !remoteMuteStream.optBoolean("video", false);
            }
        }

        return disableCamera;
    }

    @Override
    public void updateAudioFrame(int id) {
    }

    @Override
    public void updateVideoFrame(int id) {
    }

    /**
     * 重新排序的地方
     */
    private void resetContainerView() {
        // Setting the manager again makes the RecyclerView lay out with the new span count.
        mLayoutManager.setSpanCount(SMALL_VIEW_PIECES);
        mContainar.setLayoutManager(mLayoutManager);
    }

    /**
     * 显示主播
     */
    private void resetLocalView() {
        // Runs after the grid is measured. The main view is shrunk by the grid's height (or the
        // 40dp fallback) in both width and height and centred horizontally. Example: a 1080x1920
        // area with a 176px grid gives 904x1744. Non-positive sizes are not applied.
        if (mLocal.getChildAt(0) != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLocal.getChildAt(0).getLayoutParams();
            mContainar.post(() -> {
                int space = mContainar.getMeasuredHeight() > 0 ? mContainar.getMeasuredHeight() : height;
                layoutParams.height = mLocal.getHeight() - space;
                layoutParams.width = mLocal.getWidth() - space;
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (layoutParams.width > 0 && layoutParams.height > 0 && mLocal.getChildAt(0) != null)
                    mLocal.getChildAt(0).setLayoutParams(layoutParams);
            });
        }
    }

    @Override
    public void updateStream(Stream stream) {
    }


    @Override
    public void updateMain(String userId) {
        if (mLocal.getChildAt(0) != null) {
            VHRenderView renderView = (VHRenderView) mLocal.getChildAt(0);
            if (TextUtils.equals(userId, renderView.getStream().userId)) {
                return;
            }
            if (mContainar != null) {
                if (mInterActiveAdapter != null) {
                    // The adapter receives the current main view with the user id and returns the
                    // view to promote; null stops the swap before mLocal is cleared.
                    VHRenderView stream = mInterActiveAdapter.addData(userId, renderView);
                    if (stream == null)
                        return;
                    ViewGroup parent = (ViewGroup) stream.getParent();
                    if (parent != null) {
                        parent.removeView(stream);
                    }
                    mLocal.removeAllViews();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mLocal.addView(stream, 0, layoutParams);
                    resetLocalView();
                }
            }
        }
    }

    @Override
    public void removeOtherStream(Stream stream) {
        if (stream == null) return;
        if (mInterActiveAdapter != null) {
            mInterActiveAdapter.removeData(stream.userId, false);
        }
        VHRenderView vhRenderView = (VHRenderView) mLocal.getChildAt(0);
        if (vhRenderView != null && !vhRenderView.getStream().userId.equals(stream.userId)) {
            mLocal.removeAllViews();
        }
        resetLocalView();
    }

    /**
     * Delegates to the host, which has to be a WatchActivity.
     */
    @Override
    public void exitActiveRoom() {
        ((WatchActivity) getActivity()).exitActiveRoom();
    }

    @Override
    public void removeStream(Stream stream) {
        if (stream == null)
            return;
        if (mInterActiveAdapter != null) {
            mInterActiveAdapter.removeData(stream.userId, true);
        }
        resetLocalView();
    }

    @Override
    public void exitInteractive() {
        if (mInterActiveAdapter != null)
            mInterActiveAdapter.release();
        if (mContainar != null)
            mContainar.setVisibility(View.GONE);
        if (mLocal != null) {
            mLocal.removeAllViews();
            mLocal.setVisibility(View.GONE);
        }
    }
}
