package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;

import java.util.List;

/**
 * Receives a listing on the main thread.
 */
public interface FileLoaderCallback {

    void onLoaded(List<BaseFileInfo> list);
}
