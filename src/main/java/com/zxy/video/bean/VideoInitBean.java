/*
 * Holds the setup for one video play: the current URL, the host and CDN host strings, several
 * boolean flags, the option block (VideoJsonData) and the list of VideoRatioData sources. Two
 * methods do more than get or set. judgeContainAudio filters the source list in place and records
 * whether it removed any entry. isNeedSpeedBtn follows options, then courseRule, then processRule
 * to decide whether the speed button is shown. judgeContainAudio works on whatever list
 * setSourceList was given, so it must run after that call.
 */
package com.zxy.video.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoInitBean {

    private String videoCurrentUrl;

    //视频是否为第一次播放
    private boolean isFirstUse;

    public boolean isAlivideoflag() {
        return alivideoflag;
    }

    public void setAlivideoflag(boolean alivideoflag) {
        this.alivideoflag = alivideoflag;
    }

    private boolean alivideoflag;

    public String getVideoCurrentUrl() {
        return videoCurrentUrl;
    }

    public void setVideoCurrentUrl(String videoCurrentUrl) {
        this.videoCurrentUrl = videoCurrentUrl;
    }

    public boolean isFirstUse() {
        return isFirstUse;
    }

    public void setFirstUse(boolean firstUse) {
        isFirstUse = firstUse;
    }

    private boolean containAudio;

    public boolean isContainAudio() {
        return containAudio;
    }

    public void setContainAudio(boolean containAudio) {
        this.containAudio = containAudio;
    }

    /**
     * Resets containAudio, then keeps only non-null entries whose def is not 4; a null entry or a
     * def of 4 sets containAudio to true. The list given to setSourceList is changed in place.
     * Example: defs [1, 4, 2] leave [1, 2] with containAudio true. Defs [4] leave the list as [4],
     * because an empty kept list skips the replacement. A null or empty list leaves containAudio
     * false.
     */
    public void judgeContainAudio(){
        containAudio = false;
        if(sourceList!=null && sourceList.size()>0){
            List<VideoRatioData> mlist = new ArrayList<>();
            for(VideoRatioData temp:sourceList){
                if(temp!=null&&temp.getDef()!=4){
                    mlist.add(temp);
                }else {
                    containAudio = true;
                }
            }
            if(mlist.size()>0){
                sourceList.clear();
                sourceList.addAll(mlist);
            }
        }
    }

    private boolean routeFlag;

    public boolean isRouteFlag() {
        return routeFlag;
    }

    public void setRouteFlag(boolean routeFlag) {
        this.routeFlag = routeFlag;
    }

    private boolean courseRouteFlag;

    public boolean isCourseRouteFlag() {
        return courseRouteFlag;
    }

    public void setCourseRouteFlag(boolean courseRouteFlag) {
        this.courseRouteFlag = courseRouteFlag;
    }

    private VideoJsonData options;

    public VideoJsonData getOptions() {
        return options;
    }

    public void setOptions(VideoJsonData options) {
        this.options = options;
    }

    private List<VideoRatioData> sourceList;

    public List<VideoRatioData> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<VideoRatioData> sourceList) {
        this.sourceList = sourceList;
    }

    private String hostUrl;

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    private String cdnHostUrl;

    public String getCdnHostUrl() {
        return cdnHostUrl;
    }

    public void setCdnHostUrl(String cdnHostUrl) {
        this.cdnHostUrl = cdnHostUrl;
    }


    // 根据接口设置是否要显示倍速按钮
    public boolean isNeedSpeedBtn() {
        // A missing link anywhere in options, courseRule or processRule hides the button.
        if (null == getOptions()) {
            return false;
        }

        if (getOptions().getCourseRule() == null) {
            return false;
        }

        if(getOptions().getCourseRule().getProcessRule()==null){
            return false;
        }

        // Under the new rule, an aloneSpeedSwitch of 1 lets aloneSpeed decide outright for the
        // values 1 and 2. Any other aloneSpeed falls through to playSpeedSwitch; for example,
        // aloneSpeedSwitch 1, aloneSpeed 0 and playSpeedSwitch 1 give true.
        if (getOptions().isUseNewRule()) {

            /**
             * 优先使用单独倍速控制
             */
            if (getOptions().getCourseRule().getProcessRule().getAloneSpeedSwitch() == 1) {
                if (getOptions().getAloneSpeed() == 1) {
                    return true;
                } else if (getOptions().getAloneSpeed() == 2) {
                    // 不使用倍速
                    return false;
                }
            }


            if (getOptions().getCourseRule().getProcessRule().getPlaySpeedSwitch() == 1) {
                return true;
            }
        } else {
            // The old rule accepts only the exact string "1"; null, empty or any other text
            // returns false.
            String time_play = getOptions().getCourseRule().getProcessRule().getTIME_PLAY();

            if (TextUtils.isEmpty(time_play)) {
                return false;
            }
            if ("1".equals(time_play)) {
                return true;
            }
        }
        return false;
    }
}
