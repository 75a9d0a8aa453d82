/*
 * Connects a Cordova plugin to the Recorder activity and to an optional overlay shown on top of
 * the page. initRecorder stores the caller's callback and starts Recorder with request code 18.
 * onActivityResult turns the returned result into JSON and sends it through that stored callback.
 * maskOption shows or hides a 50dp full-width view, created the first time it is shown and then
 * reused.
 */
package com.zxy.studentapp.business.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldetra.utils.BasePlugin;
import com.cyvolio.recorder.Recorder;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.GsonInstance;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;

public class SVController implements SVControllerImpl{

    private BasePlugin mbasePlugin;
    private TextView maskView;
    /**
     * Only the latest initRecorder callback is kept, so an earlier caller gets no recording
     * result.
     */
    private CallbackContext recorderCallback;

    public SVController(BasePlugin mbasePlugin) {
        this.mbasePlugin = mbasePlugin;
    }

    @Override
    public void initRecorder(CordovaArgs args, CallbackContext callbackContext) {
        recorderCallback = callbackContext;
        startCamera(mbasePlugin, mbasePlugin.cordova);
    }

    @Override
    public void maskOption(CordovaArgs args, CallbackContext callbackContext) {
        // optBoolean gives false when the argument is missing, which hides the mask.
        boolean show = args.optBoolean(0);
        mbasePlugin.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    // The view is added to the activity only once; later calls just switch its
                    // visibility.
                    if (maskView == null) {
                        maskView = new TextView(mbasePlugin.cordova.getActivity());
                        // The full width and 50dp tall, converted to pixels for the current screen
                        // density.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mbasePlugin.cordova.getActivity(), 50));
                        mbasePlugin.cordova.getActivity().addContentView(maskView, params);
                        // swallow clicks so they do not reach the views underneath
                        maskView.setOnClickListener(v ->  {
                        });
                    }
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    // Hiding before the mask has ever been shown does nothing.
                    if (maskView != null)
                        maskView.setVisibility(View.GONE);
                }
            }
        });
    }

    void startCamera(CordovaPlugin plugin, CordovaInterface cordova) {
        Intent intent = Recorder.newIntent(cordova.getActivity(), "", false, false, null);
        // Request code 18 must match the check in onActivityResult, or the result is dropped.
        cordova.startActivityForResult(plugin, intent, 18);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The kept clip goes to initRecorder's caller as the RecorderResult's JSON; a cancel sends nothing.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK)
            mbasePlugin.sendMessageToJSBySelfCallback(GsonInstance.getIntance().toJson(data.getSerializableExtra(Recorder.ARG_RESULT)), recorderCallback);
    }
}
