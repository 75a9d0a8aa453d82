package com.zxy.gensee;

import android.content.Context;

/**
 * Chat resources for the Gensee FastSDK screens, set up once per process before a screen opens. The app adds no
 * emoticons of its own to the SDK's set, so this keeps the application context the chat screens use.
 */
public class ChatResource {
    private static Context appContext;

    public static void initChatResource(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
