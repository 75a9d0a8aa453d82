/*
 * Queries MediaStore videos within a duration range, newest first, and runs them through the base
 * class's video branch, which keeps only paths ending in .mp4.
 */
package com.yongchun.library.model;

import android.app.Activity;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class VideoTypeHandler extends BaseMediaInfoHandler {
    private String atlestTime;
    private String atmostTime;

    /**
     * Bounds arrive in seconds and are stored as millisecond strings, serving as query arguments
     * and, parsed back, as in-memory bounds; 5 gives "5000", while 0 gives "3000" for the minimum
     * or Integer.MAX_VALUE for the maximum.
     */
    public VideoTypeHandler(int atlestTime, int atmostTime, Activity activity) {
        super(activity);
        this.atlestTime = atlestTime == 0 ? "3000" : String.valueOf(atlestTime * 1000);
        this.atmostTime = atmostTime == 0 ? String.valueOf(Integer.MAX_VALUE) : String.valueOf(atmostTime * 1000);
    }

    @Override
    protected boolean typeFilter(String filename) {
        // The suffix match is case sensitive.
        return filename.endsWith(".mp4");
    }

    @Override
    protected int durationAtLeast() {
        return Integer.parseInt(atlestTime);
    }

    @Override
    protected int durationAtMost() {
        return Integer.parseInt(atmostTime);
    }

    @Override
    public CursorLoader onCreateLoader(int id, Bundle args) {
        // The query filters duration with the same bounds that the base class checks again on each
        // row.
        return new CursorLoader(
                mActivity,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_PROJECTION,
                MediaStore.Video.Media.DURATION + ">=? and "
                        + MediaStore.Video.Media.DURATION + "<=?",
                new String[]{
                        atlestTime,
                        atmostTime
                },
                VIDEO_PROJECTION[2] + " DESC"
        );
    }

    @Override
    protected int mediaFilter() {
        // The value 3 selects the video branch in BaseMediaInfoHandler.
        return 3;
    }

    /**
     * Column order matters: index 2, DATE_ADDED, is the sort column.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE
    };


}
