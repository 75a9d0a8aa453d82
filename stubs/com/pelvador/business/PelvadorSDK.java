/*
 * Stand-in for the pelvador live SDK, which no registry serves. Its servers are not rebuilt: init() keeps the
 * context and key, login() makes the given third-party user the SDK user, and the watch and push
 * entry points take the webinar's room from the stand-in rooms (VssRoomManager). initWatch enters
 * the room first and then hands the webinar info to the watcher, as the watchers expect.
 */
package com.pelvador.business;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.vhss.data.WebinarInfoData;

import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class PelvadorSDK {
    public static Context mContext;
    public static String APP_KEY;
    public static UserInfo user;

    public static void init(Context context, String appKey, String secretKey) {
        mContext = context.getApplicationContext();
        APP_KEY = appKey;
    }

    public static boolean isInit() {
        return mContext != null;
    }

    public static boolean isLogin() {
        return user != null;
    }

    public static String getUserId() {
        return user == null ? null : user.user_id;
    }

    public static void login(String thirdUserId, String nickName, String avatar, UserInfoDataSource.UserInfoCallback callback) {
        if (!isInit()) {
            VssRoomManager.post(() -> callback.onError(20001, ErrorCode.ERROR_MSG_INIT));
        } else if (TextUtils.isEmpty(thirdUserId)) {
            VssRoomManager.post(() -> callback.onError(20003, ErrorCode.ERROR_PARAM_STR));
        } else {
            UserInfo info = new UserInfo();
            info.user_id = thirdUserId;
            info.nick_name = nickName;
            info.avatar = avatar;
            user = info;
            VssRoomManager.post(() -> callback.onSuccess(info));
        }
    }

    /** The webinar's info, without entering its room. */
    public static void getWebinarInfo(String webinarId, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        load(webinarId, callback, (room, info) -> { });
    }

    /** Enters the webinar's room and binds the live watcher to it. */
    public static void initWatch(String webinarId, WatchLive live, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        load(webinarId, callback, (room, info) -> {
            VssRoomManager.getInstance().enterRoom(room);
            ((Live) live).setWebinarInfo(info);
        });
    }

    /** Binds the recording watcher to the webinar's recording (it enters the room itself). */
    public static void initWatch(String webinarId, WatchPlayback playback, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        load(webinarId, callback, (room, info) -> {
            info.status = 4;
            ((Playback) playback).setWebinarInfo(info);
        });
    }

    /** The webinar to push into; refused with 512511 while another device pushes into it. */
    public static void initBroadcast(String webinarId, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        if (VssRoomManager.room(webinarId).pushing) {
            VssRoomManager.post(() -> callback.onError(512511, "the live is pushed from another device"));
            return;
        }
        load(webinarId, callback, (room, info) -> { });
    }

    private interface Bind {
        void bind(ResponseRoomInfo room, WebinarInfo info);
    }

    private static void load(String webinarId, WebinarInfoDataSource.LoadWebinarInfoCallback callback, Bind bind) {
        if (!isLogin()) {
            VssRoomManager.post(() -> callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN));
            return;
        }
        if (TextUtils.isEmpty(webinarId)) {
            VssRoomManager.post(() -> callback.onError(20003, ErrorCode.ERROR_PARAM_STR));
            return;
        }
        ResponseRoomInfo room = VssRoomManager.room(webinarId);
        WebinarInfo info = new WebinarInfo();
        info.webinar_id = webinarId;
        info.status = room.status;
        info.vss_room_id = room.room_id;
        info.vss_token = room.paas_access_token;
        info.join_id = user.user_id;
        info.qualities.addAll(room.definitions);
        WebinarInfoData data = new WebinarInfoData();
        data.interact.room_id = room.room_id;
        data.interact.channel_id = room.channel_id;
        data.interact.paas_access_token = room.paas_access_token;
        data.paas_record_id = room.record_id;
        data.join_info.third_party_user_id = user.user_id;
        info.webinarInfoData = data;
        VssRoomManager.post(() -> {
            bind.bind(room, info);
            callback.onWebinarInfoLoaded(new Gson().toJson(info), info);
        });
    }
}
