/*
 * Helpers that start and finish activities and that show or hide the soft keyboard. Most start
 * variants build an Intent from a component name, a class, a Bundle or a map of extras, then pass
 * it to startActivity(Context, Intent), which adds AnimUtils.inAnim. finishActivity pairs with
 * AnimUtils.outAnim. Both startActivityByClassName variants, and startActivityWithData with
 * non-null data, call context.startActivity directly and so skip the entering animation.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.Serializable;
import java.util.Map;

/**
 * 启动activity的工具类
 */

public class ActivityUtils {

    /**
     * 根据绝对路径启动activity
     * @param context
     * @param activityAbsolutePath activity的绝对路径
     */
    public static void startActivityByAbsolutePath(Activity context, String activityAbsolutePath){

        // The component takes the caller's package name, so activityAbsolutePath must be the fully
        // qualified class name of an activity declared in this app.
        ComponentName componentName = new ComponentName(context.getPackageName(), activityAbsolutePath);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        startActivity(context, intent);
    }

    /**
     * 根据绝对路径启动Activity
     */
    public static void startActivityByIntent(Activity context, String activityAbsolutePath, Intent intent){
        ComponentName componentName = new ComponentName(context.getPackageName(), activityAbsolutePath);
        // The caller's intent is modified: its target is replaced, while its extras and flags are
        // kept.
        intent.setComponent(componentName);
        startActivity(context, intent);
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInputFromWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the view's window token, so the view must be attached
            // to the window that currently shows the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void startActivity(Activity activity,Class<?> clazz, Bundle bundle){
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        startActivity(activity, intent);
    }

    public static void startActivity(Activity activity,Class<?> clazz, Intent intent){
        // setClass overwrites any component that was already on the supplied intent.
        intent.setClass(activity, clazz);
        startActivity(activity, intent);
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, new Intent(context, clazz));
    }

    public static void startActivity(Context context, Class<?> clazz, Map<String, Object> mapData){
        Intent intent = setIntent(context, clazz, mapData);
        startActivity(context, intent);
    }

    /**
     * Copies each map entry into a Bundle with the put method that matches its runtime type. For
     * example, {"id": 5L} becomes putLong("id", 5). Null values and unmatched types are skipped,
     * and a null or empty map gives an intent with empty extras.
     */
    public static Intent setIntent(Context context, Class<?>clazz, Map<String, Object> mapData){
        Intent intent= new Intent(context, clazz);
        Bundle bundle = new Bundle();
        if (mapData != null && mapData.size() > 0){
            for (String key: mapData.keySet()){
                // The order of the instanceof checks matters. String and the boxed types also
                // implement Serializable, so they must be tested before the Serializable branch,
                // or they would be stored as serializables.
                if (mapData.get(key) instanceof String){
                    String value = (String) mapData.get(key);
                    bundle.putString(key, value);
                } else if (mapData.get(key) instanceof Integer){
                    int value = (int) mapData.get(key);
                    bundle.putInt(key, value);
                } else if (mapData.get(key) instanceof Boolean){
                    boolean value = (boolean) mapData.get(key);
                    bundle.putBoolean(key, value);
                } else if (mapData.get(key) instanceof Double){
                    double value = (double) mapData.get(key);
                    bundle.putDouble(key, value);
                } else if (mapData.get(key) instanceof Long){
                    long value = (long) mapData.get(key);
                    bundle.putLong(key, value);
                } else if (mapData.get(key) instanceof Float){
                    float value = (float) mapData.get(key);
                    bundle.putFloat(key, value);
                } else if (mapData.get(key) instanceof Double){
                    double value = (double) mapData.get(key);
                    bundle.putDouble(key, value);
                } else if (mapData.get(key) instanceof Serializable){
                    Serializable value = (Serializable)mapData.get(key);
                    bundle.putSerializable(key, value);
                } else if (mapData.get(key) instanceof Parcelable){
                    Parcelable value = (Parcelable)mapData.get(key);
                    bundle.putParcelable(key, value);
                }
            }
        }
        return intent.putExtras(bundle);
    }

    /**
     * 启动activity
     * @param context
     * @param intent
     */
    public static void startActivity(Context context, Intent intent) {
        // Each start that goes through this method gets the same AnimUtils.inAnim transition,
        // applied right after the start request.
        context.startActivity(intent);
        AnimUtils.inAnim(context);
    }

    public static void startActivityForResult(Activity context, Intent intent, int resultId) {
        // resultId is the request code that comes back to the caller's onActivityResult.
        context.startActivityForResult(intent, resultId);
        AnimUtils.inAnim(context);
    }
    /**
     * 结束activity
     * @param context
     */
    public static void finishActivity(Context context) {
        // Throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) context;
        activity.finish();
        AnimUtils.outAnim(context);
    }

    /**
     * 根据全路径名启动activity
     * @param ctx
     * @param className
     */
    public static void startActivityByClassName(Context ctx, String className, Bundle bundle){
        Class<?> clazz = null;
        try {
            // If the class cannot be found, the stack trace is printed and no activity is started.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(ctx, clazz);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    /**
     * 根据全路径名启动activity
     * @param ctx
     * @param className
     */
    public static void startActivityByClassName(Context ctx, String className){
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(ctx, clazz);
        ctx.startActivity(intent);
    }

    public static void startActivityWithData(Context ctx, Class<?> cls, Uri data){
        // When the Uri is null, the call falls back to the plain class start, which also applies
        // the entering animation.
        if (data == null){
            ActivityUtils.startActivity(ctx, cls);
        }else{
            Intent intent = new Intent(ctx, cls);
            intent.setData(data);
            ctx.startActivity(intent);
        }
    }
}
