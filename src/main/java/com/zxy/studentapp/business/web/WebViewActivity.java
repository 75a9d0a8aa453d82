/*
 * Shows a web page in an X5 WebView, taking the URL from the "webUrl" extra and the title from
 * "webTitle". The WebViewClient sorts each navigation. Detail pages and exit links end the
 * activity and hand the URL back to the caller, while tel:, weixin: and alipay links go to outside
 * apps. Own-host oauth2-center pages are reloaded with the token added as a code. On every page
 * start and finish a script installs a WeixinJSBridge shim, whose scanQRCode call reaches
 * AppWeixinJsBridge, runs a scanner and answers the page by callback id. File chooser and camera
 * or microphone requests may first wait on a runtime permission prompt, held in pending fields
 * until onRequestPermissionsResult resumes them and onActivityResult delivers the chosen files.
 */
package com.zxy.studentapp.business.web;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldetra.utils.AndUtilPlugin;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zbar.lib.CaptureActivity;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ScreenOrientationListener;
import com.alritec.commonlib.utils.WindowManagerUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.utils.AndroidUtilsController;
import com.zxy.studentapp.common.view.TitleView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可用来打开web
 */
public class WebViewActivity extends Activity {
    private static final String TAG = "WebViewActivity";
    /**
     * Request code for the single-Uri chooser opened by the old openFileChooser path, answered in
     * the last branch of onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Used both for the camera-only intent and for the chooser that serve Uri[] callbacks;
     * onActivityResult handles it only on LOLLIPOP and later.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private static final int REQUEST_CAMERA_FOR_CHOOSER = 102;
    /**
     * One code is shared by the web PermissionRequest path and the X5 media callback path, so a
     * single result settles whichever of them is pending.
     */
    private static final int REQUEST_WEBVIEW_PERMISSION = 101;
    private static final int REQUEST_CAMERA_FOR_SCAN = 104;
    private static final int REQUEST_SCAN_QR = 105;
    private static final String INJECTION_TOKEN = "customscheme://injection";
    /**
     * The injected shim sets a window flag so that running it at both page start and finish
     * installs it only once per document. Callbacks are stored in __wxBridgeCallbacks by id,
     * looked up as given, as a string or as a number, and deleted after their first call.
     * scanQRCode goes to the native AppWeixinJsBridge with Date.now() as its id, or fails at once
     * if that object is absent. checkJsApi and preVerifyJSAPI report scanQRCode and chooseImage as
     * supported, and every other api just answers "api:ok". The script then fires
     * WeixinJSBridgeReady.
     */
    private static final String WEIXIN_BRIDGE_JS =
            "(function(){if(window.__appWeixinBridgeInstalled){return;}" +
                    "window.__appWeixinBridgeInstalled=true;" +
                    "window.__wxBridgeCallbacks={};" +
                    "window.__wxBridgeCallback=function(id,res){" +
                    "var cb=window.__wxBridgeCallbacks[id]||window.__wxBridgeCallbacks[String(id)]||window.__wxBridgeCallbacks[Number(id)];" +
                    "if(!cb){return;}" +
                    "try{cb(res);}catch(e){}" +
                    "delete window.__wxBridgeCallbacks[id];" +
                    "delete window.__wxBridgeCallbacks[String(id)];" +
                    "delete window.__wxBridgeCallbacks[Number(id)];};" +
                    "function createBridge(){return {" +
                    "invoke:function(api,params,cb){" +
                    "params=params||{};" +
                    "if(api==='scanQRCode'){" +
                    "if(window.AppWeixinJsBridge){var id=String(Date.now());window.__wxBridgeCallbacks[id]=cb;window.AppWeixinJsBridge.scanQRCode(id);}else if(cb){cb({err_msg:'scanQRCode:fail'});}" +
                    "return;}" +
                    "if(api==='preVerifyJSAPI'||api==='checkJsApi'){" +
                    "if(cb){cb({err_msg:api+':ok',checkResult:{scanQRCode:true,chooseImage:true}});}" +
                    "return;}" +
                    "if(cb){cb({err_msg:api+':ok'});}}," +
                    "on:function(evt,cb){" +
                    "if(evt==='WeixinJSBridgeReady'&&cb){cb();}}};}" +
                    "window.WeixinJSBridge=createBridge();" +
                    "var readyEvt=document.createEvent('Events');" +
                    "readyEvt.initEvent('WeixinJSBridgeReady',true,true);" +
                    "document.dispatchEvent(readyEvt);})();";

