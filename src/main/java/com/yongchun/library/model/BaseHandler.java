/*
 * Groups the image and video files found through a media cursor into folders on a background
 * thread and hands the folder list to a listener on the UI thread. Each cursor row only points at
 * a directory: the first row seen from a directory causes the whole directory to be listed through
 * the subclass's typeFilter, so files absent from the cursor can be included too. Kept files go
 * both to their directory's folder and to a combined folder named by the all_image string, and the
 * whole folder list is sorted before delivery.
 */
package com.yongchun.library.model;

import android.app.Activity;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import androidx.loader.content.Loader;

import com.yongchun.library.R;
import com.yongchun.library.utils.FileUtils;
import com.yongchun.library.utils.LocalMediaLoader;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseHandler implements MediaTypeHandlerImpl {
    /**
     * Supplies strings, runs the callback on the UI thread and is passed to the duration lookup
     * for mp4 files.
     */
    protected Activity mActivity;

    public BaseHandler(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data,
            final LocalMediaLoader.LocalMediaLoadListener localMediaLoadListener) {
        // The cursor is read on a new plain thread, so onLoadFinished returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LocalMediaFolder> imageFolders = new ArrayList<>();
                LocalMediaFolder allImageFolder = new LocalMediaFolder();
                List<LocalMedia> allImages = new ArrayList<>();
                HashSet<String> dirPaths = new HashSet<>();
                // Stops at the end of the cursor or as soon as the cursor has been closed.
                while (data != null && !data.isClosed() && data.moveToNext()) {
                    String imageUrl = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));

                    File file = new File(imageUrl);
                    if (!file.exists()) {
                        continue;
                    }

                    File parentFile = file.getParentFile();
                    if (parentFile == null || !parentFile.exists()) {
                        continue;
                    }

                    String parentPath = parentFile.getAbsolutePath();
                    // Each directory is listed only once, however many of its rows the cursor
                    // holds; later rows from a known directory are skipped.
                    if (dirPaths.contains(parentPath)) {
                        continue;
                    } else {
                        dirPaths.add(parentPath);
                    }
                    if (parentFile.list() == null) continue;
                    LocalMediaFolder imageFolder = FileUtils.getMediaFolder(imageUrl, imageFolders);
                    File[] files = parentFile.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            return typeFilter(filename);
                        }
                    });
                    List<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < files.length; i++) {
                        File f = files[i];
                        LocalMedia image = new LocalMedia(f.getAbsolutePath());
                        image.setTime(f.lastModified());
                        // Files ending in mp4 are kept only if their metadata duration lies
                        // between 3000 and 10000 inclusive: 2999 or 10001 is dropped, 10000 is
                        // kept.
                        if (f.getAbsolutePath().endsWith("mp4")) {
                            long duration = FileUtils.getDurationByMetadata(mActivity, f.getAbsolutePath());
                            if (duration < 3000 || duration > 10000) continue;
                            image.setDuration(duration);
                            allImages.add(image);
                            images.add(image);
                        } else {
                            // Every non-mp4 file that passed typeFilter is kept, with duration 0.
                            image.setDuration(0);
                            allImages.add(image);
                            images.add(image);
                        }
                    }
                    // A directory with no kept files adds no folder to the list.
                    if (images.size() > 0) {
                        FileUtils.sortMediaByDate(images);
                        imageFolder.setImages(images);
                        imageFolder.setImageNum(imageFolder.getImages().size());
                        imageFolders.add(imageFolder);
                    }
                }
                // When nothing is kept at all, the listener is never called.
                if (allImages.size() != 0) {
                    FileUtils.sortMediaByDate(allImages);
                    allImageFolder.setImages(allImages);
                    allImageFolder.setImageNum(allImageFolder.getImages().size());
                    // After the date sort, element 0 provides the combined folder's first media
                    // path.
                    allImageFolder.setFirstMediaPath(allImages.get(0).getPath());
                    allImageFolder.setName(mActivity.getString(R.string.all_image));
                    imageFolders.add(allImageFolder);
                    FileUtils.sortFolder(imageFolders);
                    if (mActivity != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                localMediaLoadListener.loadComplete(imageFolders);
                            }
                        });
                    }
                }
                // Below API 14 the cursor is closed here once reading ends; on later versions this
                // code does not close it.
                if (data != null && Build.VERSION.SDK_INT < 14) {
                    data.close();
                }
            }
        }).start();
    }

    protected abstract int mediaFilter();

    /**
     * Decides, by file name, which entries of a listed directory are taken.
     */
    protected abstract boolean typeFilter(String filename);
}
