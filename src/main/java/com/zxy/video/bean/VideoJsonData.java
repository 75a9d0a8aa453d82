/*
 * Carries the option block for one video: skip and finish rules, toggles for dragging, barrage,
 * settings, share, picture-in-picture and the audio icon, subtitle and WebVTT paths, the m3u8
 * token path, the cover image, autoplay, the user id, the nested VideoRule, and a list of
 * SourcesBean entries that each hold a src and a type string. It has no logic beyond getters and
 * setters. VideoInitBean.isNeedSpeedBtn reads useNewRule, aloneSpeed and courseRule from it.
 * Primitive fields stay 0 or false until set, so an unset skipStatus reads as 0, which is neither
 * of its listed values.
 */
package com.zxy.video.bean;

import java.util.List;

public class VideoJsonData {

    private int skipStatus;//跳过控制 1不启用  2不能跳过
    private int finishStatus;// 	完成规则  自定义进度

    public void setDisableDragProgress(boolean disableDragProgress) {
        this.disableDragProgress = disableDragProgress;
    }

    public boolean isShowBarrageBtn() {
        return showBarrageBtn;
    }

    private boolean disableDragProgress; //是否禁止拖动

    //是否显示弹幕按钮
    private boolean showBarrageBtn;

    public boolean isDisableDragProgress() {
        return disableDragProgress;
    }

    public boolean isHidePipBtnFlag() {
        return hidePipBtnFlag;
    }

    public void setHidePipBtnFlag(boolean hidePipBtnFlag) {
        this.hidePipBtnFlag = hidePipBtnFlag;
    }

    private boolean hidePipBtnFlag;

    public void setIfOpenPreview(boolean ifOpenPreview) {
        this.ifOpenPreview = ifOpenPreview;
    }

    public boolean isIfOpenPreview() {
        return ifOpenPreview;
    }

    private boolean ifOpenPreview;

    private String subtitlePath;

    public String getSubtitlePath() {
        return subtitlePath;
    }

    public void setSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    public void setSkipStatus(int skipStatus) {
        this.skipStatus = skipStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public int getSkipStatus() {
        return skipStatus;
    }

    public int getFinishStatus() {
        return finishStatus;
    }
    private String muCompanyNameHeader;

    public String getMuCompanyNameHeader() {
        return muCompanyNameHeader;
    }

    public void setMuCompanyNameHeader(String muCompanyNameHeader) {
        this.muCompanyNameHeader = muCompanyNameHeader;
    }

    public boolean isShowSetBtn() {
        return showSetBtn;
    }

    public boolean isShowShareBtn() {
        return showShareBtn;
    }

    public void setShowSetBtn(boolean showSetBtn) {
        this.showSetBtn = showSetBtn;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    /**
     * 是否显示设置按钮
     */
    private boolean showSetBtn;
    private boolean showShareBtn;
    public void setWebvttPath(String webvttPath) {
        this.webvttPath = webvttPath;
    }

    public String getWebvttPath() {
        return webvttPath;
    }

    private String webvttPath;


    /**
     * isNeedSpeedBtn reads this only when useNewRule is true and the process rule's
     * aloneSpeedSwitch is 1. Any value other than 1 or 2, including the default 0, leaves the
     * decision to playSpeedSwitch.
     */
    private int aloneSpeed;  // 是否单独使用倍速  1:使用  2:禁用倍速



    public void setAloneSpeed(int aloneSpeed) {
        this.aloneSpeed = aloneSpeed;
    }

    public int getAloneSpeed() {
        return aloneSpeed;
    }

    // 视频总时长
    private long totalTime;

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    private String completedLocation;


    public String getCompletedLocation() {
        return completedLocation;
    }

    public void setCompletedLocation(String completedLocation) {
        this.completedLocation = completedLocation;
    }

    // 是否使用新规则
    private boolean useNewRule;

    public boolean isUseNewRule() {
        return useNewRule;
    }

    public void setUseNewRule(boolean useNewRule) {
        this.useNewRule = useNewRule;
    }

    // m3u8 token路径
    private String m3u8tokenUrl;

    public String getM3u8tokenUrl() {
        return m3u8tokenUrl;
    }

    public void setM3u8tokenUrl(String m3u8tokenUrl) {
        this.m3u8tokenUrl = m3u8tokenUrl;
    }

    private String attachmentId;

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    private String imgCover;

    public String getImgCover() {
        return imgCover;
    }

    public void setImgCover(String imgCover) {
        this.imgCover = imgCover;
    }

    private boolean autoplay;

    public boolean isAutoplay() {
        return autoplay;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * If this is null, isNeedSpeedBtn returns false under either rule.
     */
    private VideoRule courseRule;

    public VideoRule getCourseRule() {
        return courseRule;
    }

    public void setCourseRule(VideoRule courseRule) {
        this.courseRule = courseRule;
    }


    private long size;
    private String start;
    /**
     * Each entry pairs a src string with a type string; the list stays null until setSources is
     * called.
     */
    private List<SourcesBean> sources;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<SourcesBean> sources) {
        this.sources = sources;
    }


    public boolean isShowAudioIcon() {
        return isShowAudioIcon;
    }

    public void setShowAudioIcon(boolean showAudioIcon) {
        isShowAudioIcon = showAudioIcon;
    }

    private boolean isShowAudioIcon;

    /**
     * A plain holder for one source entry, with no checks on either string.
     */
    public static class SourcesBean {
        private String src;
        private String type;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
