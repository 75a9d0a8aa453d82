// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.fastsdk.util;

import android.content.Context;

/** Gives the FastSDK screens the app's resources. */
public class ResManager {
    private static final ResManager INS = new ResManager();
    private Context context;

    public static ResManager getIns() {
        return INS;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
