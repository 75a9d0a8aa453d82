/*
 * Builds the picker for video clarity, a panel over the right fifth of the VideoView. setData
 * stores which of three definitions are enabled. init then filters the player's source list by
 * those flags, prefixes relative paths with a host, picks the current entry and rebuilds the
 * panel. Tapping an entry highlights it, hides the panel and, if the choice changed, switches the
 * source in root and saves it to LightCache. setData must come before init, since null flags
 * filter out every source. Each entry's view id equals its list index, which ties clicks and
 * setRatio to ratioDatas order.
 */
package com.zxy.video.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.utils.FastBlur;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.video.bean.VideoRatioData;
import com.zxy.videolib.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 视频清晰度切换页面
 */
public class RatioView {
    /**
     * Display density, used to turn dp values into pixels.
     */
    private float scale;
    private VideoView root;
    private Context mContext;
    private RoundRelativeLayout ratioView;
    /**
     * Index in ratioDatas of the selected entry and also the view id of the highlighted TextView;
     * -1 until init picks one.
     */
    private int lastIndex = -1;

    /**
     * A definition is offered only when its flag is exactly "1".
     */
    private String mHd;
    private String mSd;
    private String mOd;

    private List<VideoRatioData> ratioDatas = new ArrayList<>();

    public RatioView(VideoView layout, Context context) {
        this.root = layout;
        this.mContext = context;
        scale = mContext.getResources().getDisplayMetrics().density;
    }

