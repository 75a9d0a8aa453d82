// Stand-in for the Aliyun ApsaraVideo Player SDK's thumbnail helper (com.aliyun.thumbnail), which no
// registry serves. It reads a WebVTT thumbnail track (cues "start --> end" naming an image, or a
// region of a sprite image as "image#xywh=x,y,w,h") and hands out the image of a position.
// Files are read off the main thread; the listeners are called on the main looper.
package com.aliyun.thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThumbnailHelper {

    public interface OnPrepareListener {
        void onPrepareSuccess();

        void onPrepareFail();
    }

    public interface OnThumbnailGetListener {
        void onThumbnailGetSuccess(long position, ThumbnailBitmapInfo info);

        void onThumbnailGetFail(long position, String errorMsg);
    }

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String trackUrl;
    private final List<long[]> times = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private OnPrepareListener onPrepareListener;
    private OnThumbnailGetListener onThumbnailGetListener;

    public ThumbnailHelper(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setOnPrepareListener(OnPrepareListener l) {
        onPrepareListener = l;
    }

    public void setOnThumbnailGetListener(OnThumbnailGetListener l) {
        onThumbnailGetListener = l;
    }

    public void prepare() {
        IO.execute(() -> {
            boolean ok;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(trackUrl), "UTF-8"))) {
                String line;
                long[] cue = null;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.contains("-->")) {
                        String[] ends = line.split("-->");
                        cue = new long[]{millis(ends[0]), millis(ends[1])};
                    } else if (cue != null && !line.isEmpty()) {
                        times.add(cue);
                        images.add(line);
                        cue = null;
                    }
                }
                ok = !times.isEmpty();
            } catch (Exception e) {
                ok = false;
            }
            boolean prepared = ok;
            main.post(() -> {
                if (onPrepareListener == null) return;
                if (prepared) onPrepareListener.onPrepareSuccess();
                else onPrepareListener.onPrepareFail();
            });
        });
    }

    public void requestBitmapAtPosition(long position) {
        IO.execute(() -> {
            Bitmap bitmap = null;
            String error = "no thumbnail at " + position;
            for (int i = 0; i < times.size() && bitmap == null; i++) {
                if (position < times.get(i)[0] || position >= times.get(i)[1]) continue;
                String[] image = images.get(i).split("#xywh=");
                try (InputStream in = open(new URL(new URL(absolute(trackUrl)), image[0]).toString())) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null && image.length > 1) {
                        String[] r = image[1].split(",");
                        bitmap = Bitmap.createBitmap(bitmap, Integer.parseInt(r[0].trim()), Integer.parseInt(r[1].trim()),
                                Integer.parseInt(r[2].trim()), Integer.parseInt(r[3].trim()));
                    }
                } catch (Exception e) {
                    error = e.toString();
                }
            }
            Bitmap found = bitmap;
            String failure = error;
            main.post(() -> {
                if (onThumbnailGetListener == null) return;
                if (found != null) onThumbnailGetListener.onThumbnailGetSuccess(position, new ThumbnailBitmapInfo(found));
                else onThumbnailGetListener.onThumbnailGetFail(position, failure);
            });
        });
    }

    /** A local path becomes a file URL, so images beside the track resolve against it. */
    private static String absolute(String url) {
        return url.contains("://") ? url : new File(url).toURI().toString();
    }

    private static InputStream open(String url) throws Exception {
        return new URL(absolute(url)).openStream();
    }

    /** "hh:mm:ss.mmm" or "mm:ss.mmm" to milliseconds. */
    private static long millis(String time) {
        long ms = 0;
        String[] parts = time.trim().split(" ")[0].split(":");
        for (int i = 0; i < parts.length - 1; i++) ms = ms * 60 + Long.parseLong(parts[i]);
        return (long) ((ms * 60 + Double.parseDouble(parts[parts.length - 1])) * 1000);
    }
}
