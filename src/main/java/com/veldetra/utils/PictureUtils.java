/*
 * Lets the page pick images and upload them one at a time to a URL it supplies, reporting progress
 * through a kept callback. For the photo actions, execute stores the URL and the count limit,
 * checks camera permission and opens an image selector, and onRequestPermissionResult opens the
 * selector for the matching request code. The selector's output is copied into picList, and
 * UploadHandler then runs the upload sequence as messages: 3 reports the start, each 4 uploads the
 * next path, each success stores the response and queues another 4, and an empty list ends the run
 * with 2, which sends all responses.
 */
package com.veldetra.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.teltenex.www.R;
import com.yongchun.library.view.ImageSelectorActivity;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;

public class PictureUtils extends CordovaPlugin {
    /**
     * onRequestPermissionResult routes on these codes: the camera code opens a single pick, the
     * picture code opens a multiple pick, and the normal code does nothing more.
     */
    public static final int CAMERA_REQUEST_CODE = 4096;
    public static final int PICTURE_REQUEST_CODE = 4112;
    public static final int NORMAL_REQUEST_CODE = 4368;
    private static final String ACTION_CAP = "capture";
    private static final String ACTION_PHOTO_SINGAL = "photoSingal";
    private static final String ACTION_PHOTO_MULTIPLE = "photoMultiple";
    private static final String REQUEST_PERMISSION = "permission";
    /**
     * Replaced on each execute call, so progress goes to the callback of the most recent action.
     */
    private CallbackContext mCallbackContext = null;
    private Activity mContext = null;

    /**
     * Static, so the URL and the limit from one execute call are shared by all instances until the
     * next photo action.
     */
    private static String hostUrl;
    private static String apkPath;
    /**
     * A value of zero makes judgeNum refuse to open the selector and show a toast instead.
     */
    private static int MAX_NUM = 3;

