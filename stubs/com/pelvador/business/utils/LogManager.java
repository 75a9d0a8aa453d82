/* Stand-in for the pelvador live SDK, which no registry serves: its log. */
package com.pelvador.business.utils;

import android.util.Log;

public class LogManager {
    public static void innerLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
