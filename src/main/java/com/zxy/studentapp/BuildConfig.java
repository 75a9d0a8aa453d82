package com.zxy.studentapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.teltenex.www";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 29695731;
    public static final String VERSION_NAME = "12.6.0";
    
    public static final String WECHATID = "WECHAT_APP_ID_PLACEHOLDER";
    public static final String WEIBOID = "";
    public static final boolean LOG_SWITCH = false;
    public static final String VH_APPKEY = "";
    public static final String VH_SECRETKEY = "";
    public static final String VH_CHANGE_INFO_SECRECTKEY = "";
    public static final String UMENGID = "";
    public static final String FACEID = "";
}