    private ArrayList<String> picList = new ArrayList<>();

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        this.mCallbackContext = callbackContext;
        mContext = cordova.getActivity();
        if (ACTION_PHOTO_SINGAL.equals(action)) {
            hostUrl = args.getString(0);
            MAX_NUM = args.getInt(1);
            if (checkPermission(CAMERA_REQUEST_CODE)) {
                gotoSingal();
            }
            return true;
        } else if (ACTION_PHOTO_MULTIPLE.equals(action)) {
            hostUrl = args.getString(0);
            MAX_NUM = args.getInt(1);
            if (checkPermission(PICTURE_REQUEST_CODE)) {
                gotoMutil();
            }
            return true;
        } else if (REQUEST_PERMISSION.equals(action)) {
            // Only prompts for permission: the result is ignored and no plugin result is sent.
            checkPermission(NORMAL_REQUEST_CODE);
            return true;
        } else {
            return super.execute(action, args, callbackContext);
        }
    }

    /**
     * Returns false when the limit is zero, showing the cached text if there is any and the
     * too_many_pic string otherwise.
     */
    private boolean judgeNum() {
        if (MAX_NUM == 0) {
            String infos = LightCache.getInstance(cordova.getActivity()).get("zxy.105140");
            ToastUtils.show(cordova.getActivity(), TextUtils.isEmpty(infos) ? cordova.getActivity().getString(R.string.too_many_pic) : infos);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取单张图片
     */
    private void gotoSingal() {
        if (judgeNum()) {
            // Differs from gotoMutil only in the second argument, 2 here and 1 there; both use
            // request code 66, which onActivityResult matches.
            Intent intent = ImageSelectorActivity.getInitIntent(mContext, MAX_NUM, 2,
                    true, false, true, 1, false, false, "", false);
            cordova.startActivityForResult(this, intent, 66);
        }
    }

    /**
     * 获取多张图片
     */
    private void gotoMutil() {
        if (judgeNum()) {
            Intent intent = ImageSelectorActivity.getInitIntent(mContext, MAX_NUM, 1,
                    true, false, true, 1, false, false, "", false);
            cordova.startActivityForResult(this, intent, 66);
        }
    }

    /**
     * Checks only CAMERA but requests CAMERA and WRITE_EXTERNAL_STORAGE together; it returns true
     * only when camera permission is already granted, and otherwise the caller waits for
     * onRequestPermissionResult with this code.
     */
    private boolean checkPermission(int code) {
        // 检查该权限是否已经获取
        int i = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            cordova.requestPermissions(this, code,
                    new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE });
            return false;
        } else {
            return true;
        }
    }

    /**
     * 向h5传递消息
     *
     */

    public void sendMessageToJS(String message) {
        // Keeping the callback lets one JS callback receive the start, error and final messages;
        // before any action has run, the message is dropped.
        if (mCallbackContext != null) {
            PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, message);
            mPlugin.setKeepCallback(true);
            mCallbackContext.sendPluginResult(mPlugin);
        }
    }

    /**
     * Message 3 is queued before 4 and the handler processes them in order, so the result list is
     * cleared before the first upload starts.
     */
    public void upload(final ArrayList<String> lists) {
        picList.clear();
        picList.addAll(lists);
        jsHander.sendEmptyMessage(3);
        jsHander.sendEmptyMessage(4);// 发个消息过去
    }

    /**
     * 上传
     * 
     * @param path
     */
    private void startUp(String path) {
        // Each upload sends one file path with cutSize "300,300" to hostUrl as image/png.
        HashMap<String, String> param = new HashMap<>();
        param.put("file", path);
        param.put("cutSize", "300,300");
        HttpUtils.getInsatance(cordova.getActivity()).uploadFile(hostUrl, param, MediaType.parse("image/png"),
                new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        Message msg = jsHander.obtainMessage();
                        msg.what = 1;
                        // The body text, or null when there is no body, is sent as message 1 so
                        // that it is stored on the handler's thread.
                        msg.obj = response.body() != null ? response.body().string() : null;
                        jsHander.sendMessage(msg);
                    }

                    @Override
                    public void failedCallback(String msg) {
                        // A failure sends message 0, which reports "0" and queues no further
                        // upload.
                        Message msg1 = jsHander.obtainMessage();
                        msg1.what = 0;
                        jsHander.sendMessage(msg1);
                    }
                });
    }

    /**
     * Created when the field is initialised, on the looper of the thread that builds the plugin;
     * it holds the plugin only through a weak reference.
     */
    private final Handler jsHander = new UploadHandler(this);

    static class UploadHandler extends Handler {

        private WeakReference<PictureUtils> mReference;

        UploadHandler(PictureUtils reference) {
            mReference = new WeakReference<>(reference);
        }

        /**
         * Gathers the response bodies of one run in the order they arrive; message 3 clears it.
         */
        ArrayList<String> resList = new ArrayList<>();

        @Override
        public void handleMessage(Message msg) {
            PictureUtils reference = mReference.get();
            switch (msg.what) {
            case 0: // error
                // The page receives "0" for an error and "1" for a start.
                reference.sendMessageToJS(0 + "");
                break;
            case 1:// success
                resList.add((String) msg.obj);
                sendEmptyMessage(4);
                break;

            case 2:// finish
                // Sends the list's toString form, so two responses a and b arrive as "[a, b]".
                reference.sendMessageToJS(resList.toString());
                break;

            case 3:// start
                reference.sendMessageToJS(1 + "");
                resList.clear();
                break;

            case 4:// upload the next picture
                // remove(0) on an empty list throws, and the catch queues message 2 to end the
                // run; with two paths the messages go 4, 1, 4, 1, 4, then 2.
                try {
                    reference.startUp(reference.picList.remove(0));
                } catch (Exception e) {
                    sendEmptyMessage(2);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Activity activity = cordova.getActivity();

        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // The selector returns its chosen paths as a serializable list under "outputList"; a
            // cancelled pick or any other request code starts nothing.
            upload((ArrayList) intent.getSerializableExtra("outputList"));
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults)
            throws JSONException {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        // Opens the selector again for the two photo codes; NORMAL_REQUEST_CODE needs no
        // follow-up.
        switch (requestCode) {
        case CAMERA_REQUEST_CODE:
            gotoSingal();
            break;
        case PICTURE_REQUEST_CODE:
            gotoMutil();
            break;
        default:
            break;
        }
    }
}
