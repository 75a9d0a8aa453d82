/*
 * Adapts callbacks to RxJava Observables. The class holds an emitter given at construction, and
 * createNewEmitter maps each item of a source Observable to a new inner Observable whose emitter
 * goes to a callback. ClickEmitter turns a View's clicks into a throttled stream.
 */
package com.alritec.commonlib;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

public class BaseRxEmitter <T> {

    protected ObservableEmitter<T> emitter;

    public BaseRxEmitter(ObservableEmitter<T> emitter){
        this.emitter = emitter;
    }

    public static <I,O> Observable<O> createNewEmitter(Observable<I> observable, CreateNewEmitterCallBack<O> createNewEmitterCallBack){
        // For each upstream item, flatMap subscribes a new inner Observable; the callback alone
        // decides what it emits, and inner streams are merged, so their items may interleave.
        return observable.flatMap(t -> Observable.create(new ObservableOnSubscribe<O>() {
            @Override
            public void subscribe(ObservableEmitter<O> e) throws Exception {
                createNewEmitterCallBack.callback(e);
            }
        }));
    }

     public interface CreateNewEmitterCallBack<Emitter>{
        void callback(ObservableEmitter<Emitter> emitter);
     }

    public static class ClickEmitter<V> {

        /**
         * Setting the click listener replaces any listener already on the view, so a second
         * subscription on the same view takes clicks away from the first.
         */
        public Observable<View> register(View view){
            // throttleLast passes only the last click of each 1000 ms window, and delivers it when
            // the window closes rather than at the moment of the click.
            return Observable.create(new ObservableOnSubscribe<View>() {
                @Override
                public void subscribe(ObservableEmitter<View> emitter1) throws Exception {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emitter1.onNext(v);
                        }
                    });
                    // On dispose the listener is cleared, so the view stops holding a reference to
                    // this emitter.
                    emitter1.setCancellable(() -> view.setOnClickListener(null));
                }
            }).throttleLast(1000, TimeUnit.MILLISECONDS);
        }
    }

}