    /**
     * These views are filled by ButterKnife.bind in init, so they stay null until setContentView
     * and bind have run.
     */
    @BindView(R.id.common_webview)
    WebView commonWebview;
    /**
     * Holds the WebView normally and the fullscreen video view while one is shown; the custom view
     * callbacks swap its child.
     */
    @BindView(R.id.web_view_container)
    FrameLayout mViewContainer;

    @BindView(R.id.title)
    TitleView titleView;
    /**
     * Released in onDestroy after super.onDestroy.
     */
    private Unbinder mBind;
    /**
     * Starting URL from the intent; getStringExtra replaces the empty default with null when the
     * extra is absent. isOwnHost also counts its host as an own host.
     */
    String url = "";
    String title = "";

    private long exitTime = 0;
    /**
     * Set when a payment link is handed to an outside app, and consumed once by
     * shouldInterceptRequest to reload the payment page with loop=1.
     */
    private boolean isPay = false;


    private ScreenOrientationListener mListener;// 监听屏幕屏幕方向

    /**
     * Single-Uri callback from the old openFileChooser path; it is answered and cleared on a
     * FILECHOOSER_RESULTCODE result.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * The Uri[] callback waiting on a REQUEST_SELECT_FILE result. Only one is kept, and an older
     * one is answered with null before it is replaced.
     */
    private android.webkit.ValueCallback<Uri[]> uploadMessage;
    /**
     * Holds a chooser callback while camera permission is being asked for; the pendingAcceptType,
     * pendingCaptureType and pendingCaptureEnabled fields keep its other arguments so the chooser
     * can be rebuilt.
     */
    private android.webkit.ValueCallback<Uri[]> pendingUploadCallback;
    /**
     * File URI given to the camera as EXTRA_OUTPUT, used as the result when the camera returns no
     * data URI. Each camera intent that is built overwrites it.
     */
    private Uri cameraOutputUri;// 图拍照的输入Uri
    /**
     * Web PermissionRequest waiting on the REQUEST_WEBVIEW_PERMISSION prompt.
     */
    private PermissionRequest pendingPermissionRequest;
    /**
     * X5 media callback, with its origin and resource bits, waiting on the same
     * REQUEST_WEBVIEW_PERMISSION prompt.
     */
    private MediaAccessPermissionsCallback pendingMediaCallback;
    private String pendingMediaOrigin;
    private long pendingMediaResources;
    private String pendingAcceptType;
    private String pendingCaptureType;
    private boolean pendingCaptureEnabled;
    /**
     * Page callback id for the scan in progress; it is cleared after each result is sent back.
     */
    private String pendingScanCallbackId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE follows the global WindowManagerUtils.isSecure value read at creation; it is
        // not checked again while the activity lives.
        if (WindowManagerUtils.isSecure) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mListener = new ScreenOrientationListener(this);
        // requestWindowFeature has to come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_webview_layout);
        // Binding must follow setContentView so that the annotated views can be found.
        mBind = ButterKnife.bind(this);
        titleView.getMoreView().setVisibility(View.INVISIBLE);

