/*
 * Lists the direct children of one directory and turns each child that passes the subclass's
 * fileFilter into a BaseFileInfo. The subclass's getOriginTag becomes the entry's source label.
 * The other fields come from Utils and java.io.File. An input that does not exist or is not a
 * directory yields an empty list.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.Utils;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl.FileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 指定路径加载目录文件
 * 筛选规则
 * 1。文件
 * 2。文件夹
 * <p>
 * 扩展点
 * - 筛选规则
 *
 */

public abstract class BaseFileLoader implements FileLoader {

    /**
     * @param file 文件或文件夹
     * @return true 该数据可以展示  false过滤掉该数据项
     */
    protected abstract boolean fileFilter(File file);

    protected abstract String getOriginTag();

    @Override
    public List<BaseFileInfo> load(File sdcard) {
        List<BaseFileInfo> list = new ArrayList<>();
        // A missing path or a plain file skips the loop and returns the empty list.
        if (sdcard.exists() && sdcard.isDirectory()) {
            // File.list returns null when the directory cannot be read, so the loader returns an
            // empty list rather than looping.
            if (sdcard.list() == null) return list;
            for (File f : sdcard.listFiles()) {
                if (fileFilter(f)) {
                    BaseFileInfo info = new BaseFileInfo();
                    info.setBelongto(getOriginTag());
                    info.setDocFileType(Utils.parseType(f));
                    info.setExt(Utils.parseExt(f));
                    info.setName(f.getName());
                    info.setTime(Utils.parseTime(f));
                    // Only files get a size string; directories are flagged instead and keep their
                    // default size.
                    if (!f.isDirectory()) {
                        info.setSize(Utils.transSize(f));
                    } else {
                        info.setDirectory(true);
                    }
                    // The large-file check runs for directories too, on the absolute path.
                    info.setLargeFile(Utils.isLargeFile(f.getAbsolutePath()));
                    info.setPath(f.getAbsolutePath());
                    list.add(info);
                }
            }
        }
        return list;
    }


}
