/*
 * Classifies a link by its file extension into one of the type constants, and falls back to an
 * optional item type hint only when no extension matches.
 */
package com.zxy.studentapp.common.bean;

import com.alritec.commonlib.utils.StringUtils;

/**
 * function:判断链接类型
 */
public class MediaTypeJudge {
    public static final String UFO = "";
    public static final String HTML = "h";
    public static final String MP4 = "mp4";
    public static final String FLV = "f";
    public static final String PDF = "p";
    public static final String MP3 = "mp3";
    public static final String EPUB = "epub";
    /**
     * Suffix checks accept only all-lower or all-upper extensions, so a mixed-case ending such as
     * .Mp4 yields UFO. A null or empty url is treated as an empty string and also yields UFO,
     * unless the first item_type equals jsp in any case, which maps to HTML.
     */
    public static String getUrlType(String url, String... item_type){
        String type = UFO;
        if (StringUtils.isEmpty(url)){
            url = "";
        }
        {
            if (url.endsWith(".html") || url.endsWith(".HTML") || url.endsWith(".htm") || url.endsWith(".HTM")) {
                type = HTML;
            }else if (url.endsWith(".mp4") || url.endsWith(".MP4")) {
                type = MP4;
            }else if (url.endsWith(".mp3") || url.endsWith(".MP3")) {
                return MP3;
            }else if (url.endsWith(".flv") || url.endsWith(".FLV")) {
                type = FLV;
            }else if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                type = PDF;
            }else if (url.endsWith(".epub") || url.endsWith(".EPUB")) {
                type = EPUB;
            }else if (item_type != null && item_type.length > 0 && !StringUtils.isEmpty(item_type[0])){
                String value = item_type[0];
                if (value.equalsIgnoreCase("jsp")) {
                    type = HTML;
                }
            }
        }

        return type;
    }
}
