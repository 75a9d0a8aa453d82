/*
 * Loads one directory chosen with setPath, through AllFileLoader, and reorders the result. setPath
 * must be called before loadSync, since getPathList wraps whatever path is current.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl.FileLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SDCardSyncLoader extends SyncLoader {

    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    protected FileLoader getLoader() {

        return new AllFileLoader();
    }

    /**
     * Moves files to the end while keeping the relative order of each group, so [fileA, dir1,
     * fileB, dir2] becomes [dir1, dir2, fileA, fileB].
     */
    @Override
    protected List<BaseFileInfo> dataFilter(List<BaseFileInfo> origin) {
        Iterator<BaseFileInfo> iterator = origin.iterator();
        List<BaseFileInfo> list = new ArrayList<>();
        while (iterator.hasNext()) {
            BaseFileInfo info = iterator.next();
            if (!info.isDirectory()) {
                // The iterator's own remove is used because removing from origin directly during
                // iteration would throw ConcurrentModificationException.
                iterator.remove();
                list.add(info);
            }
        }
        origin.addAll(list);
        return origin;
    }

    @Override
    protected List<String> getPathList() {
        return Arrays.asList(path);
    }
}
