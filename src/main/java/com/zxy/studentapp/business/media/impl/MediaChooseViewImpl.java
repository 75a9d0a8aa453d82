package com.zxy.studentapp.business.media.impl;

/**
 * Which rows the media chooser shows, and the album row's label.
 */
public interface MediaChooseViewImpl {

    boolean takePicVisiblity();

    boolean takePicAndVideoVisiblity();

    boolean takeShortVideoVisiblity();

    boolean takeFileVisiblity();

    boolean picWithVideoTip();

    String albumText();
}
