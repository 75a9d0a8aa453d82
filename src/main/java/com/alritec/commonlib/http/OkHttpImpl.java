package com.alritec.commonlib.http;

import okhttp3.Request;

/** Runs one request and answers the callback (RxOkHttp on its own thread, AsyncOkHttp by enqueue). */
public interface OkHttpImpl {

    void newRequest(HttpUtils.HttpCallback callback, Request request);
}
