package com.zxy.gensee.business.live.impl;

/**
 * The preview of a publishing SDK; SDKChooser offers none yet.
 */
public interface LivePushVideoImpl {
}
