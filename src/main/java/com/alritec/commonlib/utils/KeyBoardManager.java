/*
 * Tells whether a software navigation bar shows, from the framework's flag or else from the
 * hardware keys.
 */
package com.alritec.commonlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class KeyBoardManager {

    /** Whether the device shows a software navigation bar. */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier gives 0 when the resource is absent; then a device with no menu and no
        // back key counts as having the bar.
        if (id > 0) {
            return res.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }
}
