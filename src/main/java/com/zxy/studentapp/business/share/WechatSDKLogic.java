/*
 * Bridges JS requests to the WeChat open SDK. execute picks the action by name and keeps the
 * callback context. Share and sign-in requests end in send, which checks that WeChat is installed
 * before calling sendReq. The IWXAPI is built lazily from the config.xml app id on first use and
 * then cached in the singleton. Share messages are built on a new thread because a thumb or image
 * may have to be loaded first, so errors from a share reach the callback context from that thread.
 */
package com.zxy.studentapp.business.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.URLUtil;

import com.alritec.commonlib.view.share.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaArgs;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat share and sign-in through the WeChat open SDK, for WechatPlugin and the share sheet. The
 * app id is config.xml's preference "wechatappid". A request sent to WeChat is answered later by
 * WeChat itself, through the wxapi EntryActivity, on getCurrentCallbackContext().
 */
public class WechatSDKLogic {
    /**
     * Shared by every caller in the process, so the fields below outlive any one activity.
     */
    private static WechatSDKLogic instance;
    private Activity activity;
    private IWXAPI wxAPI;
    /**
     * Overwritten by every execute call, so a newer request replaces the context that a
     * still-pending WeChat reply would be delivered to.
     */
    private CallbackContext currentCallbackContext;

    /**
     * One instance per process; each call binds it to the given activity.
     */
    public static synchronized WechatSDKLogic getInstance(Activity activity) {
        if (instance == null) {
            instance = new WechatSDKLogic();
        }
        // Rebound even when the instance already exists, but getWxAPI reads the activity only the
        // first time.
        instance.activity = activity;
        return instance;
    }

    public synchronized IWXAPI getWxAPI() {
        // Built once; later calls return the cached API even after getInstance has bound a
        // different activity.
        if (wxAPI == null) {
            ConfigXmlParser parser = new ConfigXmlParser();
            parser.parse(activity);
            // Falls back to an empty app id when the preference is absent.
            String appId = parser.getPreferences().getString(Constants.WXAPPID_PROPERTY_KEY, "");
            // Uses the application context so the cached API does not keep the first activity
            // alive.
            wxAPI = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
            // The app must be registered with WeChat before sendReq can dispatch requests.
            wxAPI.registerApp(appId);
        }
        return wxAPI;
    }

    public CallbackContext getCurrentCallbackContext() {
        return currentCallbackContext;
    }

