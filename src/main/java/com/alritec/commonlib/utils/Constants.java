/*
 * Shared values: static flags that other code reads and writes as process-wide state, string keys,
 * and top margins for video and watermark layouts in the live, playback and no-video modes.
 */
package com.alritec.commonlib.utils;

/**
 * Function:公用常量
 */
public class Constants {


    /**
     * These flags are plain static fields, not volatile. They keep their values for the life of
     * the process.
     */
    public static boolean sIsInteractiveQuizzesShowing = false;

    /**
     * 互动提问来了，更新版本是否显示左上角X
     */
    public static boolean sIsUpdateAndShowCancel = false;

    public static boolean sJumpPermissionSet=false;


    public static final String SP_LANGUAGE = "student_app_language";
    public static final String SP_NAME = "student_app_config";

    public static final String SP_DOWNLOA_UPLOAD = "downloadupload";

    /** 视频直播模式下视频距离顶部距离 **/
    public static final int GEN_VIDEO_TOP_MARGIN = 64;
    /** 视频直播模式下水印距离顶部距离 **/
    public static final int VIDEO_WATERMASK_TOP_MARGIN = 14;

    /** 直播文档模式下视频距离顶部距离 */
    public static final int LIVE_DOC_TOP_MARGIN = 60;

    /** 直播带回放模式下视频距离顶部距离 */
    public static final int Live_VIDEO_TOP_MARGIN = 85;
    /** qn视频距离顶部距离*/
    public static final int QN_VIDEO_TOP_MARGIN = 64;

    /** 课后练习视频居中距离顶部距离 */
    public static final int VIDEO_CENTER_MARGIN = 200;

    /** 无视频模式下视频默认距离顶部距离*/
    public static final int VIDEO_TOP_MARGIN = 0;

    /** 无视频模式下含状态栏高度的默认顶部距离 **/
    public static final int VIDEO_TOP_MARGIN_STATUS_HEIGHT = 64;
}
