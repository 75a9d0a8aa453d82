/*
 * Bridges Cordova calls to the Weibo SDK for single sign-on, logout, sharing and a check for
 * whether the Weibo client is installed. One shared instance is reached through getInstance, which
 * refreshes its plugin and activity on every call but installs the SDK only once. execute records
 * the caller's CallbackContext and routes by action name. Login and share answers arrive later,
 * through onActivityResult and onNewIntent, which hand them to SDK listeners. Those listeners
 * always reply on the most recently stored CallbackContext, so a newer call replaces the target of
 * any reply still pending.
 */
package com.zxy.studentapp.business.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.URLUtil;

import com.veldetra.utils.WeiboSDKPlugin;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAppInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.alritec.commonlib.http.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiboSDKLogic implements WbShareCallback {

    private WeiboSDKPlugin weiboSDKPlugin;

    /**
     * Set after the first WbSdk.install so later getInstance calls skip reinstalling the SDK.
     */
    private boolean isInit=false;

    private Activity context;
    private SsoHandler mSsoHandler;
    /**
     * When set, checkClientInstalled and shareToWeibo use this activity instead of the one passed
     * to getInstance.
     */
    public static Activity funcActivity;

    public static WbShareHandler shareHandler;
    private Oauth2AccessToken mAccessToken;
    /**
     * Overwritten by each execute, ssoLogin and shareToWeibo; every asynchronous result goes to
     * whichever context was stored last.
     */
    private CallbackContext currentCallbackContext;


    public CallbackContext getCurrentCallbackContext() {
        return currentCallbackContext;
    }

    private WeiboSDKLogic() {

    }

    public static WeiboSDKLogic getInstance(Activity context, WeiboSDKPlugin weiboSDKPlugin) {
        return SinglonHolder.weiboLogic.initAPI(context, weiboSDKPlugin);
    }

    /**
     * Plugin and activity are replaced before the isInit check, so callbacks use the latest
     * activity even though the SDK is installed only once.
     */
    private WeiboSDKLogic initAPI(Activity context, WeiboSDKPlugin weiboSDKPlugin) {
        this.weiboSDKPlugin=weiboSDKPlugin;
        this.context = context;
        if(isInit){
            return this;
        }
        isInit=true;
        WbSdk.install(context, new AuthInfo(context, "",  "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        return this;
    }


    /**
     * Action names match case-insensitively, so "SSOLOGIN" reaches ssoLogin; an unknown action
     * returns false and the callback is left unanswered.
     */
    public boolean execute(String action, final CordovaArgs args, final CallbackContext callbackContext) throws JSONException {
        currentCallbackContext = callbackContext;
        if (action.equalsIgnoreCase("ssoLogin")) {
            return ssoLogin(callbackContext);
        } else if (action.equalsIgnoreCase("logout")) {
            return logout(callbackContext);
        } else if (action.equalsIgnoreCase("shareToWeibo")) {
            return shareToWeibo(callbackContext, args);
        }else if (action.equalsIgnoreCase("checkClientInstalled")) {
            return checkClientInstalled( callbackContext);
        }
        return false;
    }

    private boolean ssoLogin(final CallbackContext callbackContext) {
        currentCallbackContext = callbackContext;
        // A new handler is built for each login, and onActivityResult forwards only to this latest
        // one.
        mSsoHandler = new SsoHandler(context);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (null != mSsoHandler) {
                    mSsoHandler.authorize(new SelfWbAuthListener());
                }
            }
        };
        if (weiboSDKPlugin != null) {
            // Asks the plugin to route activity results back here, so that onActivityResult
            // reaches mSsoHandler.authorizeCallBack.
            weiboSDKPlugin.setActivityResultCallback();
        }
        this.context.runOnUiThread(runnable);
        return true;
    }
    private boolean checkClientInstalled( final CallbackContext callbackContext){
        WbAppInfo wbAppInfo;
        if(funcActivity!=null){
            wbAppInfo=WeiboAppManager.getInstance(funcActivity).getWbAppInfo();
        }else{
            wbAppInfo=WeiboAppManager.getInstance(this.context).getWbAppInfo();
        }
        // The client counts as installed only if the SDK finds app info and isLegal accepts it; a
        // null result counts as not installed.
        Boolean isInstalled = wbAppInfo != null && wbAppInfo.isLegal();
        if(isInstalled){
            callbackContext.success();
        }else{
            callbackContext.error("weibo client is not installed");
        }
        return true;
    }

    private boolean logout(final CallbackContext callbackContext){
        // Removes the stored token, and the empty Oauth2AccessToken replaces the one kept in
        // memory; success is reported without any network call.
        AccessTokenKeeper.clear(this.context);
        mAccessToken = new Oauth2AccessToken();
        callbackContext.success();
        return true;
    }

    private boolean shareToWeibo(final CallbackContext callbackContext, final CordovaArgs args){
        currentCallbackContext = callbackContext;
        if(funcActivity!=null){
            shareHandler=new WbShareHandler(funcActivity);
        }else{
            shareHandler=new WbShareHandler(this.context);
        }
        // The handler is registered on the calling thread before the message is built, because
        // onNewIntent may use it later to deliver the result.
        shareHandler.registerApp();
        // The message is built on a worker thread because processImage may download the image over
        // HTTP. Success or failure comes back later through the WbShareCallback methods.
        new Thread(() -> sendMultiMessage(callbackContext, args)).start();
        return true;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void sendMultiMessage(final CallbackContext callbackContext, CordovaArgs args) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        try {
            // A missing or non-object first argument throws JSONException and ends in the "param
            // error" reply below. A key that is missing becomes an empty string.
            JSONObject jsonObj = args.getJSONObject(0);
            String title = jsonObj.has("title") ? jsonObj.getString("title") : "";
            String urlstr = jsonObj.has("url") ? jsonObj.getString("url") : "";
            String descriptionstr = jsonObj.has("description") ? jsonObj.getString("description") : "";
            String imagestr = jsonObj.has("image") ? jsonObj.getString("image") : "";

            Bitmap bitmap = processImage(imagestr);

            // When no bitmap can be obtained, the share carries text only.
            if (bitmap != null) {
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(bitmap);
                weiboMessage.imageObject = imageObject;
            }

            TextObject textObject = new TextObject();
            textObject.text = descriptionstr+" "+urlstr;
            textObject.title = title;
            weiboMessage.textObject = textObject;
            shareHandler.shareMessage(weiboMessage, false);

        } catch (JSONException e) {
            currentCallbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "param error"));
        }
    }


    /**
     * Builds the login reply by joining strings and parsing the result. All three values become
     * JSON strings: an expires_time of 3600 becomes "3600". If parsing fails, null is returned.
     */
    private JSONObject makeJson(String access_token, String userId, long expires_time){
        String jstr = "{\"access_token\": \"" + access_token +
                "\",  \"userId\": \"" + userId +
                "\",  \"expires_time\": \"" + String.valueOf(expires_time)+
                "\"}";

        JSONObject json = null;
        try {
            json = new JSONObject(jstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 处理传过来的图片路径
     */
    private Bitmap processImage(String imagestr){
        Bitmap bitmap;
        // Sources are tried in a fixed order: an http or https URL is downloaded, then text that
        // decodes as a Base64 image, and anything else is treated as a file path.
        if (URLUtil.isHttpUrl(imagestr) || URLUtil.isHttpsUrl(imagestr)) {
            bitmap = getBitmapFromURL(imagestr);
        } else {
            if (isBase64(imagestr)) {
                bitmap = decodeBase64ToBitmap(imagestr);
            } else {
                bitmap = getBitmapByPath(imagestr);
            }
        }
        return bitmap;
    }
    /**
     * 判断字符串是否为base64字符串
     */
    private boolean isBase64(String str) {
        // Text counts as Base64 only if it decodes to bytes that BitmapFactory can turn into a
        // bitmap. A decode exception, such as an IllegalArgumentException for bad padding, returns
        // false.
        boolean flag = false;
        Bitmap bitmap;
        try {
            byte[] decoded = Base64.decode(str, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            if (bitmap != null) {
                flag = true;
            }
        }
        catch (Exception e) {
            return  flag;
        }
        return flag;
    }

    public static Bitmap getBitmapFromURL(String src){
        HttpURLConnection connection = null;
        try {
            // The URL goes through HttpUtils.vertifyUrl before it is opened. A network IOException
            // gives null rather than an exception.
            src = HttpUtils.vertifyUrl(src);
            URL url = new URL(src);
            connection =(HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                // decodeStream returns null when the response body is not an image.
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            }
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static Bitmap getBitmapByPath(String path) {
        if (path == null) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }catch(Error e){
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap decodeBase64ToBitmap(String Base64String) {
        byte[] decode = Base64.decode(Base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    @Override
    public void onWbShareSuccess(){
        currentCallbackContext.success();
    }

    @Override
    public void onWbShareCancel(){
        currentCallbackContext.error("cancel by user");
    }

    @Override
    public void onWbShareFail(){
        currentCallbackContext.error("sharefail");
    }

    private static class SinglonHolder {
        private static final WeiboSDKLogic weiboLogic = new WeiboSDKLogic();
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            mAccessToken = token;
            // A token without a valid session is reported as an error and is not saved.
            if (mAccessToken.isSessionValid()) {
                AccessTokenKeeper.writeAccessToken(context, mAccessToken);
                JSONObject json = makeJson(mAccessToken.getToken(), mAccessToken.getUid(), mAccessToken.getExpiresTime());
                // On success the caller receives access_token, userId and expires_time, all as
                // strings from makeJson.
                currentCallbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, json));
            } else {
                currentCallbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "only get code"));
            }
        }
        @Override
        public void cancel() {
            currentCallbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "cancel by user"));
        }
        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            currentCallbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "weibo exception"));
        }
    }

    public void onNewIntent(Intent intent){
        // Does nothing until shareToWeibo has created a handler, so intents that arrive before any
        // share are ignored.
        if(shareHandler!=null)
        shareHandler.doResultIntent(intent,this);
    }
}
