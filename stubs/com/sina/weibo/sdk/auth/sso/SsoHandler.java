// Stand-in for the Weibo SDK 4.x ("com.sina.weibo.sdk"; the one served, 11.x, has another API). Weibo is an
// outside sign-in/share service: this plain stand-in lets the app's code run and answers honestly: the client counts
// as installed only when the device has it, and sign-in and share fail, since Weibo can't be reached.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo can't be reached from this build"));
    }

    /** The sign-in screen's result: authorize answers at once, so none is ever pending. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
