/*
 * Records a short video with the Recorder and uploads the recording after an
 * FFmpegCmds.transOption pass. dispatchBusiness opens the recorder only when the bean allows short
 * video; otherwise it shows a cached or resource toast. getResult reads the RecorderResult from
 * the intent extras and picks a FileUploader or VideoUploader by the isWithFile flag. It then
 * signals the JS side and uploads once the transcode emits, optionally forwarding progress as
 * JSON.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.content.Intent;
import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.cyvolio.recorder.Recorder;
import com.cyvolio.recorder.RecorderResult;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.bean.VideoUploadProgress;
import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.UploadBusinessImpl;
import com.zxy.studentapp.business.media.uploader.FileUploader;
import com.zxy.studentapp.business.media.uploader.VideoUploader;
import com.zxy.studentapp.business.media.util.FFmpegCmds;

import java.util.ArrayList;

public class ShortVideoDispatcher extends BaseDispatcher {


    public ShortVideoDispatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        super(basePlugin, dispatcherDetailBean, mediaController);
    }

    @Override
    public void dispatchBusiness() {
        if (dispatcherDetailBean.isWithShortVideo()) {
            // The recorder receives an empty string as its second argument, plus the long-video,
            // keep-recording and record-option settings from the bean, under request code 18.
            Intent intent = Recorder.newIntent(basePlugin.cordova.getActivity(), "", dispatcherDetailBean.isLongVideo(), dispatcherDetailBean.isKeepRecordVideo(), dispatcherDetailBean.getRecordVideoOption());
            basePlugin.cordova.startActivityForResult(basePlugin, intent, 18);
        } else {
            // When short video is not allowed, nothing is launched and only this toast is shown.
            // An empty or missing cached text falls back to the only_one_video resource.
            String onlyOneVideo= LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.186582");
            ToastUtils.show(basePlugin.cordova.getActivity(),TextUtils.isEmpty(onlyOneVideo)?basePlugin.cordova.getActivity().getResources().getString(R.string.only_one_video):onlyOneVideo);
        }
    }

    @Override
    public void getResult(Intent result) {
        ArrayList<String> videoList = new ArrayList<>();
        UploadBusinessImpl fileUploader;
        // Same uploader choice as the album flow: the file uploader when isWithFile is set,
        // otherwise VideoUploader with the path join and maximum video size.
        if (dispatcherDetailBean.isWithFile()) {
            fileUploader = new FileUploader(dispatcherDetailBean.getFileUrl(), dispatcherDetailBean.getKeyfileUrl(), dispatcherDetailBean.getPicUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(), dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit());
        } else {
            fileUploader = new VideoUploader(dispatcherDetailBean.getVideoUrl(), dispatcherDetailBean.getKeyfileUrl(), dispatcherDetailBean.getPicUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(), dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit(),
                    dispatcherDetailBean.getPathJoin(), dispatcherDetailBean.getVideoMaxSize());
        }
        // The recorder's result is a RecorderResult stored under the "arg_result" extra.
        RecorderResult recordResult = (RecorderResult) result.getExtras().get("arg_result");
        // The list holds the recorded file path and is captured by the upload lambda below; the
        // value emitted by transOption is not used for the upload.
        videoList.add(recordResult.getFilepath());


        // Signals "1" to the JS side before transcoding starts, whereas the album and camera flows
        // send "-1".
        mediaController.sendMsgToJs("1");
        UploadBusinessImpl finalFileUploader = fileUploader;
        // Each emission from transOption triggers one upload of videoList. No scheduler is set
        // here, so threading follows whatever transOption establishes.
        FFmpegCmds.transOption(basePlugin.cordova.getActivity(), recordResult.getFilepath())
                .subscribe(s -> {
                    finalFileUploader.upload(videoList, (count, total) -> {
                        if (dispatcherDetailBean.isVideoNeedProgress()) {
                            mediaController.sendMsgToJs(GsonInstance.getIntance().toJson(new VideoUploadProgress(count, total)));
                        }
                    });
                }, throwable -> {
                    // On failure nothing is uploaded. A cached message, or else the
                    // ffmpeg_trans_fail resource, is shown with ToastUtils.show rather than a
                    // main-looper variant.
                    String ffmpegTransFail = LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.202477");
                    ToastUtils.show(basePlugin.cordova.getActivity(), TextUtils.isEmpty(ffmpegTransFail) ? basePlugin.cordova.getActivity().getResources().getString(R.string.ffmpeg_trans_fail) : ffmpegTransFail);
                });



    }
}
