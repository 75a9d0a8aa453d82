package com.zxy.studentapp.common.bean;

/**
 * What a media screen is playing, as MediaBaseActivity.getMediaPlayBean() reports it; the EPUB
 * reader plays nothing and reports null.
 */
public class MediaPlayBean {
}
