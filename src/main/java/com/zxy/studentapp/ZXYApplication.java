/*
 * Sets up process-wide state for the app. The system runs attachBaseContext and then onCreate.
 * onCreate sets up LitePal storage and registers two lifecycle callbacks: the tracker behind
 * getCurrentActivity, and a set of empty hooks. The heavier SDK startup lives in the public
 * init(), which is not called from onCreate, so it waits until outside code calls it. init() then
 * sets GlobalConstants.sIsInitSDK.
 */
package com.zxy.studentapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.utils.TbsLogClient;
import com.zbar.lib.QrCodeUtils.WeChatQRCodeDetector;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.studentapp.business.ActivitLifecycleImpl;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.litepal.LitePal;
import org.opencv.OpenCV;

public class ZXYApplication extends Application {
    public static boolean isUmengInit = false;


    @Override
    public void onCreate() {
        super.onCreate();
        // LitePal needs a context before any database call, so it is set up first in onCreate.
        LitePal.initialize(this);
        initLifeCycle();
        PhoneUtils.closeAndroidPDialog();
        registerActivityLifecycleCallbacks(callbacks);
        initLanguage();
    }





    /**
     * Starts Utils, UMConfigure, QbSdk, CrashReport, OpenCV and the QR detector. It then sets
     * GlobalConstants.sIsInitSDK and loads the cached company header from LightCache under the key
     * muCompanyNameHeader.
     */
    public void init(){
        Utils.init(this);
        initLogTools();
        initX5startup();
        initUmeng();
        CrashReport.initCrashReport(this);
        OpenCV.initAsync(getApplicationContext());
        WeChatQRCodeDetector.init(getApplicationContext());
        GlobalConstants.sIsInitSDK=true;
        GlobalConstants.muCompanyNameHeader = LightCache.getInstance(getApplicationContext()).get("muCompanyNameHeader");
        Log.e("init", "(ZXYApplication.java:91) --->"+GlobalConstants.muCompanyNameHeader);
    }

    /**
     * Calls UMConfigure.init only when the key is non-empty and records that in isUmengInit, so
     * other code can check before using the SDK.
     */
    private void initUmeng(){
        String key = "";
        if (!TextUtils.isEmpty(key)) {
            isUmengInit = true;
            // 日志接口,在 init 前调用,可以看详细日志
            UMConfigure.setLogEnabled(true);
            // 初始化
            UMConfigure.init(this, key, "Umeng", 1, "");
        }
    }
    private void initLogTools() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
          }
    /**
     * Passes the two loader settings to QbSdk.initTbsSettings before anything else in this method,
     * then logs the installed engine version.
     */
    private void initX5startup() {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        new TbsLogClient(this);

        Log.e("tbs", "initX5startup: "+QbSdk.getTbsVersion(getApplicationContext()));
    }


    private ActivitLifecycleImpl activitLifecycle;
    /**
     * Keeps a reference to the tracker, because getCurrentActivity reads from it later.
     */
    private void initLifeCycle(){
        activitLifecycle=new ActivitLifecycleImpl();
        registerActivityLifecycleCallbacks(activitLifecycle);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext, before onCreate, so classes in
        // secondary dex files can load on older devices.
        MultiDex.install(base);
    }



    /**
     * Registered in onCreate, but every hook is empty, so it currently has no effect.
     */
    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {

        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    };

    /**
     * Only valid after onCreate has run, since activitLifecycle is assigned in initLifeCycle. It
     * returns whatever activity the tracker holds.
     */
    public Activity getCurrentActivity(){
        return activitLifecycle.getCurrentActivity();
    }
    private void initLanguage(){
    }

    private void initQnrtc(){
    }

}
