/*
 * Builds a folder list as a reactive stream: cursor rows become files on an IO thread, are
 * filtered and turned into LocalMedia, grouped by parent directory into folders, gathered into one
 * list with an extra combined folder, and delivered to the listener on the main thread. Only files
 * the cursor itself names are included, unlike a directory scan. Subclasses set the media type
 * code, the file name test and the duration bounds that apply to video.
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

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public abstract class BaseMediaInfoHandler implements MediaTypeHandlerImpl {
    protected Activity mActivity;
    HashSet<String> mDirPaths = new HashSet<>();

    public BaseMediaInfoHandler(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data,
                               final LocalMediaLoader.LocalMediaLoadListener localMediaLoadListener) {
        // Loading is delegated wholly to loadPlanB.
        loadPlanB(loader, data, localMediaLoadListener);
    }

    private void loadPlanB(Loader<Cursor> loader, final Cursor data,
                           final LocalMediaLoader.LocalMediaLoadListener localMediaLoadListener) {

        Observable.create((ObservableOnSubscribe<File>) e -> {
            // Stops at the cursor's end or as soon as it has been closed.
            while (data != null && !data.isClosed() && data.moveToNext()) {
                String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                e.onNext(
                        new File(path));
            }
            // Below API 14 the cursor is closed after every row has been emitted and before
            // completion is signalled.
            if (data != null && Build.VERSION.SDK_INT < 14) {
                data.close();
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .filter(file -> file.exists())
                .map(file -> {
                    LocalMedia image = new LocalMedia(file.getAbsolutePath());
                    image.setTime(file.lastModified());
                    return image;
                })
                .filter(localMedia -> {
                    // 3 is the video media type
                    if (mediaFilter() == 3) {
                        // Duration and size are read from the cursor, not the item, because
                        // emission and these operators run synchronously on one IO thread, so the
                        // cursor still stands on the row that produced this item; moving this step
                        // to another scheduler would break that.
                        Long duration = Long.parseLong(
                                data.getString(data.getColumnIndex(MediaStore.Video.Media.DURATION)));
                        localMedia.setDuration(duration);

                        String size = data.getString(data.getColumnIndex(MediaStore.Images.Media.SIZE));
                        if (size != null) {
                            Long.parseLong(size);
                        }


                        // Kept only if the duration lies within the inclusive bounds and the path
                        // passes typeFilter: with bounds 3000 and 15000, a 2999 ms video is
                        // dropped and a 15000 ms one is kept.
                        return localMedia.getDuration() >= durationAtLeast()
                                && localMedia.getDuration() <= durationAtMost()
                                && typeFilter(localMedia.getPath());
                    }
                    // Items of any other media type are kept with duration 0, and typeFilter is
                    // not applied to them.
                    localMedia.setDuration(0);
                    return true;
                })
                .groupBy(new Function<LocalMedia, String>() {
                    @Override
                    public String apply(LocalMedia localMedia) {
                        // Groups by the trimmed absolute path of the parent directory, so each
                        // directory yields one folder.
                        return new File(localMedia.getPath()).getParentFile().getAbsolutePath().trim();
                    }
                })
                .map((Function<GroupedObservable<String, LocalMedia>, LocalMediaFolder>) stringLocalMediaGroupedObservable -> {
                    LocalMediaFolder folder = FileUtils.getNewMediaFolder(stringLocalMediaGroupedObservable.getKey());
                    // The folder fills as later items reach its group, after the folder itself is
                    // returned. It is complete only when the list emits at the end of the stream.
                    stringLocalMediaGroupedObservable.subscribe(new Consumer<LocalMedia>() {
                        @Override
                        public void accept(LocalMedia localMedia) {
                            folder.addImage(localMedia);
                        }
                    });
                    return folder;
                })
                .toList()
                .toObservable()
                .filter(localMediaFolders -> !localMediaFolders.isEmpty())
                .map((Function<List<LocalMediaFolder>, List<LocalMediaFolder>>) localMediaFolders -> {
                    // toList emits only when the stream completes, so every folder is filled by
                    // now; each group is created by its first item, so get(0) below always finds
                    // an image, and empty lists were filtered out above.
                    LocalMediaFolder folder = new LocalMediaFolder();
                    for (LocalMediaFolder folder1 : localMediaFolders) {
                        folder1.setImageNum(folder1.getImages().size());
                        FileUtils.sortMediaByDate(folder1.getImages());
                        folder1.setFirstMediaPath(folder1.getImages().get(0).getPath());
                        // The combined folder collects every folder's images and is sorted again
                        // as one list below.
                        folder.addAllImage(folder1.getImages());
                    }
                    folder.setImageNum(folder.getImages().size());
                    FileUtils.sortMediaByDate(folder.getImages());
                    folder.setFirstMediaPath(folder.getImages().get(0).getPath());
                    folder.setName(mActivity.getString(R.string.all_image));
                    // The combined folder is inserted at the front, but the sortFolder call that
                    // follows decides the final order.
                    localMediaFolders.add(0, folder);
                    FileUtils.sortFolder(localMediaFolders);
                    return localMediaFolders;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalMediaFolder>>() {
                    @Override
                    public void accept(List<LocalMediaFolder> imageFolders) {
                        // Runs on the main thread because of the observeOn above.
                        localMediaLoadListener.loadComplete(imageFolders);
                    }
                });
    }

    /**
     * Returning 3 selects the video branch that reads duration from the cursor; any other value
     * keeps every existing file with duration 0.
     */
    protected abstract int mediaFilter();

    protected abstract boolean typeFilter(String filename);

    /**
     * Inclusive bounds compared with the cursor's duration column, which MediaStore gives in
     * milliseconds.
     */
    protected abstract int durationAtLeast();

    protected abstract int durationAtMost();
}
