/*
 * Bridges calls from the Cordova JavaScript layer to Android features. These cover device and
 * network info, the clipboard, orientation and full screen, the status bar, language resources,
 * screen-capture blocking, document and web viewers, QR scanning, live-stream launch, PCM
 * recording and playback, location, permissions and generic HTTP requests. Each public method
 * reads positional CordovaArgs. It replies either through plugin.sendMessageToJS or through a
 * CallbackContext. When an activity is launched for a result, its callback is stored in a field,
 * and onActivityResult uses the request code to pick the stored callback, so launch codes and
 * result cases must stay paired. Shared state lives in GlobalConstants, LightCache and the static
 * andUtilPlugin reference, which onDestroy clears.
 */
package com.zxy.studentapp.business.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldetra.utils.AndUtilPlugin;
import com.veldetra.utils.Canvas2ImagePlugin;
import org.apache.cordova.device.Device;
import com.google.gson.Gson;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.uilibs.WatchParam;
import com.pelvador.uilibs.bean.ShareConfig;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.pelvador.uilibs.broadcast.BroadcastActivity;
import com.pelvador.uilibs.watch.WatchActivity;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.netutils.EncryptionUtil;
import com.pelvador.vhss.netutils.Md5Encode;
import com.yongchun.library.utils.FileUtils;
import com.zbar.lib.CaptureActivity;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.ApkDownloader;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.NetUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ResizeContentViewListener;
import com.alritec.commonlib.utils.StringUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.utils.WindowManagerUtils;
import com.alritec.commonlib.utils.ZXYThreadPools;
import com.alritec.commonlib.utils.hoturl.AssetsUtils;
import com.alritec.commonlib.utils.permission.PermissionTextDialog;
import com.alritec.commonlib.view.BaseCenterTipPop;
import com.alritec.commonlib.view.NetworkRequestPop;
import com.alritec.commonlib.view.share.Constants;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.studentapp.R;
import com.zxy.studentapp.ZXYApplication;
import com.zxy.studentapp.business.db.dao.UploadDownloadInfoDao;
import com.zxy.studentapp.business.db.dao.WaterMaskCacheDao;
import com.zxy.studentapp.business.epub.activity.EpubMainActivity;
import com.zxy.studentapp.business.epub.util.JsText;
import org.apache.cordova.PermissionHelper;
import com.zxy.studentapp.business.live.PelvadorMiddleLauncher;
import com.zxy.studentapp.business.pdf.SimplePDFActivity;
import com.zxy.studentapp.business.record.PcmHandler;
import com.zxy.studentapp.business.record.PcmPlayer;
import com.zxy.studentapp.business.web.ChromeWebViewActivity;
import com.zxy.studentapp.business.web.LocalWebViewActivity;
import com.zxy.studentapp.business.web.WebViewActivity;
import com.zxy.video.views.VideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :所有需要和js交互的关于android的功能都在这里控制
 */
public class AndroidUtilsController {
    private static String HEADCOVER = "pelvador_headcover";
    private static String LOGINNAME = "pelvador_login_name";
    /**
     * Every method goes through this interface to reach the current Activity, the Cordova thread
     * pool and activity-result routing.
     */
    private  CordovaInterface cordovaInterface;
    /**
     * Request codes passed to PermissionHelper.requestPermissions. The camera/storage code and the
     * location code also appear as cases in onActivityResult, which then relaunches the scanner or
     * retries location.
     */
    public static final int REQUEST_CAMERA_SD_PERMISSION_CODE = 3001;
    public static final int REQUEST_LIVE_CAMERA_SD_PERMISSION_CODE = 3002;
    public static final int REQUEST_SD_PERMISSION_CODE = 3000;
    public static final int REQUEST_LOCATION_PERMISSION_CODE = 3003;
    public static final int REQUEST_RECORD_PERMISSION_CODE = 3004;
    /**
     * Owning plugin: all replies to JavaScript go through it, and it is registered as the result
     * target of every activity launched here.
     */
    private final AndUtilPlugin plugin;
    /**
     * Remembered across calls, so a setLanguage call with an empty second argument reuses the host
     * from an earlier call.
     */
    private String mHostUrl;
    /**
     * Callback of the latest startPcmRecord call. Recorded PCM chunks stream to it while each
     * chunk is non-empty.
     */
    public CallbackContext mPcmCallback;
    /**
     * Stored only when RECORD_AUDIO is not yet granted, so the permission outcome can be reported
     * to it later.
     */
    public CallbackContext mRequestRecordCallback;

    private Gson mGson = new Gson();
    /**
     * Assigned from plugin.currentCallbackContext both in scanner and in the camera-permission
     * case of onActivityResult. Case 4368 replies to it.
     */
    private CallbackContext scannerCb;//扫描的回调函数
    /**
     * Answered in onActivityResult case 144 with the "special_url" extra, or with an empty string
     * when no intent comes back.
     */
    private CallbackContext webUrlCB;//http地址的回调
    /**
     * The epub, pdf and html close callbacks each receive "0" when their viewer returns through
     * request code 4369, 4370 or 4371.
     */
    private CallbackContext offEpubCB;//关闭epub
    private CallbackContext offPdfCB;//关闭pdf
    private CallbackContext offHtmlCB;//关闭html
    /**
     * Static, so it can be reached without a controller instance. Set each time a viewer or web
     * page is launched, and reset to null in onDestroy.
     */
    public static AndUtilPlugin andUtilPlugin;

    /**
     * Reads three JavaScript assets on a pool thread and stores each with a "javascript:" prefix
     * so it can be run as a WebView URL. The JsText fields are filled asynchronously, so code that
     * reads them right after construction may still see their earlier values.
     */
    public AndroidUtilsController(CordovaInterface cordova, AndUtilPlugin plugin) {
        cordovaInterface = cordova;
        this.plugin = plugin;
        ZXYThreadPools.getInstance().submit(() -> {
            JsText.jsMainMask = "javascript:".concat(AssetsUtils.getString("epubMask.js", cordova.getActivity()));
            JsText.jsExecel = "javascript:".concat(AssetsUtils.getString("execelMask.js", cordova.getActivity()));
            JsText.jsEpub = "javascript:".concat(AssetsUtils.getString("epub.js", cordova.getActivity()));
        });
    }


    /**
     * Written on the UI thread by statusBarShowsHide; true only when argument 0 equals 1.
     */
    private boolean mIsFullScreen;

    /**
     * 返回当前网络是否连接
     *
     * @param args
     */
    public void netinfo(CordovaArgs args) {
        // Replies with the text "true" or "false" on the plugin's shared message channel rather
        // than a callback. getNetWorkState uses "0"/"1" with the opposite sense.
        sendMsgToJS(NetUtils.isConnected(cordovaInterface.getActivity()) + "");
    }
    /**
     * 控制视频画面的显示与隐藏
     *
     * @param args
     */
    public void videoDisplay(final CordovaArgs args) {
        // Views may only be touched on the UI thread. If the current layout has no video_ijk view,
        // the lookup returns null and the call does nothing.
        cordovaInterface.getActivity().runOnUiThread(() -> {
            boolean isDisplay = args.optBoolean(0);
            VideoView videoView = (VideoView) cordovaInterface.getActivity().findViewById(R.id.video_ijk);
            if (videoView != null){
                videoView.videoDisplay(isDisplay);
            }
        });
    }


    /**
     * As a side effect, the computed uuid is also written into the shared Device.uuid static. The
     * reply is a JSON object with seven keys: uuid, version, platform, model, manufacturer,
     * isVirtual and serial.
     */
    public void getDeviceInfo(CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        JSONObject properties = new JSONObject();
        Device.uuid = PhoneUtils.getUuid(cordovaInterface.getActivity());
        properties.put("uuid", Device.uuid);
        properties.put("version",  PhoneUtils.getOSVersion());
        properties.put("platform", PhoneUtils.getPlatform());
        properties.put("model", PhoneUtils.getModel());
        properties.put("manufacturer", PhoneUtils.getManufacturer());
        properties.put("isVirtual",  PhoneUtils.isVirtual());
        properties.put("serial",  PhoneUtils.getSerialNumber());
        plugin.sendMessageToJSBySelfCallback(properties.toString(),callbackContext);
    }

