/*
 * Static helpers that do media work inside RxJava Observables on the io scheduler, so nothing runs
 * until a caller subscribes. The video helpers open the file with MediaMetadataRetriever, pull one
 * or more frames, and release the retriever in every case. saveVideoCover chains its frame into
 * bitmapToPath, which writes a PNG, and delivers the path on the main thread. getAverageIndexCover
 * turns a count into evenly spaced fractions for getIndexCover, whose list arrives on the io
 * thread. The remaining helpers hash a file's name and head bytes, compare its size with a limit,
 * send a media-scanner broadcast, or center-crop a bitmap.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;

public class MediaUtils {
    public static Observable<String> saveVideoCover(String videoPath, Activity activity) {
        return Observable.just(videoPath).subscribeOn(Schedulers.io()).map(s -> {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(videoPath);
                return mediaMetadataRetriever.getFrameAtTime();
            } finally {
                // Releasing in finally frees the native retriever even when setDataSource or frame
                // extraction throws; the error then reaches the subscriber's onError.
                mediaMetadataRetriever.release();
            }
        }).flatMap(bitmap -> bitmapToPath(activity, bitmap)).observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<ArrayList<Bitmap>> getIndexCover(String videoPath, float[] durationArray) {
        return Observable.just(videoPath).subscribeOn(Schedulers.io()).map(s -> {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(videoPath);
                // Duration metadata is in milliseconds; if it is absent, parseInt throws and the
                // Observable errors instead of emitting a list.
                int duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                ArrayList<Bitmap> bitmapList = new ArrayList<>();
                for (int i = 0; i < durationArray.length; i++) {
                    // Each fraction scales the duration in ms, and the *1000 converts to the
                    // microseconds getFrameAtTime expects: a 10000 ms video at 0.25 asks for
                    // 2,500,000 µs, with OPTION_CLOSEST picking the nearest frame rather than a
                    // sync frame.
                    bitmapList.add(mediaMetadataRetriever.getFrameAtTime((long) (duration * durationArray[i]) * 1000, MediaMetadataRetriever.OPTION_CLOSEST));
                }
                return bitmapList;
            } finally {
                mediaMetadataRetriever.release();
            }
        });
    }


    public static Observable<String> bitmapToPath(Context context, Bitmap bitmap) {
        return Observable.just(bitmap).subscribeOn(Schedulers.io()).map(bitmap1 -> {
            // The name comes from the current time in ms, so two saves in the same millisecond
            // share one path and the exists/delete step makes the later one replace the earlier.
            String path = PhoneUtils.getNormalPath(context) + System.currentTimeMillis() + ".png";
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return path;
        });
    }


    /**
     * The scan broadcast asks the system media scanner to index the file at targetPath so it shows
     * up in galleries.
     */
    public static void broadUri(Context context, String targetPath) {
        Uri contentUri = Uri.fromFile(new File(targetPath));
        Intent mediaScanIntent =
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public static Observable<ArrayList<Bitmap>> getAverageIndexCover(String videoPath, int needCount) {
        // Fractions use a whole-number percent step: needCount 3 gives step 33 and fractions 0,
        // 0.33, 0.66; above 100 the step is 0 and every frame is taken at the start; with 0 the
        // list comes back empty.
        int step = (int) (100.0f / needCount);
        float[] durationArray = new float[needCount];
        for (int i = 0; i < needCount; i++) {
            durationArray[i] = step * i * 1.0f / 100;
        }
        return getIndexCover(videoPath, durationArray);
    }


    /**
     * The key covers only the name's bytes in the platform charset plus at most the first 128
     * content bytes, so files with equal names and equal heads get the same value.
     */
    public static Observable<String> getFileMd5(String fileName) {
        return Observable.just(fileName).subscribeOn(Schedulers.io()).map(s -> {
            byte[] nameByte = s.getBytes();
            //最多读取文件开头128字节的数据，与文件名一起计算md5
            File file = new File(s);
            long length = file.length() > 128L ? 128L : file.length();
            int lengthInt = (int) length;
            byte[] headData = new byte[lengthInt];
            // A missing file gives length 0 but opening it for reading throws, so the Observable
            // emits an error rather than a hash.
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                MappedByteBuffer buffer = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, length);

                for (int i = 0; i < length; i++) {
                    headData[i] = buffer.get();
                }
            } finally {
                randomAccessFile.close();
            }
            byte[] allByte = new byte[nameByte.length + lengthInt];
            System.arraycopy(nameByte, 0, allByte, 0, nameByte.length);
            System.arraycopy(headData, 0, allByte, nameByte.length, lengthInt);

            MessageDigest digest = MessageDigest.getInstance("md5");
            byte[] digestResult = digest.digest(allByte);
            BigInteger big = new BigInteger(1, digestResult);
            // The hex string drops leading zeros, so the result can be shorter than 32 characters.
            return big.toString(16);
        });
    }

    public static Observable<Boolean> isLimitFile(String filePath, long limitSize) {

        return Observable.just(filePath).subscribeOn(Schedulers.io()).map(s -> {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }

            // True only for an existing file strictly smaller than limitSize; a size equal to the
            // limit gives false.
            if (file.length() < limitSize) {
                return true;
            }
            return false;
        });

    }


    /**
     * Crops around the center to a width/height ratio of scale: a 1000x500 bitmap with scale 1 has
     * ratio 2, so it keeps 500x500 starting at x 250, y 0.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, float scale) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        int newW;
        int newH;
        if ((float) w / h < scale) {
            newW = w;
            newH = (int) (w / scale);
        } else {
            newW = (int) (h * scale);
            newH = h;
        }
        int x = (w - newW) / 2;
        int y = (h - newH) / 2;
        return Bitmap.createBitmap(bitmap, x, y, newW, newH);

    }


}
