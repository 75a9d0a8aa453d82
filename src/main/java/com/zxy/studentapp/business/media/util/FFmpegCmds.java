/*
 * Re-encodes a video through the EpEditor ffmpeg wrapper, wrapped in RxJava observables that emit
 * the path of the converted file. transOption moves the source to a timestamped temporary name in
 * the same folder and converts it back into the original path. If that conversion fails, it
 * restores the temporary copy, and it delivers the result on the main thread. The public
 * processFFmpeg writes into the external cache directory instead and passes through paths that
 * already carry the temp prefix. Both end in the private processFFmpeg, which turns the listener
 * callbacks into emitter events.
 */
package com.zxy.studentapp.business.media.util;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FFmpegCmds {

    public static Observable<String> transOption(Activity context, String filePath) {
        return Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(path -> {
                    // The extension is the token after the first dot of the file name, so
                    // "clip.mp4" becomes "zxy_temp_video_<millis>.mp4".
                    String fileName = "zxy_temp_video_" + System.currentTimeMillis() + "." + new File(path).getName().split("[.]")[1];
                    String resultPath = path.replace(new File(path).getName(), fileName);
                    List<String> list = new ArrayList<>();
                    list.add(path);
                    list.add(resultPath);
                    return list;
                })
                .map(paths -> {
                    // Once the source is renamed away, its original path is free for ffmpeg to
                    // write the converted output to.
                    File path = new File(paths.get(0));
                    File result = new File(paths.get(1));
                    path.renameTo(result);
                    path.delete();
                    return paths;
                })
                .flatMap(paths -> processFFmpeg(context, paths.get(1), paths.get(0))
                        .doOnError(throwable -> {
                            // On failure, partial output at the original path is removed and the
                            // temporary copy is moved back, so the caller's file reappears.
                            File original = new File(paths.get(0));
                            original.delete();
                            new File(paths.get(1)).renameTo(original);
                        }))
                .doOnError(throwable -> {

                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> processFFmpeg(Context context, String filePath) {
        // A path with the temp prefix counts as already converted and is emitted unchanged,
        // without running ffmpeg.
        if (filePath.contains("zxy_temp_video_")) {
            return Observable.create(emitter -> {
                emitter.onNext(filePath);
                emitter.onComplete();
            });
        }
        String fileName = "zxy_temp_video_" + System.currentTimeMillis() + "." + new File(filePath).getName().split("[.]")[1];

        // Requires mounted external storage, since getExternalCacheDir returns null when it is
        // unavailable.
        return processFFmpeg(context, filePath, context.getExternalCacheDir().getAbsolutePath().concat(File.separator).concat(fileName));
    }

    private static Observable<String> processFFmpeg(Context context, String filePath, String targetPath) {
        // The command is "-i input output", so ffmpeg chooses the output format from the target's
        // extension.
        return Observable.<String>create(emitter -> {
            // 执行命令
            EpEditor.execCmd("-i " + filePath + " " + targetPath, 0L, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    emitter.onNext(targetPath);
                    emitter.onComplete();
                }

                @Override
                public void onFailure() {
                    // The failure carries no message; in transOption it is what triggers the
                    // restore step.
                    emitter.onError(new Throwable());
                }

                // Progress is ignored; the observable emits only once, on success.
                @Override
                public void onProgress(float progress) {
                }
            });
        }).subscribeOn(Schedulers.io());
    }
}
