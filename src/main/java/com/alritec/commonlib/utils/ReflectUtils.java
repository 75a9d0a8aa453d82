package com.alritec.commonlib.utils;

import android.util.Log;

/** Creates optional modules by class name; null when the class or constructor is not there. */
public class ReflectUtils {

    public static Object newInstance(String className) {
        return newInstanceWithConstructor(className, new Class[0], new Object[0]);
    }

    public static Object newInstanceWithConstructor(String className, Class[] paramTypes, Object[] args) {
        try {
            return Class.forName(className).getConstructor(paramTypes).newInstance(args);
        } catch (Throwable e) {
            Log.w("ReflectUtils", className + " not available: " + e);
            return null;
        }
    }
}
