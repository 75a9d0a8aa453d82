/*
 * Supplies the text for a video tip popup. getTipContent picks one of four tips at random and
 * records the choice in pos, and getBtnTv reads pos to pick the button label, so the label follows
 * the latest getTipContent call. Each text is read from LightCache first and falls back to a
 * string resource when the cached value is empty. Pressing the button calls the player back with
 * 0.
 */
package com.zxy.video.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.video.ZXYVideoPlayer;
import com.zxy.videolib.R;

public class CourseTimePopWindow extends BaseVideoTipPopwindow {
    private TextView content;
    private TextView btn;

    private ZXYVideoPlayer mZxyVideoPlayer;
    /**
     * Indexed by pos; the order matches switch cases 0 to 3 in getTipContent.
     */
    private static int[] tipPool = new int[]{R.string.video_course_time_tip_one, R.string.video_course_time_tip_two, R.string.video_course_time_tip_three, R.string.video_course_time_tip_four};
    private int pos;

    public CourseTimePopWindow(ZXYVideoPlayer zxyVideoPlayer, Context context, View anchor) {
        super(context, anchor);

        mZxyVideoPlayer = zxyVideoPlayer;
    }

    @Override
    protected String getBtnTv(Context context) {
        // Only tip 0 gets the first button label; tips 1 to 3 share the second.
        String temp = LightCache.getInstance(context).get(pos == 0 ? "zxy.186825" : "186633");
        if (!TextUtils.isEmpty(temp)) return temp;

        int msg = pos == 0 ? R.string.video_course_time_btn_one : R.string.video_course_time_btn_two;
        return context.getResources().getString(msg);
    }

    @Override
    protected String getTipContent(Context context) {
        // Math.random() is in [0, 1), so the floor of it times 4 is 0, 1, 2 or 3, which is always
        // a valid tipPool index.
        pos = (int) Math.floor(Math.random() * 4);
        String temp = "";
        switch (pos) {
            case 0:
                temp = LightCache.getInstance(context).get("zxy.186824");
                break;
            case 1:
                temp = LightCache.getInstance(context).get("zxy.186826");
                break;
            case 2:
                temp = LightCache.getInstance(context).get("zxy.186827");
                break;
            case 3:
                temp = LightCache.getInstance(context).get("zxy.186828");
                break;
        }
        if (!TextUtils.isEmpty(temp)) return temp;
        return context.getResources().getString(tipPool[pos]);
    }

    @Override
    public void btnNext() {
        mZxyVideoPlayer.videoTipCb(0);
    }
}
