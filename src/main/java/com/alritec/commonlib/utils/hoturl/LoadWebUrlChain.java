package com.alritec.commonlib.utils.hoturl;

/** One link of the start-URL chain: answers the URL the web view should load. */
public interface LoadWebUrlChain {

    String loadUrl();
}
