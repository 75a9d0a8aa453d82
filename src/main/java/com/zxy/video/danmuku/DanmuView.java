/*
 * Builds the comment overlay for a video from one inflated layout that holds a DanmakuView for
 * scrolling comments and a MarqueeView inside a wrapper, and display switches between them.
 * Danmaku mode runs a Runnable that reposts itself and adds one danmaku with the stored content
 * each round, so each path that stops it removes the pending callback first. The constructor does
 * not attach the layout: getInflate hands it out, and release detaches it from the given root and
 * frees the danmaku view.
 */
package com.zxy.video.danmuku;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.view.MarqueeView;
import com.zxy.video.danmuku.danmaku.model.IDisplayer;
import com.zxy.video.danmuku.danmaku.model.android.DanmakuContext;
import com.zxy.video.danmuku.impl.DanmuCallBack;
import com.zxy.video.danmuku.impl.DanmuClickImpl;
import com.zxy.video.danmuku.impl.SingleDanmuParser;
import com.zxy.video.danmuku.ui.widget.DanmakuView;
import com.zxy.videolib.R;

import java.util.HashMap;

public class DanmuView {

    private final View inflate;
    private DanmakuView videoDanmuview;
    private MarqueeView videoMarqueeTv;

    public static final int MAR = 0;
    public static final int DANMU = 1;
    public static final int NONE = 2;
    public static final int ALL = 3;

    private DanmakuContext mContext;
    /**
     * Delay in milliseconds before the first danmaku once display enters DANMU or ALL.
     */
    private int per = 6000;

    private RelativeLayout marqueeWrapper;
    private final Context context;
    private SingleDanmuParser mParser;
    private int curtype;
    /**
     * danmurunnable reads this on every round, so a later display or displayDanmuOrNot changes the
     * text of the next danmaku.
     */
    private String content;
    private final ViewGroup mRootView;
    private Context mActivityContext;

    public DanmuView(ViewGroup rootView, Context context) {
        mActivityContext = context;
        inflate = LayoutInflater.from(context).inflate(R.layout.video_danmu_layout, null);
        mRootView = rootView;
        this.context = context;
        initView(context);

    }

    public View getInflate() {
        return inflate;
    }


    /**
     * Hides both layers and stops the repost chain without releasing the view, so display can
     * start it again.
     */
    public void stop() {
        videoDanmuview.pause();
        videoDanmuview.hide();
        videoDanmuview.removeCallbacks(danmurunnable);
        marqueeWrapper.setVisibility(View.GONE);
    }

    public void release() {
        videoDanmuview.removeCallbacks(danmurunnable);
        videoDanmuview.release();
        mRootView.removeView(inflate);
    }

    /**
     * Acts only in DANMU mode; in ALL mode the danmaku view keeps running.
     */
    public void pause() {
        if (curtype == DANMU) {
            videoDanmuview.pause();
        }
    }

    public void resume() {
        if (curtype == DANMU) {
            videoDanmuview.resume();
        }
    }

    /**
     * Each branch that starts danmaku removes any pending callback before posting, so repeated
     * calls keep a single chain. NONE hides the whole layout and only ALL makes it visible again,
     * so MAR or DANMU after NONE leave it hidden.
     */
    public void display(String content, int type) {
        this.content = content;
        this.curtype = type;
        if (type == MAR) {
            marqueeWrapper.setVisibility(View.VISIBLE);
            videoDanmuview.hide();
            videoMarqueeTv.setContent(content);
            videoDanmuview.removeCallbacks(danmurunnable);
        } else if (type == DANMU) {
            marqueeWrapper.setVisibility(View.INVISIBLE);
            videoDanmuview.resume();
            videoDanmuview.show();
            videoDanmuview.removeCallbacks(danmurunnable);
            videoDanmuview.postDelayed(danmurunnable, per);
        } else if (type == NONE) {
            inflate.setVisibility(View.GONE);
            videoDanmuview.hide();
            marqueeWrapper.setVisibility(View.INVISIBLE);
        } else if (type == ALL) {
            inflate.setVisibility(View.VISIBLE);
            marqueeWrapper.setVisibility(View.VISIBLE);
            videoDanmuview.resume();
            videoDanmuview.show();
            videoDanmuview.removeCallbacks(danmurunnable);
            videoDanmuview.postDelayed(danmurunnable, per);
        }
    }

