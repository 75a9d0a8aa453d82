/*
 * Adds back-and-forward directory browsing on top of SDCardSyncLoader, starting at the external
 * storage root with a trailing slash. A stack of earlier paths records where each step came from.
 * loadNext pushes the current path before moving, and loadPre pops back to it. Each move updates
 * the path and starts an asynchronous load that reports to the given callback.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader;

import android.os.Environment;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.impl.FileLoaderCallback;

import java.util.Stack;

/**
 * 用于管理便利文件的遍历，返回操作
 * 该类依赖于SDCardSyncLoader,AllFileLoader等同步类，通过传递/sdcard目录，开始循环遍历
 *
 */

public class SDPathStackLoader extends SDCardSyncLoader {
    /**
     * The constructor puts the root on the stack first, and loadPre never pops an entry equal to
     * root, so the stack is never emptied and peek does not throw.
     */
    private Stack<String> stackPath = new Stack<>();
    private final String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    private String curpath;

    public SDPathStackLoader() {
        curpath = root;
        this.stackPath.push(curpath);
        setPath(curpath);
    }

    /**
     * For example, from a new loader, loadNext(A) then loadNext(A/B) leaves the stack [root, root,
     * A] with curpath A/B.
     */
    public void loadNext(String path, FileLoaderCallback fileLoaderCallback) {
        stackPath.push(curpath);
        this.curpath = path;
        setPath(path);
        loadSync(fileLoaderCallback);
    }

    public void loadPre(FileLoaderCallback fileLoaderCallback) {
        // Continuing that example, the first loadPre pops A and loads it. The next one sees root
        // on top, so it loads root without popping. The comparison ignores case and includes the
        // trailing slash.
        if (!root.equalsIgnoreCase(stackPath.peek())) {
            curpath = stackPath.pop();
        } else {
            curpath = stackPath.peek();
        }
        setPath(curpath);
        loadSync(fileLoaderCallback);
    }

}
