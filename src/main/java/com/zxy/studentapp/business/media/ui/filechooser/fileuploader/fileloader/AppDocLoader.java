package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

import android.os.Environment;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.Utils;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl.FileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The documents another app has saved in its folders on the shared storage, tagged with that app's name.
 */
abstract class AppDocLoader extends SyncLoader {

    /** The app's folders, relative to the shared storage. */
    protected abstract String[] getFolders();

    protected abstract String getTag();

    @Override
    protected FileLoader getLoader() {
        return new BaseFileLoader() {
            @Override
            protected boolean fileFilter(File file) {
                return file.isFile() && Utils.parseContainType(Utils.parseExt(file));
            }

            @Override
            protected String getOriginTag() {
                return getTag();
            }
        };
    }

    @Override
    protected List<String> getPathList() {
        List<String> list = new ArrayList<>();
        for (String folder : getFolders()) {
            list.add(new File(Environment.getExternalStorageDirectory(), folder).getAbsolutePath());
        }
        return list;
    }
}
