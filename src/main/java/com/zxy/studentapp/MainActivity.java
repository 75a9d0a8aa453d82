/*
 * Hosts the Cordova web app and ties native services to its lifecycle. onCreate sets up the SDKs
 * and crash handler, then asks HotLoadManager for the URL to load. Its callback starts the
 * watermark load, loads the page and registers broadcast receivers that onDestroy later
 * unregisters. onResume and onPause pair the orientation listener and Umeng analytics. isQnPlayer
 * is set by a broadcast and read in onKeyDown.
 */
package com.zxy.studentapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldetra.utils.AndUtilPlugin;
import com.umeng.analytics.MobclickAgent;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.RequestCodeConstants;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.ApkDownloader;
import com.alritec.commonlib.utils.BroadcastReciverManager;
import com.alritec.commonlib.utils.Constants;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.FoldableScreenUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ResizeContentViewListener;
import com.alritec.commonlib.utils.ScreenOrientationListener;
import com.alritec.commonlib.utils.ZXYThreadPools;
import com.alritec.commonlib.utils.hoturl.HotLoadManager;
import com.alritec.commonlib.utils.log.CrashHandler;
import com.alritec.commonlib.utils.permission.PermissionTextDialog;
import com.alritec.commonlib.view.PermissionRequestPop;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.studentapp.business.db.bean.WaterMaskCacheBean;
import com.zxy.studentapp.business.db.dao.WaterMaskCacheDao;

import java.io.IOException;

