/*
 * Bridges both user-info and webinar-info callbacks to one RxJava emitter of WatchParam. Each
 * success path emits the same watchParam instance, and the webinar path first copies info.status
 * into it. One onError serves both callback interfaces, packing code and message into a JSON
 * string.
 */
package com.pelvador;

import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.uilibs.WatchParam;

import io.reactivex.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEmitter implements UserInfoDataSource.UserInfoCallback, WebinarInfoDataSource.LoadWebinarInfoCallback {
	private ObservableEmitter<WatchParam> observableEmitter;
	private WatchParam watchParam;

	public UserInfoEmitter(WatchParam watchParam, ObservableEmitter<WatchParam> observableEmitter) {
		this.observableEmitter = observableEmitter;
		this.watchParam = watchParam;
	}

	@Override
	public void onSuccess(UserInfo info) {
		observableEmitter.onNext(watchParam);
	}

	/**
	 * No-argument variant, emitting the same watchParam without needing a UserInfo.
	 */
	public void onSuccess() {
		observableEmitter.onNext(watchParam);
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		// For errorCode 42 and errorMsg "x", the Throwable message is a JSON object holding
		// errorMsg "x" and errorCode 42. If a put throws JSONException, the plain errorMsg is used
		// instead.
		JSONObject object = new JSONObject();
		try {
			object.put("errorMsg", errorMsg);
			object.put("errorCode", errorCode);
			observableEmitter.onError(new Throwable(object.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
			observableEmitter.onError(new Throwable(errorMsg));
		}
	}

	@Override
	public void onWebinarInfoLoaded(String jsonStr, WebinarInfo info) {
		watchParam.status = info.status;
		observableEmitter.onNext(watchParam);
	}
}
