/*
 * Groups the custom playback rules for a course into a process rule and a course time block, each
 * kept in a nested static holder. Of these, VideoInitBean.isNeedSpeedBtn reads ProcessRuleBean:
 * aloneSpeedSwitch and playSpeedSwitch under the new rule, and TIME_PLAY under the old one. Either
 * nested object may be null, and a null processRule makes that check return false.
 */
package com.zxy.video.bean;

/**
 * 视频播放 自定义规则
 */
public class VideoRule{

    private ProcessRuleBean processRule;
    private CourseTimeBean courseTime;

    public ProcessRuleBean getProcessRule() {
        return processRule;
    }

    public void setProcessRule(ProcessRuleBean processRule) {
        this.processRule = processRule;
    }

    public CourseTimeBean getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(CourseTimeBean courseTime) {
        this.courseTime = courseTime;
    }

    public static class ProcessRuleBean {
        /**
         * isNeedSpeedBtn checks this before playSpeedSwitch; only the value 1 hands the decision
         * to VideoJsonData.aloneSpeed.
         */
        private int aloneSpeedSwitch;//   	是否单独使用倍速（1启用，2禁用）
        /**
         * This is read after aloneSpeedSwitch. Only 1 shows the speed button, so the default 0
         * counts as off.
         */
        private int playSpeedSwitch; // 播放速度（1启用，2禁用）
        private String TIME_PLAY; // 旧规则下倍速开关：1为启用
        /**
         * Both thresholds are stored as strings, so the code that reads them must parse any number
         * they hold.
         */
        private String VIDEO_PALY_THRESHOLD;
        private String VIDEO_PROCESS_THRESHOLD;

        public int getAloneSpeedSwitch() {
            return aloneSpeedSwitch;
        }

        public void setAloneSpeedSwitch(int aloneSpeedSwitch) {
            this.aloneSpeedSwitch = aloneSpeedSwitch;
        }

        public String getTIME_PLAY() {
            return TIME_PLAY;
        }

        public void setTIME_PLAY(String TIME_PLAY) {
            this.TIME_PLAY = TIME_PLAY;
        }

        public String getVIDEO_PALY_THRESHOLD() {
            return VIDEO_PALY_THRESHOLD;
        }

        public void setVIDEO_PALY_THRESHOLD(String VIDEO_PALY_THRESHOLD) {
            this.VIDEO_PALY_THRESHOLD = VIDEO_PALY_THRESHOLD;
        }

        public String getVIDEO_PROCESS_THRESHOLD() {
            return VIDEO_PROCESS_THRESHOLD;
        }

        public void setVIDEO_PROCESS_THRESHOLD(String VIDEO_PROCESS_THRESHOLD) {
            this.VIDEO_PROCESS_THRESHOLD = VIDEO_PROCESS_THRESHOLD;
        }

        public int getPlaySpeedSwitch() {
            return playSpeedSwitch;
        }

        public void setPlaySpeedSwitch(int playSpeedSwitch) {
            this.playSpeedSwitch = playSpeedSwitch;
        }
    }

    public static class CourseTimeBean {

        /**
         * All three course time values are stored as strings, with no parsing or checks here.
         */
        private String courseCompletionRules;
        private String maximumLengthAvailable;
        private String maximumCumulativeLearningDuration;

        public String getCourseCompletionRules() {
            return courseCompletionRules;
        }

        public void setCourseCompletionRules(String courseCompletionRules) {
            this.courseCompletionRules = courseCompletionRules;
        }

        public String getMaximumLengthAvailable() {
            return maximumLengthAvailable;
        }

        public void setMaximumLengthAvailable(String maximumLengthAvailable) {
            this.maximumLengthAvailable = maximumLengthAvailable;
        }

        public String getMaximumCumulativeLearningDuration() {
            return maximumCumulativeLearningDuration;
        }

        public void setMaximumCumulativeLearningDuration(String maximumCumulativeLearningDuration) {
            this.maximumCumulativeLearningDuration = maximumCumulativeLearningDuration;
        }
    }
}
