package com.zxy.studentapp.business.media.impl;

/**
 * One multipart request: upload() blocks and returns the server's answer, interrupt() stops it between chunks.
 */
public interface UploadConWrapper {

    String upload(UploadProgressImpl progress);

    void interrupt();
}
