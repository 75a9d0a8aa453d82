/*
 * Adapts a boolean success callback to RxJava by passing each result to the wrapped emitter's
 * onNext.
 */
package com.pelvador.uilibs.watch;

import com.alritec.commonlib.BaseRxEmitter;

import io.reactivex.ObservableEmitter;

public class ActiveSwitchOptionEmitter extends BaseRxEmitter<Boolean> {
    public ActiveSwitchOptionEmitter(ObservableEmitter<Boolean> emitter) {
        super(emitter);
    }

    public void callback(boolean isSuccess) {
        emitter.onNext(isSuccess);
    }
}
