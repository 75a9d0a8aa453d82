/*
 * Cordova plugin that routes JavaScript calls to one AndroidUtilsController and passes activity
 * results, permission results, configuration changes and destroy on to it. Actions go through
 * BasePlugin's reflection dispatch, with getSubController returning the controller. Static helpers
 * push document pause, resume and periodic progress calls into the web view of
 * AndroidUtilsController.andUtilPlugin. A static Timer drives the progress calls between a resume
 * and the next pause or destroy. The controller, timer and task are static, so all instances share
 * them and each initialize replaces the controller.
 */
package com.veldetra.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.zxy.studentapp.business.utils.AndroidUtilsController;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;

public class AndUtilPlugin extends BasePlugin {
    /**
     * Static so static helpers such as continueDownLoad can reach it without an instance. It is
     * replaced by each initialize.
     */
    public static  AndroidUtilsController androidUtilsController;
    /**
     * startTimer creates the task and the timer together, and cancelTimer clears both.
     */
    public static TimerTask mUpdateProgressTask;
    public static Timer mTimer;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        androidUtilsController = new AndroidUtilsController(cordova, this);
        androidUtilsController.deletePcmRecords(null);
    }

    @Override
    protected Object getSubController() {
        return androidUtilsController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        androidUtilsController.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        androidUtilsController.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        androidUtilsController.onDestroy();
        // Stops the progress timer so its thread no longer posts calls into this plugin's web
        // view.
        cancelTimer();
    }

    public static void resumeToJs(String res) {
        // Resuming restarts the progress timer before the JS call, even when no plugin instance is
        // registered to receive it.
        startTimer();
        if (AndroidUtilsController.andUtilPlugin == null) return;
        // res is inserted as raw JavaScript, so callers must pass a valid JS expression such as a
        // JSON literal or a quoted string. The try/catch keeps a missing window function from
        // raising an error in the page.
        String js = String.format("try {window.docResumeCallBack(%s);}catch(e){}", res);
        AndroidUtilsController.andUtilPlugin.webView.loadUrl("javascript:" + js);
    }

    public static void pauseToJs(String res) {
        // Pausing stops progress updates before notifying the page.
        cancelTimer();
        if (AndroidUtilsController.andUtilPlugin == null) return;
        String js = String.format("try {window.docPauseCallBack(%s);}catch(e){}", res);
        AndroidUtilsController.andUtilPlugin.webView.loadUrl("javascript:" + js);
    }

    public static void updateProgress() {
        if (AndroidUtilsController.andUtilPlugin == null) return;
        // Formats an empty argument, so updateAndroidProgress is called with no parameters.
        String js = String.format("try {window.updateAndroidProgress(%s);}catch(e){}", "");
        AndUtilPlugin plugin = AndroidUtilsController.andUtilPlugin;
        // The timer's thread hands the call to the UI thread, the only one the web view takes.
        plugin.cordova.getActivity().runOnUiThread(() -> plugin.webView.loadUrl("javascript:" + js));
    }

    public static void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mUpdateProgressTask != null) {
            mUpdateProgressTask.cancel();
            mUpdateProgressTask = null;
        }
    }

    public static void startTimer(){
        // Cancels any earlier timer first, so repeated resumes leave only one timer running.
        cancelTimer();
        mTimer = new Timer();
        mUpdateProgressTask = new TimerTask() {
            @Override
            public void run() {
                updateProgress();
            }
        };
        int SPACE_TIME = 60*1000;
        int FIRST_SPACE_TIME = 10*1000;
        // The first progress call comes 10 seconds after start, then one every 60 seconds. Started
        // at t=0, calls happen at 10 s, 70 s, 130 s and so on until cancelTimer.
        mTimer.schedule(mUpdateProgressTask, FIRST_SPACE_TIME, SPACE_TIME);
    }

    public static void continueDownLoad() {
        // Starts a download only when the controller holds saved downloader arguments; otherwise
        // it does nothing.
        if (androidUtilsController != null && androidUtilsController.mApkDownloaderArgs != null) {
            androidUtilsController.apkDownloader(androidUtilsController.mApkDownloaderArgs);
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        boolean allow = false;
        switch (requestCode) {
            case AndroidUtilsController.REQUEST_CAMERA_SD_PERMISSION_CODE:
                allow = grantResults.length > 0;
                // For REQUEST_CAMERA_SD_PERMISSION_CODE every result must be granted. An empty array
                // leaves allow false, so the scanner does not start.
                for (int result : grantResults) {
                    if (PackageManager.PERMISSION_GRANTED != result) {
                        allow = false;
                        break;
                    }
                }
                if (allow) {
                    androidUtilsController.scanner(null);
                }
                break;
            case AndroidUtilsController.REQUEST_SD_PERMISSION_CODE:
                // For REQUEST_SD_PERMISSION_CODE only the first result is checked, and the download
                // resumes only if arguments were saved.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && androidUtilsController.mApkDownloaderArgs != null) {
                    androidUtilsController.apkDownloader(androidUtilsController.mApkDownloaderArgs);
                }
                break;
            case AndroidUtilsController.REQUEST_LIVE_CAMERA_SD_PERMISSION_CODE:
            case AndroidUtilsController.REQUEST_LOCATION_PERMISSION_CODE:
                // Needs at least one result, all of them granted; the &= loop gives the same
                // outcome as the break loop above.
                allow = grantResults.length > 0;
                for (int result : grantResults) {
                    allow &= PackageManager.PERMISSION_GRANTED == result;
                }
                // The live camera code reports the outcome whichever way it goes. The location
                // code fetches a location when granted, or sends the stored callback an error
                // result "null" and keeps it open.
                if (requestCode == AndroidUtilsController.REQUEST_LIVE_CAMERA_SD_PERMISSION_CODE) {
                    androidUtilsController.onPermissionResult(allow);
                } else if (allow) {
                    androidUtilsController.getLocation(currentCallbackContext);
                } else {
                    sendRejectMessageToJSBySelfCallback("null", currentCallbackContext);
                }
                break;
            case AndroidUtilsController.REQUEST_RECORD_PERMISSION_CODE:
                // allow starts true, so only the length check below makes an empty array count as
                // denied.
                allow = true;
                for (int result : grantResults) {
                    if (PackageManager.PERMISSION_GRANTED != result) {
                        allow = false;
                        break;
                    }
                }
                if (allow && grantResults.length > 0) {
                    // When granted, 3 (1+2) goes to the saved record callback as success; when
                    // denied, error code 1 goes to it.
                    androidUtilsController.mRequestRecordCallback.success(1+2);
                    break;
                }
                androidUtilsController.mRequestRecordCallback.error(1);
                break;
            default:
                break;
        }
        // super runs after the specific handling, for every request code.
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onTopResumedActivityChanged(boolean isTopResumedActivity, String clzName) {
        super.onTopResumedActivityChanged(isTopResumedActivity, clzName);
        if (androidUtilsController!=null){
            androidUtilsController.onTopResumedActivityChanged(isTopResumedActivity, clzName);
        }
    }
}
