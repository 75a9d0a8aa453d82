package com.zxy.studentapp.business.media.bean;

/**
 * Upload progress as JS gets it: bytes sent, the file's length and the percentage.
 */
public class FileUploadProgress {
    private long count;
    private long total;
    private int progress;

    public FileUploadProgress(long count, long total) {
        this.count = count;
        this.total = total;
        this.progress = getProgress(count, total);
    }

    protected int getProgress(long count, long total) {
        return total <= 0 ? 0 : (int) (count * 100 / total);
    }
}