    /**
     * 获取剪切板内容，返回给JS
     *
     * @param args
     */
    public void getClipboardContent(CordovaArgs args,CallbackContext callbackContext) throws JSONException {

        // Posting to the decor view runs the read on the main thread after the window's pending
        // work. On Android 10 and later, clipboard reads return nothing unless the app's window
        // has input focus.
        cordovaInterface.getActivity().getWindow().getDecorView().post(() -> {
            String content = PhoneUtils.getClipboardContent(cordovaInterface.getActivity());
            plugin.sendMessageToJSBySelfCallback(content,callbackContext);
        });
    }

    /**
     * 清空剪切板
     *
     * @param args
     */
    public void clearClipboard(CordovaArgs args,CallbackContext callbackContext) throws JSONException {
            // Clears the clipboard but sends nothing back to callbackContext.
            PhoneUtils.clearClipboard(cordovaInterface.getActivity());
    }


    /**
     * 根据直播状态打开推流或观看页面
     */
    public void pelvadorBusiness(CordovaArgs args,CallbackContext callbackContext) throws JSONException {
        // Argument 0 is the whole live-room JSON, used three ways: read as a JSONObject for
        // shareInfo, needMobilePublish and status; mapped by Gson into PelvadorDetailInfo; and
        // passed raw to the launcher.
        String config = args.optString(0);
        if (config != null) {
            JSONObject object = new JSONObject(config);
            String sInfoStr = object.optString("shareInfo");
            // shareInfo holds a JSON array encoded as a string. Its first five entries go to
            // Constants.packageShareInfo, and any entry that is missing arrives as null from
            // optJSONObject.
            JSONArray shareArray = new JSONArray(sInfoStr);
            Constants.packageShareInfo(shareArray.optJSONObject(0), shareArray.optJSONObject(1), shareArray.optJSONObject(2),shareArray.optJSONObject(3),shareArray.optJSONObject(4));
            //开启配置推流功能
            boolean hasMobileStream = object.optBoolean("needMobilePublish");
            int status = object.optInt("status");
            PelvadorDetailInfo pelvadorDetailInfo = GsonInstance.getIntance().fromJson(config,PelvadorDetailInfo.class);

            ShareConfig shareConfig = pelvadorDetailInfo.getShareConfig();
            // Each share channel is enabled only when its config value equals 1. intValue on a
            // null Integer throws, so the share config must carry all four values.
            GlobalConstants.weChatFriendShare = (shareConfig.getWeChatFriend().intValue()==1);
            GlobalConstants.weChatShare = shareConfig.getWeChat().intValue()==1;
            GlobalConstants.qqShare = shareConfig.getQq().intValue()==1;
            GlobalConstants.blogShare = shareConfig.getBlog().intValue()==1;

            WatchParam param = provideWatchParam(pelvadorDetailInfo);
            // Status 0 or 1 with mobile publishing launches the push screen directly. Status 2 and
            // above first updates the user profile, then launches watching. Status 0 or 1 without
            // publishing launches nothing, yet still replies code 1. Example: status 3 goes
            // through changeUserInfo and then pelvadorStart, which opens playback.
            if (status < 2&&hasMobileStream){
                pelvadorStart(status,hasMobileStream,config,callbackContext);
            }else if (status>1){
                try {
                    changeUserInfo(config,hasMobileStream,status,param,callbackContext);
                } catch (IOException e) {
                    // The checked IOException is rethrown unchecked, so it escapes this method
                    // instead of reaching JavaScript.
                    throw new RuntimeException(e);
                }
            }
            JSONObject jsCode = new JSONObject();
            try {
                jsCode.put("code",1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The {"code":1} reply goes out at once, before the asynchronous profile update or
            // launch has finished.
            plugin.sendMessageToJSBySelfCallback(jsCode.toString(),callbackContext);
        }

    }

    /**
     * Posts a signed profile edit for the viewer. A missing head or nickname is sent as an empty
     * string, and signed_at is Unix time in seconds. The success and failure callbacks both
     * continue to pelvadorStart, so a failed update never blocks watching.
     */
    private void changeUserInfo(String config,boolean hasMobileStream,int status,WatchParam param,CallbackContext callbackContext) throws IOException {
        HashMap<String, String> pParamMap = new HashMap<>();
        pParamMap.put("head", TextUtils.isEmpty(param.headCover) ? "" : param.headCover);
        pParamMap.put("nick_name", (!TextUtils.isEmpty(param.loginName)) ? param.loginName : "");
        pParamMap.put("third_user_id", param.loginThirdId);
        pParamMap.put("signed_at", String.valueOf(System.currentTimeMillis() / 1000));
        pParamMap.put("app_key", PelvadorSDK.APP_KEY);
        pParamMap.put("sign_type", TokenManger.getSignType());
        // getParam fills in "sign" and "sign_special" in the same map and returns it.
        pParamMap = getParam(pParamMap);

        // the open API's host is a setting (config.xml), so that a run here calls this machine
        String url = plugin.webView.getPreferences().getString("PelvadorOpenApiHost", "https://saas-open.pelvador.com") + "/v3/users/open-user/edit";
        HttpUtils.getInsatance(plugin.cordova.getActivity().getApplicationContext())
                .simplePostRequest(url, pParamMap, new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                       pelvadorStart(status,hasMobileStream,config,callbackContext);
                    }

                    @Override
                    public void failedCallback(String msg) {
                        pelvadorStart(status,hasMobileStream,config,callbackContext);
                    }
                });
    }

    /**
     * The status checks run in order: publishing first, then status 3 for playback before the
     * general status > 1 case, so status 2 or anything above 3 opens live watching. The result
     * callback is pointed at the plugin before the push screen starts, so its activity result
     * reaches the plugin.
     */
    private void pelvadorStart(int status,boolean hasMobileStream,String config,CallbackContext callbackContext){
        if (status < 2&&hasMobileStream){
            //移动端推流
            cordovaInterface.setActivityResultCallback(plugin);
            PelvadorMiddleLauncher.getInstance().startAppPush(plugin.cordova.getActivity(),config);
        }else if (status==3){
            //回放
            PelvadorMiddleLauncher.getInstance().startWatchPlayBack(plugin.cordova.getActivity(),config);
        }else if (status>1){
            //观看直播
            PelvadorMiddleLauncher.getInstance().startPcWatch(plugin.cordova.getActivity(),config);
        }
    }

    /**
     * Sorts the keys lexicographically and joins each key directly to its value with no separator.
     * For example, {b:"2", a:"1"} becomes "a1b2", and a null value adds the text "null".
     * specialSign is built the same way but skips package_name and signature. Both strings are
     * MD5-hashed, and the hash is also passed through EncryptionUtil.encrypt when the sign type is
     * "1" and API_PLATFORM is "5".
     */
    public static HashMap<String, String> getParam(HashMap<String, String> param) {
        String paramSign = "";
        String specialSign = "";
        String[] keySet = param.keySet().toArray(new String[0]);
        Arrays.sort(keySet);
        boolean isTrue = (!TextUtils.isEmpty(GlobalConstants.VH_CHANGE_INFO_SECRECTKEY)
                && TextUtils.equals(TokenManger.getSignType(), "0"));
        for (String key : keySet) {
            paramSign = String.format("%s%s", paramSign, key + param.get(key));
            if (!TextUtils.equals("package_name", key) && !TextUtils.equals("signature", key)) {
                specialSign = String.format("%s%s", specialSign, key + param.get(key));
            }

        }
        if (isTrue) {
            specialSign = String.format("%s%s%s", "", specialSign, "");
            paramSign = String.format("%s%s%s", "", paramSign, "");
        }
        String sign = "";
        String sign_special = "";
        if (TextUtils.equals(TokenManger.getSignType(), "1")
                && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            sign = EncryptionUtil.encrypt(Md5Encode.getMD5(paramSign));
            sign_special = EncryptionUtil.encrypt(Md5Encode.getMD5(specialSign));
        } else {
            sign = Md5Encode.getMD5(paramSign);
            sign_special = Md5Encode.getMD5(specialSign);
        }
        // Signatures are added before the removals below, so package_name and signature count
        // toward "sign" but are never sent themselves.
        param.put("sign", sign);
        param.put("sign_special", sign_special);
        if (param.containsKey("package_name")) {
            param.remove("package_name");
        }
        if (param.containsKey("signature")) {
            param.remove("signature");
        }
        return param;
    }

