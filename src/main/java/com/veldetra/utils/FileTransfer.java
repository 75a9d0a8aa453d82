/*
 * Cordova plugin that sends its actions, through BasePlugin's reflection dispatch, to an
 * FTController. A later initialize on the same instance keeps the controller it already has.
 */
package com.veldetra.utils;

import com.zxy.studentapp.business.filetransfer.FTController;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class FileTransfer extends BasePlugin {

    private FTController ftController;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        if (ftController == null) {
            ftController = new FTController(this);
        }
    }

    @Override
    protected Object getSubController() {
        return ftController;
    }
}
