/*
 * Looks in the WeChat download folders and tags its rows "WeChat".
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

/**
 * Documents received in WeChat.
 */
public class WXSyncLoader extends AppDocLoader {

    @Override
    protected String[] getFolders() {
        // These three paths are relative to the shared storage root.
        return new String[]{"Android/data/com.tencent.mm/MicroMsg/Download", "tencent/MicroMsg/Download", "Download/WeiXin"};
    }

    @Override
    protected String getTag() {
        return "WeChat";
    }
}
