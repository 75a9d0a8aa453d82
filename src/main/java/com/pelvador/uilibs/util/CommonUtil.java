/*
 * Static helpers that convert dp to pixels for the device density and format a millisecond
 * duration as a zero-padded hours:minutes:seconds string.
 */
package com.pelvador.uilibs.util;

import android.content.Context;

public class CommonUtil {
    /**
     *     根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 3 dp at density 1.5 gives 4.5 + 0.5, which truncates to 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String converLongTimeToStr(long times){
        long hours = times/(1000*60*60);
        long minutes  = (times-hours*(1000*60*60))/(1000*60);
        long seconds  = (times - hours*(1000*60*60) - minutes*(1000*60))/1000;
        String timeStr="";

        // Hours are not capped at 24. For example, 3725000 ms gives 01:02:05.
        timeStr=hours < 10 ? "0"+hours : ""+hours ;
        timeStr+=":"+(minutes < 10 ? "0"+minutes : ""+minutes );
        timeStr+=":"+(seconds < 10 ? "0"+seconds : ""+seconds );
        return  timeStr;
    }
}
