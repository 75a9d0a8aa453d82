package com.zxy.studentapp.business.shortvideo;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;

/**
 * The short-video plugin's actions, called by name from JS.
 */
public interface SVControllerImpl {

    void initRecorder(CordovaArgs args, CallbackContext callbackContext);

    void maskOption(CordovaArgs args, CallbackContext callbackContext);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
