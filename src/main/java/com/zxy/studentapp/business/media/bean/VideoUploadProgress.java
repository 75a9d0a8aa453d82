/*
 * Upload progress for a video that stores the value the inherited getProgress computes from count
 * and total once, when the object is built.
 */
package com.zxy.studentapp.business.media.bean;

public class VideoUploadProgress extends FileUploadProgress {
    private int videoProgress;

    public VideoUploadProgress(long count, long total) {
        super(count, total);
        videoProgress = getProgress(count, total);
    }

    public int getVideoProgress() {
        return videoProgress;
    }
}
