package com.alritec.commonlib.businessbridge.live;

import android.app.Activity;
import android.content.Context;

/** What the app asks of the pelvador live module (created by reflection, so the module stays optional). */
public interface LivePelvadorBusinessInter {

    void register(Context context, String appKey, String appSecret);

    void startPcWatch(Activity activity, String id, ShareFactory shareFactory);

    void startWatchPlayBack(Context context, String id, ShareFactory shareFactory);

    void startAppWatch(Context context, String id);

    void startAppPush(Context context, String id, ShareFactory shareFactory);

    /** Opens the app's share popup over the given activity. */
    interface ShareFactory {
        Object create(Activity activity);
    }
}
