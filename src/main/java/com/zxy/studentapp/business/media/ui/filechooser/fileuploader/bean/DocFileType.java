package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean;

/**
 * The kinds of file the chooser tells apart.
 */
public enum DocFileType {
    DIRECTORY, EXECEL, PPT, WORD, TXT, PDF, EPUB, MP4, PIC, UNKNOW
}
