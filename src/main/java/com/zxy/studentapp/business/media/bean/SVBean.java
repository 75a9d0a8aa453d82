/*
 * Holds a picture URL, a video URL, a video count and a long-video flag, with one getter and
 * setter for each; nothing in this class ties the four values together.
 */
package com.zxy.studentapp.business.media.bean;

public class SVBean {
    private boolean isLongVideo;

    public boolean isLongVideo() {
        return isLongVideo;
    }

    public void setLongVideo(boolean longVideo) {
        isLongVideo = longVideo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getvUrl() {
        return vUrl;
    }

    public void setvUrl(String vUrl) {
        this.vUrl = vUrl;
    }

    private String picUrl;

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    private String vUrl;
    private int videoNum;
}
