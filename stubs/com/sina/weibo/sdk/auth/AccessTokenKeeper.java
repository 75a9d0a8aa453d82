// Stand-in for the Weibo SDK 4.x ("com.sina.weibo.sdk"; the one served, 11.x, has another API). Weibo is an
// outside sign-in/share service: this plain stand-in lets the app's code run and answers honestly: the client counts
// as installed only when the device has it, and sign-in and share fail, since Weibo can't be reached.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** Keeps the sign-in token in the app's preferences. */
public class AccessTokenKeeper {
    private static final String PREFERENCES = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_in", token.getExpiresTime())
                .apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
