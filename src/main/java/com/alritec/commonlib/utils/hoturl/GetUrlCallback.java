package com.alritec.commonlib.utils.hoturl;

/** Gets the chosen start URL, on the main thread. */
public interface GetUrlCallback {

    void load(String url);
}
