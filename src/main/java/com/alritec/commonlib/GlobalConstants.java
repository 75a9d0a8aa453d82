/*
 * Holds process-wide static settings: feature flags, share switches, request header values, the
 * backend base URL, API paths and default ARGB colours. Most fields are non-final and
 * unsynchronized, so any code can change them at runtime. HttpUtils reads token, h5Version,
 * muCompanyNameHeader and backendUrl again on every request.
 */
package com.alritec.commonlib;

public class GlobalConstants {

    public static boolean sIsCanRotate = true;

    public static boolean sIsInitSDK = false;

    public static boolean isInPictureInPictureMode = false;

    public static boolean sIsAr = false;

    /**
     * Prefixed to relative URLs by HttpUtils.vertifyUrl; it stays empty until set.
     */
    public static String backendUrl = "";

    /**
     * Sent verbatim as the Authorization header, with no scheme added.
     */
    public static String token = "";

    public static String VH_CHANGE_INFO_SECRECTKEY = "";

    public static String h5Version = "";

    public static String initSpeed = "1.0x";

    /**
     * Ends with "languageCode=", so callers append the code to it.
     */
    public static String LANGUAGE_LIST_URL = "/api/v1/system/cloud-i18n/file/list/common?clientType=2&languageCode=";

    public static final String DOWNLOAD_LOG = "/api/v1/zxy-log/unline-study/log";

    public static final String INTENT_SERIALIZE = "serializeEntity";

    public static String muCompanyNameHeader = "";

    public static String DOMAIN = "";

    /**
     * Colours are ARGB ints with a 0xff alpha byte, so they are fully opaque.
     */
    public static final int DEFAULT_SCANNER_NOR_COLOR = 0xff999999;     //默认不选中时颜色

    public static int DEFAULT_IMG_COLOR = 0xff000000;       //默认logo颜色

    public static final int STATIC_MAIN_COLOR = 0xff43d2ad;

    public static final int STATIC_NAV_BG_COLOR = 0xffffffff;     //默认白色

    public static final int STATIC_NAV_ICON_COLOR = 0xff000000;     //默认黑色

    public static int DEFAULT_TEXT_COLOR = 0xff000000;

    public static int DEFAULT_SCANNER_COLOR = 0xff43d2ad;    //默认选中

    public static int DEFAULT_SCANNER_PRE_COLOR = 0xff43d2ad;

    public static int DEFAULT_BG_COLOR = 0xff43d2ad;

    public static boolean qqShare = false;
    public static boolean weChatShare = false;
    public static boolean weChatFriendShare = false;
    public static boolean blogShare = false;

}
