/*
 * Answers each query with one row per file in FILES. The columns are fixed, and projection,
 * selection and sort order are ignored. The other operations change nothing.
 */
package com.zxy.studentapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's media index (MediaStore, authority "media"), which Robolectric lacks: the files put on the device, each
 * with its length in ms (0 for a picture), pictures under the images URIs and videos under the video ones.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Insertion order fixes each file's _ID, counted from 1.
     */
    public static final Map<File, Long> FILES = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION});
        int id = 0;
        for (Map.Entry<File, Long> media : FILES.entrySet()) {
            File file = media.getKey();
            // The id also counts skipped files, so a file keeps one _ID across queries: with a.jpg
            // (0) then b.mp4 (5000), images gives a.jpg id 1 and video gives b.mp4 id 2.
            id++;
            // A video is left out of URIs with an "images" segment and a picture (0 ms) out of
            // those with "video"; a URI with neither segment lists every file.
            if (uri.getPathSegments().contains(media.getValue() > 0 ? "images" : "video")) continue;
            cursor.addRow(new Object[]{id, file.getAbsolutePath(), file.getName(), file.lastModified() / 1000, file.length(), media.getValue()});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
