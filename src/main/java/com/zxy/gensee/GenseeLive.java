/*
 * Static helpers that load chat resources and start a Gensee fast-SDK live session with a fixed
 * configuration.
 */
package com.zxy.gensee;

import android.content.Context;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;
import com.gensee.fastsdk.core.GSLive;
import com.gensee.fastsdk.util.ResManager;

/**
 * 初始化及开启直播
 **/
public class GenseeLive {

    public static void startLive(Context mContext, InitParam initParam, boolean isPublish) {
        GSFastConfig mGsFastConfig = new GSFastConfig();
        // Only the publish flag varies between calls; the screen modes, hardware encoding and
        // publish quality are fixed here.
        mGsFastConfig.setPublish(isPublish);
        mGsFastConfig.setPublishScreenMode(0);
        mGsFastConfig.setWatchScreenMode(1);
        mGsFastConfig.setHardEncode(true);
        mGsFastConfig.setPubQuality(0);
        // Chat resources and ResManager are both initialised before startLive, which receives the
        // configuration built above.
        ChatResource.initChatResource(mContext.getApplicationContext());
        ResManager.getIns().init(mContext);
        GSLive.getIns().startLive(mContext, mGsFastConfig, initParam);
    }

    public static void initConfiguration(Context context) {
        ChatResource.initChatResource(context.getApplicationContext());
    }

}
