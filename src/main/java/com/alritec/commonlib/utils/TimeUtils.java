package com.alritec.commonlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Server times are "yyyy-MM-dd HH:mm:ss" strings or epoch milliseconds. */
public class TimeUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** A server time string in milliseconds; a number string is taken as milliseconds; 0 when unreadable. */
    public static long transTime2Long(String serverTime) {
        if (serverTime == null || serverTime.trim().isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.getDefault()).parse(serverTime.trim()).getTime();
        } catch (ParseException e) {
            try {
                return Long.parseLong(serverTime.trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }

    public static String transTimeOnlyHourAndMinute(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static String transTimeToStrWithoutSecond(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
