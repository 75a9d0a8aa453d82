/*
 * Converts between dp, px and sp through the display metrics, draws a drawable as a single-colour
 * bitmap, and widens a view's touch area. px2dip and sp2px round to nearest by adding 0.5 before
 * the int cast; expandTouchArea uses dip2px for its margin.
 */
package com.alritec.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvador.uilibs.util.CommonUtil;

public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        return CommonUtil.dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        // Example: at density 3.0, 100px gives 33.33 + 0.5 = 33.83, cast to 33.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so the same sp grows with larger system
        // text; 14sp at 3.0 gives 42.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** The drawable drawn as a bitmap, every visible pixel in the given colour (the theme tint). */
    public static Bitmap transImgColor(Context context, int drawableRes, int color) {
        // mutate() keeps the colour filter from reaching other drawables loaded from the same
        // resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        // A drawable with no intrinsic size reports -1; the floor of 1 keeps createBitmap from
        // rejecting the size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        // SRC_IN keeps the drawable's alpha and replaces its colour.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Widens the view's touch target by 10dp on each side, through its parent's TouchDelegate. */
    public static void expandTouchArea(Context context, View view) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        final int extra = dip2px(context, 10);
        // Posted so getHitRect runs after layout, when the view has bounds.
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            // A negative inset grows the rect: 10dp at density 3 adds 30px per side. A parent
            // holds one TouchDelegate, so a later call on a sibling replaces this one.
            bounds.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
