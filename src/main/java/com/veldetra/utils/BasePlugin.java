/*
 * Base for Cordova plugins that forward each JavaScript action to a public method of the same name
 * on a controller object supplied by the subclass. execute stores the callback, queues the call on
 * a single worker thread and returns true at once. Actions therefore run off the calling thread,
 * one at a time, in the order they arrive. The method is found by reflection: a controller method
 * taking CordovaArgs is tried first, then one taking CordovaArgs and CallbackContext. Helper
 * methods send results that keep the JS callback open for more messages.
 */
package com.veldetra.utils;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePlugin extends CordovaPlugin {
    private static final String TAG = "BasePlugin";
    /**
     * One thread per plugin instance, so a slow action delays the later actions queued on the same
     * plugin.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(1);
    /**
     * Every execute overwrites this, so it points at the latest caller. Results sent through it
     * after a newer call go to that newer caller.
     */
    public CallbackContext currentCallbackContext;

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        currentCallbackContext = callbackContext;
        threadPool.execute(() -> {
            try {
                invokeWhichMethod(action, args, callbackContext);
            } catch (Exception e) {
                // Exceptions from the reflective call end up here and reach JS as an error with
                // the exception message, or "null" if there is none.
                callbackContext.error(String.valueOf(e.getMessage()));
                Log.e(TAG, e.getMessage());
            }
        });
        // Returns true for any action, even a name the controller lacks. In that case neither
        // signature matches, nothing is invoked and no result is sent.
        return true;
    }

    private void invokeWhichMethod(String action, CordovaArgs cordovaArgs, CallbackContext callbackContext) {
        // getDeclaredMethod sees only methods declared on the controller's own class, while
        // invokeMethod uses getMethod, which also needs them to be public.
        if (getMethodCode(action, new Class[]{CordovaArgs.class}) == 0) {//2个参
            invokeMethod(action, new Class[]{CordovaArgs.class}, new Object[]{cordovaArgs});
        } else if (getMethodCode(action, new Class[]{CordovaArgs.class, CallbackContext.class}) == 0) {//3个参
            invokeMethod(action, new Class[]{CordovaArgs.class, CallbackContext.class}, new Object[]{cordovaArgs, callbackContext});
        }
    }

    protected abstract Object getSubController();

    private int getMethodCode(String action, Class[] methodArgs) {
        try {
            getSubController().getClass().getDeclaredMethod(action, methodArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // 1 means no method with this signature, 0 means found.
            return 1;
        }
        return 0;
    }

    private void invokeMethod(String action, Class[] methodArgs, Object[] arguments) {
        try {
            Method method = getSubController().getClass().getMethod(action, methodArgs);
            // Failures are printed and rethrown, so JS receives an error.
            method.invoke(getSubController(), arguments);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public void sendMessageToJSBySelfCallback(String msg, CallbackContext callbackContext) {
        if (callbackContext != null) {
            PluginResult dataResult = new PluginResult(PluginResult.Status.OK, msg);
            // setKeepCallback lets the same JS callback receive later results, such as repeated
            // progress messages.
            dataResult.setKeepCallback(true);
            callbackContext.sendPluginResult(dataResult);
        }
    }

    public void sendRejectMessageToJSBySelfCallback(String msg, CallbackContext callbackContext) {
        if (callbackContext != null) {
            PluginResult dataResult = new PluginResult(PluginResult.Status.ERROR, msg);
            dataResult.setKeepCallback(true);
            callbackContext.sendPluginResult(dataResult);
        }
    }

    /**
     * Unlike the SelfCallback variants, these send to whatever callback the last execute stored.
     */
    public void sendMessageToJS(String msg) {
        if (currentCallbackContext != null) {
            PluginResult dataResult = new PluginResult(PluginResult.Status.OK, msg);
            dataResult.setKeepCallback(true);
            currentCallbackContext.sendPluginResult(dataResult);
        }
    }

    public void sendMessageToJS(JSONObject msg) {
        if (currentCallbackContext != null) {
            PluginResult dataResult = new PluginResult(PluginResult.Status.OK, msg);
            dataResult.setKeepCallback(true);
            currentCallbackContext.sendPluginResult(dataResult);
        }
    }
}
