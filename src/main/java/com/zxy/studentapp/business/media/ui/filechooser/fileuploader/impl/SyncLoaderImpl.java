package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl;

/**
 * Lists its folders off the main thread and answers the callback.
 */
public interface SyncLoaderImpl {

    void loadSync(FileLoaderCallback fileLoaderCallback);
}
