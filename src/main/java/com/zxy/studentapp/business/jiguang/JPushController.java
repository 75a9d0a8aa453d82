package com.zxy.studentapp.business.jiguang;

import com.veldetra.utils.JPushPlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

import cn.jpush.android.api.JPushInterface;

/**
 * JPushPlugin's controller: starts the push SDK when the plugin loads, passes the activity's
 * resume and pause to it, and answers the page's actions.
 */
public class JPushController {
    private static JPushController instance;
    private final JPushPlugin plugin;
    private CordovaInterface cordova;

    private JPushController(JPushPlugin plugin) {
        this.plugin = plugin;
    }

    /** One controller per plugin instance: a new plugin (a new web view) gets a new one. */
    public static synchronized JPushController getInstance(JPushPlugin plugin) {
        if (instance == null || instance.plugin != plugin) {
            instance = new JPushController(plugin);
        }
        return instance;
    }

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        JPushInterface.init(cordova.getActivity().getApplicationContext());
    }

    public void onPause(boolean multitasking) {
        JPushInterface.onPause(cordova.getActivity());
    }

    public void onResume(boolean multitasking) {
        JPushInterface.onResume(cordova.getActivity());
    }

    public void onDestroy() {
        instance = null;
    }

    /** Answers the device's push registration id ("" while the SDK has none). */
    public void getRegistrationID(CordovaArgs args, CallbackContext callbackContext) {
        plugin.sendMessageToJSBySelfCallback(JPushInterface.getRegistrationID(cordova.getActivity()), callbackContext);
    }
}
