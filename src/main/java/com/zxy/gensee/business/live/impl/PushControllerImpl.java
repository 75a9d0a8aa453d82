package com.zxy.gensee.business.live.impl;

/**
 * A publishing SDK; SDKChooser offers none yet.
 */
public interface PushControllerImpl {
}
