/*
 * Forwards actions, activity results and destroy to a shared share-logic instance, fetched on each
 * call with the current activity and this plugin. Activity results reach that logic before the
 * base class. setActivityResultCallback registers this plugin with Cordova so that activity
 * results come back to onActivityResult.
 */
package com.veldetra.utils;

import android.content.Intent;

import com.zxy.studentapp.business.share.QQSDKLogic;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class QQSDKPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, final CordovaArgs args, final CallbackContext callbackContext)
            throws JSONException {
        return QQSDKLogic.getInstance(cordova.getActivity(), this).execute(action, args, callbackContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QQSDKLogic.getInstance(cordova.getActivity(), this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QQSDKLogic.getInstance(cordova.getActivity(), this).onDestroy();
    }

    public void setActivityResultCallback() {
        cordova.setActivityResultCallback(this);
    }
}
