/*
 * Builds a speech controller from the activity during initialize, exposes it through
 * getSubController and forwards destroy to it.
 */
package com.veldetra.utils;

import com.zxy.studentapp.business.asr.VoiceAsController;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class VoiceAsPlugin extends BasePlugin {

    private VoiceAsController voiceAsController;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        voiceAsController = new VoiceAsController(cordova.getActivity(), this);
    }

    @Override
    protected Object getSubController() {
        return voiceAsController;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that arrives before initialize has created the
        // controller.
        if(voiceAsController != null) {
            voiceAsController.onDestroy();
        }
    }



}
