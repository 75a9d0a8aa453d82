/*
 * There is one static instance per process. getInstance creates the Tencent object once and binds
 * the latest activity and plugin, and execute then starts a check or a share. The SDK's answer
 * comes through onActivityResult to the shared listener, which replies on the callback stored by
 * the latest execute. onDestroy drops Tencent and the bindings, so getInstance must be called
 * again before the next execute.
 */
package com.zxy.studentapp.business.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alritec.commonlib.view.share.Constants;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.veldetra.utils.QQSDKPlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaArgs;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * QQ share through the QQ open SDK, for QQSDKPlugin and the share sheet. The app id is config.xml's
 * preference "qq_app_id". The answer of a share goes to the callback of the latest call.
 */
public class QQSDKLogic {
    private static QQSDKLogic instance;
    private Activity activity;
    private QQSDKPlugin plugin;
    private Tencent tencent;
    /**
     * The listener answers only this callback, so a second execute made before a share finishes
     * takes over that share's answer.
     */
    private CallbackContext currentCallbackContext;

    private final IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            currentCallbackContext.success();
        }

        @Override
        public void onError(UiError error) {
            // When the error has no message, the QQ_RESPONSE_ERROR constant is sent instead.
            currentCallbackContext.error(error.errorMessage == null ? Constants.QQ_RESPONSE_ERROR : error.errorMessage);
        }

        @Override
        public void onCancel() {
            // A cancelled share reaches JS as an error carrying QZONE_SHARE_CANCEL.
            currentCallbackContext.error(Constants.QZONE_SHARE_CANCEL);
        }
    };

    /**
     * One instance per process; each call binds it to the activity and the plugin (null from the
     * share sheet).
     */
    public static synchronized QQSDKLogic getInstance(Activity activity, QQSDKPlugin plugin) {
        if (instance == null) {
            instance = new QQSDKLogic();
        }
        // Tencent is made on the first call and again after onDestroy. The app id comes from
        // config.xml, and it is empty when the preference is missing.
        if (instance.tencent == null) {
            ConfigXmlParser parser = new ConfigXmlParser();
            parser.parse(activity);
            instance.tencent = Tencent.createInstance(parser.getPreferences().getString(Constants.QQ_APP_ID, ""),
                    activity.getApplicationContext());
        }
        // The activity and plugin are rebound on every call, so the latest caller's activity is
        // used.
        instance.activity = activity;
        instance.plugin = plugin;
        return instance;
    }

    /**
     * Actions: "checkClientInstalled" (OK or an error) and "shareNews" (args[0]: title, description,
     * url, image) to Qzone. Returns false for any other action.
     */
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // The callback is stored before the action is checked, so even an action that is not
        // handled replaces it.
        currentCallbackContext = callbackContext;
        if ("checkClientInstalled".equals(action)) {
            if (tencent.isQQInstalled(activity)) {
                callbackContext.success();
            } else {
                callbackContext.error(Constants.QQ_Client_NOT_INSYALLED_ERROR);
            }
            return true;
        }
        if ("shareNews".equals(action)) {
            JSONObject news = args.getJSONObject(0);
            Bundle params = new Bundle();
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            params.putString(QzoneShare.SHARE_TO_QQ_TITLE, news.optString("title"));
            params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, news.optString("description"));
            params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, news.optString("url"));
            ArrayList<String> images = new ArrayList<>();
            // optString returns "" when the image is missing, so the image list is then empty.
            if (!news.optString("image").isEmpty()) images.add(news.optString("image"));
            params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
            // Only the plugin path registers for the activity result. Callers from the share sheet
            // pass a null plugin and skip this step.
            if (plugin != null) {
                plugin.setActivityResultCallback();
            }
            // execute may run off the main thread, so the share screen is started on the UI
            // thread.
            activity.runOnUiThread(() -> tencent.shareToQzone(activity, params, shareListener));
            return true;
        }
        // Returning false tells Cordova that the action is not handled here.
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK checks the request code and reports the share's outcome to shareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    public void onDestroy() {
        if (tencent != null) {
            tencent.releaseResource();
            // Setting tencent to null makes the next getInstance read config.xml again and create
            // a new instance.
            tencent = null;
        }
        activity = null;
        plugin = null;
    }
}
