/*
 * Holds the shared constants and static state for social sharing: argument keys, scene, type and
 * request codes, and error texts. packageShareInfo stores each platform's share arguments in
 * static fields that other code can read later, and it sets needShare. The keys and codes are
 * plain compile-time values, so only the fields below the error texts change at run time.
 */
package com.alritec.commonlib.view.share;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Constants {
    public static final String WEBIO_APP_ID = "weibo_app_id";
    public static final String QQ_APP_ID = "qq_app_id";
    public static final String WXAPPID_PROPERTY_KEY = "wechatappid";
    public static final String EXTERNAL_STORAGE_IMAGE_PREFIX = "external://";
    public static final String DEFAULT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * One comma-separated scope string built by concatenation. A scope added here needs its own
     * comma separator.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    public static final String KEY_ARG_SCENE = "scene";
    public static final String KEY_ARG_TEXT = "text";
    public static final String KEY_ARG_MESSAGE = "message";
    public static final String KEY_ARG_MESSAGE_TITLE = "title";
    public static final String KEY_ARG_MESSAGE_DESCRIPTION = "description";
    public static final String KEY_ARG_MESSAGE_THUMB = "thumb";
    public static final String KEY_ARG_MESSAGE_MEDIA = "media";
    public static final String KEY_ARG_MESSAGE_MEDIA_TEXT = "text";
    public static final String KEY_ARG_MESSAGE_MEDIA_TYPE = "type";
    public static final String KEY_ARG_MESSAGE_MEDIA_EXTINFO = "extInfo";
    public static final String KEY_ARG_MESSAGE_MEDIA_IMAGE = "image";
    public static final String KEY_ARG_MESSAGE_MEDIA_MUSICURL = "musicUrl";
    public static final String KEY_ARG_MESSAGE_MEDIA_MUSICDATAURL = "musicDataUrl";
    public static final String KEY_ARG_MESSAGE_MEDIA_VIDEOURL = "videoUrl";
    public static final String KEY_ARG_MESSAGE_MEDIA_WEBPAGEURL = "webpageUrl";
    public static final String KEY_ARG_MESSAGE_MEDIA_URL = "url";
    public static final String KEY_ARG_MESSAGE_MEDIA_FILE = "file";
    public static final String KEY_ARG_MESSAGE_MEDIA_EMOTION = "emotion";
    /**
     * Sharing type codes run from 1 to 8 with no gaps, so each media kind has a distinct value.
     */
    public static final int TYPE_WECHAT_SHARING_APP = 1;
    public static final int TYPE_WECHAT_SHARING_EMOTION = 2;
    public static final int TYPE_WECHAT_SHARING_FILE = 3;
    public static final int TYPE_WECHAT_SHARING_IMAGE = 4;
    public static final int TYPE_WECHAT_SHARING_MUSIC = 5;
    public static final int TYPE_WECHAT_SHARING_VIDEO = 6;
    public static final int TYPE_WECHAT_SHARING_WEBPAGE = 7;
    public static final int TYPE_WECHAT_SHARING_TEXT = 8;

    public static final int MAX_THUMBNAIL_SIZE = 320;
    /**
     * Scene codes 0, 1 and 2 are the values that go with KEY_ARG_SCENE.
     */
    public static final int SCENE_SESSION = 0;
    public static final int SCENE_TIMELINE = 1;
    public static final int SCENE_FAVORITE = 2;
    public static final String TAG = "ShareLogic";
    public static final String ONLY_GET_CODE = "only get code";
    public static final String ERROR_INVALID_PARAMETERS = "参数格式错误";
    public static final String ERROR_SEND_REQUEST_FAILED = "发送请求失败";

    public static final String ERROR_WECHAT_NOT_INSTALLED = "未安装微信";
    public static final String ERROR_WECHAT_RESPONSE_COMMON = "普通错误";
    public static final String ERROR_WECHAT_RESPONSE_USER_CANCEL = "用户点击取消并返回";
    public static final String ERROR_WECHAT_RESPONSE_SENT_FAILED = "发送失败";
    public static final String ERROR_WECHAT_RESPONSE_AUTH_DENIED = "授权失败";
    public static final String ERROR_WECHAT_RESPONSE_UNSUPPORT = "微信不支持";
    public static final String ERROR_WECHAT_RESPONSE_UNKNOWN = "未知错误";
    public static final String QQ_CANCEL_BY_USER = "cancelled by user";
    public static final String QZONE_SHARE_CANCEL = "QZone share is cancelled";
    public static final String QQFAVORITES_CANCEL = "QQ Favorites is cancelled";
    public static final String QQ_RESPONSE_ERROR = "QQ response is error";
    public static final String QQ_PARAM_ERROR = "param incorrect";
    public static final String QQ_Client_NOT_INSYALLED_ERROR = "QQ client is not installed";
    public static final String WEIBO_EXCEPTION = "weibo exception";
    public static final String CANCEL_BY_USER = "cancel by user";
    /**
     * Request codes 17 to 20 are distinct from each other, which lets a result be matched back to
     * its channel.
     */
    public static final int WECHAT_CODE = 17;
    public static final int WECHAT_FRIENDS_CODE = 18;
    public static final int QQ_ZONE_CODE = 19;
    public static final int WEIBO_CODE = 20;
    public static final String WEIBO_CLIENT_NOT_INSTALLED = "weibo client is not installed";//微博客户端未安装
    public static final String WEBIO_REDIRECT_URL = "redirecturi";
    public static final String PARAM_ERROR = "param error";
    public static final String SHARE_FAIL = "sharefail";

    /**
    *
    *  是否要给呼出微信QQ微博
    * */
    public static boolean needShare = true;
    /**
     * Set only by packageShareInfo, each of these arrays holds that platform's arguments at index
     * 0. They are process-wide, so a later call replaces what an earlier one stored.
     */
    public static JSONArray wechatArgs;
    public static JSONArray qqzoneArgs;
    public static JSONArray weiboArgs;
    public static JSONArray collectArgs;
    public static JSONObject scoreArgs;
    /**
     * Wraps the four platform objects into new one-element arrays and keeps the score object as it
     * is. needShare then reports whether any argument was given. The arrays are built even for
     * null arguments, so each field is reassigned on every call.
     */
    public static void packageShareInfo( JSONObject wechatArgs, JSONObject qqzoneArgs, JSONObject weiboArgs, JSONObject collectArgs, JSONObject mScoreArgs) {
        try {
            // 每个平台的参数各包装成只含一个元素的数组
            final JSONArray jsonArray = new JSONArray();
            // The slot is written by index. Readers should use index 0 and not assume the array is
            // non-empty in content.
            jsonArray.put(0, wechatArgs);
            Constants.wechatArgs = jsonArray;

            final JSONArray jsonArray2 = new JSONArray();
            jsonArray2.put(0, qqzoneArgs);
            Constants.qqzoneArgs = jsonArray2;

            final JSONArray jsonArray4 = new JSONArray();
            jsonArray4.put(0, weiboArgs);
            Constants.weiboArgs = jsonArray4;

            final JSONArray jsonArray3 = new JSONArray();
            jsonArray3.put(0, collectArgs);
            Constants.collectArgs = jsonArray3;

            Constants.scoreArgs = mScoreArgs;
            // needShare is true as soon as any one of the five arguments is non-null. For example,
            // only weiboArgs set gives true, and all five null gives false.
            if(wechatArgs != null || weiboArgs != null || qqzoneArgs != null || collectArgs != null || mScoreArgs != null){
                Constants.needShare = true;
            }else{
                Constants.needShare = false;
            }
        } catch (JSONException e) {
            // If a put throws, the fields assigned before the failure keep their new values, and
            // only needShare is forced to false.
            e.printStackTrace();
            Constants.needShare = false;
        }
    }
}
