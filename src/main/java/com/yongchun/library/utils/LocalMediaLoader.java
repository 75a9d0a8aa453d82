/*
 * Picks the handler for the requested type, VideoTypeHandler for 3 and ImageTypeHandler otherwise,
 * then runs its query through the activity's LoaderManager. The handler builds the cursor loader
 * and turns the finished cursor into folders for the listener.
 */
package com.yongchun.library.utils;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.yongchun.library.model.ImageTypeHandler;
import com.yongchun.library.model.LocalMediaFolder;
import com.yongchun.library.model.MediaTypeHandlerImpl;
import com.yongchun.library.model.VideoTypeHandler;

import java.util.List;

/**
 * Lists the device's media of one type (1 pictures, 2 pictures and short videos, 3 videos) through the activity's
 * LoaderManager.
 */
public class LocalMediaLoader {
    private final FragmentActivity activity;
    private final MediaTypeHandlerImpl handler;
    private final int type;

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    public LocalMediaLoader(FragmentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
        // Any type other than 3 lists pictures, with short videos only for exactly 2.
        handler = type == 3 ? new VideoTypeHandler(0, 0, activity) : new ImageTypeHandler(activity, type == 2);
    }

    public void loadAllMedia(LocalMediaLoadListener listener) {
        // type doubles as the loader id, and initLoader reuses a loader already registered under
        // that id instead of starting a new one.
        LoaderManager.getInstance(activity).initLoader(type, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return handler.onCreateLoader(id, args);
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                handler.onLoadFinished(loader, data, listener);
            }

            // No cursor is kept here, so nothing needs dropping on reset.
            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }
}