        titleView.getBackView().setOnClickListener(v -> finish());
        try {
            Intent intent = getIntent();
            // When either extra is missing, the field becomes null; the title is checked for that
            // below, and the URL is loaded as given.
            url = intent.getStringExtra("webUrl");

            title = intent.getStringExtra("webTitle");

        } catch (Exception e) {
            e.printStackTrace();
        }
        commonWebview.setWebViewClient(new WebViewClient() {
            // The checks run in order on the same URL: detail pages and special query markers
            // first, then tel:, weixin:, alipay: and decoded alipays links. Returning true stops
            // the WebView from loading the link itself. A URL matched by none of them falls
            // through to the default behaviour. After a detail-page match has finished the
            // activity, the method keeps going through the later checks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String weburl) {
                // 详情页面的url交回App处理
                if (isJumpUrl(weburl)) {
                    Intent intent = new Intent();
                    intent.putExtra("special_url", weburl);
                    setResult(0, intent);
                    finish();
                } else {
                    // Such URLs are also passed to the page through the shared plugin, and they
                    // still load normally.
                    if (weburl.contains("sectionType=3")){
                        AndroidUtilsController.andUtilPlugin.sendMessageToJS(weburl);
                    } else if (weburl.contains("oauth2-center.html") && isOwnHost(weburl)){
                        // 重定向到中间页并携带code
                        String token = GlobalConstants.token.replace("Bearer__","");
                        weburl =weburl.concat("&code=").concat(token);
                        String finalWeburl = weburl;
                        // The changed URL is loaded explicitly, because rewriting weburl alone
                        // would not change what the WebView opens.
                        runOnUiThread(()->view.loadUrl(finalWeburl));
                    }
                }
                if (weburl.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(weburl)));
                    return true;
                }
                // Launched only when some app resolves the intent; otherwise the link falls
                // through to the later checks.
                if (weburl.startsWith("weixin://wap/pay?") || weburl.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(weburl));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        isPay = true;
                        return true;
                    }
                }
                // 拦截url
                if (weburl.contains("exitwebviewandbacktoapp")) {
                    Intent intent = new Intent();
                    // Only the text between the first and second "redirect_url=" goes back. For
                    // "...exitwebviewandbacktoapp?redirect_url=X", the caller gets "X".
                    intent.putExtra("special_url", weburl.split("redirect_url=")[1]);
                    setResult(0, intent);
                    finish();
                }
                // 支付宝小程序
                if (weburl.startsWith("alipays:") || weburl.startsWith("alipay")) {
                    try {
                        if (!TextUtils.isEmpty(weburl)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(weburl));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                                isPay = true;
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (weburl.contains("alipay")) {
                    try {
                        String s = URLDecoder.decode(weburl, "UTF-8");

                        if (s.contains("alipays://platformapi")) {
                            int index = s.indexOf("alipays://platformapi");
                            String substring = s.substring(index);
                            if (!TextUtils.isEmpty(substring)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(substring));
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                    isPay = true;
                                    return true;
                                }
                            }
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldOverrideUrlLoading(view, weburl);
            }

            // The first request whose URL contains "#/mobile-payment" after a payment handoff is
            // reloaded with "&loop=1". isPay is reset there, so this happens once per handoff. The
            // reload is posted with runOnUiThread because WebView methods belong on the UI thread.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String weburl) {
                if (weburl.contains("#/mobile-payment") && isPay) {
                    weburl = weburl.concat("&loop=1");
                    isPay = false;
                    String finalWeburl = weburl;
                    runOnUiThread(()->view.loadUrl(finalWeburl));
                }
                return super.shouldInterceptRequest(view, weburl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Injecting at start and again at finish covers pages that read WeixinJSBridge
                // early. The guard flag in the script keeps the second run from reinstalling it.
                injectWeixinBridge();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectWeixinBridge();
            }
        });
        commonWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e(TAG, "openFileChooser acceptType=" + acceptType + " captureType=" + capture);
                mUploadMessage = uploadMsg;
                showLegacyFileChooser(acceptType, !TextUtils.isEmpty(capture));
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Log.e(TAG, "onShowFileChooser capture=" + fileChooserParams.isCaptureEnabled());
                // Any earlier callback still waiting is answered with null so the page is not left
                // stuck.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                String acceptType = "*/*";
                if (fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0
                        && !TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                    acceptType = fileChooserParams.getAcceptTypes()[0];
                }
                showFileChooser(wrapSmttFileCallback(filePathCallback),
                        acceptType,
                        fileChooserParams.isCaptureEnabled() ? "camera" : "",
                        fileChooserParams.isCaptureEnabled());
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself.
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (view != null) {
                    // The container's children, the WebView among them, are swapped for the video
                    // view, and the screen is locked to landscape fullscreen until
                    // onHideCustomView restores the WebView and portrait.
                    mViewContainer.removeAllViews();
                    mViewContainer.addView(view);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                mViewContainer.removeAllViews();
                mViewContainer.addView(commonWebview);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Log.e(TAG, "onPermissionRequest resources=" + Arrays.toString(request.getResources()));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    request.deny();
                    return;
                }

                String[] androidPermissions = getAndroidPermissionsForWebRequest(request);
                if (androidPermissions.length == 0) {
                    request.grant(request.getResources());
                    return;
                }

                for (String permission : androidPermissions) {
                    if (ContextCompat.checkSelfPermission(WebViewActivity.this, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        pendingPermissionRequest = request;
                        ActivityCompat.requestPermissions(WebViewActivity.this, androidPermissions, REQUEST_WEBVIEW_PERMISSION);
                        return;
                    }
                }

                request.grant(request.getResources());
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                // The pending request is dropped only when the cancelled request is that same
                // object, so any other request still waiting is left alone.
                if (pendingPermissionRequest == request) {
                    pendingPermissionRequest = null;
                }
            }
        });
        commonWebview.setWebChromeClientExtension(new ProxyWebChromeClientExtension() {
            @Override
            public boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {
                Log.e(TAG, "extension onPermissionRequest origin=" + origin + " resources=" + resources);
                return handleX5MediaPermissionRequest(origin, resources, callback);
            }

            @Override
            public void openFileChooser(android.webkit.ValueCallback<Uri[]> uploadFile, String acceptType, String captureType) {
                Log.e(TAG, "extension openFileChooser acceptType=" + acceptType + " captureType=" + captureType);
                showFileChooser(uploadFile, acceptType, captureType, !TextUtils.isEmpty(captureType));
            }
        });
        // JavaScript must be on for the bridge shim, the javascript: event scripts and the scan
        // callbacks.
        commonWebview.getSettings().setJavaScriptEnabled(true);
        commonWebview.getSettings().setSavePassword(false);
        commonWebview.getSettings().setDomStorageEnabled(true);
        commonWebview.getSettings().setAllowFileAccess(true);
        commonWebview.getSettings().setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            commonWebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        commonWebview.getSettings().setSupportZoom(true);
        commonWebview.getSettings().setBuiltInZoomControls(true);
        commonWebview.getSettings().setUseWideViewPort(true);//设定支持viewport
        commonWebview.getSettings().setLoadWithOverviewMode(true);
        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        commonWebview.getSettings().setDisplayZoomControls(false);
        // The user agent is changed before the first loadUrl so that even the first request
        // carries it.
        appendWeChatUserAgent();
        // An interface added before loadUrl shows up on the first page as
        // window.AppWeixinJsBridge, which the shim's scanQRCode calls.
        commonWebview.addJavascriptInterface(new AppWeixinJsBridge(), "AppWeixinJsBridge");
        commonWebview.loadUrl(url);

        // The literal string "null" is treated as no title.
        titleView.getTitleTv().setText(!TextUtils.isEmpty(title)&&!"null".equals(title) ? title : "");

        // Orientation changes are sent to the page as a document event. An orientation of 90, for
        // example, runs cordova.fireDocumentEvent('handleDeviceOrientationChange',{"value":90}).
        // The listener only reports while it is enabled between onResume and onPause.
        mListener.setOnOrientationChangedListener(new ScreenOrientationListener.OnOrientationChangedListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("value", orientation);
                    String logInfo = String.format("cordova.fireDocumentEvent('handleDeviceOrientationChange',%s)", jsonObject.toString());
                    commonWebview.loadUrl("javascript:" + logInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * " MicroMessenger" is appended once, so "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...
     * MicroMessenger". A null or already tagged user agent is left as it is.
     */
    private void appendWeChatUserAgent() {
        String userAgent = commonWebview.getSettings().getUserAgentString();
        if (userAgent == null || userAgent.contains("MicroMessenger")) {
            return;
        }
        commonWebview.getSettings().setUserAgentString(userAgent + " MicroMessenger");
    }

    private void injectWeixinBridge() {
        // Page callbacks can fire after onDestroy has started, so a missing view is skipped.
        if (commonWebview == null) {
            return;
        }
        commonWebview.loadUrl("javascript:" + WEIXIN_BRIDGE_JS);
    }

    private void startQrScan(String callbackId) {
        // An empty id is only logged; in that case the page's callback is never called.
        if (TextUtils.isEmpty(callbackId)) {
            Log.e(TAG, "invalid scan callback id: empty");
            return;
        }
        // The id is stored before the permission check so that the permission result and the scan
        // result can both answer the page.
        pendingScanCallbackId = callbackId;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_FOR_SCAN);
            return;
        }
        launchQrScanActivity();
    }

    private void launchQrScanActivity() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // If the scanner cannot be started, the page gets scanQRCode:fail at once instead of
        // waiting forever.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivityForResult(intent, REQUEST_SCAN_QR);
        } catch (ActivityNotFoundException e) {
            dispatchWxBridgeCallback(pendingScanCallbackId, buildWxScanResult("scanQRCode:fail", null));
            pendingScanCallbackId = null;
        }
    }

    /**
     * For ("scanQRCode:ok","abc") this returns err_msg and errMsg set to "scanQRCode:ok", plus
     * resultStr holding the string {"scan_code":{"scan_result":"abc","scan_type":"QR_CODE"}}.
     * resultStr is JSON text, not a nested object, and it is left out when scanText is empty or
     * null.
     */
    private JSONObject buildWxScanResult(String errMsg, String scanText) {
        JSONObject result = new JSONObject();
        try {
            result.put("err_msg", errMsg);
            result.put("errMsg", errMsg);
            if (!TextUtils.isEmpty(scanText)) {
                JSONObject scanCode = new JSONObject();
                scanCode.put("scan_result", scanText);
                scanCode.put("scan_type", "QR_CODE");
                JSONObject wrapper = new JSONObject();
                wrapper.put("scan_code", scanCode);
                result.put("resultStr", wrapper.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void dispatchWxBridgeCallback(String callbackId, JSONObject payload) {
        if (TextUtils.isEmpty(callbackId) || commonWebview == null || payload == null) {
            return;
        }
        // Single quotes are stripped so that the id fits inside the single-quoted JS literal
        // below. The payload JSON is placed in the script directly as an object literal.
        final String safeCallbackId = callbackId.replace("'", "");
        final String script = "(function(){var id='" + safeCallbackId + "';"
                + "var res=" + payload.toString() + ";"
                + "if(window.__wxBridgeCallback){window.__wxBridgeCallback(id,res);}"
                + "})();";
        runOnUiThread(() -> {
            Log.e(TAG, "dispatchWxBridgeCallback id=" + safeCallbackId + " data=" + payload);
            // evaluateJavascript exists only from KITKAT on; older versions run the same script
            // through a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                commonWebview.evaluateJavascript(script, null);
            } else {
                commonWebview.loadUrl("javascript:" + script);
            }
        });
    }

    // 把X5的文件回调转成系统的ValueCallback
    private android.webkit.ValueCallback<Uri[]> wrapSmttFileCallback(final com.tencent.smtt.sdk.ValueCallback<Uri[]> callback) {
        // The adapter lets the X5 callback be stored in the same android.webkit-typed fields as
        // the extension path, so one chooser flow serves both.
        return new android.webkit.ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] uris) {
                callback.onReceiveValue(uris);
            }
        };
    }

    /**
     * This works like the web onPermissionRequest path, but for X5 resource bits. It always
     * returns true. When a permission is missing, it stores the callback, origin and bits for
     * onRequestPermissionsResult.
     */
    private boolean handleX5MediaPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {
        List<String> androidPermissions = getAndroidPermissionsForX5Resources(resources);
        if (androidPermissions.isEmpty()) {
            grantX5MediaPermission(origin, resources, callback);
            return true;
        }

        for (String permission : androidPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                pendingMediaCallback = callback;
                pendingMediaOrigin = origin;
                pendingMediaResources = resources;
                ActivityCompat.requestPermissions(WebViewActivity.this,
                        androidPermissions.toArray(new String[0]),
                        REQUEST_WEBVIEW_PERMISSION);
                return true;
            }
        }

        grantX5MediaPermission(origin, resources, callback);
        return true;
    }

    /**
     * Bits that need a permission map to it. If both the video and the audio bits are set, the
     * list is [CAMERA, RECORD_AUDIO], and any other bits add nothing.
     */
    private List<String> getAndroidPermissionsForX5Resources(long resources) {
        List<String> permissions = new ArrayList<>();
        if ((resources & MediaAccessPermissionsCallback.BITMASK_RESOURCE_VIDEO_CAPTURE) != 0) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if ((resources & MediaAccessPermissionsCallback.BITMASK_RESOURCE_AUDIO_CAPTURE) != 0) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        return permissions;
    }

    private void grantX5MediaPermission(String origin, long resources, MediaAccessPermissionsCallback callback) {
        // Only the capture kinds that were requested are allowed. A request with just the audio
        // bit gets ALLOW_AUDIO_CAPTURE and nothing more.
        long allowed = 0;
        if ((resources & MediaAccessPermissionsCallback.BITMASK_RESOURCE_VIDEO_CAPTURE) != 0) {
            allowed |= MediaAccessPermissionsCallback.ALLOW_VIDEO_CAPTURE;
        }
        if ((resources & MediaAccessPermissionsCallback.BITMASK_RESOURCE_AUDIO_CAPTURE) != 0) {
            allowed |= MediaAccessPermissionsCallback.ALLOW_AUDIO_CAPTURE;
        }
        callback.invoke(origin, allowed, true);
    }

    private void showFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, String acceptType,
                                 String captureType, boolean captureEnabled) {
        // An image accept type counts as needing the camera even without a capture hint. In that
        // case the four arguments are stored, and onRequestPermissionsResult calls
        // launchFileChooser with them once the prompt is answered.
        if (needsCameraForChooser(acceptType, captureType, captureEnabled)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            pendingUploadCallback = filePathCallback;
            pendingAcceptType = acceptType;
            pendingCaptureType = captureType;
            pendingCaptureEnabled = captureEnabled;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_FOR_CHOOSER);
            return;
        }

        launchFileChooser(filePathCallback, acceptType, captureType, captureEnabled);
    }

    private void showLegacyFileChooser(String acceptType, boolean captureEnabled) {
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType(TextUtils.isEmpty(acceptType) ? "image/*" : acceptType);
        Intent chooser = Intent.createChooser(fileIntent, "选择文件");
        Intent cameraIntent = buildCameraIntent(captureEnabled);
        if (cameraIntent != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        }
        try {
            startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
        } catch (ActivityNotFoundException e) {
            mUploadMessage = null;
            Toast.makeText(getBaseContext(), "无法打开文件选择器", Toast.LENGTH_LONG).show();
        }
    }

    private void launchFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, String acceptType,
                                   String captureType, boolean captureEnabled) {
        // Any earlier Uri[] callback is answered with null before it is replaced, so at most one
        // stays outstanding.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = filePathCallback;

        if (needsCameraForChooser(acceptType, captureType, captureEnabled)) {
            Intent cameraOnly = buildCameraIntent(true);
            if (cameraOnly != null) {
                try {
                    startActivityForResult(cameraOnly, REQUEST_SELECT_FILE);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "camera intent unavailable, fallback to gallery", e);
                }
            }
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // normalizeAcceptType turns an empty or comma-separated list into a single MIME type.
        galleryIntent.setType(normalizeAcceptType(acceptType));
        Intent chooser = Intent.createChooser(galleryIntent, "选择文件");
        // If camera permission is missing, or no camera app exists, this returns null and the
        // chooser offers only files.
        Intent cameraIntent = buildCameraIntent(captureEnabled);
        if (cameraIntent != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        }
        try {
            startActivityForResult(chooser, REQUEST_SELECT_FILE);
        } catch (ActivityNotFoundException e) {
            uploadMessage = null;
            Toast.makeText(getBaseContext(), "无法打开文件选择器", Toast.LENGTH_LONG).show();
        }
    }

    private boolean needsCameraForChooser(String acceptType, String captureType, boolean captureEnabled) {
        return captureEnabled
                || !TextUtils.isEmpty(captureType)
                || (!TextUtils.isEmpty(acceptType) && acceptType.contains("image"));
    }

    private String normalizeAcceptType(String acceptType) {
        if (TextUtils.isEmpty(acceptType) || acceptType.contains(",")) {
            return "image/*";
        }
        return acceptType;
    }

    /**
     * A null result means no camera entry can be offered. Building a camera intent also sets
     * cameraOutputUri as a side effect.
     */
    private Intent buildCameraIntent(boolean captureEnabled) {
        if (!captureEnabled) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            return null;
        }
        cameraOutputUri = createCameraImageUri();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return cameraIntent;
    }

    private Uri createCameraImageUri() {
        // A new timestamped file in the external cache is named for each capture. The authority
        // must match a FileProvider declared for the app, otherwise getUriForFile throws.
        File imageFile = new File(getExternalCacheDir(), "webview_capture_" + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(this, getPackageName() + ".opener.provider", imageFile);
    }

    /**
     * Only the two standard capture resources map to permissions; any other resource adds nothing,
     * so the array can be empty and the request is then granted straight away.
     */
    private String[] getAndroidPermissionsForWebRequest(PermissionRequest request) {
        List<String> permissions = new ArrayList<>();
        for (String resource : request.getResources()) {
            if ("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if ("android.webkit.resource.AUDIO_CAPTURE".equals(resource)) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        return permissions.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_FOR_CHOOSER) {
            // Only the first result is checked, because only CAMERA was requested.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted && pendingUploadCallback != null) {
                android.webkit.ValueCallback<Uri[]> callback = pendingUploadCallback;
                String acceptType = pendingAcceptType;
                String captureType = pendingCaptureType;
                boolean captureEnabled = pendingCaptureEnabled;

                // The pending fields are copied and cleared before the relaunch, so a new request
                // made during the chooser does not see stale values.
                pendingUploadCallback = null;
                pendingAcceptType = null;
                pendingCaptureType = null;
                pendingCaptureEnabled = false;

                launchFileChooser(callback, acceptType, captureType, captureEnabled);
                return;
            }

            if (pendingUploadCallback != null) {
                // On denial, the page's callback gets null so its file input is released.
                pendingUploadCallback.onReceiveValue(null);
            }
            pendingUploadCallback = null;
            pendingAcceptType = null;
            pendingCaptureType = null;
            pendingCaptureEnabled = false;
            Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show();
            return;
        }

        if (requestCode == REQUEST_CAMERA_FOR_SCAN) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                launchQrScanActivity();
            } else {
                // On denial, the page's callback gets scanQRCode:fail instead of waiting.
                dispatchWxBridgeCallback(pendingScanCallbackId, buildWxScanResult("scanQRCode:fail", null));
                pendingScanCallbackId = null;
                Toast.makeText(this, "需要相机权限才能扫码", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (requestCode != REQUEST_WEBVIEW_PERMISSION) {
            return;
        }

        // The request counts as granted only if the array is non-empty and every entry is granted.
        // An empty array, from an interrupted prompt, counts as a denial.
        boolean granted = grantResults.length > 0;
        if (granted) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }

        // Both kinds of pending request get the same decision, since they share this request code.
        PermissionRequest request = pendingPermissionRequest;
        if (request != null) {
            pendingPermissionRequest = null;
            if (granted) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        MediaAccessPermissionsCallback mediaCallback = pendingMediaCallback;
        if (mediaCallback != null) {
            String origin = pendingMediaOrigin;
            long resources = pendingMediaResources;
            pendingMediaCallback = null;
            pendingMediaOrigin = null;
            pendingMediaResources = 0;
            if (granted) {
                grantX5MediaPermission(origin, resources, mediaCallback);
            } else {
                // An allow value of 0 denies all the requested media resources.
                mediaCallback.invoke(origin, 0, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_SCAN_QR) {
            // Only CaptureActivity.RESULT_SCANNED with extras counts as success; backing out or
            // any other result is reported as scanQRCode:cancel.
            if (resultCode == CaptureActivity.RESULT_SCANNED && intent != null && intent.getExtras() != null) {
                String qrText = intent.getExtras().getString(CaptureActivity.EXTRA_RESULT);
                dispatchWxBridgeCallback(pendingScanCallbackId, buildWxScanResult("scanQRCode:ok", qrText));
            } else {
                dispatchWxBridgeCallback(pendingScanCallbackId, buildWxScanResult("scanQRCode:cancel", null));
            }
            pendingScanCallbackId = null;
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) {
                return;
            }
            // parseResult returns null when the result is not RESULT_OK. A camera started with
            // EXTRA_OUTPUT usually returns no data, so on RESULT_OK the prepared file URI is used
            // instead.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            if ((results == null || results.length == 0) && cameraOutputUri != null && resultCode == RESULT_OK) {
                results = new Uri[]{cameraOutputUri};
            }
            uploadMessage.onReceiveValue(results);
            uploadMessage = null;
            // cameraOutputUri is cleared after each answer, so a later chooser cannot return an
            // old photo.
            cameraOutputUri = null;
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (mUploadMessage == null) {
                    return;
                }
                // The old path returns one Uri, falling back to the camera file the same way.
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                if (result == null && cameraOutputUri != null && resultCode == RESULT_OK) {
                    result = cameraOutputUri;
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                cameraOutputUri = null;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history for as long as there is any, before it can leave the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWebview.canGoBack()) {
            commonWebview.goBack();    //goBack()表示返回WebView的上一页面
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            finish();//结束当前页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These are substring tests over the whole URL, query included; any match sends the URL back
     * to the caller.
     */
    private boolean isJumpUrl(String url) {
        return url.contains("/study/subject/detail")
                || url.contains("/study/course/detail")
                || url.contains("/live/detail/")
                || url.contains("/exam/exam-detail/")
                || url.contains("/study/task/")
                || url.contains("/exam/research-activity/")
                || url.contains("/activity/gensee/detail/")
                || url.contains("/exam/paper/");
    }

    // token只带给App自己的域名（打开的页面、后台、H5域名）
    private boolean isOwnHost(String weburl) {
        // Only host names are compared, ignoring case, port and scheme. The candidates are the
        // starting URL, backendUrl and DOMAIN. Empty candidates are skipped, and a candidate with
        // no scheme has a null host, which never matches.
        String host = Uri.parse(weburl).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String own : new String[]{url, GlobalConstants.backendUrl, GlobalConstants.DOMAIN}) {
            if (!TextUtils.isEmpty(own) && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, and loading and JavaScript are
        // stopped first. Unbinding comes after super.onDestroy, once nothing else uses the bound
        // views.
        if (commonWebview != null) {
            ViewParent viewParent = commonWebview.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(commonWebview);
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
        // The title bar is hidden in landscape and shown again in any other orientation. This runs
        // only for changes the activity handles itself.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        } else {
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is enabled only when the device can detect orientation; it is disabled
        // again in onPause.
        if (mListener.canDetectOrientation()) {
            Log.e("onOrientationChanged", "Can detect orientation");
            mListener.enable();
        } else {
            Log.e("onOrientationChanged", "Cannot detect orientation");
            mListener.disable();
        }
        // 触发js中的resume事件
        AndUtilPlugin.resumeToJs("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mListener.disable();
        // Sends the page its pause event, matching the resume event sent in onResume.
        AndUtilPlugin.pauseToJs("");

        PhoneUtils.checkHijack(this);
    }

    /**
     * Exposed to the page as window.AppWeixinJsBridge. Its method is called on a WebView
     * background thread, so the scan is posted to the UI thread.
     */
    private class AppWeixinJsBridge {
        @JavascriptInterface
        public void scanQRCode(final String callbackId) {
            Log.e(TAG, "AppWeixinJsBridge.scanQRCode callbackId=" + callbackId);
            runOnUiThread(() -> startQrScan(callbackId));
        }
    }

}
