package com.pelvador.uilibs.util;

import android.content.Context;

import com.alritec.commonlib.utils.TimeUtils;

import java.util.List;

public class PelvadorUtil {
    /** The current user's join id in the webinar watched; the watch presenter sets it. */
    public static String joinId;

    public static int dp2px(Context context, float dp) {
        return CommonUtil.dip2px(context, dp);
    }

    /**
     * Inserts item into a list kept in the order that after defines: item goes after every element
     * that may stand before it, so after(o1, o2) = "o1 comes after o2" keeps equal items in arrival order.
     */
    public static <T> void insertListWithTimeTemp(List<T> list, T item, Order<T> after) {
        int position = list.size();
        while (position > 0 && after.after(list.get(position - 1), item)) {
            position--;
        }
        list.add(position, item);
    }

    public static long transTimeStr2long(String time) {
        return TimeUtils.transTime2Long(time);
    }

    /** Seconds as HH:mm:ss. */
    public static String countTime2Str(int seconds) {
        return CommonUtil.converLongTimeToStr(seconds * 1000L);
    }

    public interface Order<T> {
        boolean after(T o1, T o2);
    }
}
