package com.zxy.video.subtitle.model;

/**
 * One cue, shown between start and end; content defaults to empty, never null.
 */
public class Subtitle {
    public Time start;
    public Time end;

    //Subtitle内容
    public String content = "";

    /**
     *  字幕样式
     *  @see com.zxy.video.subtitle.model.Style
     */
    public Style style;

    /**
     * 字幕显示区域
     *  @see com.zxy.video.subtitle.model.Region
     */
    public Region region;
}
