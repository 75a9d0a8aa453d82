package com.zxy.studentapp.business.media.impl;

/**
 * Bytes of the current file sent so far, against its length.
 */
public interface UploadProgressImpl {

    void progressCallback(long count, long total);
}
