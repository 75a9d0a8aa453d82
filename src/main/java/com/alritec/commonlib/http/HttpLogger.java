package com.alritec.commonlib.http;

import com.alritec.commonlib.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/** Puts OkHttp's request and response lines into the debug log. */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.d("HttpLogger", message);
    }
}
