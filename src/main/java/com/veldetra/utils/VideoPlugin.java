/*
 * Ties a video controller to the Cordova lifecycle, forwarding resume, pause, destroy,
 * configuration changes, the leave hint and URL checks to it. The controller is held in a static
 * field shared by every instance. initialize builds a new one only when none exists or the last
 * one was destroyed, and onDestroy marks it destroyed after forwarding the call.
 */
package com.veldetra.utils;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.zxy.studentapp.business.video.VideoControllerImpl;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class VideoPlugin extends BasePlugin {

    private static final String TAG = "VideoPlugin";

    private CordovaInterface cordovaInterface;

    /**
     * Static, so PipVideoActivity reaches it; built again for the first plugin initialised after
     * the one that built it was destroyed, so it is bound to a live CordovaInterface and plugin.
     */
    public static VideoControllerImpl videoController;
    /**
     * Set by onDestroy and cleared when initialize builds a replacement, so an initialize after a
     * destroy never reuses the destroyed controller.
     */
    private static boolean videoControllerDestroyed;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        cordovaInterface = cordova;
        if(videoController == null || videoControllerDestroyed) {
        	videoController = new VideoControllerImpl(cordova, this);
        	videoControllerDestroyed = false;
        }
    }

    @Override
    public void onResume(boolean multitasking) {
        super.onResume(multitasking);
        // Uses the shared static controller, which another instance may have built.
        videoController.ActivityOnResume(multitasking);
    }

    @Override
    public void onPause(boolean multitasking) {
        super.onPause(multitasking);
        videoController.ActivityOnPause(multitasking);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoController.onDestroy();
        videoControllerDestroyed = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoController.onConfigurationChanged(newConfig);
    }

    @Override
    protected Object getSubController() {
        return videoController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only logs for this request code; every other result gets only the base handling.
        if(requestCode == 4374) {
            Log.e("onActivityResult", "(VideoPlugin.java:82) --->");
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        videoController.onUserLeaveHint();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override
    public Boolean shouldAllowRequest(String url) {
        // The controller sees each requested URL, but its return value is not used; the base class
        // decides whether the request is allowed.
        videoController.isCourseDetail(url);
        return super.shouldAllowRequest(url);
    }
}
