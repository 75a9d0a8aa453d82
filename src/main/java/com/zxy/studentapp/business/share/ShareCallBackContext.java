package com.zxy.studentapp.business.share;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;

public class ShareCallBackContext extends CallbackContext {

    private ShareCallBack shareCallBack;
    private int sharecode;

    //请检查是否已被安装
    private boolean shareCheckInstalled = false;

    /**
     * Routes plugin results to the share callback instead of the web view.
     * @param callbackId
     * @param webView
     * @param callBack
     * @param code
     * @param checkInstalled
     */

    public ShareCallBackContext(String callbackId, CordovaWebView webView,ShareCallBack callBack,int code,boolean checkInstalled) {
        super(callbackId, webView);
        this.shareCallBack=callBack;
        this.sharecode=code;
        this.shareCheckInstalled=checkInstalled;
    }

    @Override
    public void sendPluginResult(PluginResult pluginResult) {
        // super is never called, so results never reach the web view; with a null callback they
        // are dropped.
        if(shareCallBack!=null){
            // The flag fixed at construction picks the handler, and sharecode is passed back
            // unchanged either way.
            if(shareCheckInstalled) {
                shareCallBack.handleIsInstalled(pluginResult, sharecode);
            }else{
                shareCallBack.handleShare(pluginResult, sharecode);
            }
        }
    }
}
