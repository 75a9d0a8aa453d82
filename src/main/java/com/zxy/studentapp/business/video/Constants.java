/*
 * Defines integer codes for video playback callbacks such as prepare, pause, play, complete and
 * progress, and for video screen actions such as directory, audio switch, picture-in-picture and
 * back.
 */
package com.zxy.studentapp.business.video;

public class Constants {

    /**
     * 视频准备
     */
    public static final int PREPARE_CB_CODE = 16;
    /**
     * 视频开始暂停
     */
    public static final int PAUSE_CB_CODE = 17;
    /**
     * 视频播放
     */
    public static final int PLAY_CB_CODE = 18;
    /**
     * 视频结束
     */
    public static final int COMPLETE_CB_CODE = 19;
    /**
     * 视频程序开始播放
     */
    public static final int START_CB_CODE = 20;

    /**
     * The values are not contiguous: 16 to 23 cover playback callbacks, while 25, 32, 36 to 38,
     * 57, 68 and 69 are spread out. A new code must not reuse any of them, or two events become
     * indistinguishable.
     */
    public static final int PLAYING_CB_CODE = 21;

    /**
     * 播放进度
     */
    public static final int PROGRESS_CB_CODE = 22;
    public static final int FULL_SCREEN_CB_CODE = 23;

    /**
     * 上一页下一页的时间加减
     */
    public static final int VIDEO_TIP_TIME = 36;

    /**
     * 更新剩余的时间进度
     */
    public static final int VIDEO_PROGRESS_FLUSH = 37;
    /**
     * 跳转目录
     */
    public static final int VIDEO_SHOW_DIRECTORY = 38;
    /**
     * 音乐视频播放暂停
     */
    public static final int VIDEO_CHANGE_AUDIO = 32;
    /**
     * 打开画中画
     */
    public static final int VIDEO_PIP_MODE = 57;
    public static final int VIDEO_BACK = 25;

    public static final int CHAPTER_CLICK = 68;
    public static final int SKIP_ENTER_INTERACTIVE = 69;


}
