/*
 * Runs a request synchronously on a new thread from Schedulers.newThread and hands the Response or
 * the error to an HttpCallback on that same thread. HttpUtils uses it for all of its asynchronous
 * calls.
 */
package com.alritec.commonlib.http;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxOkHttp extends BaseOkHttpImpl {

    private OkHttpClient mOkHttpClient;

    public RxOkHttp(Context context, OkHttpClient okHttpClient){
        super(context);
        this.mOkHttpClient = okHttpClient;
    }

    @Override
    public void newRequest(HttpUtils.HttpCallback callback, Request request) {
        // Each call starts one new thread; without observeOn, both callbacks also run there, and
        // the discarded Disposable leaves no way to cancel.
        Observable.create((ObservableOnSubscribe<Response>) e -> {
            //同步
            Call call = mOkHttpClient.newCall(request);
                e.onNext(call.execute());
                e.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    // Any status reaches sucCallback; if that callback throws, RxJava routes the
                    // exception to the error consumer below.
                    errorCallback(response.code());
                    callback.sucCallback(response);
                }, throwable -> {
                    // Only Exceptions reach failedCallback; other Throwables are dropped without
                    // any callback.
                    if (throwable instanceof Exception) {
                        callback.failedCallback(((Exception) throwable).getMessage());
                    }
                });
    }
}
