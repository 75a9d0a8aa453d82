/*
 * Handles an album selection by splitting the returned paths into images and videos and uploading
 * each group separately. Images go straight to an ImgUploader. Videos first pass through
 * FFmpegCmds.processFFmpeg, are collected, and are then handed to a FileUploader or a
 * VideoUploader depending on the bean's isWithFile flag. Subclasses supply dispatchBusiness to
 * launch the picker, while this class owns getResult. Status and progress messages reach the
 * JavaScript side through the MediaController.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.bean.VideoUploadProgress;
import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.UploadBusinessImpl;
import com.zxy.studentapp.business.media.ui.dialog.TransLoading;
import com.zxy.studentapp.business.media.uploader.FileUploader;
import com.zxy.studentapp.business.media.uploader.ImgUploader;
import com.zxy.studentapp.business.media.uploader.VideoUploader;
import com.zxy.studentapp.business.media.util.FFmpegCmds;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AlbumDispatcher extends BaseDispatcher {

    private static final String TAG = "AlbumDispatcher";

    /**
     * Decides by extension only. The last dot must exist and sit after the last slash, so
     * "dir.v2/clip" has no extension and returns false. For "/sdcard/A.MP4" the extension is
     * lowercased to "mp4" and looked up in MimeTypeMap; the path counts as video only if the MIME
     * type starts with "video/". An unknown extension gives a null MIME type and returns false.
     */
    private static boolean isVideoPath(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null && mime.startsWith("video/");
    }

    public AlbumDispatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        super(basePlugin, dispatcherDetailBean, mediaController);
    }


    @Override
    public void getResult(Intent result) {

        // All uploader settings (picture URL, key-file URL, cloud flag, company id, size limit,
        // path join) are read from the bean supplied at construction.
        UploadBusinessImpl imgUploader = new ImgUploader(dispatcherDetailBean.getPicUrl(), dispatcherDetailBean.getKeyfileUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(),
                dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit(),dispatcherDetailBean.getPathJoin());

        UploadBusinessImpl fileUploader;
        // With isWithFile set, videos go through the generic file uploader to the file URL.
        // Otherwise VideoUploader is used with the video URL, path join and maximum video size.
        if (dispatcherDetailBean.isWithFile()) {
            fileUploader = new FileUploader(dispatcherDetailBean.getFileUrl(), dispatcherDetailBean.getKeyfileUrl(), dispatcherDetailBean.getPicUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(), dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit());
        } else {
            fileUploader = new VideoUploader(dispatcherDetailBean.getVideoUrl(), dispatcherDetailBean.getKeyfileUrl(), dispatcherDetailBean.getPicUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(), dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit(),
                    dispatcherDetailBean.getPathJoin(), dispatcherDetailBean.getVideoMaxSize());
        }

        // Signals "-1" to the JS side before the selection is read, so the signal is sent even
        // when the list turns out empty.
        mediaController.sendMsgToJs("-1");

        // The picker returns its selection as a serializable ArrayList of file paths under the
        // "outputList" extra.
        List<String> outputMedia = (ArrayList<String>) result.getSerializableExtra("outputList");

        // An empty selection ends processing here with nothing uploaded.
        if (outputMedia.size() == 0) {
            return;
        } else {
            ArrayList<String> imgsPath = new ArrayList<>();
            ArrayList<String> videosPath = new ArrayList<>();
            for (String onePath : outputMedia) {
                // A path whose file extension maps to a video MIME type counts as video.
                // Everything else is treated as an image.
                if (isVideoPath(onePath)) {
                    videosPath.add(onePath);
                } else {
                    imgsPath.add(onePath);
                }
            }


            if (imgsPath.size() > 0) {

                // The image upload's progress callback does nothing, so only video uploads can
                // report progress.
                imgUploader.upload(imgsPath, (count, total) -> {
                });
            }

            if (videosPath.size() > 0) {

                // This dialog is dismissed in both the success and error handlers below.
                TransLoading transLoading = new TransLoading(mediaController.cordovaPlugin.cordova.getActivity());

                // Copied to a final local so the subscriber lambda can capture it.
                UploadBusinessImpl finalFileUploader = fileUploader;
                // flatMap runs one transcode per video, and its outputs may arrive in a different
                // order from the input. buffer(256) collects the transcoded paths: three videos
                // produce one list of three, emitted when the stream completes, while more than
                // 256 videos would be split across several upload calls.
                Observable.fromIterable(videosPath)
                        .flatMap(path -> FFmpegCmds.processFFmpeg(mediaController.cordovaPlugin.cordova.getActivity(), path))
                        .buffer(256)
                        .subscribe(
                                strings -> {
                                    ArrayList<String> videoPaths = new ArrayList<>(strings);
                                    transLoading.dimiss();
                                    finalFileUploader.upload(videoPaths, (count, total) -> {
                                        // Progress is serialized to JSON as a VideoUploadProgress
                                        // only when the bean asks for it.
                                        if (dispatcherDetailBean.isVideoNeedProgress()) {
                                            mediaController.sendMsgToJs(GsonInstance.getIntance().toJson(new VideoUploadProgress(count, total)));
                                        }
                                    });
                                },
                                throwable -> {
                                    // An error from any transcode terminates the stream, so paths
                                    // still waiting in the buffer are never uploaded. A cached
                                    // message, or else the ffmpeg_trans_fail resource, is toasted
                                    // on the main looper.
                                    transLoading.dimiss();
                                    String ffmpegTransFail=LightCache.getInstance(mediaController.cordovaPlugin.cordova.getActivity()).get("zxy.202477");
                                    if (!TextUtils.isEmpty(ffmpegTransFail)){
                                        ToastUtils.showInMainLooper(ffmpegTransFail,mediaController.cordovaPlugin.cordova.getActivity());
                                    }else{
                                        ToastUtils.showInMainLooper(mediaController.cordovaPlugin.cordova.getActivity().getString(R.string.ffmpeg_trans_fail), mediaController.cordovaPlugin.cordova.getActivity());
                                    }

                                }
                        );
            }
        }
    }
}
