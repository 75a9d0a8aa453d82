package com.pelvador.uilibs.gift;

public class BaseUtil {
    /** text cut to max characters plus "..." when longer; null gives "". */
    public static String getLimitString(String text, int max) {
        if (text == null) return "";
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }
}
