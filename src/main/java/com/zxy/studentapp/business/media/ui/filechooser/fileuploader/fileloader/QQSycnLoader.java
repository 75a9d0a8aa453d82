/*
 * Looks in the QQ download folders and tags its rows "QQ".
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

/**
 * Documents received in QQ.
 */
public class QQSycnLoader extends AppDocLoader {

    @Override
    protected String[] getFolders() {
        // These three paths are relative to the shared storage root.
        return new String[]{"Android/data/com.tencent.mobileqq/Tencent/QQfile_recv", "tencent/QQfile_recv", "Download/QQ"};
    }

    @Override
    protected String getTag() {
        return "QQ";
    }
}
