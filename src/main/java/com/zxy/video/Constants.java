/*
 * Integer codes and tuning values shared across the player: codes 1 to 9 are the states passed to
 * ZXYVideoPlayer.stateMachine by the network receiver and the Aliyun listener. The remaining
 * numbers are step sizes, a seek step and action codes, plus one string key.
 */
package com.zxy.video;

public class Constants {
    public static final int PAUSE_STATE = 1;//暂停状态

    public static final int PLAY_STATE = 2;//播放状态

    public static final int SIZE_CHAGE_STATE = 3;//尺寸改变

    public static final int PREPARE_STATE = 4;

    public static final int COMPLETE_STATE = 5;//完成

    public static final int START_STATE = 6;//开始

    public static final int RELEASE_STATE = 7;//释放

    public static final int BUFFERING_STATE = 8;//缓冲中

    public static final int BUFFERING_END_STATE = 9;//缓冲完毕

    public static final long AUTO_PROGRESS_VALUE = 3000;//快进快退事件 毫秒

    /**
     * Volume and brightness share a maximum of 255, so a step of 2 takes about 128 presses to
     * cross it and a step of 10 about 26.
     */
    public static final int VOLUME_MAX = 255;   //音量最大值

    public static final int VOLUME_ADJUST_VALUE = 2;  //音量步进

    public static final int BRIGHTNESS_MAX = 255;   //亮度最大值

    public static final int BRIGHTNESS_ADJUST_VALUE = 10;  //亮度步进

    public static final int PROGRESS_ADJUST_VALUE = 1;  //进度步进

    public static final int VIDEO_SHARE = 40;  //视频分享

    public static final int VIDEO_QUICK_NOTE = 41;  //快速笔记

    public static final int VIDEO_SETTING = 48;  //视频设置

    public static final int VIDEO_PLAY_NEXT = 49;  //下一个视频

    public static final int VIDEO_REPLAY = 50;  //重播当前视频

    public static final int VIDEO_WRITE_NOTE = 51;  //记笔记

    public static final int VIDEO_CLICK_ASK = 71;  //点击问答


    public static final String VIDEO_RATIO_SET = "video_ratio_set";


}
