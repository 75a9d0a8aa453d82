// Stand-in for the Weibo SDK 4.x ("com.sina.weibo.sdk"; the one served, 11.x, has another API). Weibo is an
// outside sign-in/share service: this plain stand-in lets the app's code run and answers honestly: the client counts
// as installed only when the device has it, and sign-in and share fail, since Weibo can't be reached.
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.WbAppInfo;

public class WeiboAppManager {
    private final Context context;

    private WeiboAppManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WeiboAppManager getInstance(Context context) {
        return new WeiboAppManager(context);
    }

    /** The Weibo client on this device, or null when it is not installed. */
    public WbAppInfo getWbAppInfo() {
        try {
            context.getPackageManager().getPackageInfo(WbAppInfo.PACKAGE_NAME, 0);
            return new WbAppInfo();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
