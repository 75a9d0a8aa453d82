/*
 * Static network queries built on ConnectivityManager's active network, a 5G flag kept by a
 * TelephonyManager display-info listener, and an intent that opens the wireless settings screen.
 * The connected, wifi and mobile checks answer false whenever the service or active network info
 * is missing. is5G() and its listener share the static is5G field: the first call registers the
 * listener and stores it in sDisplayInfoListener, later calls only read the flag the callback
 * writes.
 */
package com.alritec.commonlib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

public class NetUtils {

    private NetUtils() {
        // Throwing here blocks even reflective instantiation of this static-only class.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null != connectivity) {

            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (null != info && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是wifi连接
     */
    public static boolean isWifi(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null)
            return false;
        // Any other transport, mobile or ethernet alike, gives false.
        return info.getType() == ConnectivityManager.TYPE_WIFI;

    }

    /**
     * Package-private and false until a display-info callback sets it, so other classes in this
     * package can read or overwrite it directly.
     */
    static boolean is5G;

    private static PhoneStateListener sDisplayInfoListener;

    /**
     * The first call registers a listener and each call returns the cached flag at once. A
     * callback's result only shows in later calls, so the first call returns false.
     */
    public static boolean is5G(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Once a listener is stored, each call returns the cached flag without registering again;
        // only the service lookup above repeats.
        if (sDisplayInfoListener != null) {
            return is5G;
        }
        // The listener keeps only the application context, so it does not hold on to the caller's
        // context for the life of the registration.
        final Context appContext = context.getApplicationContext();
        PhoneStateListener listener = new PhoneStateListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                // Without READ_PHONE_STATE the callback leaves the flag unchanged.
                if (ActivityCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Below API 30 the flag is never written and stays false.
                if (Build.VERSION.SDK_INT >= 30) {
                    int type = telephonyDisplayInfo.getOverrideNetworkType();
                    // NR non-standalone, its mmWave variant, NR advanced, or a base network type
                    // of NR count as 5G; anything else, such as plain LTE, resets the flag to
                    // false.
                    if (type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                            || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                            || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
                            || telephonyDisplayInfo.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR) {
                        is5G = true;
                    } else {
                        is5G = false;
                    }
                }
            }
        };
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
        // Storing the listener in a static field keeps it reachable for the process and makes
        // later calls take the early return.
        sDisplayInfoListener = listener;
        return is5G;
    }

    public static boolean isData(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null)
            return false;
        return info.getType() == ConnectivityManager.TYPE_MOBILE;
    }


    /**
     * 打开设置网络界面
     */
    public static void openSetting(Activity activity) {
        Intent intent = new Intent("/");
        ComponentName cm = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
        intent.setComponent(cm);
        // The explicit component decides the target, and the action set here replaces the "/"
        // given in the constructor; if the settings activity is absent the start throws
        // ActivityNotFoundException.
        intent.setAction("android.intent.action.VIEW");
        activity.startActivityForResult(intent, 0);
    }


}
