/*
 * Keeps the folders and the files whose extension Utils.parseContainType accepts, and tags each
 * row with the origin tag it was given.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.Utils;

import java.io.File;

/**
 * Folders and the documents that can be uploaded; hidden entries are left out.
 */
public class AllFileLoader extends BaseFileLoader {
    private final String originTag;

    public AllFileLoader() {
        // The origin tag is empty when none is given.
        this("");
    }

    public AllFileLoader(String originTag) {
        this.originTag = originTag;
    }

    @Override
    protected boolean fileFilter(File file) {
        // Hidden files and folders, such as ".cache", are dropped before anything else is checked.
        if (file.getName().startsWith(".")) {
            return false;
        }
        // Folders are kept whatever their name, so the user can open them.
        return file.isDirectory() || Utils.parseContainType(Utils.parseExt(file));
    }

    @Override
    protected String getOriginTag() {
        return originTag;
    }
}
