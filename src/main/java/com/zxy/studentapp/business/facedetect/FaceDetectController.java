/*
 * Sets up a blink-only liveness check in the face SDK and runs it for a Cordova plugin, then
 * passes the outcome back to JavaScript. The constructor fills the shared liveness list and then
 * configures the SDK. register and login each check storage and camera permission first. If both
 * are granted, they start FaceLivenessImplActivity for a result. That result returns through the
 * plugin to onActivityResult, which forwards its string extra to JS.
 */
package com.zxy.studentapp.business.facedetect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;

public class FaceDetectController {

    private BasePlugin cordovaPlugin;

    private CordovaInterface cordovaInterface;

    /**
     * Static, so every controller shares it. Each construction empties and refills it, leaving
     * only Eye, and setFaceConfig hands it to the SDK.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();

    public FaceDetectController(BasePlugin plugin, CordovaInterface cordovaInterface) {

        cordovaPlugin = plugin;
        this.cordovaInterface = cordovaInterface;
        // Clearing first stops repeat constructions from adding duplicates, and the list must be
        // filled before setFaceConfig reads it.
        livenessList.clear();
        livenessList.add(LivenessTypeEnum.Eye);
        setFaceConfig(plugin.cordova.getActivity());

    }


    public void register(CordovaArgs args) {
        if (checkoutPermission(cordovaInterface.getActivity())) {
            Intent intent = new Intent(cordovaInterface.getActivity(), FaceLivenessImplActivity.class);
            // If the permission check fails, nothing is launched and no message ever reaches JS.
            cordovaInterface.startActivityForResult(cordovaPlugin, intent, Constants.LIVE_REQUEST);
        }
    }

    public void login(CordovaArgs args) {
        if (checkoutPermission(cordovaInterface.getActivity())) {
            Intent intent = new Intent(cordovaInterface.getActivity(), FaceLivenessImplActivity.class);
            // Identical to register, so the result gives no sign of which call started it.
            cordovaInterface.startActivityForResult(cordovaPlugin, intent, Constants.LIVE_REQUEST);
        }
    }

    /**
     * 将活体检测结果发送给 JS
     */

        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            // A cancelled result or a null intent sends nothing to JS.
            if (resultCode == Constants.RESULT_OK && intent != null) {
                String message = intent.getStringExtra(Constants.RESULT_INTENT);
                cordovaPlugin.sendMessageToJS(message);
            }
        }

    /**
     * 设置相关配置
     */
    private void setFaceConfig(Context context) {


        // The SDK is initialised with the license before its config object is fetched and changed.
        FaceSDKManager.getInstance().initialize(context, Constants.licenseID,
                Constants.licenseFileName);

        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作
        faceConfig.setLivenessTypeList(FaceDetectController.livenessList);//眨眼
        // 设置动作活体是否随机
        faceConfig.setLivenessRandom(false);
        // 模糊度阈值
        faceConfig.setBlurnessValue(0.5f);
        // 光照阈值
        faceConfig.setBrightnessValue(40f);
        // 裁剪人脸大小
        faceConfig.setCropFaceValue(400);
        // 人脸yaw,pitch,row 角度大小
        faceConfig.setHeadPitchValue(10);//不超过10度
        faceConfig.setHeadRollValue(10);//同上
        faceConfig.setHeadYawValue(10);//同上
        // 人脸最小检测
        faceConfig.setMinFaceSize(200);
        // 可检测的人脸阈值
        faceConfig.setNotFaceValue(0.6f);
        // 遮挡阈值
        faceConfig.setOcclusionValue(0.5f);
        // 是否进行质量检测
        faceConfig.setCheckFaceQuality(true);

        faceConfig.setFaceDecodeNumberOfThreads(2);
        // Writing the changed config back makes the settings take effect.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);

    }

    private boolean checkoutPermission(Activity activity) {
        // Returns true only when both storage and camera permissions are granted.
        if( PhoneUtils.checkSDPermission(activity)&& PhoneUtils.checkCameraPermission(activity)){
            return true;
        }else{
            return false;
        }
    }
}
