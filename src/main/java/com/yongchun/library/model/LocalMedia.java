package com.yongchun.library.model;

/**
 * A picture or video on the device: its path, when it was changed and, for a video, its length in ms.
 */
public class LocalMedia {
    private String path;
    private long time;
    private long duration;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
