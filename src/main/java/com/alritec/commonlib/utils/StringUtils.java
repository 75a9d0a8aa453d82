package com.alritec.commonlib.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** The last two path segments, "dir/file", as the download folder stores them. */
    public static String getUrlName(String url) {
        return FileEncryptUtils.getUrlName(url);
    }

    /** "43d2ad" (no '#') gives the opaque colour 0xFF43D2AD; an 8-digit value keeps its alpha. */
    public static int colorNumTrans(String hex) {
        return Color.parseColor("#" + hex);
    }
}
