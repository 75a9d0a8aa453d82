/*
 * Shows a tip overlay on the owning VideoView that states a video size, highlighted in colour, and
 * has a button whose taps go to VideoView.onWifiTipSet. init inflates video_wifi_tip_layout,
 * stretches it over the player and looks up the inner wrapper, text and button. wifiTipDisplay
 * then formats the size into the tip text and shows or hides the inner wrapper. Before init the
 * wrapper is null, so wifiTipDisplay does nothing.
 */
package com.zxy.video.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.videolib.R;

public class WifiTipView {
    private VideoView root;
    private Context mContext;
    private float scale;
    private RelativeLayout wifiControllerWrapper;
    private RelativeLayout wifiTipWrapper;
    private View wifiTipBtn;
    private TextView wifiTipText;

    public WifiTipView(VideoView mVideoView, Context context) {
        this.root = mVideoView;
        this.mContext = context;
        scale = context.getResources().getDisplayMetrics().density;
    }

    public void init() {
        // MATCH_PARENT in both directions lets the overlay cover the whole player. The params are
        // set here because inflating with a null parent drops the layout root's own params.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
                , Gravity.CENTER);
        wifiControllerWrapper = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.video_wifi_tip_layout, null);
        wifiControllerWrapper.setLayoutParams(layoutParams1);
        root.addView(wifiControllerWrapper);
        wifiTipWrapper = (RelativeLayout) wifiControllerWrapper.findViewById(R.id.wifi_tip_wrapper);
        wifiTipBtn = wifiControllerWrapper.findViewById(R.id.wifi_tip_btn);
        wifiTipText = (TextView) wifiControllerWrapper.findViewById(R.id.wifi_tip);
        LightCache lightCache = LightCache.getInstance(mContext);
        lightCache.get("zxy.105140");
        wifiTipBtn.setOnClickListener(v -> root.onWifiTipSet());

    }

    /**
     * videoSize is taken as bytes and shown in the largest unit whose whole part is non-zero. For
     * example, 5242880 gives 5.0M, 2048 gives 2.0KB and 500 gives 500.0B. %.1f follows the default
     * locale's decimal separator.
     */
    public void wifiTipDisplay(boolean show, float videoSize) {
        if (wifiTipWrapper != null) {
            if (show) {
                String temp;
                float k = videoSize / 1024f;
                float m = k / 1024f;
                if ((int)m > 0){
                    temp = String.format("%.1f", m) + "M";
                }else if ((int)k > 0) {
                    temp = String.format("%.1f", k) + "KB";
                }else{
                    temp = String.format("%.1f", videoSize) + "B";
                }
                // A failed cast of the resource text, or an out-of-range span when the text holds
                // no "$" to replace, throws here; the exception is swallowed and the wrapper keeps
                // its previous visibility.
                try {
                    String wifi_tip_str = (String) mContext.getResources().getText(R.string.wifi_tip_str);
                    wifi_tip_str = wifi_tip_str.replace("$", temp);
                    SpannableString spannableString = new SpannableString(wifi_tip_str);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#42d2ad"));
                    // Colours only the first occurrence of the size text; SPAN_INCLUSIVE_EXCLUSIVE
                    // extends the span to text inserted at its start but not at its end.
                    spannableString.setSpan(foregroundColorSpan, wifi_tip_str.indexOf(temp), wifi_tip_str.indexOf(temp) + temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    wifiTipText.setText(spannableString);
                    wifiTipWrapper.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
            } else {
                wifiTipWrapper.setVisibility(View.GONE);
            }
        }
    }

}