    /**
     * Null or empty content hides the marquee even when display is true.
     */
    public void displayMarOrNot(String content, boolean display) {
        if (display && !TextUtils.isEmpty(content)) {
            videoMarqueeTv.setContent(content);
            marqueeWrapper.setVisibility(View.VISIBLE);
        } else {
            marqueeWrapper.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Showing clears the comments on screen and starts a new chain whose first danmaku comes after
     * 2000 ms instead of per. Hiding only sets the marquee text and leaves the marquee's
     * visibility as it was.
     */
    public void displayDanmuOrNot(String content, boolean display) {
        this.content = content;
        if (display) {
            videoDanmuview.removeCallbacks(danmurunnable);
            videoDanmuview.clearDanmakusOnScreen();
            videoDanmuview.resume();
            videoDanmuview.show();
            videoDanmuview.postDelayed(danmurunnable, 2000L);
        } else {
            videoDanmuview.hide();
            videoMarqueeTv.setContent(content);
            videoDanmuview.removeCallbacks(danmurunnable);
        }
    }


    private void initView(Context context) {
        videoDanmuview = inflate.findViewById(R.id.video_danmuview);
        videoMarqueeTv = inflate.findViewById(R.id.video_marquee_tv);
        marqueeWrapper = inflate.findViewById(R.id.marquee_wrapper);


        // 滚动弹幕(类型1)最大显示5行
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 5);


        // 设置是否禁止重叠（类型1与类型5）
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        mContext = DanmakuContext.create();
        mContext.setDanmakuStyle(2, 3.0f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(0.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        mParser = new SingleDanmuParser(context, "", 0L);
        videoDanmuview.setCallback(new DanmuCallBack(videoDanmuview));
        videoDanmuview.setOnDanmakuClickListener(new DanmuClickImpl(videoDanmuview));
        videoDanmuview.prepare(mParser, mContext);

        videoDanmuview.enableDanmakuDrawingCache(true); // 开启缓存


        reset();


    }


    private Runnable danmurunnable = new Runnable() {
        @Override
        public void run() {
            if (videoDanmuview != null) {
                // Returning here ends the chain, because nothing posts the Runnable again until
                // display or displayDanmuOrNot does.
                if (mParser.getConfig() == null) {
                    return;
                }
                // The value from getTrandurationTime is passed to addOneDanmu and also used as the
                // delay before the next round.
                int trandurationTime = mParser.getTrandurationTime(content);
                videoDanmuview.addDanmaku(mParser.addOneDanmu(videoDanmuview, content, trandurationTime));
                videoDanmuview.postDelayed(danmurunnable, trandurationTime);
            }
        }
    };

    private void reset() {
        // Posted to the root so it runs after layout. The danmaku area takes a third of the root's
        // LayoutParams height by integer division, so 900 gives 300. A root sized MATCH_PARENT
        // (-1) or WRAP_CONTENT (-2) yields 0, which leaves the params unchanged. The cast requires
        // the danmaku view's parent to be a RelativeLayout.
        mRootView.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoDanmuview.getLayoutParams();
            layoutParams.height = mRootView.getLayoutParams().height / 3;
            if (layoutParams.height > 0) {
                videoDanmuview.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Resizes the parser's displayer, when it has one, to the current screen size, then recomputes
     * the danmaku height.
     */
    public void onConfigurationChanged() {
        IDisplayer displayer = mParser.getDisplayer();
        if (displayer != null) {
            displayer.setSize(PhoneUtils.getScreenWidth(mActivityContext), PhoneUtils.getScreenHeight(mActivityContext));
            mParser.setDisplayer(displayer);
        }
        reset();
    }
}
