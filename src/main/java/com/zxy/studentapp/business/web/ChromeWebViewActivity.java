/*
 * Shows a single page in the platform WebView under a title bar, taking the address and title from
 * the launching Intent extras "webUrl" and "webTitle". onCreate sets or clears the secure-window
 * flag before the window is built, then init inflates the layout, binds views through ButterKnife
 * and configures the WebView. A page's permission request, such as camera or microphone, is
 * granted only when its origin matches the launch URL's scheme, host and port. Back walks the page
 * history before closing. onDestroy detaches and destroys the WebView before unbinding the views.
 */
package com.zxy.studentapp.business.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alritec.commonlib.utils.WindowManagerUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.common.view.TitleView;

public class ChromeWebViewActivity extends Activity {

    /**
     * Launch address read in init; isLaunchOrigin compares request origins against it. It stays an
     * empty string until init runs, and becomes null if the extra is missing.
     */
    String url = "";
    String title = "";
    private long exitTime;
    @BindView(R.id.common_webview)
    WebView commonWebview;
    @BindView(R.id.title)
    TitleView titleView;
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is decided before super.onCreate and before any content exists, so the shared
        // WindowManagerUtils.isSecure switch blocks or allows screenshots from the first frame.
        if (WindowManagerUtils.isSecure){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Must come before setContentView; the platform throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chrome_common_webview_layout);
        // Binding needs the inflated layout, so it follows setContentView; the returned Unbinder
        // is kept for onDestroy.
        mBind = ButterKnife.bind(this);
        titleView.getMoreView().setVisibility(View.INVISIBLE);
        // 主要用于设置标题的跳转
        titleView.getBackView().setOnClickListener(v -> this.finish());
        try {
            Intent intent = getIntent();
            // Either extra may be null when the caller did not supply it; the title case is
            // handled when the title text is set.
            url = intent.getStringExtra("webUrl");
            title = intent.getStringExtra("webTitle");
        } catch (Exception e) {
            e.printStackTrace();
        }


        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default WebViewClient returns false here, so links open inside this WebView
                // rather than in another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        commonWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (isLaunchOrigin(request.getOrigin())) {
                    // All requested resources are granted at once, but only for the launch origin;
                    // any other origin, or a null origin, is denied.
                    request.grant(request.getResources()); // 赋予权限
                } else {
                    request.deny();
                }
            }

        });
        commonWebview.getSettings().setSavePassword(false);
        commonWebview.getSettings().setJavaScriptEnabled(true);  // 设置允许执行js脚本
        commonWebview.getSettings().setDomStorageEnabled(true); // 打开本地DOM存储
        commonWebview.loadUrl(url);
        // A missing or empty title, or the literal text "null", leaves the title bar blank.
        titleView.getTitleTv().setText(TextUtils.isEmpty(title) || "null".equals(title) ? "" : title);
    }

    private boolean isLaunchOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri launch = Uri.parse(url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(launch.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(launch.getHost())
                && origin.getPort() == launch.getPort();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉返回事件按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && commonWebview.canGoBack()) {
            commonWebview.goBack();
            return true;
        }
        // With no page history left, back closes the activity instead of taking the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            // The WebView is taken out of its parent and stopped before destroy, so it is no
            // longer in the view hierarchy when it is torn down.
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
        // Unbinding sets the bound fields to null, so it runs last, after the WebView has been
        // used for teardown.
        if (mBind != null) {
            mBind.unbind();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and any other orientation shows it. The null checks cover
        // a call that arrives before the views are bound.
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
