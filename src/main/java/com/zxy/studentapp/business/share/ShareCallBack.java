package com.zxy.studentapp.business.share;

import org.apache.cordova.PluginResult;

/**
 * Receives the results that ShareCallBackContext takes in place of the web view: first whether the
 * target's client is installed, then the share itself. tag is the target (17 to 20).
 */
public interface ShareCallBack {
    void handleIsInstalled(PluginResult pluginResult, int tag);

    void handleShare(PluginResult pluginResult, int tag);
}
