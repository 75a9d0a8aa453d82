/*
 * Entry point the Cordova plugin uses to open the media picker, record short videos and choose
 * video covers. Each entry call stores the CallbackContext and checks permissions. When a
 * permission is missing, it keeps the arguments so onRequestPermissionResult can replay the call.
 * Otherwise it parses the arguments into a DispatcherDetailBean, creates a matching
 * BaseBusinessController subclass and calls display. onActivityResult then routes the returned
 * Intent to that controller, and sendMsgToJs answers JavaScript through the most recent callback.
 * The shared fields hold the state of the latest request only: callback, businessController,
 * mOnlyPhotoType and the saved arguments.
 */
package com.zxy.studentapp.business.media.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.utils.permission.PermissionTextDialog;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.impl.BusinessControllerImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebViewImpl;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaController {
    /**
     * Replaced on every successful entry call. onActivityResult and handleDispatch always act on
     * the latest one.
     */
    private BusinessControllerImpl businessController;
    /**
     * Written by parseDetail, with the last argument entry winning, and read by uiConsumer right
     * after parsing. An empty argument list leaves the previous request's value in place.
     */
    private int mOnlyPhotoType;
    /**
     * Assigned when the Observable is subscribed in the constructor. initUi pushes each request
     * through it.
     */
    private ObservableEmitter<CordovaArgs> taskEmitter;

    public MediaController(BasePlugin plugin, CordovaInterface cordovaInterface) {
        cordovaPlugin = plugin;
        this.cordovaInterface = cordovaInterface;
        // throttleFirst drops any initUi request that comes within 2 seconds of the last one
        // accepted. The subscription is made here, so taskEmitter is set before the first initUi
        // (the plugin makes this controller on that very call), and uiConsumer runs on the thread
        // that calls onNext.
        Observable.<CordovaArgs>create(e -> taskEmitter = e)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(args -> {
                    uiConsumer(args);
                });
    }

    /**
     * Installs the listener on the plugin's web view, which runs it when the web view goes back.
     */
    public void setBackListener(CordovaWebViewImpl.WebviewGoBackListener backListener) {
        cordovaPlugin.webView.setOnWebviewGoBackListener(backListener);
    }

    /**
     * The callback is stored before the throttle, so even a dropped request replaces the callback
     * that sendMsgToJs answers on.
     */
    public void initUi(CordovaArgs args, CallbackContext castCallbackContext) {
        callback = castCallbackContext;
        taskEmitter.onNext(args);
    }

    private CordovaInterface cordovaInterface;
    public BasePlugin cordovaPlugin;

    /**
     * Shared by initUi, openShortVideo and chooseVideoCover. Whichever ran last owns it.
     */
    private CallbackContext callback;


    private void uiConsumer(CordovaArgs args) {
        // Needs both storage and camera. If either is missing, a permission request is made with
        // REQUEST_CODE_UI_CONSUMER.
        boolean checkPermission = PhoneUtils.checkPermissions(cordovaPlugin.cordova.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                REQUEST_CODE_UI_CONSUMER, (s, permissions, requestCode) -> {
                    cordovaInterface.requestPermissions(cordovaPlugin, requestCode, permissions);
                    return null;
                });
        if (!checkPermission) {
            // Saved so onRequestPermissionResult can call uiConsumer again with the same arguments
            // once every permission is granted.
            mUiConsumerArgs = args;
            return;
        }
        DispatcherDetailBean dispatcherDetailBean = parseDetail(args);

        // onlyPhotoType 1 or 2 skips the popup and goes straight to album code 32 through
        // handleDispatch. Here 32 still picks the video album dispatcher when onlyAlbumVideo is
        // set.
        switch (mOnlyPhotoType) {
            case 1:
            case 2:
                businessController = new PicturenBusiness(cordovaPlugin, this, dispatcherDetailBean);
                handleDispatch(32);
                return;
        }

        // Checked in priority order: file, then a non-empty video URL, then camera-only, then
        // plain pictures. For example, a photo entry with byCamera true plus a video entry with a
        // url gives PictureAndVideoBusiness, because the video test comes first.
        if (dispatcherDetailBean.isWithFile()) {
            businessController = new WithFileBusiness(cordovaPlugin, this, dispatcherDetailBean);
        } else if (!TextUtils.isEmpty(dispatcherDetailBean.getUploadVideo())) {//显示相册长视频标签
            if (dispatcherDetailBean.isOnlyAlbumVideo()) {
                businessController = new OnlyVideoBusiness(cordovaPlugin, this, dispatcherDetailBean);
            } else {
                businessController = new PictureAndVideoBusiness(cordovaPlugin, this, dispatcherDetailBean);
            }
        } else if (dispatcherDetailBean.isByCamera()) {
            businessController = new OnlyCameraBusiness(cordovaPlugin, this, dispatcherDetailBean);
        } else {
            businessController = new PicturenBusiness(cordovaPlugin, this, dispatcherDetailBean);
        }
        businessController.display();
    }


    /**
     * Kept with mOpenShortArgs so a replay after permission approval answers the original caller.
     */
    private CallbackContext mOpenShortCallbackContext = null;
    /**
     * These codes let onRequestPermissionResult tell apart which check asked for permissions: UI
     * consumer, short video or video recording.
     */
    public static final int REQUEST_CODE_UI_CONSUMER = 1212;
    public static final int REQUEST_CODE_OPEN_SHORT = 1213;
    public static final int REQUEST_CODE_TAKE_VIDEO = 1214;

    private CordovaArgs mUiConsumerArgs = null;
    private CordovaArgs mOpenShortArgs = null;

    public void openShortVideo(CordovaArgs args, CallbackContext callbackContext) {
        callback = callbackContext;
        // Short video also needs RECORD_AUDIO on top of storage and camera.
        boolean camera = PhoneUtils.checkPermissions(cordovaPlugin.cordova.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                REQUEST_CODE_OPEN_SHORT, (s, permissions, requestCode) -> {
                    cordovaInterface.requestPermissions(cordovaPlugin, requestCode, permissions);
                    return null;
                });
        if (!camera) {
            mOpenShortArgs = args;
            mOpenShortCallbackContext = callbackContext;
            return;
        }
        DispatcherDetailBean dispatcherDetailBean = parseDetail(args);
        // Forced to true whatever the video entry's num was.
        dispatcherDetailBean.setWithShortVideo(true);
        businessController = new ShortVideoBusiness(cordovaPlugin, this, dispatcherDetailBean);
        businessController.display();
    }

    public void chooseVideoCover(CordovaArgs args, CallbackContext castCallbackContext) {
        callback = castCallbackContext;
        // When this check fails, nothing is saved, so no later permission result replays this
        // call.
        boolean b = PhoneUtils.checkSDPermission(cordovaPlugin.cordova.getActivity());
        if (!b) {
            return;
        }
        DispatcherDetailBean dispatcherDetailBean = parseDetail(args);
        if (TextUtils.isEmpty(dispatcherDetailBean.getLocalIndexPath())) {
            // A string cached in LightCache under the key replaces the built-in resource message.
            // An empty cache entry falls back to the resource.
            String inValidPath = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.202778");
            ToastUtils.showInMainLooper(TextUtils.isEmpty(inValidPath) ? cordovaInterface.getActivity().getString(R.string.not_oright_local_path) : inValidPath, cordovaInterface.getActivity());
            return;
        }
        File localFile = new File(dispatcherDetailBean.getLocalIndexPath());
        if (!localFile.exists()) {
            String notExist = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.1067738");
            ToastUtils.showInMainLooper(TextUtils.isEmpty(notExist) ? cordovaInterface.getActivity().getString(R.string.not_local_path) : notExist, cordovaInterface.getActivity());
            return;
        }
        businessController = new ChooseVideoCoverBusiness(cordovaPlugin,this,dispatcherDetailBean);
        businessController.display();
    }

    /**
     * Walks every argument entry in order. Each entry overwrites screenSwitch, useCloudFile,
     * companyId and mOnlyPhotoType, so the last entry's values stand. The type-specific keys are
     * set only by an entry of the matching type, and an entry with another type adds nothing
     * beyond the shared keys.
     */
    private DispatcherDetailBean parseDetail(CordovaArgs args) {
        DispatcherDetailBean dispatcherDetailBean = new DispatcherDetailBean();
        for (int i = 0; i < args.getLength(); i++) {
            JSONObject optJSONObject = args.optJSONObject(i);
            mOnlyPhotoType = optJSONObject.optInt("onlyPhotoType");
            String type = optJSONObject.optString("type");

            dispatcherDetailBean.setScreenSwitch(optJSONObject.optBoolean("screenSwitch"));
            dispatcherDetailBean.setUseCloudFile(optJSONObject.optBoolean("useCloudFile"));
            dispatcherDetailBean.setCompanyId(optJSONObject.optString("companyId"));
            if ("photo".equals(type)) {
                dispatcherDetailBean.setPicNum(optJSONObject.optInt("num"));//最大可传照片个数
                dispatcherDetailBean.setByCamera(optJSONObject.optBoolean("byCamera"));//是否只可拍照
                dispatcherDetailBean.setPicUrl(optJSONObject.optString("url"));
                dispatcherDetailBean.setLocalIndexPath(optJSONObject.optString("localIndexPath"));
                dispatcherDetailBean.setTakePicOption(optJSONObject.optString("recordVideoOption"));
                dispatcherDetailBean.setImgSizeLimit(optJSONObject.optInt("imgSizeLimit"));
                dispatcherDetailBean.setAllowsEditing(optJSONObject.optBoolean("allowsEditing"));//是否支持编辑
                dispatcherDetailBean.setPathJoin(optJSONObject.optInt("pathJoin",-1));

            } else if ("video".equals(type)) {
                // num is read twice into both flags. A non-zero num, such as 1, makes both true.
                dispatcherDetailBean.setWithShortVideo(optJSONObject.optInt("num") != 0);
                dispatcherDetailBean.setNeedVideo(optJSONObject.optInt("num") != 0);
                dispatcherDetailBean.setVideoUrl(optJSONObject.optString("url"));
                // The same url feeds both videoUrl and uploadVideo. uploadVideo is what uiConsumer
                // tests.
                dispatcherDetailBean.setUploadVideo(optJSONObject.optString("url"));
                dispatcherDetailBean.setLongVideo(optJSONObject.optBoolean("isLong"));
                dispatcherDetailBean.setOnlyAlbumVideo(optJSONObject.optBoolean("onlyAlbumVideo"));
                dispatcherDetailBean.setVideoNeedProgress(optJSONObject.optBoolean("videoNeedProgress"));
                dispatcherDetailBean.setKeepRecordVideo(optJSONObject.optBoolean("keepRecordVideo"));
                dispatcherDetailBean.setRecordVideoOption(optJSONObject.optString("recordVideoOption"));
                dispatcherDetailBean.setKeyfileUrl(optJSONObject.optString("keyurl"));
                dispatcherDetailBean.setPathJoin(optJSONObject.optInt("pathJoin", -1));
                dispatcherDetailBean.setVideoMaxSize(optJSONObject.optLong("videoMaxSize",-1));

            } else if ("file".equals(type)) {
                // A file entry sets withFile even when its url is empty.
                dispatcherDetailBean.setWithFile(true);
                dispatcherDetailBean.setFileUrl(optJSONObject.optString("url"));
                dispatcherDetailBean.setKeyfileUrl(optJSONObject.optString("keyurl"));
            }
        }
        return dispatcherDetailBean;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        cordovaInterface.getActivity();
        // Cancelled results are dropped, and so are results that carry no Intent. The controller
        // sees only OK results with data.
        if (resultCode != Activity.RESULT_OK) return;
        if (resultData != null) {
            if (businessController != null) {
                businessController.upload(requestCode, resultData);
            }
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        boolean b = true;
        // A single denial stops the replay and leaves the saved arguments in place. An empty
        // grantResults array leaves b true, so the call is still replayed.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                b = false;
                break;
            }
        }
        if (!b) {
            return;
        }
        if (requestCode == REQUEST_CODE_UI_CONSUMER) {
            uiConsumer(mUiConsumerArgs);
        } else if (requestCode == REQUEST_CODE_OPEN_SHORT) {
            openShortVideo(mOpenShortArgs, mOpenShortCallbackContext);
        } else if (requestCode == REQUEST_CODE_TAKE_VIDEO) {
            // Repeats the short-video dispatch that handleDispatch stopped while it waited for
            // audio permission, using the current businessController.
            handleDispatch(34);
        }
    }

    public void sendMsgToJs(String msg) {
        // Uses whichever callback the most recent entry call stored.
        cordovaPlugin.sendMessageToJSBySelfCallback(msg, callback);
    }

    public void handleDispatch(int action) {
        // Code 34 is the short-video path. It first registers the permission explanation text and
        // checks audio permission. If permission is missing, it returns here, and
        // onRequestPermissionResult calls handleDispatch(34) again with REQUEST_CODE_TAKE_VIDEO.
        if (action == 34) {
            PermissionTextDialog.INSTANCE.addText(cordovaInterface.getActivity(), R.string.permission_title_3,
                    R.string.permission_text_ui_consumer, "zxy.392884568581083136", "zxy.392884728392454144");
            boolean recordPermission = PhoneUtils.checkAudioPermission(cordovaInterface.getActivity(), REQUEST_CODE_TAKE_VIDEO, (s, permissions, requestCode) -> {
                cordovaInterface.requestPermissions(cordovaPlugin, requestCode, permissions);
                return null;
            });
            if (!recordPermission) {
                return;
            }
        }
        businessController.dispatchBusiness(action);
    }
}
