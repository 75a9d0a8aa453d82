/*
 * Thin wrappers that read a string, a size in pixels or a drawable from a Context's resources, so
 * callers pass only a Context and a resource id.
 */
package com.alritec.commonlib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /** The dimension in pixels. */
    public static float getDimens(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // ContextCompat picks the themed lookup that suits the platform level.
        return ContextCompat.getDrawable(context, resId);
    }
}
