/*
 * Shared base for Cordova plugin handlers. It keeps the plugin and the Cordova interface, posts
 * work to the activity's UI thread, and turns the first plugin argument from JSON into a typed
 * object.
 */
package com.zxy.studentapp.business;

import android.app.Activity;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.GsonInstance;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;

public class BasePluginController {
    protected BasePlugin basePlugin;
    protected CordovaInterface cordovaInterface;

    public BasePluginController(BasePlugin basePlugin, CordovaInterface cordovaInterface) {
        this.basePlugin = basePlugin;
        this.cordovaInterface = cordovaInterface;
    }

    /**
     * 运行在ui线程的接口
     *
     * @param runnable
     */
    protected void runUithread(Runnable runnable) {
        Activity activity = cordovaInterface.getActivity();
        activity.runOnUiThread(runnable);
    }

    protected <T> T transParamsStringToObject(CordovaArgs cordovaArgs, Class<T> tClass) {
        // This reads only argument 0. It is parsed with the shared Gson instance into tClass.
        String data = cordovaArgs.optString(0);
        T t = GsonInstance.getIntance().fromJson(data, tClass);
        return t;
    }

}
