/*
 * Detects changes in the default display's size between calls, as when a foldable device opens or
 * closes, and notifies registered listeners. onRealScreenChanged compares getCurrentRect with the
 * rect saved on the previous call; the first call only stores a baseline and reports no change. On
 * a change it updates isMultiScreen from the area comparison and calls every listener in
 * mListeners.
 */
package com.alritec.commonlib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class FoldableScreenUtils {


    public static boolean isMultiScreen = false;
    private static Rect previousRect = null;
    /**
     * Keyed by name, so adding a listener under an existing key replaces the old one.
     */
    private static final Map<String, OnChangeListener> mListeners= new HashMap<>(1);

    public static void addListener(String key, OnChangeListener listener) {
        mListeners.put(key, listener);
    }

    /**
     * 返回物理显示屏的数量
     */
    public static int getPhysicalDisplayCount(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager.getDisplays().length;
    }

    public static boolean onRealScreenChanged(Context context) {
        Rect currentRect = getCurrentRect(context);
        if (previousRect == null) {
            previousRect = currentRect;
            return false;
        }

        boolean hasChanged = !previousRect.equals(currentRect);
        long previousArea = (long) previousRect.width() * previousRect.height();
        long currentArea = (long) currentRect.width() * currentRect.height();
        previousRect = currentRect;

        if (hasChanged) {
            // The flag only moves when the area changes: 1080x2400 to 2200x2480 sets it true,
            // while rotating 1080x2400 to 2400x1080 keeps its value but still notifies listeners.
            if (currentArea != previousArea) {
                isMultiScreen = currentArea > previousArea;
            }
            for(Map.Entry<String, OnChangeListener> entry:mListeners.entrySet()) {
                if(entry != null){
                   entry.getValue().onChange();
                }
            }
        }


        return hasChanged;
    }

    public static Rect getCurrentRect(Context context) {
        // The returned rect comes from getRectSize; the real metrics filled above do not affect
        // it.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);

        Rect currentRect = new Rect();
        display.getRectSize(currentRect);

        return currentRect;
    }

    public interface OnChangeListener {
        void onChange();
    }
}
