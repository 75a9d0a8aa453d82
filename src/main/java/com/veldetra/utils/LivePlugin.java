/*
 * Connects a live-streaming controller to the Cordova plugin lifecycle. initialize creates the
 * controller, and onConfigurationChanged, onPause, onResume and onDestroy are forwarded to it, so
 * initialize must run before any of them. sendMessageToJS wraps a code and a payload in one JSON
 * object and passes the string to the base plugin's single-argument sendMessageToJS.
 */
package com.veldetra.utils;

import android.content.res.Configuration;

import com.alritec.commonlib.utils.GsonInstance;
import com.zxy.studentapp.business.live.GenseeMiddleBusiness;
import com.zxy.studentapp.business.live.LiveConInter;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class LivePlugin extends BasePlugin  {

	private LiveConInter liveController;
	Map<String, Object> dataMap;

	@Override
	public void initialize(final CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);

		// The null check stops a second initialize call from replacing a controller that is
		// already bound to the webview.
		if (liveController == null) {
			liveController = new GenseeMiddleBusiness(this);
			liveController.initialize(cordova, webView);
		}
	}

	@Override
	protected Object getSubController() {
		return liveController;
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        liveController.onConfigurationChanged(newConfig);
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
        liveController.onDestroy();
	}

	@Override
	public void onPause(boolean multitasking) {
		super.onPause(multitasking);
		liveController.onPause(multitasking);
	}

	@Override
	public void onResume(boolean multitasking) {
		super.onResume(multitasking);
		liveController.onResume(multitasking);
	}

	/**
	 * Locks on the class object, so calls from every instance run one at a time; dataMap is
	 * rebuilt on each call, so code "1" with data 5 is sent as {"code":"1","data":5}.
	 */
	public void sendMessageToJS(String code, Object data){
		synchronized (LivePlugin.class){
			dataMap = new HashMap<>();
			dataMap.put("code", code);
			dataMap.put("data", data);
			sendMessageToJS(GsonInstance.getIntance().toJson(dataMap));
		}
	}

}