    /**
     * 通过VhallDetailInfo解析参数信息
     * @param pelvadorDetailInfo 数据源
     */
    private WatchParam provideWatchParam(PelvadorDetailInfo pelvadorDetailInfo) {
        // Turns the Gson-mapped detail into the launcher's WatchParam: room id, Base64 key,
        // third-party id, name capped for length, and an absolute avatar URL.
        WatchParam param = new WatchParam();
        param.watchId = pelvadorDetailInfo.getWebCastId();
        // Base64.DEFAULT inserts a line break every 76 output characters and a trailing newline.
        // The regex on the next line removes all whitespace (and any '*'), so the key is a single
        // line.
        param.key = Base64.encodeToString(pelvadorDetailInfo.getGlobalCurrentUserInfo().getId().getBytes(), Base64.DEFAULT);
        param.key = param.key.replaceAll("[\\s*\t\n\r]","");
        param.loginThirdId = pelvadorDetailInfo.getGlobalCurrentUserInfo().getId();
        if (pelvadorDetailInfo != null && pelvadorDetailInfo.getGlobalCurrentUserInfo() != null) {
            String loginName = pelvadorDetailInfo.getGlobalCurrentUserInfo().getFullName();
            // Names longer than 30 characters are cut to their first 29, so a 35-character name
            // becomes 29 characters; names of 30 or fewer pass unchanged.
            if (loginName != null && loginName.length() > 30) {//限制长度30
                loginName = loginName.substring(0, 29);
            }
            param.loginName = loginName;
        }
        if (pelvadorDetailInfo.getGlobalCurrentUserInfo().getHeadPortraitPath() != null) {
            String headCover = pelvadorDetailInfo.getGlobalCurrentUserInfo().getHeadPortraitPath();
            //如果不包含http字段，在前面拼上服务器地址
            if (!headCover.contains("http")&&!TextUtils.isEmpty(pelvadorDetailInfo.getViewUrl())) {
                param.headCover =  pelvadorDetailInfo.getViewUrl().concat(headCover);
            } else {
                param.headCover = headCover;
            }
        }
        param.pelvadorDetailInfo = pelvadorDetailInfo;
        return param;
    }

