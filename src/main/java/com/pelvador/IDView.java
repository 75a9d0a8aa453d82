/*
 * Styles a small centred text label by role index 0, 1 or 2, picking a background drawable, a text
 * colour and a label for that index. Every constructor applies index 0, so a freshly built view
 * shows the first role until setIdentStyle is called again. The label prefers a name read from
 * LightCache under a fixed key per index and falls back to a string resource when that name is
 * empty.
 */
package com.pelvador;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.LightCache;

/**
 * 身份TextView
 */

public class IDView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * 角色位置  ( 主持>嘉宾>助理)
     */
    public static int ZHUCHI_INDEX = 0;

    public static int JIABIN_INDEX = 1;

    public static int ZHULI_INDEX = 2;
    private String[] bgColorArray = new String[]{"#FF9805", "#43D2AD", "#4B8CF1"};
    private String[] textColorArray = new String[]{"#FF8413", "#1EA4FC", "#36C982"};
    private int[] bgArray = new int[]{R.drawable.host_bg, R.drawable.jiabin_bg, R.drawable.zhuli_bg};
    private int[] textArray = new int[]{R.string.live_id_hoster, R.string.live_id_teacher, R.string.live_id_assesster};


    public IDView(Context context) {
        super(context);
        setIdentStyle(ZHUCHI_INDEX);
    }

    public IDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIdentStyle(ZHUCHI_INDEX);
    }

    public IDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIdentStyle(ZHUCHI_INDEX);
    }

    /**
     * index must be 0 to 2 because it indexes bgArray, textColorArray and textArray directly; any
     * other value throws ArrayIndexOutOfBoundsException at the first line, before anything
     * changes. For example, index 1 gives jiabin_bg, colour #1EA4FC, and the cached teacherName if
     * it is non-empty, else live_id_teacher.
     */
    public void setIdentStyle(int index) {
        setBackgroundResource(bgArray[index]);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor(textColorArray[index]));
        // All three cached names are read on every call, though only the one matching index is
        // used.
        String hostName = LightCache.getInstance(getContext()).get("zxy.104033");
        String teacherName = LightCache.getInstance(getContext()).get("zxy.104035");
        String assessorName = LightCache.getInstance(getContext()).get("zxy.104034");

        // TextUtils.isEmpty treats null and "" alike, so a missing cache entry falls through to
        // the resource label.
        if (index == ZHULI_INDEX && !TextUtils.isEmpty(assessorName)) {
            setText(assessorName);
        } else if(index == JIABIN_INDEX && !TextUtils.isEmpty(teacherName)){
            setText(teacherName);
        } else if(index == ZHUCHI_INDEX && !TextUtils.isEmpty(hostName)){
            setText(hostName);
        }else {
            setText(getContext().getString(textArray[index]));
        }
    }

}
