/*
 * Cordova plugin whose actions go through BasePlugin's reflection dispatch to a
 * FaceDetectController created in initialize. It also passes activity results on to that
 * controller, so the controller can handle results for activities it starts.
 */
package com.veldetra.utils;

import android.content.Intent;

import com.zxy.studentapp.business.facedetect.FaceDetectController;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class FaceDetectPlugin extends BasePlugin {
    private FaceDetectController faceDetectController;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        faceDetectController = new FaceDetectController(this, cordova);
    }

    @Override
    protected Object getSubController() {
        return faceDetectController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        faceDetectController.onActivityResult(requestCode, resultCode, intent);
    }
}