    /**
     * Actions: "isWXAppInstalled" (OK or an error), "share" (args[0]: scene 0 chat, 1 moments, 2
     * favourites, and "text" or a "message" with title, description, thumb and media{type, ...}) and
     * "sendAuthRequest" (args: scope, state). Returns false for any other action.
     */
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // Stored before the switch, so even an install check or an unknown action replaces the
        // previous context.
        currentCallbackContext = callbackContext;
        switch (action) {
            case "isWXAppInstalled":
                if (getWxAPI().isWXAppInstalled()) {
                    callbackContext.success();
                } else {
                    callbackContext.error(Constants.ERROR_WECHAT_NOT_INSTALLED);
                }
                return true;
            case "share":
                share(args.getJSONObject(0), callbackContext);
                return true;
            case "sendAuthRequest":
                SendAuth.Req auth = new SendAuth.Req();
                // Missing arguments default to the user-info scope and the state "wechat".
                auth.scope = args.isNull(0) ? "snsapi_userinfo" : args.getString(0);
                auth.state = args.isNull(1) ? "wechat" : args.getString(1);
                // No success is reported here; only an immediate failure in send reaches the
                // callback.
                send(auth, callbackContext);
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the request off the calling thread, since a thumb or image may be fetched first.
     */
    private void share(JSONObject params, CallbackContext callbackContext) {
        // The callback context is later called from this worker thread, not the caller's thread.
        new Thread(() -> {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in ms labels this request, so two shares in the same millisecond
            // get the same label.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scene = params.optInt(Constants.KEY_ARG_SCENE, Constants.SCENE_SESSION);
            req.message = buildMessage(params);
            // A message that cannot be built is reported as invalid parameters, and nothing is
            // sent.
            if (req.message == null) {
                callbackContext.error(Constants.ERROR_INVALID_PARAMETERS);
            } else {
                send(req, callbackContext);
            }
        }).start();
    }

    private void send(com.tencent.mm.opensdk.modelbase.BaseReq req, CallbackContext callbackContext) {
        IWXAPI api = getWxAPI();
        // Install check first, then sendReq; a successful send calls nothing back.
        if (!api.isWXAppInstalled()) {
            callbackContext.error(Constants.ERROR_WECHAT_NOT_INSTALLED);
        } else if (!api.sendReq(req)) {
            callbackContext.error(Constants.ERROR_SEND_REQUEST_FAILED);
        }
    }

    /**
     * Text, image or web page (the default type); null for another type or a missing message.
     */
    private WXMediaMessage buildMessage(JSONObject params) {
        WXMediaMessage message = new WXMediaMessage();
        // A top-level text wins over any message object, and the same text becomes the
        // description.
        if (params.has(Constants.KEY_ARG_TEXT)) {
            message.mediaObject = new WXTextObject(params.optString(Constants.KEY_ARG_TEXT));
            message.description = params.optString(Constants.KEY_ARG_TEXT);
            return message;
        }
        JSONObject content = params.optJSONObject(Constants.KEY_ARG_MESSAGE);
        // Without text or a message object there is nothing to share.
        if (content == null) return null;
        message.title = content.optString(Constants.KEY_ARG_MESSAGE_TITLE);
        message.description = content.optString(Constants.KEY_ARG_MESSAGE_DESCRIPTION);
        Bitmap thumb = loadBitmap(content.optString(Constants.KEY_ARG_MESSAGE_THUMB));
        if (thumb != null) {
            // Shrinks only, never enlarges: with a limit of L and a longest side of 2L the scale
            // is 0.5, and a smaller image keeps scale 1.
            float scale = Math.min(1f, (float) Constants.MAX_THUMBNAIL_SIZE / Math.max(thumb.getWidth(), thumb.getHeight()));
            // Each side is kept at 1 pixel or more, because createScaledBitmap rejects zero sizes,
            // which a very thin image could otherwise reach.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, Math.max(1, (int) (thumb.getWidth() * scale)),
                    Math.max(1, (int) (thumb.getHeight() * scale)), true));
        }
        JSONObject media = content.optJSONObject(Constants.KEY_ARG_MESSAGE_MEDIA);
        // A missing media object means the web page type with an empty URL.
        if (media == null) media = new JSONObject();
        switch (media.optInt(Constants.KEY_ARG_MESSAGE_MEDIA_TYPE, Constants.TYPE_WECHAT_SHARING_WEBPAGE)) {
            case Constants.TYPE_WECHAT_SHARING_TEXT:
                message.mediaObject = new WXTextObject(media.optString(Constants.KEY_ARG_MESSAGE_MEDIA_TEXT));
                break;
            case Constants.TYPE_WECHAT_SHARING_IMAGE:
                Bitmap image = loadBitmap(media.optString(Constants.KEY_ARG_MESSAGE_MEDIA_IMAGE));
                // An image share whose image cannot be loaded fails as invalid parameters.
                if (image == null) return null;
                message.mediaObject = new WXImageObject(image);
                break;
            case Constants.TYPE_WECHAT_SHARING_WEBPAGE:
                message.mediaObject = new WXWebpageObject(media.optString(Constants.KEY_ARG_MESSAGE_MEDIA_WEBPAGEURL));
                break;
            // An unknown media type also fails as invalid parameters.
            default:
                return null;
        }
        return message;
    }

    private static Bitmap loadBitmap(String source) {
        if (source == null || source.isEmpty()) return null;
        // http and https sources are fetched from the network; anything else is read as a local
        // path.
        return URLUtil.isNetworkUrl(source) ? WeiboSDKLogic.getBitmapFromURL(source) : WeiboSDKLogic.getBitmapByPath(source);
    }
}