import okhttp3.Response;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    /**
     * Non-null only between isOpenScreenOrientationListener(true) and (false); while it exists,
     * onPause disables it and onResume enables it again.
     */
    private ScreenOrientationListener mListener;
    /**
     * Set from the "qnrtc" extra of the "com.qnrtc.publish" broadcast; while true, onKeyDown also
     * hands key codes to PhoneUtils.
     */
    private boolean isQnPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application's init runs only while the global flag says the SDKs are not yet set up;
        // the flag is only read here.
        if (!GlobalConstants.sIsInitSDK) ((ZXYApplication) getApplication()).init();
        CrashHandler.getInstance().init(this);
        try {
            Bundle bundle = getIntent().getExtras();
            // An intent with cdvStartInBackground true sends the task to the back, but loading
            // continues below.
            if (bundle != null && bundle.getBoolean("cdvStartInBackground", false)) {
                moveTaskToBack(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the page is loaded even if reading the extras throws. loadUrl runs
            // before the calls that touch appView, because CordovaActivity creates appView inside
            // loadUrl when it is still null.
            HotLoadManager.getInstance().load(this, url -> {
                loadWaterMask();
                loadUrl(url);
                initController();
                ResizeContentViewListener.getInstance(this).init();
                appView.getEngine().getView().setId(R.id.webview_id);
            }, launchUrl);
        }

        FoldableScreenUtils.onRealScreenChanged(this);
    }

    /**
     * Calling with true creates and enables a listener only if none exists, so repeated calls add
     * nothing. Calling with false disables it and drops the reference. Orientation changes reach
     * appView only when it exists, the global rotate flag is set and system auto-rotate is on.
     */
    public void isOpenScreenOrientationListener(boolean isOpen) {
        if (isOpen) {
            if (mListener == null) {
                mListener = new ScreenOrientationListener(this);
                mListener.setOnOrientationChangedListener(new ScreenOrientationListener.OnOrientationChangedListener() {
                    @Override
                    public void onOrientationChanged(int i) {
                        if (appView != null && GlobalConstants.sIsCanRotate && PhoneUtils.isScreenAutoRotate(getApplicationContext())) {
                            appView.handleOrientationChange(i);
                        }
                    }
                });
                mListener.enable();
            }
        } else {
            if (mListener != null) {
                mListener.disable();
                mListener = null;
            }
        }
    }

    private void loadWaterMask() {
        // The DAO read runs on a pool thread, off the UI thread. When no cached entry exists,
        // neither the watermark init nor the request happens.
        ZXYThreadPools.getInstance().submit(() -> {
            //加载水印
            WaterMaskCacheDao dao = new WaterMaskCacheDao();
            WaterMaskCacheBean bean = dao.get();
            if (bean != null) {
                WaterMask.getInsatance().init(bean.getValue(), bean.getHosturl(), MainActivity.this);
                HttpUtils.getInsatance(getApplicationContext()).getRequest(bean.getHosturl() + "/api/v1/system/cloud-i18n/file/list/common", new HttpUtils.HttpCallback() {

                    @Override
                    public void sucCallback(Response response) throws IOException {
                        response.body();
                    }

                    @Override
                    public void failedCallback(String msg) {
                    }
                });
            }
        });
    }

    private void initController() {
        //js调用
        BroadcastReciverManager.getInstance().register("com.js.callback", this, (context, intent) -> {
            String js_hs = intent.getStringExtra("js_msg");
            String js_func = intent.getStringExtra("js_func");
            appView.loadUrl("javascript:window." + js_func + "(" + js_hs + ")");
        });
        //七牛云推拉流
        BroadcastReciverManager.getInstance().register("com.qnrtc.publish", this, (context, intent) -> isQnPlayer = intent.getBooleanExtra("qnrtc", false));
        // The root status check runs only in non-debug builds.
        if (!BuildConfig.DEBUG){
            PhoneUtils.getRootStatus(this);
        }
        PhoneUtils.immersive(this);
        FileEncryptUtils.encryptThread(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ApkDownloader.getInstance().release();
        // Drops every receiver that initController registered against this activity.
        BroadcastReciverManager.getInstance().unregisterAll(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    @Override
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        super.onTopResumedActivityChanged(isTopResumedActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the listener that onPause disabled; it stays null if the listener was never
        // opened.
        if (mListener != null) {
            mListener.enable();
        }
        ResizeContentViewListener.getInstance(this).hideSoftKeyboard(this);
        // Umeng calls are made only after that SDK is initialized, matching the check in onPause.
        if (ZXYApplication.isUmengInit) {
            MobclickAgent.onResume(this);
        }
        // With both Constants flags set, this checks storage write permission once, because both
        // branches clear sJumpPermissionSet. If the permission is still denied, the request pop is
        // shown again; if it is granted, the download continues through AndUtilPlugin.
        if (Constants.sJumpPermissionSet && Constants.sIsUpdateAndShowCancel) {
            if (ContextCompat.checkSelfPermission(this.cordovaInterface.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Constants.sJumpPermissionSet = false;
                new PermissionRequestPop(this, R.layout.permission_request_pop, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                Constants.sJumpPermissionSet = false;
                AndUtilPlugin.continueDownLoad();
            }
        }

        String crashPath = PhoneUtils.getCrashPath(this);
        Log.e("onResume", "(MainActivity.java:234) --->" + crashPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListener != null) {
            mListener.disable();
        }
        if (ZXYApplication.isUmengInit) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait restores the normal content height; landscape and other orientations
        // change nothing here.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                ResizeContentViewListener.getInstance(this).normalHeight();
                break;
            }
            default:
                break;
        }
        // When a real screen change is reported, the relayout is posted so that it runs after the
        // current configuration pass.
        if (FoldableScreenUtils.onRealScreenChanged(this)) {
            appView.getView().post(() -> appView.getView().requestLayout());
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionTextDialog.INSTANCE.checkAndHideDialog();
        PhoneUtils.setFirstRequestedPermissions(this, permissions);
        // Granted entries and indexes beyond permissions are skipped, and a pop is shown for each
        // denied permission whose rationale is not to be shown. Example: permissions [CAMERA,
        // STORAGE] with results [GRANTED, DENIED] and no rationale for STORAGE gives one pop, for
        // STORAGE.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED || i >= permissions.length) {
                continue;
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                new PermissionRequestPop(MainActivity.this, R.layout.permission_request_pop, permissions[i]);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is handed to PhoneUtils only while isQnPlayer is true, and the event still
        // goes to super for default handling.
        if (isQnPlayer) {
            PhoneUtils.keyVolumeOption(this, keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the install request, setup is started again whatever the resultCode.
        if (requestCode == RequestCodeConstants.INSTALL_CODE) {
            ApkDownloader.getInstance().startSetup(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Records the low-memory event in LightCache under the key "memory".
        LightCache.getInstance(getApplicationContext()).set("memory", "onLowMemory");
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }
}
