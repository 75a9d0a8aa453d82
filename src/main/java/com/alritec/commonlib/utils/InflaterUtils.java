/*
 * Both overloads end in LayoutInflater.inflate with a null root.
 */
package com.alritec.commonlib.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** Inflates a layout with no parent. */
public class InflaterUtils {

    public static View inflater(Context context, int layoutId) {
        return inflater(LayoutInflater.from(context), layoutId);
    }

    public static View inflater(LayoutInflater inflater, int layoutId) {
        // With no root, the layout's root loses its layout params until a container sets them.
        return inflater.inflate(layoutId, null);
    }
}
