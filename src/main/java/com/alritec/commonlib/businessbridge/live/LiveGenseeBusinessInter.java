package com.alritec.commonlib.businessbridge.live;

import android.app.Activity;
import android.content.res.Configuration;

/** What the app asks of the Gensee live module (created by reflection, so the module stays optional). */
public interface LiveGenseeBusinessInter {

    void initialize(Activity activity);

    void vod(Activity activity, String vodPwd, String vodId);

    void toast(String msg);

    void hideDoc(boolean off);

    void leaveLive();

    void startLive(String params);

    void chatLive(String content, String to);

    void qaLive(String value);

    void getCollect(boolean isCollect);

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    void onPause(boolean multitasking);

    void onResume(boolean multitasking);
}
