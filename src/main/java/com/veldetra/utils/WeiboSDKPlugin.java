/*
 * Forwards actions, activity results and new intents to a share-logic instance, fetched on each
 * call with the current activity and this plugin. The base class handles results and intents
 * first. setActivityResultCallback registers this plugin with Cordova so that activity results
 * return to onActivityResult.
 */
package com.veldetra.utils;

import android.content.Intent;

import com.zxy.studentapp.business.share.WeiboSDKLogic;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class WeiboSDKPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, final CordovaArgs args, final CallbackContext callbackContext) throws JSONException {
        return WeiboSDKLogic.getInstance(cordova.getActivity(),this).execute(action, args, callbackContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WeiboSDKLogic.getInstance(cordova.getActivity(),this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents reach the logic only after the base class has seen them.
        WeiboSDKLogic.getInstance(cordova.getActivity(),this).onNewIntent(intent);

    }

    public void setActivityResultCallback() {
        cordova.setActivityResultCallback(this);
    }
}
