/*
 * Supplies the picture query and the file checks that the base handler applies to its rows: a
 * loader over the shared images table, and a name test that keeps jpg, jpeg and png, plus mp4 when
 * withVideo is set.
 */
package com.yongchun.library.model;

import android.app.Activity;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Pictures, and with withVideo also the short mp4 videos beside them, folder by folder.
 */
public class ImageTypeHandler extends BaseHandler {
    private final boolean withVideo;

    public ImageTypeHandler(Activity activity, boolean withVideo) {
        super(activity);
        this.withVideo = withVideo;
    }

    @Override
    public CursorLoader onCreateLoader(int id, Bundle args) {
        return new CursorLoader(mActivity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    protected int mediaFilter() {
        // Gives back the loader's type number: 1 for pictures, 2 when LocalMediaLoader asked for
        // pictures with short videos.
        return withVideo ? 2 : 1;
    }

    @Override
    protected boolean typeFilter(String filename) {
        String name = filename.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || (withVideo && name.endsWith(".mp4"));
    }
}
