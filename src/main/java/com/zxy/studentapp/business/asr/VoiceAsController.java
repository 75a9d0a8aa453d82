/*
 * Connects the shared speech singletons to the JavaScript side. The constructor sets callbacks on
 * AsrManager and WakeUpManager that send Gson-serialized JsResultBean messages through the plugin.
 * The start and stop methods ignore their Cordova arguments and forward to the singletons.
 * onDestroy releases both singletons, and that drops their callbacks, so a new controller has to
 * be built before results reach JavaScript again.
 */
package com.zxy.studentapp.business.asr;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.MainActivity;
import com.zxy.studentapp.R;
import com.zxy.studentapp.ZXYApplication;
import com.zxy.studentapp.business.asr.bean.JsResultBean;
import com.zxy.studentapp.business.asr.impl.AsrCallBack;
import com.zxy.studentapp.common.view.AlertPopWindow;

import org.apache.cordova.CordovaArgs;

public class VoiceAsController {
    private Activity activity;

    public VoiceAsController(Activity context, BasePlugin basePlugin) {
        activity = context;
        AsrManager.getInstance(context).setCallback(new AsrCallBack() {
            @Override
            public void finalResultCallBack(String finalResult) {
                // Final results use type "asr" with code "0", and partial results use code "1", so
                // the JavaScript side can tell them apart.
                JsResultBean asr_result = new JsResultBean.Builder().setType("asr").setCode("0")
                        .setContent(finalResult)
                        .Build();
                basePlugin.sendMessageToJS(GsonInstance.getIntance().toJson(asr_result));
            }

            @Override
            public void partialResultCallBack(String partialResult) {
                JsResultBean asr_result = new JsResultBean.Builder().setType("asr").setCode("1")
                        .setContent(partialResult).Build();
                basePlugin.sendMessageToJS(GsonInstance.getIntance().toJson(asr_result));

            }
        });
        // A wake-up is sent to JavaScript as type "wp" with code "0" only when no activity is
        // tracked or the current one is MainActivity. Any other activity shows a popup on its UI
        // thread instead.
        WakeUpManager.getInstance(context).setCallBack(() -> {
            Activity currentActivity = ((ZXYApplication) context.getApplication()).getCurrentActivity();
            if (currentActivity == null || currentActivity instanceof MainActivity) {
                JsResultBean asr_result = new JsResultBean.Builder().setType("wp").setCode("0")
                        .setContent("0").Build();
                basePlugin.sendMessageToJS(GsonInstance.getIntance().toJson(asr_result));
            } else {
                currentActivity.runOnUiThread(() -> {
                    String message = LightCache.getInstance(context).get("zxy.186628");
                    // The text is the cached value under "zxy.186628", or the as_wakeup_scope_tip
                    // string when that value is empty or null.
                    AlertPopWindow alertPopWindow = new AlertPopWindow(currentActivity, currentActivity.getWindow().getDecorView(), TextUtils.isEmpty(message) ? context.getResources().getString(R.string.as_wakeup_scope_tip) : message, () -> {
                    });
                    // The left button is hidden, so the popup offers a single button with an empty
                    // action.
                    alertPopWindow.getScoreleftbtn().setVisibility(View.GONE);
                });
            }

        });
    }


    /**
     * 语音识别
     *
     * @param cordovaArgs
     */
    public void startAsr(CordovaArgs cordovaArgs) {
        AsrManager.getInstance(activity).start(activity);
    }

    /**
     * 停止语音识别
     * @param cordovaArgs
     */
    public void stopAsr(CordovaArgs cordovaArgs) {
        AsrManager.getInstance(activity).stop();
    }

    /**
     * 启动语音唤醒
     * @param cordovaArgs
     */

    public void startWakeup(CordovaArgs cordovaArgs) {
        WakeUpManager.getInstance(activity).start(activity);
    }

    public void stopWakeup(CordovaArgs cordovaArgs){
        WakeUpManager.getInstance(activity).stop();
    }

    /**
     * Each getInstance call only returns the shared instance, so this releases state used by any
     * other caller too.
     */
    public void onDestroy() {
        AsrManager.getInstance(activity).release();
        WakeUpManager.getInstance(activity).release();

    }
}
