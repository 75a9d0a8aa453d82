/*
 * Helpers for the media picker: finding or making the folder a file belongs to, ordering media and
 * folders, reading a video's length, naming a new camera file, and copying files. The methods
 * share no state.
 */
package com.yongchun.library.utils;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.model.LocalMediaFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /** The folder of the list that holds imagePath's parent, or a new one (not added to the list). */
    public static LocalMediaFolder getMediaFolder(String imagePath, List<LocalMediaFolder> folders) {
        // imagePath must have a parent directory; folders are matched by its absolute path.
        File dir = new File(imagePath).getParentFile();
        for (LocalMediaFolder folder : folders) {
            if (folder.getPath().equals(dir.getAbsolutePath())) {
                return folder;
            }
        }
        LocalMediaFolder folder = getNewMediaFolder(dir.getAbsolutePath());
        // Only a folder made here gets a cover, so a folder's cover is the path that first created
        // it.
        folder.setFirstMediaPath(imagePath);
        return folder;
    }

    public static LocalMediaFolder getNewMediaFolder(String dirPath) {
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setPath(dirPath);
        folder.setName(new File(dirPath).getName());
        return folder;
    }

    /** Newest first. */
    public static void sortMediaByDate(List<LocalMedia> medias) {
        // Arguments reversed: times 5 and 9 sort as 9, 5. Long.compare avoids the overflow a
        // subtraction could give.
        Collections.sort(medias, (a, b) -> Long.compare(b.getTime(), a.getTime()));
    }

    /** Fullest first, so the folder of all media leads. */
    public static void sortFolder(List<LocalMediaFolder> folders) {
        // Collections.sort is stable, so folders with equal counts keep their order.
        Collections.sort(folders, (a, b) -> Integer.compare(b.getImageNum(), a.getImageNum()));
    }

    /** The video's length in ms, 0 when it can't be read. */
    public static long getDurationByMetadata(Activity activity, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // An unreadable path or a non-numeric value throws a RuntimeException here, which
            // gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Failures of release are dropped so they can't replace the returned length.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /** A new, still empty photo file in the camera folder of the shared pictures; null when it can't be made. */
    public static File createCameraFile(Activity activity) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "can't make " + dir);
            return null;
        }
        // The name has one-second resolution, so two calls in the same second give the same file;
        // Locale.US keeps the digits ASCII.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    public static void copyFileUsingFileChannels(File source, File dest) {
        try (FileChannel input = new FileInputStream(source).getChannel();
             FileChannel output = new FileOutputStream(dest).getChannel()) {
            output.transferFrom(input, 0, input.size());
        } catch (IOException e) {
            // Failures are logged, not thrown, so the caller can't tell a failed copy from a
            // finished one.
            Log.e(TAG, "copy " + source + " to " + dest, e);
        }
    }
}
