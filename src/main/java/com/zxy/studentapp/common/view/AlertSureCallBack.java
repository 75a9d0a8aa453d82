package com.zxy.studentapp.common.view;

/**
 * Called when the user confirms an AlertPopWindow.
 */
public interface AlertSureCallBack {
    void callback();
}
