package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;

import java.io.File;
import java.util.List;

/**
 * Lists the entries of one folder that the chooser shows.
 */
public interface FileLoader {

    List<BaseFileInfo> load(File dir);
}
