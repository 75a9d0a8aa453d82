package com.pelvador.uilibs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.alritec.commonlib.businessbridge.live.LivePelvadorBusinessInter;
import com.alritec.commonlib.utils.GsonInstance;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.pelvador.uilibs.broadcast.BroadcastActivity;
import com.pelvador.uilibs.watch.WatchActivity;

/**
 * The pelvador live module as the app reaches it (PelvadorMiddleLauncher creates it by name). Each
 * start takes the course config JSON the web page gave, makes its WatchParam and opens the screen;
 * the push screen is opened for result REQUEST_PUSH, which the app waits for.
 */
public class PelvadorLauncherImpl implements LivePelvadorBusinessInter {
    public static final int REQUEST_PUSH = 4373;

    @Override
    public void register(Context context, String appKey, String appSecret) {
        if (!PelvadorSDK.isInit()) {
            PelvadorSDK.init(context, appKey, appSecret);
        }
    }

    @Override
    public void startPcWatch(Activity activity, String config, ShareFactory shareFactory) {
        PelvadorMessageInstance.getInstance().setShareFactory(shareFactory);
        start(activity, WatchActivity.intent(activity, watchParam(config), false));
    }

    @Override
    public void startWatchPlayBack(Context context, String config, ShareFactory shareFactory) {
        PelvadorMessageInstance.getInstance().setShareFactory(shareFactory);
        start(context, WatchActivity.intent(context, watchParam(config), true));
    }

    @Override
    public void startAppWatch(Context context, String config) {
        PelvadorMessageInstance.getInstance().setShareFactory(null);
        start(context, WatchActivity.intent(context, watchParam(config), false));
    }

    @Override
    public void startAppPush(Context context, String config, ShareFactory shareFactory) {
        PelvadorMessageInstance.getInstance().setShareFactory(shareFactory);
        Intent intent = new Intent(context, BroadcastActivity.class).putExtra(BroadcastActivity.EXTRA_PARAM, watchParam(config));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_PUSH);
        } else {
            start(context, intent);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The user and webinar of a course config: the user's id (and its Base64 form as key), name up to 30 characters and avatar. */
    static WatchParam watchParam(String config) {
        PelvadorDetailInfo info = GsonInstance.getIntance().fromJson(config, PelvadorDetailInfo.class);
        WatchParam param = new WatchParam();
        param.watchId = info.getWebCastId();
        param.pelvadorDetailInfo = info;
        PelvadorDetailInfo.GlobalCurrentUserInfo user = info.getGlobalCurrentUserInfo();
        if (user != null && user.getId() != null) {
            param.loginThirdId = user.getId();
            param.key = Base64.encodeToString(user.getId().getBytes(), Base64.NO_WRAP);
            String name = user.getFullName();
            param.loginName = name != null && name.length() > 30 ? name.substring(0, 30) : name;
            String head = user.getHeadPortraitPath();
            if (head != null && !head.contains("http") && !TextUtils.isEmpty(info.getViewUrl())) {
                head = info.getViewUrl().concat(head);
            }
            param.headCover = head;
        }
        return param;
    }
}
