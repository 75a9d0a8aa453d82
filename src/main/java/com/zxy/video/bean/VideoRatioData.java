package com.zxy.video.bean;

/**
 * One entry of VideoInitBean.sourceList: a definition of the video. def is the definition code
 * (0 sd, 2 hd, 11 od, 4 audio), id the attachment id for the m3u8 token and size the bytes.
 */
public class VideoRatioData {
    private long def;
    private String path;
    private String id;
    private String name;
    private float size;

    public long getDef() {
        return def;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getSize() {
        return size;
    }
}
