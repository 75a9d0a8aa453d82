package com.veldetra.utils;

import com.alritec.commonlib.utils.PhoneUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device plugin: getDeviceInfo answers the device's id, OS version, platform, model, maker,
 * whether it is an emulator, and its serial. uuid is kept for the other plugins.
 */
public class Device extends CordovaPlugin {
    public static String uuid;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        uuid = PhoneUtils.getUuid(cordova.getActivity());
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        if (!"getDeviceInfo".equals(action)) {
            return false;
        }
        JSONObject properties = new JSONObject();
        properties.put("uuid", uuid);
        properties.put("version", PhoneUtils.getOSVersion());
        properties.put("platform", PhoneUtils.getPlatform());
        properties.put("model", PhoneUtils.getModel());
        properties.put("manufacturer", PhoneUtils.getManufacturer());
        properties.put("isVirtual", PhoneUtils.isVirtual());
        properties.put("serial", PhoneUtils.getSerialNumber());
        callbackContext.success(properties);
        return true;
    }
}
