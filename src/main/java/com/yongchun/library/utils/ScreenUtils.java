/*
 * Converts dp to pixels by handing the call to the common library's DisplayUtils.
 */
package com.yongchun.library.utils;

import android.content.Context;

import com.alritec.commonlib.utils.DisplayUtils;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtils.dip2px(context, dpValue);
    }
}
