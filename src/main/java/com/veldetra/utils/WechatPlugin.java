/*
 * Passes every action to a shared share-logic instance for the current activity and returns its
 * answer on whether the action was handled.
 */
package com.veldetra.utils;

import com.zxy.studentapp.business.share.WechatSDKLogic;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class WechatPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        return WechatSDKLogic.getInstance(cordova.getActivity()).execute(action, args, callbackContext);
    }



}
