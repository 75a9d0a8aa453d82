/*
 * Connects a media controller to the plugin. initialize builds the controller with this plugin and
 * the Cordova interface, and getSubController exposes it to the base class. Activity results and
 * permission results reach the controller after the base class has handled them.
 */
package com.veldetra.utils;

import android.content.Intent;

import com.zxy.studentapp.business.media.controller.MediaController;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;

public class MediaPlugin extends BasePlugin {
    private MediaController mediaController;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // Each initialize call builds a new controller and replaces any earlier one.
        mediaController = new MediaController(this, cordova);
    }

    @Override
    protected Object getSubController() {
        return mediaController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mediaController.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        mediaController.onRequestPermissionResult(requestCode, permissions, grantResults);
    }


}
