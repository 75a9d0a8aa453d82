/*
 * Gives the page the id, type and homeConfigId query parameters of the link that opened the app.
 * initialize reads them from the launch intent and onNewIntent updates them from later intents.
 * getIntent stores the calling callback and replies at once, and later intents reply to that same
 * kept callback. The values are held in static fields, so they outlast the plugin instance.
 */
package com.veldetra.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtils extends CordovaPlugin {

    private static final String RES_TAG = "id";
    private static final String TYPE_TAG = "type";
    private static final String CONFIG_ID_TAG = "homeConfigId";

    private static final String ACTION_GET_INTENT = "getIntent";
    private String mPackageName;

    /**
     * Holds only the "getIntent" entry, and each call replaces it, so pushes from onNewIntent go
     * to the latest caller.
     */
    private static Map<String, CallbackContext> contextMap = new HashMap<>();

    /**
     * Defaults used until a link with parameters arrives: id "0", with empty type and config id.
     */
    private static String resourseID = "0";
    private static String type = "";
    private static String homeConfigId = "";

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        try {
            mPackageName = cordova.getActivity().getPackageName();
            Uri uri = cordova.getActivity().getIntent().getData();
            if (uri != null) {
                // getQueryParameter returns null when a parameter is missing, so a link without an
                // id sets resourseID to null rather than "0".
                resourseID = uri.getQueryParameter(RES_TAG);
                type = uri.getQueryParameter(TYPE_TAG);
                homeConfigId = uri.getQueryParameter(CONFIG_ID_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        if (ACTION_GET_INTENT.equals(action)) {
            contextMap.put("getIntent", callbackContext);
            buildShareMessage(homeConfigId, resourseID, type, contextMap.get("getIntent"));
            return true;
        } else {
            return super.execute(action, args, callbackContext);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                resourseID = uri.getQueryParameter(RES_TAG);
                type = uri.getQueryParameter(TYPE_TAG);
                // Unlike id and type, the config id keeps its earlier value when a new link lacks
                // it or leaves it empty; a first link with homeConfigId=7 and a second with only
                // id=3 send id 3 and homeConfigId 7.
                if (!TextUtils.isEmpty(uri.getQueryParameter(CONFIG_ID_TAG))) {
                    homeConfigId = uri.getQueryParameter(CONFIG_ID_TAG);
                }
                // Before any getIntent call the callback is null and nothing is sent, but the
                // fields are still updated for the next request.
                buildShareMessage(homeConfigId, resourseID, type, contextMap.get("getIntent"));
            }
        } catch (Exception e) {

        }
    }

    public void buildShareMessage(String homeConfigId, String id, String type, CallbackContext callbackContext) {
        JSONObject object = new JSONObject();
        try {
            object.put(RES_TAG, id);
            object.put(TYPE_TAG, type);
            object.put(CONFIG_ID_TAG, homeConfigId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSONObject.put with a null value removes the key, so missing parameters are absent from
        // the JSON; the kept callback can receive later links as well.
        if (callbackContext != null) {
            PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, object.toString());
            mPlugin.setKeepCallback(true);
            callbackContext.sendPluginResult(mPlugin);
        }
    }

}
