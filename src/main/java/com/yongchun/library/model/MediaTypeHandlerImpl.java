package com.yongchun.library.model;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.Loader;

import com.yongchun.library.utils.LocalMediaLoader;

/**
 * One kind of media to list: the query that finds it, and how its rows become folders.
 */
public interface MediaTypeHandlerImpl {

    Loader<Cursor> onCreateLoader(int id, Bundle args);

    void onLoadFinished(Loader<Cursor> loader, Cursor data, LocalMediaLoader.LocalMediaLoadListener localMediaLoadListener);
}
