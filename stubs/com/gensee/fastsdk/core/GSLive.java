// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.fastsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gensee.entity.InitParam;

/**
 * Opens the FastSDK's own watch or publish screen. That screen (a whole player and camera publisher) is not
 * rebuilt: the stand-in sends the Intent that opens it, with the room and the role it opens as.
 */
public class GSLive {
    public static final String ACTION_LIVE = "com.gensee.fastsdk.LIVE";
    private static final GSLive INS = new GSLive();

    public static GSLive getIns() {
        return INS;
    }

    public void startLive(Context context, GSFastConfig config, InitParam param) {
        if (param == null) return;
        Intent intent = new Intent(ACTION_LIVE)
                .putExtra("domain", param.getDomain())
                .putExtra("liveId", param.getLiveId())
                .putExtra("nickName", param.getNickName())
                .putExtra("joinPwd", param.getJoinPwd())
                .putExtra("publish", config.isPublish())
                .putExtra("screenMode", config.isPublish() ? config.getPublishScreenMode() : config.getWatchScreenMode());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
