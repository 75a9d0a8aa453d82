/*
 * Connects a short-video controller to the base plugin. initialize creates the controller,
 * getSubController exposes it, and activity results go straight to it.
 */
package com.veldetra.utils;

import android.content.Intent;

import com.zxy.studentapp.business.shortvideo.SVController;
import com.zxy.studentapp.business.shortvideo.SVControllerImpl;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

/**
 * function : 短视频处理
 */

public class SVPlugin extends BasePlugin{

    private SVControllerImpl svController = null;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // The controller is created only when none exists, so repeated initialize calls keep the
        // same one.
        if(svController == null)
            svController = new SVController(this);
    }

    @Override
    protected Object getSubController() {
        return svController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        svController.onActivityResult(requestCode, resultCode, intent);
    }
}
