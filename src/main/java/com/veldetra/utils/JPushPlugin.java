/*
 * Cordova plugin that hands initialization, pause, resume and destroy to the JPushController from
 * getInstance(this). It also uses that controller as the target of BasePlugin's reflection
 * dispatch. These lifecycle overrides do not call the CordovaPlugin superclass methods and pass
 * each event straight to the controller.
 */
package com.veldetra.utils;

import com.zxy.studentapp.business.jiguang.JPushController;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class JPushPlugin extends BasePlugin {
    @Override
    public void initialize(final CordovaInterface cordova, CordovaWebView webView) {
        JPushController.getInstance(this).initialize(cordova, webView);
    }

    @Override
    public void onPause(boolean multitasking) {
        JPushController.getInstance(this).onPause(multitasking);
    }

    @Override
    public void onResume(boolean multitasking) {
        JPushController.getInstance(this).onResume(multitasking);
    }

    @Override
    public void onDestroy() {
        JPushController.getInstance(this).onDestroy();
    }

    @Override
    protected Object getSubController() {
        return JPushController.getInstance(this);
    }
}
