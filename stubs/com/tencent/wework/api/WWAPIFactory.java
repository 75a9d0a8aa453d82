// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api), a sign-in service that no
// registry serves: the members AndroidUtilsController.loginWithWXWork calls.
package com.tencent.wework.api;

import android.content.Context;

public class WWAPIFactory {
    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI();
    }
}
