package com.alritec.commonlib.utils;

import android.app.Activity;
import android.content.Context;

import com.alritec.commonlib.R;

/** Screen transitions: a new screen slides in from the right, a closing one slides out to the right. */
public class AnimUtils {

    public static void inAnim(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public static void outAnim(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