    private void createView() {
        // Removes the old panel so repeated init calls do not stack panels in root.
        if (ratioView != null) root.removeView(ratioView);
        ratioView = new RoundRelativeLayout(mContext);
        Integer screenWidth = PhoneUtils.getScreenWidth(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth / 5, FrameLayout.LayoutParams.MATCH_PARENT);
        // Example: a 1080-pixel screen gives a 216-pixel panel with a left margin of 864, so it
        // sits flush right.
        params.leftMargin = 4 * screenWidth / 5;
        root.addView(ratioView, params);

        ratioView.setRadius(4 * scale, 0, 0, 4 * scale);

        // Deferred with post so root.getHeight is read on a later pass of the main thread, not
        // during init.
        ratioView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap mBlurTemplate = Bitmap.createBitmap(params.width, root.getHeight(), Bitmap.Config.ARGB_8888);
                // A uniform translucent fill is blurred and used as the panel background.
                mBlurTemplate.eraseColor(Color.parseColor("#CC181819"));
                Bitmap mBlurredBitmap = FastBlur.doBlur(mBlurTemplate, 8, true);
                ratioView.setBackground(new BitmapDrawable(mContext.getResources(), mBlurredBitmap));
            }
        });

        LinearLayout layout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setId(R.id.ratio_id);
        layout.setOrientation(LinearLayout.VERTICAL);
        ratioView.addView(layout);

        if (ratioDatas.size() > 0) {
            // init calls this only with a non-empty list and sets lastIndex to a valid index
            // first.
            VideoRatioData videoRatioData = ratioDatas.get(lastIndex);
            root.setRatioText(videoRatioData.getName());
        }

        for (int i = 0; i < ratioDatas.size(); i++) {
            final TextView textView = new TextView(mContext);
            textView.setText(ratioDatas.get(i).getName());
            // The id equals the list index, so findViewById(lastIndex) here and in setRatio finds
            // this entry.
            textView.setId(i);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.width = (int) (scale * 80);
            layoutParams1.height = (int) (scale * 40);
            layoutParams1.bottomMargin = (int) (scale * 10);
            textView.setLayoutParams(layoutParams1);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            layout.addView(textView);
            if (i == lastIndex) {
                textView.setTextColor(mContext.getResources().getColor(R.color.video_main_color));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ratio_bg_shape));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The previous entry is reset first; tapping the current entry resets it and
                    // highlights it again.
                    TextView oldRatio = (TextView) ratioView.findViewById(lastIndex);

                    oldRatio.setTextColor(Color.WHITE);
                    oldRatio.setBackground(null);

                    TextView textView = (TextView) ratioView.findViewById(view.getId());
                    textView.setTextColor(mContext.getResources().getColor(R.color.video_main_color));
                    textView.setBackground(mContext.getResources().getDrawable( R.drawable.ratio_bg_shape));

                    ratioView.setVisibility(View.GONE);
                    // Only a real change flushes progress and switches the source; tapping the
                    // current entry just closes the panel.
                    if (view.getId() != lastIndex) {
                        root.progressflush();
                        root.onRatioSet(ratioDatas.get(view.getId()));
                        LightCache.getInstance(mContext).setLong("video_ratio_set", ratioDatas.get(view.getId()). getDef());
                    }

                    lastIndex = view.getId();
                    root.setRatioText(ratioDatas.get(view.getId()).getName());

                }
            });
        }
        // A tap on the panel's empty area closes it, while taps on an entry go to that entry's own
        // listener.
        ratioView.setOnClickListener((v) -> {
            ratioView.setVisibility(View.GONE);
        });
        // The panel starts hidden and is shown through setVisibility.
        ratioView.setVisibility(View.GONE);
    }

    /**
     * def chooses the entry to select initially.
     */
    public void init(long def) {
        List<VideoRatioData> list = root.getVideoInitBean().getSourceList();
        if (list != null) {

            // The reset happens only when a source list exists; with a null list the previous
            // entries and selection are reused.
            lastIndex = -1;
            ratioDatas.clear();
            for (int index = 0; index < list.size(); index++) {
                VideoRatioData videoRatio = list.get(index);
                // Example: def 0 is kept when the sd flag is "1", def 2 when hd is "1" and def 11
                // when od is "1"; any other def is dropped.
                if ((videoRatio.getDef() == 0l && "1".equals(mSd))
                        || (videoRatio.getDef() == 2l && "1".equals(mHd))
                        || (videoRatio.getDef() == 11l && "1".equals(mOd))
                ) {
                    ratioDatas.add(videoRatio);
                }
            }
        }
        if (ratioDatas != null && ratioDatas.size() > 0) {

            for (VideoRatioData videoRatioData : ratioDatas) {
                // Selects the entry whose def matches the requested one.
                if (videoRatioData.getDef() == def) {
                    lastIndex = ratioDatas.indexOf(videoRatioData);
                }


                // A path without "http" counts as relative and is prefixed with the CDN host when
                // one is set, otherwise with the plain host.
                if (!videoRatioData.getPath().contains("http")) {
                    if (!root.getVideoInitBean().getCdnHostUrl().isEmpty()) {
                        videoRatioData.setPath(root.getVideoInitBean().getCdnHostUrl() + videoRatioData.getPath());
                    } else {
                        videoRatioData.setPath(root.getVideoInitBean().getHostUrl() + videoRatioData.getPath());
                    }
                }
            }

            // With no entry matching def, the last entry becomes the selection.
            if (lastIndex < 0) {
                lastIndex = ratioDatas.size() - 1;
                VideoRatioData videoRatioData = ratioDatas.get(lastIndex);
                if (!videoRatioData.getPath().contains("http")) {
                    if (!root.getVideoInitBean().getCdnHostUrl().isEmpty()) {
                        videoRatioData.setPath(root.getVideoInitBean().getCdnHostUrl() + videoRatioData.getPath());
                    } else {
                        videoRatioData.setPath(root.getVideoInitBean().getHostUrl() + videoRatioData.getPath());
                    }
                }
            }
            createView();
        } else {
            // With no usable sources, the panel is detached from root.
            if (ratioView != null) {
                root.removeView(ratioView);
            }
        }
    }

    public void setVisibility(int visibility) {
        if (ratioView != null) ratioView.setVisibility(visibility);
    }

    /**
     * Reapplies the one-fifth width and the right-edge margin, for use after the screen width
     * changes.
     */
    public void resize() {
        if (ratioView == null) return;

        Integer screenWidth = PhoneUtils.getScreenWidth(mContext);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ratioView.getLayoutParams();
        layoutParams.width = PhoneUtils.getScreenWidth(mContext) / 5;
        layoutParams.leftMargin = 4 * screenWidth / 5;
        ratioView.setLayoutParams(layoutParams);
    }

    public void setData(JSONObject newData) {
        // Without a "definition" object the earlier flags stay; a missing key inside it gives "",
        // which excludes that definition.
        JSONObject definition = newData.optJSONObject("definition");
        if(definition!=null){
            mHd = definition.optString("hd");
            mSd = definition.optString("sd");
            mOd = definition.optString("od");
        }
    }

    /**
     * The matching entry is clicked through performClick, so it takes the same highlight, switch
     * and save path as a user tap; with no match nothing happens.
     */
    public void setRatio(int r) {
        for (VideoRatioData videoRatioData : ratioDatas) {
            if (videoRatioData.getDef() == r) {
                int index = ratioDatas.indexOf(videoRatioData);
                ratioView.findViewById(index).performClick();
            }

        }
    }
}