    /**
     * 语言切换逻辑：先存到shareperference用于webview初始化，与之前逻辑一致。然后调用接口去获取对应文案，存到缓存中；
     * @param args 切换的语言文件
     */
    public void setLanguage(CordovaArgs args) {
        // Argument 0 is the language code and argument 1 an optional host. Below API 17 the method
        // returns before saving or fetching anything.
        String language = args.optString(0);
        String hosturl = args.optString(1);
        if(!TextUtils.isEmpty(hosturl)){
            mHostUrl = hosturl;
        }
        //setLocale从API 17开始提供
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        Resources resources = cordovaInterface.getActivity().getResources();
        Configuration config = resources.getConfiguration();
// 应用用户选择语言
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Only "zh" and "en" change the Locale. "zh" is rewritten to "zh_cn", the value that is
        // stored, requested and used for fallbacks. Other codes such as "ar" leave the Locale
        // unchanged but are still stored and requested.
        switch (language) {
            case "zh":
                config.setLocale(new Locale(Locale.SIMPLIFIED_CHINESE.getLanguage()));
                language = "zh_cn";
                break;
            case "en":
                config.setLocale(new Locale(Locale.ENGLISH.getLanguage()));
                break;
            default:
                break;
        }
        // Checked after the rename, so only an incoming "ar" sets this flag.
        GlobalConstants.sIsAr = language.equals("ar");
        // Applies the locale to this Activity's Resources object; the call is deprecated in newer
        // APIs but still takes effect.
        resources.updateConfiguration(config, dm);
        SharedPreferences.Editor uSharedPreferences = cordovaInterface.getActivity().getSharedPreferences("student_app_language",
                Context.MODE_PRIVATE).edit();
        uSharedPreferences.putString("student_app_language", language);
        uSharedPreferences.apply();
        uSharedPreferences.commit();
        String finalLanguage = language;

        // The list URL is mHostUrl plus LANGUAGE_LIST_URL plus the final language code, for
        // example a host followed by the list path and "zh_cn".
        HttpUtils.getInsatance(cordovaInterface.getActivity()).getRequest(mHostUrl + GlobalConstants.LANGUAGE_LIST_URL+language, new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response response) throws IOException {
                try {
                    if (response.body() != null){
                        String result = response.body().string();
                        // The body should be a JSON array of {code, url} objects. Only the two
                        // student codes are used, and each one starts its own asynchronous
                        // initLanguage fetch.
                        JSONArray jsonArray = new JSONArray(result);
                        List keyList = new ArrayList();
                        for (int i = 0; i < jsonArray.length(); i++){
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null){
                                String key = jsonObject.optString("code");
                                if ("APP_STUDENT_ACTIVITY".equals(key)||"APP_STUDENT_COMMON".equals(key)){
                                    keyList.add(key);
                                    String url = jsonObject.optString("url");
                                    initLanguage(url,key, finalLanguage);
                                }
                            }
                        }
                        // Stores List.toString(), for example "[APP_STUDENT_ACTIVITY,
                        // APP_STUDENT_COMMON]". It is written before the per-key fetches finish,
                        // so readers may see the key list before the texts arrive.
                        LightCache.getInstance(cordovaInterface.getActivity()).set("languageKey", keyList.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failedCallback(String msg) {
                // On a network failure, both keys fall back to bundled assets, and the COMMON key
                // takes the APAAS_PLATEFORM_COMMON file. For any language other than zh_cn or en,
                // both cached values become empty strings.
                List keyList = new ArrayList();
                keyList.add("APP_STUDENT_ACTIVITY");
                keyList.add("APP_STUDENT_COMMON");
                String result = "";
                String result1 = "";
                switch (finalLanguage) {
                    case "zh_cn":
                        result = AssetsUtils.getString("language/APAAS_PLATEFORM_COMMON_ZH_CN.json", cordovaInterface.getActivity());
                        result1 = AssetsUtils.getString("language/APP_STUDENT_ACTIVITY_ZH_CN.json", cordovaInterface.getActivity());
                        break;
                    case "en":
                        result = AssetsUtils.getString("language/APAAS_PLATEFORM_COMMON_EN.json", cordovaInterface.getActivity());
                        result1 = AssetsUtils.getString("language/APP_STUDENT_ACTIVITY_EN.json", cordovaInterface.getActivity());
                        break;
                    default:
                        break;
                }
                LightCache.getInstance(cordovaInterface.getActivity()).set("APP_STUDENT_COMMON", result);
                LightCache.getInstance(cordovaInterface.getActivity()).set("APP_STUDENT_ACTIVITY", result1);
                LightCache.getInstance(cordovaInterface.getActivity()).set("languageKey", keyList.toString());
            }
        });
    }

    /**
     * Caches the downloaded text under key only on HTTP 200. Any other status caches the bundled
     * asset for that language and key, and every key other than APP_STUDENT_ACTIVITY gets the
     * common file. A transport failure leaves the cache with its previous value.
     */
    private void initLanguage(String url,String key,String language) {
        HttpUtils.getInsatance(cordovaInterface.getActivity()).getRequest(url, new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response response) throws IOException {
                if (response.body() != null){
                    String result = response.body().string();
                    try {
                        if (response.code() == 200){
                            LightCache.getInstance(cordovaInterface.getActivity()).set(key, result);
                        }else {
                            String fallback = "";
                            switch (language) {
                                case "en":
                                    fallback = key.equals("APP_STUDENT_ACTIVITY")?AssetsUtils.getString("language/APP_STUDENT_ACTIVITY_EN.json", cordovaInterface.getActivity())
                                            :AssetsUtils.getString("language/APAAS_PLATEFORM_COMMON_EN.json", cordovaInterface.getActivity());
                                    break;
                                case "zh_cn":
                                    fallback = key.equals("APP_STUDENT_ACTIVITY")?AssetsUtils.getString("language/APP_STUDENT_ACTIVITY_ZH_CN.json", cordovaInterface.getActivity())
                                            :AssetsUtils.getString("language/APAAS_PLATEFORM_COMMON_ZH_CN.json", cordovaInterface.getActivity());
                                    break;
                                default:
                                    break;
                            }
                            LightCache.getInstance(cordovaInterface.getActivity()).set(key, fallback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failedCallback(String msg) {

            }
        });
    }

    /**
     * 前端色值适配
     *
     * @param args
     */
    public void transColor(CordovaArgs args) {
        // Argument 0 is a JSON object with four color strings, and '#' is stripped before
        // conversion. themeColor drives the background and both scanner colors, navIcon the image
        // color and navFont the text color. Any missing key raises JSONException, which restores
        // fixed defaults.
        try {
            JSONObject object = new JSONObject(args.getString(0));
            String themeColor = object.getString("themeColor");
            String navBg = object.getString("navBg");
            String navIcon = object.getString("navIcon");
            String navFont = object.getString("navFont");
            int uplineColor = StringUtils.colorNumTrans(themeColor.replace("#", ""));
            if (!"transparent".equals(navBg)) {
                StringUtils.colorNumTrans(navBg.replace("#", ""));
            }
            int uImgColor = StringUtils.colorNumTrans(navIcon.replace("#", ""));
            int uTextColor = StringUtils.colorNumTrans(navFont.replace("#", ""));
            GlobalConstants.DEFAULT_IMG_COLOR = uImgColor;
            GlobalConstants.DEFAULT_TEXT_COLOR = uTextColor;
            GlobalConstants.DEFAULT_BG_COLOR = uplineColor;
            GlobalConstants.DEFAULT_SCANNER_COLOR = uplineColor;
            GlobalConstants.DEFAULT_SCANNER_PRE_COLOR = uplineColor;

        } catch (JSONException e) {
            GlobalConstants.DEFAULT_IMG_COLOR = Color.BLACK;
            GlobalConstants.DEFAULT_TEXT_COLOR = Color.BLACK;
            GlobalConstants.DEFAULT_BG_COLOR = 0xff43d2ad;
            GlobalConstants.DEFAULT_SCANNER_COLOR = 0xff43d2ad;
            GlobalConstants.DEFAULT_SCANNER_PRE_COLOR = 0xff43d2ad;

            e.printStackTrace();
        }
    }

    /**
     * Both arguments are read before posting, so a bad argument fails here and nothing is posted.
     * When argument 0 is true, direction 1 selects landscape, 2 selects reverse landscape and any
     * other value changes nothing. When it is false, portrait is forced.
     */
    public void orientation(CordovaArgs args) {
        try {
            boolean isPortrait = args.getBoolean(0);
            int direction = args.getInt(1);
            cordovaInterface.getActivity().runOnUiThread(() -> {
                if (isPortrait) {
                    if (direction == 1) {
                        cordovaInterface.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if (direction == 2) {
                        cordovaInterface.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                } else {
                    cordovaInterface.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or non-boolean argument falls back to the small-screen layout, so a broken call
     * cannot leave the app stuck in full screen.
     */
    public void fullScreen(final CordovaArgs args) {
        cordovaInterface.getActivity().runOnUiThread(() -> {
            try {
                if (args.getBoolean(0)) {
                    WindowManagerUtils.fullScreen(cordovaInterface.getActivity());
                } else {
                    WindowManagerUtils.smallScreen(cordovaInterface.getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                //防止出现特殊情况不能退出全屏播放
                WindowManagerUtils.smallScreen(cordovaInterface.getActivity());
            }
        });
    }

    /**
     * 返回当前是否横屏（1横屏，0竖屏），竖屏时恢复页面高度
     *
     * @param args
     * @param callbackContext
     */
    public void judgeOrientation(CordovaArgs args,CallbackContext callbackContext) {
            // Replies "1" only for landscape; portrait and undefined orientations give "0". In
            // portrait the content view's normal height is restored on the UI thread.
            plugin.sendMessageToJSBySelfCallback(cordovaInterface.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "1" : "0",callbackContext);
            if (cordovaInterface.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                cordovaInterface.getActivity().runOnUiThread(() -> ResizeContentViewListener.getInstance(plugin.cordova.getActivity()).normalHeight());
            }

    }

    public void savePhotoToDICM(CordovaArgs args) {
        if (!PhoneUtils.checkSDPermission(cordovaInterface.getActivity())) {
            return;
        }
        String img = args.optString(0);
        if (null != img) {
            String url = img.replace("file://", "");
            File file1 = new File(url);
            if (!file1.exists()) {
                String txt = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.202774");
                txt = TextUtils.isEmpty(txt) ? cordovaInterface.getActivity().getString(R.string.save_photo_empty) : txt;
                ToastUtils.showInMainLooper(txt, cordovaInterface.getActivity());
                return;
            }
            File destFile = FileUtils.createCameraFile(cordovaInterface.getActivity());
            //拷贝照片文件到相册内，命名
            if (null != destFile) {
                String destPath = destFile.getAbsolutePath();
                String hz = url.substring(url.lastIndexOf("."));

                // Keeps the generated camera file name but swaps in the source's extension. For
                // example, a generated ".../IMG_1.jpg" with source "a.png" gives ".../IMG_1.png".
                destFile = new File(destPath.substring(0, destPath.lastIndexOf(".")) + hz);
                FileUtils.copyFileUsingFileChannels(new File(url), destFile);

                //把文件插入到系统图库
                Uri uri = Uri.fromFile(new File(destPath.substring(0, destPath.lastIndexOf(".")) + hz));
                // The copy is registered with the gallery twice: once by the media-scanner
                // broadcast and once by Canvas2ImagePlugin.insertMediaPic below.
                cordovaInterface.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                String txt = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.202773");
                txt = TextUtils.isEmpty(txt) ? cordovaInterface.getActivity().getString(R.string.save_photo_suc) : txt;
                ToastUtils.showInMainLooper(txt, cordovaInterface.getActivity());
                Canvas2ImagePlugin.insertMediaPic(cordovaInterface.getActivity(), destPath.substring(0, destPath.lastIndexOf(".")) + hz);
            }
        }
    }

    public void statusBarShowsHide(CordovaArgs args) {
        cordovaInterface.getActivity().runOnUiThread(() -> {
            // Value 1 turns immersive mode off and calls the dark-mode setter with false. Any
            // other value, including a missing one, turns immersive mode on with true. The content
            // height is then adjusted for whether the status bar shows.
            mIsFullScreen = args.optInt(0) == 1;
            if (!mIsFullScreen) {
                PhoneUtils.immersive(cordovaInterface.getActivity());
                PhoneUtils.setMiuiStatusBarDarkMode(cordovaInterface.getActivity(), true, "#ffffff");

            } else {
                PhoneUtils.disImmersive(cordovaInterface.getActivity());
                PhoneUtils.setMiuiStatusBarDarkMode(cordovaInterface.getActivity(), false, "#ffffff");
            }
            ResizeContentViewListener.getInstance(cordovaInterface.getActivity()).statusHeightAdjust(!mIsFullScreen);
        });
    }

    /**
     * 打开应用内扫码页面
     *
     * @param args
     */
    public void scanner(CordovaArgs args) {
        // Scanning needs both storage and camera permission. When both are granted,
        // CaptureActivity starts with code 4368 and its result goes to scannerCb. Otherwise both
        // permissions are requested with code 3001, whose onActivityResult case starts the same
        // scanner.
        List<String> list = Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        //首先读写权限
        if (ContextCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            PermissionTextDialog.INSTANCE.removeText();
            Intent intent = new Intent(cordovaInterface.getActivity(), CaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            scannerCb = plugin.currentCallbackContext;
            cordovaInterface.startActivityForResult(plugin,intent, 4368);
        } else {
            mApkDownloaderArgs = args;
            // The explanation text is shown on the first request or whenever Android says a
            // rationale should be shown. It is removed once permissions are granted.
            if (PhoneUtils.isFirstRequestPermission(cordovaInterface.getActivity(), "WRITE_EXTERNAL_STORAGE")
                    || PhoneUtils.isFirstRequestPermission(cordovaInterface.getActivity(), "CAMERA")
                    || ActivityCompat.shouldShowRequestPermissionRationale(cordovaInterface.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(cordovaInterface.getActivity(),Manifest.permission.CAMERA)){
                PermissionTextDialog.INSTANCE.checkAndShowText(cordovaInterface.getActivity());
            }
            PermissionHelper.requestPermissions(plugin, REQUEST_CAMERA_SD_PERMISSION_CODE, list.toArray(new String[0]));
        }
    }

    /**
     * Replies on the shared channel with a JSON object holding sdUsefulSize, sdUsedSize and
     * downloadSize. Without storage permission nothing is sent.
     */
    public void sdSize(CordovaArgs args) {
        if (!PhoneUtils.checkSDPermission(cordovaInterface.getActivity())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sdUsefulSize", PhoneUtils.getSDUsefulSize(cordovaInterface.getActivity()));
        map.put("sdUsedSize", PhoneUtils.getSDUsedSize(cordovaInterface.getActivity()));
        map.put("downloadSize", PhoneUtils.getDownloadFileSize(cordovaInterface.getActivity()));
        sendMsgToJS(new Gson().toJson(map));
    }

    /**
     * token传入给Android
     *
     * @param args
     */
    public void setToken(CordovaArgs args) {
        GlobalConstants.token = args.optString(0);
        GlobalConstants.muCompanyNameHeader = args.optString(1);
        GlobalConstants.h5Version = args.optString(2);
        // Keeps only the text after the first '='. For example, "token=abc" becomes "abc"; with no
        // '=', indexOf returns -1 and the whole string is kept.
        GlobalConstants.token = GlobalConstants.token.substring(GlobalConstants.token.indexOf("=") + 1, GlobalConstants.token.length());
        LightCache.getInstance(cordovaInterface.getActivity()).set("muCompanyNameHeader", GlobalConstants.muCompanyNameHeader);
        // The live SDK is registered only when the token is non-empty, the call runs in the app
        // process and the SDK is not yet initialized, so repeated calls register it at most once.
        if (!TextUtils.isEmpty(GlobalConstants.token)&&PhoneUtils.isAppProcess(cordovaInterface.getActivity())&&!PelvadorSDK.isInit()){
                Log.d("PhoneUtils","PelvadorSDK");
                PelvadorMiddleLauncher.getInstance().register(cordovaInterface.getActivity().getApplicationContext());
        }
    }

    /**
     * 存储后台域名
     *
     * @param args
     */
    public void setBackendUrl(CordovaArgs args) {
        // The backend URL is stored before FileEncryptUtils.uploadDownloadInfo runs with a fresh
        // UploadDownloadInfoDao.
        GlobalConstants.backendUrl = args.optString(0);
        FileEncryptUtils.uploadDownloadInfo(cordovaInterface.getActivity(),new UploadDownloadInfoDao(cordovaInterface.getActivity()));
    }

    /**
     * 传入水印到Android
     *
     * @param args
     */
    public void setWaterMask(CordovaArgs args) {
        // Applies both values to the WaterMask singleton and also persists them through
        // WaterMaskCacheDao; logoutFromH5 clears both.
        WaterMask.getInsatance().init(args.optString(0),args.optString(1), cordovaInterface.getActivity());
        WaterMaskCacheDao dao = new WaterMaskCacheDao();
        dao.save(args.optString(0),args.optString(1));
    }

    public void setWaterMaskPath(CordovaArgs args) {
        WaterMask.getInsatance().setCurPath(args.optString(0));
    }

    public void popWindow(CordovaArgs args,CallbackContext callbackContext) {
        // The three optional texts fill a centered popup. Whatever string the popup hands back is
        // forwarded to callbackContext.
        String[] texts = new String[3];
        texts[0] = args.optString(0);
        texts[1] = args.optString(1);
        texts[2] = args.optString(2);
        cordovaInterface.getActivity().runOnUiThread(() -> new BaseCenterTipPop(cordovaInterface.getActivity(),texts,(str)->{
            plugin.sendMessageToJSBySelfCallback(str,callbackContext);
        }));
    }

    public void statusbartext(CordovaArgs args) {
        cordovaInterface.getActivity().runOnUiThread(() -> {
            // Argument 0 (false when missing) goes straight to the dark-mode setter, with a white
            // color string.
            PhoneUtils.setMiuiStatusBarDarkMode(cordovaInterface.getActivity(),args.optBoolean(0),"#ffffff");
        });
    }

    public void resize(CordovaArgs args) {
        cordovaInterface.getActivity().runOnUiThread(() -> {
            ResizeContentViewListener.getInstance(cordovaInterface.getActivity()).firstResizeForNavigation();
        });
    }


    /**
     * 直播语音模式中，键盘状态监听（更改键盘位置）
     *
     * @param args
     */
    public void inputState(CordovaArgs args) {
        // The raw keyboard-state string from JavaScript is passed through unchanged.
        WindowManagerUtils.inputResize(cordovaInterface.getActivity(), args.optString(0));
    }

    /**
     * 获取网络状态（0代表可用，1代表不可用）
     *
     * @param args
     */
    public void getNetWorkState(CordovaArgs args) {
        // "0" means connected and "1" means not connected, sent on the shared message channel.
        if (NetUtils.isConnected(cordovaInterface.getActivity()))
            sendMsgToJS("0");
        else
            sendMsgToJS("1");
    }

    /**
     * 开启或关闭防录屏（false表示不防录屏，true表示防录屏）
     *
     * @param args
     */
    public void enablePrevent(CordovaArgs args) {
        cordovaInterface.getActivity().runOnUiThread(() -> {
            // FLAG_SECURE stops screenshots and screen recording of this window. The choice is
            // mirrored into WindowManagerUtils.isSecure.
            if (args.optBoolean(0)) {
                WindowManagerUtils.isSecure = (true);
                cordovaInterface.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                WindowManagerUtils.isSecure = (false);
                cordovaInterface.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        });
    }

    /**
     * 打开EPUB
     *
     * @param args
     */
    public void docTurnTo(CordovaArgs args,CallbackContext callbackContext) {
        // Does nothing without storage permission. Argument 0 is the epub path and arguments 1 to
        // 5 are share configs. The viewer starts with code 4369, and offEpubCB gets "0" when it
        // returns.
        if (!PhoneUtils.checkSDPermission(cordovaInterface.getActivity())) {
            return;
        }
        String path = args.optString(0);
        Constants.packageShareInfo(args.optJSONObject(1), args.optJSONObject(2), args.optJSONObject(3),
                args.optJSONObject(4),args.optJSONObject(5));
        Intent intent = new Intent(cordovaInterface.getActivity(), EpubMainActivity.class);
        intent.putExtra("path", path);
        cordovaInterface.startActivityForResult(plugin,intent, 4369);
        andUtilPlugin = plugin;
        this.offEpubCB = callbackContext;
    }

    /**
     * 打开PDF
     *
     * @param args
     */
    public void pdfTurnTo(CordovaArgs args,CallbackContext callbackContext) {
        // Arguments 2 to 6 are share configs. The PDF path is the download directory plus the file
        // name taken from the URL in argument 0, and argument 1 is the title. A missing required
        // argument throws, is caught here, and no viewer starts.
        try {
            if (!PhoneUtils.checkSDPermission(cordovaInterface.getActivity())) {
                return;
            }
            Constants.packageShareInfo(args.optJSONObject(2), args.optJSONObject(3), args.optJSONObject(4),
                    args.optJSONObject(5),args.optJSONObject(6));
            Intent intent = new Intent(cordovaInterface.getActivity(), SimplePDFActivity.class);
            intent.putExtra("path", PhoneUtils.getDownloadPath(cordovaInterface.getActivity()) + File.separator + StringUtils.getUrlName(args.getString(0)));
            intent.putExtra("title", args.getString(1));
            cordovaInterface.startActivityForResult(plugin,intent, 4370);
            andUtilPlugin = plugin;
            this.offPdfCB = callbackContext;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开html_h5
     *
     * @param args
     */
    public void openLocalHtml(CordovaArgs args,CallbackContext callbackContext) {
        String url = args.optString(0);
        // The title comes from a LightCache language key, falling back to a string resource. The
        // page starts with code 4371, answered through offHtmlCB.
        String localHtml = LightCache.getInstance(plugin.cordova.getActivity()).get("zxy.202762");
        localHtml = TextUtils.isEmpty(localHtml)?plugin.cordova.getActivity().getString(R.string.local_html_title):localHtml;
        Intent intent1 = new Intent(cordovaInterface.getActivity(), LocalWebViewActivity.class);
        intent1.putExtra("webUrl", url);
        intent1.putExtra("webTitle", localHtml);
        cordovaInterface.startActivityForResult(plugin,intent1,4371);
        andUtilPlugin = plugin;
        this.offHtmlCB = callbackContext;
    }

    public void openChromeWebView(CordovaArgs args,CallbackContext callbackContext) {
        String url = args.optString(0);
        String title = args.optString(1);
        Intent intent1 = new Intent(cordovaInterface.getActivity(), ChromeWebViewActivity.class);
        intent1.putExtra("webUrl", url);
        intent1.putExtra("webTitle", title);
        // Code 4372 has no case in onActivityResult, so this page's result is ignored and
        // callbackContext is never answered.
        cordovaInterface.startActivityForResult(plugin,intent1,4372);
    }

    public void versionDownload(CordovaArgs args) {
        String url = args.optString(0);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // The browser chooser appears only when at least one activity can open web links;
        // otherwise the call does nothing. The chooser title is fixed Chinese text.
        ActivityInfo ai = getDefaultWebViewInfo();
        if (ai != null) {
            cordovaInterface.getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
    }

    /**
     * 这个用于app内的录音权限
     *
     * @param args
     * @param callbackContext
     */
    public void requestRecordPermission(CordovaArgs args,CallbackContext callbackContext) {
        // If recording is already granted, the callback gets success(3) at once. Otherwise
        // permission is requested with code 3004 and the callback is kept in
        // mRequestRecordCallback.
        if (ContextCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            mRequestRecordCallback = callbackContext;
            if (PhoneUtils.isFirstRequestPermission(cordovaInterface.getActivity(), "RECORD_AUDIO")
                    || ActivityCompat.shouldShowRequestPermissionRationale(cordovaInterface.getActivity(),Manifest.permission.RECORD_AUDIO)){
                PermissionTextDialog.INSTANCE.checkAndShowText(cordovaInterface.getActivity());
            }
            PermissionHelper.requestPermissions(plugin, REQUEST_RECORD_PERMISSION_CODE, new String[]{Manifest.permission.RECORD_AUDIO});
        } else {
            PermissionTextDialog.INSTANCE.removeText();
            callbackContext.success(3);
        }
    }

    /**
     * Created lazily by the first startPcmRecord and reused afterwards; stopPcmRecord depends on
     * it already existing.
     */
    private PcmHandler mPcmHandler = null;
    private File mCurrentPcmFile;
    /**
     * A single thread keeps chunk writes in arrival order, so each file is appended in sequence.
     */
    private final Executor singleExecutor = Executors.newSingleThreadExecutor();
    private PcmPlayer mPcmPlayer = null;

    /**
     * The name is resolved inside the external cache's "pcm" folder, and a name that escapes the
     * folder shows "record fail". An existing file of the same name is deleted and recreated, so
     * recording again under one name overwrites it.
     */
    public void startPcmRecord(CordovaArgs args,CallbackContext callbackContext) {
        Context context = cordovaInterface.getActivity();

        String pcmName = args.optString(0);
        File pcmDir = new File(context.getExternalCacheDir(), "pcm");
        File pcmFile = resolvePcmFile(pcmDir, pcmName);//录音文件路径
        if (pcmFile == null) {
            ToastUtils.show(context, "record fail");
            return;
        }
        try {
            if (!pcmDir.exists()) {
                pcmDir.mkdirs();
            }
            if (pcmFile.exists()) {
                pcmFile.delete();
            }
            pcmFile.createNewFile();//创建新文件
        } catch (IOException e) {
            ToastUtils.show(context, "record fail: " + e.getMessage());
            return;
        }
        mCurrentPcmFile = pcmFile;
        mPcmCallback = callbackContext;
        if (mPcmHandler == null) {
            // The lambda reads mCurrentPcmFile and mPcmCallback on every chunk, so a later start
            // redirects writes and replies to the newest file and caller. keepCallback stays true
            // while chunks have data, and an empty chunk closes the JavaScript callback.
            mPcmHandler = new PcmHandler(cordovaInterface.getThreadPool(), data -> {
                PcmHandler.Companion.saveToFile(singleExecutor, data, mCurrentPcmFile);
                PluginResult result = new PluginResult(PluginResult.Status.OK, data);
                result.setKeepCallback(data.length > 0);
                mPcmCallback.sendPluginResult(result);
            });
        } else {
            // On reuse, pending message 1 is dropped and message 2, the same one stopPcmRecord
            // sends, goes out before the start message 0 below.
            mPcmHandler.removeMessages(1);
            mPcmHandler.sendEmptyMessage(2);
        }
        mPcmHandler.sendEmptyMessage(0);
    }

    public void stopPcmRecord(CordovaArgs args) {
        // Requires an earlier startPcmRecord, because the handler is created only there.
        mPcmHandler.sendEmptyMessage(2);
    }

    /**
     * The callback first gets OK 0 and stays open. It then gets success(2), which closes it, when
     * the player reports a finished file whose name matches this one. A missing file, or one
     * resolved outside the pcm folder, gets "file not exists!".
     */
    public void playPcmRecord(CordovaArgs args,CallbackContext callbackContext) {
        Context context = cordovaInterface.getActivity();
            String pcmName = args.optString(0);
            File pcmDir = new File(context.getExternalCacheDir(), "pcm");
            File pcmFile = resolvePcmFile(pcmDir, pcmName);
            if (pcmFile != null && pcmFile.exists()) {
                try {
                    if (mPcmPlayer == null) {
                        mPcmPlayer = new PcmPlayer();
                    }
                    PluginResult result = new PluginResult(PluginResult.Status.OK, 0);
                    result.setKeepCallback(true);
                    callbackContext.sendPluginResult(result);
                    mPcmPlayer.play(pcmFile, cordovaInterface.getThreadPool(), playedName -> {
                        if (playedName.equals(pcmFile.getName())) {
                            callbackContext.success(2);
                        }
                    });
                } catch (Exception e) {
                    callbackContext.error("play fail: " + e.getMessage());
                }
            } else {
                callbackContext.error("file not exists!");
            }
    }

    public void stopPlayPcmRecord(CordovaArgs args) {
        // Stops the shared player if one exists; before any playback this does nothing.
        if (mPcmPlayer != null) {
            mPcmPlayer.stop();
        }
    }

    public void deletePcmRecords(CordovaArgs args) {
        Context context = cordovaInterface.getActivity();
        File dir = new File(context.getExternalCacheDir(), "pcm");
        // The whole "pcm" folder is deleted on the Cordova thread pool, so it may still exist
        // right after this method returns.
        PcmHandler.Companion.deleteDir(cordovaInterface.getThreadPool(), dir);
    }

    public void deletePcmRecord(CordovaArgs args) {
        Context context = cordovaInterface.getActivity();
        String pcmName = args.optString(0);
        File pcmDir = new File(context.getExternalCacheDir(), "pcm");
        File pcmFile = resolvePcmFile(pcmDir, pcmName);
        if (pcmFile != null && pcmFile.exists()) {
            // The single file is deleted on the thread pool, and only when it resolves inside the
            // pcm folder and exists.
            cordovaInterface.getThreadPool().execute(pcmFile::delete);
        }
    }

    /**
     * Appends ".pcm" and accepts the file only if its canonical path starts with the folder's
     * canonical path plus a separator. For example, "a" gives pcm/a.pcm, while "../x" resolves
     * outside and returns null. The trailing separator stops a sibling folder such as "pcm2" from
     * matching. An IOException also returns null.
     */
    private static File resolvePcmFile(File pcmDir, String pcmName) {
        File pcmFile = new File(pcmDir, pcmName + ".pcm");
        try {
            String base = pcmDir.getCanonicalPath() + File.separator;
            if (pcmFile.getCanonicalPath().startsWith(base)) {
                return pcmFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public CordovaArgs mApkDownloaderArgs;

    /**
     * Resets the downloader's cancel flag and these stored args, then gives the URL and app icon
     * to ApkDownloader, which checks the network type first.
     */
    public void apkDownloader(CordovaArgs args) {
        com.alritec.commonlib.utils.Constants.sIsUpdateAndShowCancel = false;
        mApkDownloaderArgs = null;
        Bitmap bitmap = BitmapFactory.decodeResource(cordovaInterface.getActivity().getResources(),
                R.mipmap.icon);
        ApkDownloader.getInstance().judgeNetType(cordovaInterface.getActivity(),
                args.optString(0), bitmap);

    }

    /**
     * JS传入关闭当前Activity的指令
     *
     * @param args
     */
    public void closeActivity(CordovaArgs args) {
        ZXYApplication application = (ZXYApplication) cordovaInterface.getActivity().getApplication();
        // Only a PDF, epub or WebViewActivity on top is finished; any other current activity is
        // left alone.
        if (application.getCurrentActivity() instanceof SimplePDFActivity || application.getCurrentActivity() instanceof EpubMainActivity
                || application.getCurrentActivity() instanceof WebViewActivity) {
            application.getCurrentActivity().finish();
        }
    }


    /**
     * The status bar height is converted from pixels to dp. A height of 0 sends no reply, so the
     * JavaScript callback stays pending.
     */
    public void getStatusHeight(CordovaArgs args,CallbackContext callbackContext) {
        //获得状态栏高度
        int statusHeight = PhoneUtils.getStatusBarHeight(cordovaInterface.getActivity());
        //将px转为dp
        int iPhoneStatusHeight = DisplayUtils.px2dip(cordovaInterface.getActivity(),
                statusHeight);
        //将iPhoneStatusHeight取整
        int toitalHeight = new Float(iPhoneStatusHeight).intValue();
        if (toitalHeight > 0) {
            plugin.sendMessageToJSBySelfCallback(String.valueOf(toitalHeight),callbackContext);
        }
    }


    /**
     * Stores the callback first, then opens WebViewActivity with code 144. onActivityResult
     * replies with the page's "special_url" extra.
     */
    public void webUrl(CordovaArgs args,CallbackContext callbackContext) {
        this.webUrlCB = callbackContext;
        String url = args.optString(0);
        String title = args.optString(1);
        Intent intent = new Intent(cordovaInterface.getActivity(), WebViewActivity.class);
        intent.putExtra("webUrl",url);
        intent.putExtra("webTitle",title);
        cordovaInterface.startActivityForResult(plugin,intent,144);
        andUtilPlugin = plugin;
    }

    //打开外部h5之前要先获取默认浏览器对象
    public ActivityInfo getDefaultWebViewInfo() {
        // Queries every activity that can view a generic http URL and returns the first one in the
        // package manager's order, or null when there is none.
        Intent web = new Intent("android.intent.action.VIEW");
        web.addCategory("android.intent.category.DEFAULT");
        web.addCategory("android.intent.category.BROWSABLE");
        Uri uri = Uri.parse("http://");
        web.setDataAndType(uri, null);
        // 通过查询，得到所有可以打开网页的应用
        List<ResolveInfo> list = cordovaInterface.getActivity().getPackageManager()
                .queryIntentActivities(web, PackageManager.GET_INTENT_FILTERS);
        if (list == null || list.size() <= 0) {
            return null;
        }
        // 取第一项作为默认项
        return list.get(0).activityInfo;
    }

    public void getCurrentRunningForeground(CordovaArgs args) {

        // On a new thread, waits two seconds and then sends "0" if this app's process is listed as
        // foreground, otherwise "1". An interrupted sleep is logged and the check runs anyway.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ActivityManager am = (ActivityManager) cordovaInterface.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            //前台进程的importance的值为100
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                //前台程序
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName.equals(cordovaInterface.getActivity().getApplicationInfo().processName)) {
                        //认为程序在前台运行
                        sendMsgToJS("0");
                        return;
                    }
                }
            }
            //认为程序在后台运行
            sendMsgToJS("1");
            
        }).start();

    }

    /**
     * Answered with "1" at once when all three permissions are already granted; otherwise
     * onPermissionResult answers it later.
     */
    private CallbackContext permissionContext;//权限申请回调
    //相机权限申请,存储权限申请，录音权限
    public void permission(CordovaArgs args,CallbackContext callbackContext) {
            permissionContext = callbackContext;
            // Camera, microphone and storage are requested together with the live-stream code
            // 3002.
            List<String> list = Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
            //首先读写权限
            if (ContextCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                PermissionTextDialog.INSTANCE.removeText();
                plugin.sendMessageToJSBySelfCallback("1",permissionContext);
            } else {
                if (PhoneUtils.isFirstRequestPermission(cordovaInterface.getActivity(), "WRITE_EXTERNAL_STORAGE")
                        || PhoneUtils.isFirstRequestPermission(cordovaInterface.getActivity(), "CAMERA")
                        || PhoneUtils.isFirstRequestPermission(cordovaInterface.getActivity(), "RECORD_AUDIO")
                        || ActivityCompat.shouldShowRequestPermissionRationale(cordovaInterface.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(cordovaInterface.getActivity(),Manifest.permission.CAMERA)
                        || ActivityCompat.shouldShowRequestPermissionRationale(cordovaInterface.getActivity(),Manifest.permission.RECORD_AUDIO)){
                    PermissionTextDialog.INSTANCE.checkAndShowText(cordovaInterface.getActivity());
                }
                PermissionHelper.requestPermissions(plugin, REQUEST_LIVE_CAMERA_SD_PERMISSION_CODE, list.toArray(new String[0]));
            }
    }


    /**
     * 调用startActivityForResult回调
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CAMERA_SD_PERMISSION_CODE: {
                // After camera/storage permission, the scanner starts here just as in scanner(),
                // with the current callback taken from the plugin.
                Intent intent2 = new Intent(cordovaInterface.getActivity(), CaptureActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                scannerCb = plugin.currentCallbackContext;
                cordovaInterface.startActivityForResult(plugin,intent2, 4368);
                break;
            }
            case REQUEST_LOCATION_PERMISSION_CODE: {
                // Retries location with plugin.currentCallbackContext, not the callback passed to
                // the original getLocation call.
                getLocation(plugin.currentCallbackContext);
                break;
            }
            case 4373:{
                // Sends {"code":"16","data":""} on the shared message channel.
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", "16");
                map.put("data", "");
                plugin.sendMessageToJS(GsonInstance.getIntance().toJson(map));
                break;
            }
            case 4368: {
                // A null intent or missing extras sends no reply. Otherwise the JSON holds "text"
                // when present and "code" as the result code, so RESULT_OK arrives as "-1".
                if (intent != null&&intent.getExtras() != null) {
                    String content = intent.getExtras().getString(CaptureActivity.EXTRA_RESULT);
                    Map<String, String> map = new HashMap<>();
                    if (content != null) {
                        map.put("text", content);
                    }
                    map.put("code", resultCode + "");
                    String result = mGson.toJson(map);
                    plugin.sendMessageToJSBySelfCallback(result,scannerCb);
                }
                break;
            }
            case 4369:{
                plugin.sendMessageToJSBySelfCallback("0",offEpubCB);
                break;
            }
            case 4370:{
                plugin.sendMessageToJSBySelfCallback("0",offPdfCB);
                break;
            }
            case 4371:{
                plugin.sendMessageToJSBySelfCallback("0",offHtmlCB);
                break;
            }
            case 144:{
                // A returned intent without the extra sends null as the message; no intent at all
                // sends an empty string.
                if (intent != null) {
                    String string = intent.getStringExtra("special_url");
                    plugin.sendMessageToJSBySelfCallback(string,webUrlCB);
                }else {
                    plugin.sendMessageToJSBySelfCallback("",webUrlCB);
                }
                break;
            }
            default:{

            }
        }
    }


    /**
     * 切换到竖屏时，通知前端
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a change to portrait sends "por"; turning to landscape sends nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            sendMsgToJS("por");
        }
    }

    public void sendMsgToJS(String msg) {
        plugin.sendMessageToJS(msg);
    }

    /**
     * Drops the static plugin reference so it does not outlive this controller.
     */
    public void onDestroy() {
        andUtilPlugin = null;
    }

    /**
     * Argument 0 is JSON with requestType, requestUrl and an optional requestParams object. If any
     * required part is missing, the method returns without replying. Only the exact text "post"
     * posts; any other type issues a GET. Parameter values are turned into strings.
     */
    public void networkRequest(CordovaArgs args,CallbackContext callbackContext) {
        // requestType post get
        //requestParams
        //requestUrl
        try {
            if (TextUtils.isEmpty(args.optString(0))){
                return;
            }
            JSONObject requestObject = new JSONObject(args.optString(0));
            String requestType = requestObject.optString("requestType");
            String requestUrl = requestObject.optString("requestUrl");
            if (TextUtils.isEmpty(requestType) || TextUtils.isEmpty(requestUrl)){
                return;
            }
            if (requestType.equals("post")){
                JSONObject jsonObject = requestObject.optJSONObject("requestParams");
                HashMap<String, String> pParamMap = new HashMap<>();
                Iterator<String> iterator = jsonObject != null ? jsonObject.keys() : new JSONObject().keys();
                while (iterator.hasNext()){
                    String key = String.valueOf(iterator.next());
                    String value = jsonObject.optString(key);
                    pParamMap.put(key,value);
                }
                HttpUtils.getInsatance(cordovaInterface.getActivity().getApplicationContext()).simplePostRequest(requestUrl, pParamMap, new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        // A success with a null body sends no reply, so the JavaScript callback
                        // stays pending.
                        if (response.body()!=null){
                            sendToJsResponse(true,response.body().string(),callbackContext);
                        }
                    }

                    @Override
                    public void failedCallback(String msg) {
                        sendToJsResponse(false,msg,callbackContext);
                    }
                });
            }else {
                HttpUtils.getInsatance(cordovaInterface.getActivity().getApplicationContext()).getRequest(requestUrl, new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        if (response.body()!=null){
                            sendToJsResponse(true,response.body().string(),callbackContext);
                        }
                    }

                    @Override
                    public void failedCallback(String msg) {
                        sendToJsResponse(false,msg,callbackContext);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replies {"value": ..., "status": "success"|"failed"}. The send sits in finally, so a reply
     * goes out even if building the JSON fails.
     */
    private void sendToJsResponse(boolean isSuccess,String value,CallbackContext callbackContext){
        JSONObject callbackHelper = new JSONObject();
        try {
            callbackHelper.put("value",value);
            if (isSuccess){
                callbackHelper.put("status","success");
            }else {
                callbackHelper.put("status","failed");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }finally {
            plugin.sendMessageToJSBySelfCallback(callbackHelper.toString(),callbackContext);
        }
    }

    //在当前页面弹出网络请求弹窗
    public void newPagePop(CordovaArgs args, CallbackContext callbackContext) {
        try {
            String[] texts = new String[2];
            texts[0] = args.optString(0);
            texts[1] = args.optString(1);
            // The popup attaches to whichever activity the application reports as current, but is
            // shown through the Cordova activity's UI thread. With no current activity, nothing is
            // shown.
            Activity activity = ((ZXYApplication) cordovaInterface.getActivity().getApplication()).getCurrentActivity();
            if (activity == null) return;
            cordovaInterface.getActivity().runOnUiThread(() -> new NetworkRequestPop(activity, texts));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void exitApp(CordovaArgs args) {
        try {
            // killProcess ends this process, so System.exit on the next line normally never runs.
            android.os.Process.killProcess(android.os.Process.myPid());//获取PID
            System.exit(1);//常规java、c#的标准退出法，返回值为0代表正常退出
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //企业微信扫码登陆
    public void loginWithWXWork(CordovaArgs args, CallbackContext callbackContext) {
        // Argument 0 must be an object with corpId, scheme and agentId. The scheme is registered
        // before the auth request is sent. The returned auth code goes out on the shared message
        // channel, not through callbackContext.
        JSONObject jsonObject = args.optJSONObject(0);
        IWWAPI api = WWAPIFactory.createWWAPI(cordovaInterface.getActivity());
        String appId = jsonObject.optString("corpId");
        String scheme = jsonObject.optString("scheme");
        String agentId = jsonObject.optString("agentId");
        api.registerApp(scheme);
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.appId = appId;
        req.agentId = agentId;
        req.sch = scheme;
        api.sendMessage(req, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage baseResp) {
                if (baseResp instanceof WWAuthMessage.Resp) {
                    WWAuthMessage.Resp decodeResp = (WWAuthMessage.Resp) baseResp;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", decodeResp.code);
                        plugin.sendMessageToJS(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void showPermissionText(CordovaArgs args) {
        String text = args.optString(0);
        Log.d("TAG", "showPermissionText: "+text);
        // The added text is what PermissionTextDialog.checkAndShowText later shows before a
        // permission request.
        PermissionTextDialog.INSTANCE.addText(text);
    }

    public void onPermissionResult(boolean isPermission) {
        // Sends "1" when granted and "0" otherwise, and only if permission() stored a callback.
        if (permissionContext != null)
        plugin.sendMessageToJSBySelfCallback(isPermission?"1":"0",permissionContext);
    }


    public void setOnTopResumeListener(CordovaArgs args) {
        // Argument 1 names a JavaScript function to call when the activity stops being the top
        // resumed one. Passing false unregisters it with a null plugin and an empty name.
        boolean isAdd = args.optBoolean(0);
        String callBack = args.optString(1);
        if (isAdd){
            cordovaInterface.settopResumeCallback(plugin,callBack);
        }else {
            cordovaInterface.settopResumeCallback(null,"");
        }
    }

    public void onTopResumedActivityChanged(boolean isTopResumedActivity,String callBack) {
        if (!isTopResumedActivity){
            // Appends "()" to the stored name, so "onLeave" runs as "onLeave()" with no arguments.
            // Both the system WebView and the alternate smtt WebView class are supported; any
            // other view type is skipped.
            String methoD = callBack+"()";
            View target = ((CordovaActivity)cordovaInterface.getActivity()).appView.getView();
            if (target instanceof WebView){
                ((WebView)target).evaluateJavascript(methoD, null);
            }else if (target instanceof com.tencent.smtt.sdk.WebView){
                ((com.tencent.smtt.sdk.WebView)target).evaluateJavascript(methoD, null);
            }
        }
    }

    public void getLocation(CordovaArgs args, CallbackContext callbackContext) {
        // Without fine location, permission is requested with code 3003 and the method returns.
        // The retry in onActivityResult then uses plugin.currentCallbackContext.
        if (ActivityCompat.checkSelfPermission( (CordovaActivity)cordovaInterface.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(plugin, REQUEST_LOCATION_PERMISSION_CODE, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
            return;
        }
        getLocation(callbackContext);
    }
    public void getLocation(CallbackContext callbackContext){
        //步骤1：获取LocationManager 定位管理器
        LocationManager locationManager = (LocationManager) ((CordovaActivity)cordovaInterface.getActivity()).getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough here; only when both are missing is
        // permission requested again.
        if (ActivityCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            List<String> list = Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionHelper.requestPermissions(plugin, REQUEST_LOCATION_PERMISSION_CODE, list.toArray(new String[0]));
            return;
        }
        //步骤2：获取用于确定位置信息的提供者名称，基于精准定位原则，取GPS为首选，其次是网络
        String locationProvider = "";
        // Only enabled providers are listed, with GPS preferred over network. With neither
        // enabled, the callback is rejected with "null".
        List<String> providers = locationManager.getProviders(true);//获取可用的位置信息提供器
        if (providers.contains(LocationManager.GPS_PROVIDER)) { // 如果GPS器件开启
            System.out.println("=====GPS_PROVIDER=====");
            locationProvider = LocationManager.GPS_PROVIDER;  // 取GPS为首选
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            System.out.println("=====NETWORK_PROVIDER=====");
            locationProvider = LocationManager.NETWORK_PROVIDER;  // 其次是网络
        } else {
            System.out.println("=====NO_PROVIDER=====");
            plugin.sendRejectMessageToJSBySelfCallback("null",callbackContext);
            return;
        }
        //步骤3：获取最后的定位信息-通过获取到的位置信息提供者名称
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location == null){
            //google服务被墙的解决办法
            System.out.println("==Google服务被墙的解决办法==");
            location = getLngAndLatWithNetwork();
        }

        if (location != null) {
            double latitude = location.getLatitude();  // 获取纬度坐标
            double longitude = location.getLongitude(); // 获取经度坐标
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("latitude",latitude);
                jsonObject.put("longitude",longitude);
                // Replies {"latitude": ..., "longitude": ...} as decimal degrees, or rejects with
                // "null" when no fix exists.
                plugin.sendMessageToJSBySelfCallback(jsonObject.toString(),callbackContext);
            }catch (JSONException e){
                throw new RuntimeException(e);
            }


        } else {
            plugin.sendRejectMessageToJSBySelfCallback("null",callbackContext);
        }
    }

    /**
     * Returns null without fine or coarse permission; otherwise returns the network provider's
     * last fix, which can also be null.
     */
    private Location getLngAndLatWithNetwork() {
        LocationManager locationManager = (LocationManager) cordovaInterface.getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&ActivityCompat.checkSelfPermission(cordovaInterface.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void logoutFromH5(CordovaArgs args) {
        // Clears the saved watermark, then resets the singleton to empty text so later screens
        // show no watermark.
        WaterMaskCacheDao dao = new WaterMaskCacheDao();
        dao.clear();
        //初始化置为原样
        WaterMask.getInsatance().init("","", cordovaInterface.getActivity());
    }

    public void startYeying(CordovaArgs args) {
    }
}
