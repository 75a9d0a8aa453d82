/*
 * Logs long strings at error level by splitting them into consecutive chunks of showLength
 * characters.
 */
package com.alritec.commonlib.utils;

import android.util.Log;

public class LongLogUtil {

    private static int showLength = 3999;
    private static boolean debug = true;

    public static void error(String tag, String content) {

        if (content.length() > showLength) {
            Log.e(tag, content.substring(0, showLength));
            // Example: 9000 characters log 0..3999, then recurse on the remaining 5001, which log
            // another 3999 and finally 1002.
            if ((content.length() - showLength) > showLength) {
                error(tag, content.substring(showLength, content.length()));
            } else {
                Log.e(tag, content.substring(showLength, content.length()));
            }
        } else {
            Log.e(tag, content);
        }
    }
}
