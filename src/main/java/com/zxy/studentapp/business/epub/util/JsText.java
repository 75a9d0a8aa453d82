package com.zxy.studentapp.business.epub.util;

/**
 * Scripts run in document pages, each "javascript:" and an asset's text (AndroidUtilsController
 * reads them): jsMainMask (epubMask.js) draws the text watermark over a page, jsExecel
 * (execelMask.js) the text or picture watermark, and jsEpub (epub.js) puts the reader's style
 * (EPUB_CSS) into an EPUB page. Each stays null until read.
 */
public class JsText {
    public static String jsMainMask;
    public static String jsExecel;
    public static String jsEpub;
}
