/*
 * Runs directory loading off the main thread and delivers results on the main thread. The subclass
 * supplies the paths, the FileLoader used for each path and an optional post-processing step.
 * Paths load in order, and each finished path triggers a callback.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alritec.commonlib.utils.ZXYThreadPools;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl.FileLoader;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl.FileLoaderCallback;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl.SyncLoaderImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 同步加载
 * <p>
 * 和SyncLoaderImpl搭配，主要用来扩展集合来源比如:
 * 1.合并集合来源
 * 2.不同来源分别加载回调
 *
 */

public abstract class SyncLoader implements SyncLoaderImpl {
    /**
     * Bound to the main looper, so every onLoaded call runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loadSync(FileLoaderCallback fileLoaderCallback) {
        // The path list is read on the calling thread before the task is queued, so a setPath made
        // after this call does not affect this load.
        List<String> pathList = getPathList();
        ZXYThreadPools.getInstance().submit(() -> {
            List<BaseFileInfo> result = new ArrayList<>();
            for (String path : pathList) {
                Log.e("loadSync", "(SyncLoader.java:26) --->" + path);
                // A fresh loader is requested for every path, and results accumulate across paths.
                result.addAll(getLoader().load(new File(path)));
                // dataFilter gets a copy, so a filter that reorders or removes items leaves the
                // running result untouched. Each posted list is a separate object.
                List<BaseFileInfo> filtered = dataFilter(new ArrayList<>(result));
                // The callback fires once per path with everything loaded so far: with two paths
                // it gets the first path's entries, then both paths' entries.
                handler.post(() -> fileLoaderCallback.onLoaded(filtered));
            }
        });
    }

    protected abstract FileLoader getLoader();

    /**
     * 这里可以对数据进行处理
     */
    protected List<BaseFileInfo> dataFilter(List<BaseFileInfo> origin) {
        return origin;
    }

    protected abstract List<String> getPathList();

}
