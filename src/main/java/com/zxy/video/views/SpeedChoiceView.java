/*
 * Builds and drives the playback-speed panel over the right fifth of a VideoView. The constructor
 * fills the offered speeds with the defaults, and setData may replace them from the player config.
 * init then turns the list into one centred column of labels inside a round-cornered panel, added
 * hidden to the player. Showing the panel highlights the label matching GlobalConstants.initSpeed,
 * and tapping a label hides the panel and reports that label to root.onSpeedSet. The panel field
 * is shared by every method; it is null before init and after release, and then setVisibility and
 * resize do nothing.
 */
package com.zxy.video.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.videolib.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed panel on the right fifth of the player, built like RatioView. A pick goes to
 * VideoView.onSpeedSet and becomes the default speed.
 */
public class SpeedChoiceView {
    /** The speeds offered unless the player config names others. */
    private static final String[] DEFAULT_SPEEDS = {"1.0x", "1.5x", "2.0x"};

    private final VideoView root;
    private final Context mContext;
    private final float scale;
    /**
     * Labels in display order, each a number followed by "x"; init reads them once, so a change
     * made after init shows only after the next init.
     */
    private final List<String> speeds = new ArrayList<>();
    private RelativeLayout panel;

    public SpeedChoiceView(VideoView root, Context context) {
        this.root = root;
        mContext = context;
        // Pixels per dp, used for the corner radius, the label size and the margin between labels.
        scale = context.getResources().getDisplayMetrics().density;
        for (String s : DEFAULT_SPEEDS) speeds.add(s);
    }

    /** Takes the offered speeds from the config's "speed" array (numbers such as 1.25), if it has one. */
    public void setData(JSONObject playerConfig) {
        JSONArray offered = playerConfig.optJSONArray("speed");
        // A missing or empty array leaves the current list as it is.
        if (offered == null || offered.length() == 0) return;
        speeds.clear();
        // Each entry is widened to float and printed with Float.toString, so 1 becomes "1.0x" and
        // 1.25 becomes "1.25x"; an entry that is not a number reads as 1.
        for (int i = 0; i < offered.length(); i++) speeds.add((float) offered.optDouble(i, 1) + "x");
    }

    /** The offered label of the same speed, e.g. "1.5x" for "1.50x", or "" when it is not offered. */
    public String isContainsSpeedSelect(String speed) {
        try {
            // Both sides are compared as numbers, so "1.50x", "1.5X" and "1.5x" all match the
            // offered "1.5x"; a null or unparsable input throws inside the try and ends as "".
            float value = Float.parseFloat(speed.replace("x", "").replace("X", ""));
            for (String s : speeds) if (Float.parseFloat(s.replace("x", "")) == value) return s;
        } catch (RuntimeException ignored) {
        }
        return "";
    }

    /** Builds the panel, hidden, in place of any earlier one. */
    public void init() {
        // Removing the old panel first keeps repeated init calls from stacking panels on the
        // player.
        release();
        panel = new RoundRelativeLayout(mContext);
        ((RoundRelativeLayout) panel).setRadius(4 * scale, 0, 0, 4 * scale);
        panel.setBackgroundColor(Color.parseColor("#CC181819"));
        int screenWidth = PhoneUtils.getScreenWidth(mContext);
        // With a 1080 px screen the panel is 1080 / 5 = 216 px wide, and its left margin is 4 *
        // 1080 / 5 = 864 px, so it fills the last fifth.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth / 5, FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = 4 * screenWidth / 5;
        root.addView(panel, params);

        LinearLayout list = new LinearLayout(mContext);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The id lets setVisibility find this column again to recolour its labels.
        list.setId(R.id.speed_id);
        list.setOrientation(LinearLayout.VERTICAL);
        panel.addView(list, listParams);
        for (String speed : speeds) {
            TextView item = new TextView(mContext);
            item.setText(speed);
            item.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams((int) (scale * 80), (int) (scale * 40));
            itemParams.bottomMargin = (int) (scale * 10);
            list.addView(item, itemParams);
            // Hiding before the callback leaves the panel closed whatever onSpeedSet does; speed
            // is this label as offered.
            item.setOnClickListener(v -> {
                panel.setVisibility(View.GONE);
                root.onSpeedSet(speed, true);
            });
        }
        // A tap on the panel outside the labels just closes it.
        panel.setOnClickListener(v -> panel.setVisibility(View.GONE));
        panel.setVisibility(View.GONE);
    }

    /** Showing marks the default speed. */
    public void setVisibility(int visibility) {
        if (panel == null) return;
        if (visibility == View.VISIBLE) {
            // When initSpeed is not offered this is "", which equals no label, so no label is
            // highlighted.
            String current = isContainsSpeedSelect(GlobalConstants.initSpeed);
            LinearLayout list = panel.findViewById(R.id.speed_id);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView item = (TextView) list.getChildAt(i);
                boolean chosen = item.getText().toString().equals(current);
                item.setTextColor(chosen ? mContext.getResources().getColor(R.color.video_main_color) : Color.WHITE);
                // Resource 0 clears a highlight background left over from an earlier showing.
                item.setBackgroundResource(chosen ? R.drawable.ratio_bg_shape : 0);
            }
        }
        panel.setVisibility(visibility);
    }

    /** Keeps the panel on the right fifth after the screen width changed. */
    public void resize() {
        if (panel == null) return;
        int screenWidth = PhoneUtils.getScreenWidth(mContext);
        // Reuses the params set in init, so they must be the FrameLayout kind that init created.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
        params.width = screenWidth / 5;
        params.leftMargin = 4 * screenWidth / 5;
        panel.setLayoutParams(params);
    }

    /**
     * Also resets panel to null so later setVisibility and resize calls return early; init calls
     * this to drop the previous panel.
     */
    public void release() {
        if (panel != null) root.removeView(panel);
        panel = null;
    }
}
