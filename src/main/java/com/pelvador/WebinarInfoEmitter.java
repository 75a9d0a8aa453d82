/*
 * Forwards a webinar-info load straight to an RxJava emitter. Success emits the WebinarInfo
 * unchanged. Failure errors with a Throwable holding errorMsg alone, dropping errorCode.
 */
package com.pelvador;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.uilibs.WatchParam;

import io.reactivex.ObservableEmitter;

public class WebinarInfoEmitter implements WebinarInfoDataSource.LoadWebinarInfoCallback {
    private ObservableEmitter<WebinarInfo> observableEmitter;
    private WatchParam watchParam;

    public WebinarInfoEmitter(WatchParam watchParam, ObservableEmitter<WebinarInfo> observableEmitter) {
        this.observableEmitter = observableEmitter;
        this.watchParam = watchParam;

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        observableEmitter.onError(new Throwable(errorMsg));
    }

    @Override
    public void onWebinarInfoLoaded(String jsonStr, WebinarInfo info) {
        // jsonStr is ignored; only the parsed info is passed on.
        observableEmitter.onNext(info);
    }
}
