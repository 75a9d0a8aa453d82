// Stand-in for the JPush push SDK (cn.jpush.android.api), a push service that can't be had here:
// the members JPushController calls. No push server is reached, so no registration id is ever given.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** "" as the SDK answers before a push server has registered the device. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
