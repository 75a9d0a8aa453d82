// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}
