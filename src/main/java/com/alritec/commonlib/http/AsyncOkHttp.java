/*
 * Sends a request on OkHttp's own dispatcher thread via enqueue and reports the outcome to an
 * HttpUtils.HttpCallback. The inherited 401 check runs before the success callback, and both
 * callbacks run off the main thread.
 */
package com.alritec.commonlib.http;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncOkHttp extends BaseOkHttpImpl {

    private OkHttpClient mOkHttpClient;

    public AsyncOkHttp(Context context, OkHttpClient okHttpClient) {
        super(context);
        this.mOkHttpClient = okHttpClient;
    }

    @Override
    public void newRequest(HttpUtils.HttpCallback callback, Request request) {
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Reached only when no response arrives; getMessage may be null.
                    callback.failedCallback(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Every status, including 4xx and 5xx, goes on to sucCallback; a 401 first
                    // triggers a broadcast, and the callback is then responsible for closing the
                    // response.
                    errorCallback(response.code());
                    Log.d("AsyncOkHttp", Thread.currentThread().getName());
                    callback.sucCallback(response);
                }
            });
    }
}
