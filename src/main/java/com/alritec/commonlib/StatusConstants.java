/*
 * Holds shared string keys and int codes: names of actions and message fields, activity request
 * and result codes, and numeric states for live sessions and Q&A. The values are compared by
 * equality elsewhere, so two keys with the same value cannot be told apart. WEB_URL and
 * WEB_DISPLAY_URL are both "webUrl", and LIVE_FINISH and LIVE_RTC_DOING are both 3.
 */
package com.alritec.commonlib;

public class StatusConstants {

    /**
     * 144 lies outside the 0x1110 block below, so it does not clash with those request codes.
     */
    public static final int SPECIAL_REQUEST_CODE = 144;
    /**
     * The name is spelled SPECAIL_URL, and code must use that spelling.
     */
    public static final String SPECAIL_URL = "special_url";

    /**
     * String keys that name actions or parameters; a key and its value often differ in case, for
     * example NET_INFO is "netinfo".
     */
    public static final String LIFE_CYCLE = "lifeCycle";
    public static final String WEB_DISPLAY_URL = "webUrl";
    public static final String WEB_DISPLAY_TITLE = "webTitle";
    public static final String VIDEO_DISPLAY = "videoDisplay";
    public static final String FULL_SCREEN = "fullScreen";
    public static final String START_YE_YING = "startYeying";
    public static final String NET_INFO = "netinfo";
    public static final String TRANS_COLOR = "transColor";
    public static final String REQUEST_PERMISSION = "permission";
    public static final String GET_NETWORK_STATE = "getNetWorkState";
    public static final String SET_TOKEN = "setToken";
    public static final String SET_BACK_END_URL = "setBackendUrl";
    public static final String SET_LANGUAGE = "setLanguage";
    public static final String SD_USEFUL_SIZE = "sdUsefulSize";
    public static final String SD_USED_SIZE = "sdUsedSize";
    public static final String SD_SIZE = "sdSize";
    public static final String DOWNLOAD_SIZE = "downloadSize";
    public static final String SCAN_CODE = "scanner";
    public static final String ORIENTATION = "orientation";
    public static final String PDF_TURN_TO = "pdfTurnTo";
    public static final String DOC_TURN_TO = "docTurnTo";
    public static final String INPUT_STATE = "inputState";
    public static final String ENABLE_PREVENT = "enablePrevent";
    public static final String STATUS_BAR_TEXT = "statusbartext";
    public static final String SET_WATER_MASK = "setWaterMask";
    public static final String VERSION_DOWNLOAD = "versionDownload";
    public static final String LIVE_GET_COLLECT = "getCollect";
    public static final String LIVE_HIDE_DOC = "hideDoc";
    public static final String LIVE_MOBILE_PUBLISH = "mobilePublish";
    /**
     * Same value as WEB_DISPLAY_URL, so a lookup by either key reads the same entry.
     */
    public static final String WEB_URL = "webUrl";

    /**
     * Action names for live sessions, paired with the payload field keys that follow.
     */
    public static final String LIVE_START_ACTION = "startLive";
    public static final String LIVE_LEAVE_ACTION = "leaveLive";
    public static final String LIVE_QA_ACTION = "qaLive";
    public static final String LIVE_CHAT_ACTION = "chatLive";
    public static final String LIVE_CHAT_MSG = "chatMsg";
    public static final String LIVE_CHAT_SEND_TIME = "sendTime";
    public static final String LIVE_USER_INFO = "userInfo";
    public static final String LIVE_TOAST = "toast";

    /**
     * Field names for the code and data parts of a message payload.
     */
    public static final String LIVE_JS_CODE = "code";
    public static final String LIVE_JS_DATA = "data";

    public static final String LIVE_MSG_ID = "msgId";
    public static final String LIVE_QA_INFO = "qaInfo";
    public static final String LIVE_RICH_MSG = "richMsg";
    /**
     * The 0/1/2 meanings noted here differ from LIVE_QA_NEW_*, where 2 means adopted and 3 means
     * not adopted.
     */
    public static final String LIVE_QA_STATE = "qaState";//0 刚提问 1:已回答 2：已采纳
    public static final String LIVE_VOD = "vod";


    /**
     * Fixed tag string for live-related code.
     */
    public static final String LIVE_TAG = "GenseeController";

    /**
     * Request codes run consecutively from 0x1110 to 0x1116 (4368 to 4374), so each activity
     * result can be routed by its own value.
     */
    public static final int SCAN_REQUEST_CODE = 0x1110;
    public static final int DOC_REQUEST_CODE = 0x1111;
    public static final int PDF_REQUEST_CODE = 0x1112;
    public static final int HTML_REQUEST_CODE = 0x1113;
    public static final int CHROME_REQUEST_CODE = 0x1114;
    public static final int PELVADOR_PUBLISH_REQUEST_CODE = 0x1115;
    public static final int ENTER_PIP_REQUEST_CODE = 0x1116;

    /**
     * A result code, 0x1117 (4375), kept one above the last request code.
     */
    public static final int ENTER_PIP_RESULT_CODE = 0x1117;

    /**
     * States of a standard live session, 0 to 3.
     */
    public static final int LIVE_NOT_PUBLISH = 0;   //未发布
    public static final int LIVE_NOT_START = 1;   //未开始
    public static final int LIVE_DOING = 2;   //直播中
    public static final int LIVE_FINISH = 3;  //结束

    /**
     * States of an interactive session; 3 here equals LIVE_FINISH, so the set being checked must
     * be known from context.
     */
    public static final int LIVE_RTC_DOING = 3;   //互动直播中
    public static final int LIVE_RTC_CANCEL = 4;   //已取消
    public static final int LIVE_RTC_FINISH = 5;  //结束

    /**
     * Q&A states: 0 is the new question and 1 to 3 are the later states.
     */
    public static final int LIVE_QA_NEW_A = 1;   //已回答
    public static final int LIVE_QA_NEW_P = 2;   //已采纳
    public static final int LIVE_QA_NEW_NP = 3;   //未采纳
    public static final int LIVE_QA_NEW_Q = 0;   //刚提问


}
