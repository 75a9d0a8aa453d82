/*
 * Hosts a Cordova web page under a native title bar. onCreate reads extras to pick the launch URL
 * and title, then asks HotLoadManager for the address to load. Its callback loads that address,
 * starts the content-resize listener and gives the engine view a fixed id. A TitleView is then
 * added to the engine view's parent, and a global-layout listener is registered that removes
 * itself once the view has a size. Most other hooks defer to CordovaActivity, adding volume-key
 * handling during a flagged streaming session, a portrait height reset, an install step and a
 * low-memory marker.
 */
package com.zxy.studentapp.business.web;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.RequestCodeConstants;
import com.alritec.commonlib.utils.ApkDownloader;
import com.alritec.commonlib.utils.BroadcastReciverManager;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ResizeContentViewListener;
import com.alritec.commonlib.utils.ZXYThreadPools;
import com.alritec.commonlib.utils.hoturl.HotLoadManager;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.db.bean.WaterMaskCacheBean;
import com.zxy.studentapp.business.db.dao.WaterMaskCacheDao;
import com.zxy.studentapp.common.view.TitleView;

import org.apache.cordova.CordovaActivity;

/**
 * 项目用的web View
 */
public class CordovaWebViewActivity extends CordovaActivity implements ViewTreeObserver.OnGlobalLayoutListener {


    /**
     * Address handed back by HotLoadManager, which is what is actually loaded; it need not equal
     * launchUrl.
     */
    private String mLoadUrl;
    private String mTitle;
    private TitleView mTitleView;
    private View mChildAt;
    private int mStatusBarHeight;
    /**
     * Set by the "com.qnrtc.publish" broadcast receiver registered in initController. While true,
     * onKeyDown passes key codes to PhoneUtils.keyVolumeOption.
     */
    private boolean isQnPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so CordovaActivity has read its configuration and default
        // launchUrl before the extras below override it.
        super.onCreate(savedInstanceState);
        try {
            Bundle extras = getIntent().getExtras();

            if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
                // A caller can ask for a background start; the task is moved behind others, but
                // creation still continues.
                moveTaskToBack(true);
            }
            if (extras != null) {
                String webUrl = extras.getString("webUrl", "");
            // A missing or empty webUrl keeps the launchUrl that Cordova configured.
            if (!TextUtils.isEmpty(webUrl)){
                launchUrl = webUrl;
            }
                mTitle = extras.getString("webTitle");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Placed in finally so the load is attempted even if reading the extras threw. The
            // current launchUrl is passed in, and the callback receives the address to load.
            HotLoadManager.getInstance().load(this, url -> {
                mLoadUrl = url;
                loadUrl(mLoadUrl);
                ResizeContentViewListener.getInstance(this).init();
                // Gives the engine view the known id R.id.webview_id, after the URL load has been
                // started.
                appView.getEngine().getView().setId(R.id.webview_id);
            }, launchUrl);

        }
        //处理页面的title
        ViewParent viewParent = appView.getEngine().getView().getParent();
        // The title bar is added to the same parent as the engine view. This relies on that parent
        // being a ViewGroup, because of the cast when it is added.
        mTitleView = new TitleView(this);
        // 主要用于设置标题的跳转
        mTitleView.getBackView().setOnClickListener(v -> this.finish());
        //设置Title的值
        mTitleView.getTitleTv().setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        mTitleView.getMoreView().setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleView.setLayoutParams(layoutParams);
        mChildAt = mTitleView.getChildAt(0);
        // The listener stays registered until onGlobalLayout sees a nonzero width and height.
        appView.getEngine().getView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        mTitleView.setBackgroundColor(GlobalConstants.DEFAULT_BG_COLOR);
        ((ViewGroup) viewParent).addView(mTitleView);
        mStatusBarHeight = PhoneUtils.getStatusBarHeight(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Runs on the shared thread pool because it reads the watermark cache from the database. With
     * no cached row nothing happens; otherwise WaterMask is initialised with the cached value,
     * host URL and this activity.
     */
    private void loadWaterMask() {
        ZXYThreadPools.getInstance().submit(()->{
            WaterMaskCacheDao cacheDao = new WaterMaskCacheDao();
            WaterMaskCacheBean waterMaskCacheBean = cacheDao.get();
            if (null == waterMaskCacheBean) {
                return;
            }

            WaterMask.getInsatance().init(waterMaskCacheBean.getValue(),waterMaskCacheBean.getHosturl(), this);
        });
    }

    private void initController(){
        // The flag is replaced on every broadcast; an intent without the "qnrtc" extra resets it
        // to false.
        BroadcastReciverManager.getInstance().register("com.qnrtc.publish",this,(context,intent) ->{
            isQnPlayer = intent.getBooleanExtra("qnrtc",false);
        });
        PhoneUtils.getRootStatus(this);
        PhoneUtils.immersive(this);
        PhoneUtils.setMiuiStatusBarDarkMode(cordovaInterface.getActivity(), true, "#ffffff");
        FileEncryptUtils.encryptThread(this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();  
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //处理键盘调整的时候变大，必须把高度控制在一个合理区间
            ResizeContentViewListener.getInstance(this).normalHeight();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        //按音量键
        if(isQnPlayer){
            // Volume keys are handed to PhoneUtils only during a flagged session, and
            // super.onKeyDown still runs afterwards, so the default handling is not suppressed.
            PhoneUtils.keyVolumeOption(CordovaWebViewActivity.this,keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On return from the install request, ApkDownloader is asked to start setup, whatever the
        // result code.
        if (requestCode == RequestCodeConstants.INSTALL_CODE) {
            ApkDownloader.getInstance().startSetup(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Records the event under the key "memory" in LightCache.
        LightCache.getInstance(getApplicationContext()).set("memory","onLowMemory");
    }



    @Override
    public void onGlobalLayout() {
        // Layout passes that report a zero width or height leave the listener in place; the first
        // pass with both nonzero removes it.
        if (appView.getEngine().getView().getWidth() != 0 && appView.getEngine().getView().getHeight() != 0) {

            appView.getEngine().getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
