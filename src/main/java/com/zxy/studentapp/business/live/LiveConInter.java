/*
 * Declares what a live-streaming bridge offers the Cordova plugin. It has action methods that take
 * the plugin's positional arguments and callback, plus hooks that mirror the plugin's initialize,
 * pause, resume, destroy and configuration-change lifecycle.
 */
package com.zxy.studentapp.business.live;

import android.content.res.Configuration;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public interface LiveConInter {

    /**
     * Receives the Cordova host; the implementation here uses only its activity.
     */
    void initialize(CordovaInterface cordova, CordovaWebView webView );

    void vod(CordovaArgs args, CallbackContext callbackContext);

    void toast(CordovaArgs args, CallbackContext callbackContext);

    void hideDoc(CordovaArgs args, CallbackContext callbackContext);

    void startLive(CordovaArgs args, CallbackContext callbackContext);

    void chatLive(CordovaArgs args, CallbackContext callbackContext);

    void qaLive(CordovaArgs args, CallbackContext callbackContext);

    void getCollect(CordovaArgs args, CallbackContext callbackContext);

    void leaveLive(CordovaArgs args, CallbackContext callbackContext);

    void onDestroy();

    void onPause(boolean multitasking);

    void onResume(boolean multitasking);

    /**
     * Lets the bridge pass orientation or other configuration changes on to the player.
     */
    void onConfigurationChanged(Configuration newConfig);
}
