/*
 * Lets the page register one callback through the "lifeCycle" action. It sends that callback "0"
 * each time the activity stops, keeping it open for later stops.
 */
package com.veldetra.utils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class LifePlugin extends CordovaPlugin {
    CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        if ("lifeCycle".equals(action)) {
            // A new lifeCycle call replaces the earlier callback, so only the latest one receives
            // stop events.
            this.callbackContext = callbackContext;
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        PluginResult result = new PluginResult(PluginResult.Status.OK, "0");
        result.setKeepCallback(true);
        // Stops before any lifeCycle call are not reported.
        if (callbackContext != null) {
            callbackContext.sendPluginResult(result);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
