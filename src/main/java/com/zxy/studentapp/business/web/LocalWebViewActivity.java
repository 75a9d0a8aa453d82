/*
 * Shows one page in the com.tencent.smtt.sdk WebView under a title bar, taking the address and
 * title from the "webUrl" and "webTitle" extras. After each page finishes loading, it asks
 * WaterMask whether a watermark applies. Through the callbacks it then loads the JsText.jsExecel
 * script with its placeholders filled for an image watermark (type 1) or a text watermark (type
 * 2). The secure flag, back-key history, landscape title hiding and WebView teardown follow the
 * same steps as ChromeWebViewActivity.
 */
package com.zxy.studentapp.business.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alritec.commonlib.utils.WindowManagerUtils;
import com.alritec.commonlib.watermask.IWaterMask;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.epub.util.JsText;
import com.zxy.studentapp.common.view.TitleView;

public class LocalWebViewActivity extends Activity {
    private static final String TAG = "LocalWebViewActivity";


    /**
     * Launch address and title from the Intent; either becomes null when its extra is missing.
     */
    String url = "";
    String title = "";
    private long exitTime;
    @BindView(R.id.common_webview)
    WebView commonWebview;
    @BindView(R.id.title)
    TitleView titleView;
    private Unbinder mBind;
    @BindView(R.id.iv)
    ImageView iv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Decided before super.onCreate, so the secure flag is in place before the window shows
        // anything.
        if (WindowManagerUtils.isSecure) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Must precede setContentView, which must precede ButterKnife.bind so the bound views
        // exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_webview_layout);
        mBind = ButterKnife.bind(this);
        titleView.getMoreView().setVisibility(View.INVISIBLE);
        // 主要用于设置标题的跳转
        titleView.getBackView().setOnClickListener(v -> this.finish());
        try {
            Intent intent = getIntent();
            url = intent.getStringExtra("webUrl");
            title = intent.getStringExtra("webTitle");
        } catch (Exception e) {
            e.printStackTrace();
        }

        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                WaterMask.getInsatance().docDisplayOrNot(new IWaterMask() {
                    @Override
                    public void imgCallBack(Bitmap bitmap, float opacity) {


                        // The opacity comes from WaterMask itself, not from the callback's opacity
                        // argument; a null bitmap injects nothing.
                        float provideOpacity = WaterMask.getInsatance().provideOpacity();
                        if (bitmap != null) {

                            // Plain text substitution into the script. The opacity is rendered by
                            // float concatenation, so 0.3f becomes "0.3". The text slot receives
                            // WaterMask's file URL rather than the bitmap.
                            commonWebview.loadUrl(JsText.jsExecel.replace("EXECUEL_WATER_MASK_TYPE", "1")
                                    .replace("WATER_MASK_TEXT", WaterMask.getInsatance().provideFileUrl())
                                    .replace("WATER_MASK_OPACITY", provideOpacity + ""));
                        }
                    }

                    @Override
                    public void textCallBack(String value, float opacity) {
                        // An empty value injects nothing. Otherwise the inserted text is
                        // WaterMask.provideText(), not the callback's value.
                        if (!TextUtils.isEmpty(value)) {
                            float provideOpacity = WaterMask.getInsatance().provideOpacity();
                            commonWebview.loadUrl(JsText.jsExecel.replace("EXECUEL_WATER_MASK_TYPE", "2")
                                    .replace("WATER_MASK_TEXT", WaterMask.getInsatance().provideText())
                                    .replace("WATER_MASK_OPACITY", provideOpacity + ""));

                        }
                    }

                    @Override
                    public void danmuCallBack(String danmu, String additional, boolean processDanmu, boolean processAdd) {

                    }
                });
            }

        });
        commonWebview.setWebChromeClient(new WebChromeClient());
        commonWebview.getSettings().setJavaScriptEnabled(true);  // 设置允许执行js脚本
        commonWebview.getSettings().setSavePassword(false);
        commonWebview.getSettings().setDomStorageEnabled(true); // 打开本地DOM存储

        commonWebview.loadUrl(url);
        // Logs the launch address at error level on every init.
        Log.e(TAG, "init:  url :" + url);
        // A missing or empty title, or the literal text "null", leaves the title bar blank.
        titleView.getTitleTv().setText(TextUtils.isEmpty(title) || "null".equals(title) ? "" : title);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉返回事件按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && commonWebview.canGoBack()) {
            commonWebview.goBack();
            return true;
        }
        // With no page history, back closes the activity rather than taking the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            // The WebView is detached and stopped before destroy; unbinding comes after
            // super.onDestroy because it nulls the fields used here.
            ViewParent parent = commonWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(commonWebview);
            }
            commonWebview.stopLoading();

            commonWebview.getSettings().setJavaScriptEnabled(false);
            commonWebview.clearHistory();
            commonWebview.clearView();
            commonWebview.removeAllViews();
            commonWebview.destroy();
        }
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and any other orientation restores it; the null checks
        // cover a call before binding.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 设置为横屏
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        } else {
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

}
