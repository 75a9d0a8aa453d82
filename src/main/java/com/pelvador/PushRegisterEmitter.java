/*
 * Adapts a webinar-info load callback into an RxJava emitter. On load it fills the given PushParam
 * from the WebinarInfo and emits it. On failure it signals an error instead.
 */
package com.pelvador;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.uilibs.PushParam;

import io.reactivex.ObservableEmitter;

public class PushRegisterEmitter implements WebinarInfoDataSource.LoadWebinarInfoCallback {
	private ObservableEmitter<PushParam> observableEmitter;
	private PushParam param;

	public PushRegisterEmitter(PushParam param, ObservableEmitter<PushParam> observableEmitter) {
		this.observableEmitter = observableEmitter;
		this.param = param;
	}

	@Override
	public void onWebinarInfoLoaded(String jsonStr, WebinarInfo info) {
		// Status 5 is rejected: the emitter errors with a message built from getStatusStr(), and
		// param is left untouched.
		if (info.status != 5) {
			param.vssToken = info.vss_token;
			param.vssRoomId = info.vss_room_id;
			param.join_id = info.join_id;
			param.webinar_id = info.webinar_id;
			param.webinarInfo = info;
			observableEmitter.onNext(param);
		} else {
			observableEmitter.onError(new Throwable("当前视频处在" + info.getStatusStr() + "状态"));
		}
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		// For code 512511 the Throwable carries the code as text rather than errorMsg, so
		// subscribers see "512511" as the message.
		if (errorCode == 512511) {
			observableEmitter.onError(new Throwable(String.valueOf(errorCode)));
		} else {
			observableEmitter.onError(new Throwable(errorMsg));
		}
	}
}
