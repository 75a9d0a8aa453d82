package com.zxy.studentapp.business.share;

/**
 * Told by ShareController whether the document is collected after a collect or cancel request.
 */
public interface UpdateCallback {
    void updataCollectView(boolean isCollected);
}
