/*
 * Prepares video uploads and, once their results are back, uploads a list of images through an
 * inner ImgUploader. preProceser sends "1" to JavaScript and checks the size. preUpload then
 * hashes the file; with cloud files enabled, it asks the key URL whether the server already holds
 * that hash and, if so, emits a bean marked to skip with the stored attachments as its result.
 * nextProceser hands each bean and imgList to videoAciton, and uploadResult sends the results to
 * JavaScript before uploading imgList.
 */
package com.zxy.studentapp.business.media.uploader;

import android.content.Context;
import android.text.TextUtils;

import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.MediaUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.FileKeyResultBean;
import com.zxy.studentapp.business.media.bean.UploadBean;
import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.UploadBusinessImpl;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoUploader extends BaseUploader {
    /**
     * Passed to videoAciton for each bean and later uploaded through uploadBusiness in
     * uploadResult.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private MediaController mediaController;
    private String keyurl;
    private boolean useCloudFile;
    private UploadBusinessImpl uploadBusiness;
    private String companyId;
    private int pathJoin = -1;
    //最大上传的视频文件大小，单位byte
    private long videoMaxSize;

    public VideoUploader(String baseUrl, String keyurl, String imgurl, MediaController mediaController, boolean pUseCloudFile, String companyId, int pImgSizeLimit, int
            pPathJoin, long videoMaxSize) {
        super(baseUrl, mediaController.cordovaPlugin.cordova.getActivity());
        this.mediaController = mediaController;
        this.keyurl = keyurl;
        this.useCloudFile = pUseCloudFile;
        // Images go to imgurl rather than baseUrl, with the same key URL, cloud flag, company,
        // size limit and pathJoin.
        this.uploadBusiness = new ImgUploader(imgurl, keyurl, mediaController, pUseCloudFile, companyId, pImgSizeLimit,pPathJoin);
        this.companyId = companyId;
        this.pathJoin = pPathJoin;
        this.videoMaxSize = videoMaxSize;
    }

    @Override
    protected void nextProceser(UploadBean uploadBean, ObservableEmitter<UploadBean> e) {
        videoAciton(uploadBean, imgList, e, mediaController.cordovaPlugin.cordova.getActivity());
    }

    @Override
    protected void preProceser(String url, ObservableEmitter<UploadBean> e) {
        mediaController.sendMsgToJs("1");
        // A non-positive videoMaxSize falls back to 500 * 1024 * 1024 = 524288000 bytes.
        MediaUtils.isLimitFile(url, videoMaxSize <= 0 ? 500L * 1024L * 1024L : videoMaxSize).subscribe(aBoolean -> {
            if (aBoolean) {
                preUpload(url, e);
            } else {
                String showtext = LightCache.getInstance(mediaController.cordovaPlugin.cordova.getActivity()).get("zxy.202779");
                if (TextUtils.isEmpty(showtext)) {
                    showtext = mediaController.cordovaPlugin.cordova.getActivity().getString(R.string.limit_video_tip);
                }
                if (videoMaxSize > 0) {
                    // The tip's default text holds "500". A configured limit replaces it in whole
                    // megabytes, e.g. 209715200 / 1024 / 1024 gives "200".
                    showtext = showtext.replace("500", String.valueOf(videoMaxSize / 1024 / 1024));
                }
                ToastUtils.showInMainLooper(showtext, mediaController.cordovaPlugin.cordova.getActivity());
                // A rejected file sends "3" after the "1" sent at the start, and nothing is
                // emitted.
                mediaController.sendMsgToJs("3");
            }
        });

    }

    private void preUpload(String url, ObservableEmitter<UploadBean> e) {
        MediaUtils.getFileMd5(url).subscribe(s -> {
            UploadBean uploadBean = new UploadBean();
            if (useCloudFile) {
                HashMap<String, String> param = new HashMap<>();
                // An empty or null company id is sent as "0".
                param.put("companyId", TextUtils.isEmpty(companyId) ? "0" : companyId);
                param.put("fileKey", s);
                // The POST runs synchronously inside the hash callback, and its body is parsed as
                // FileKeyResultBean.
                String json = HttpUtils.getInsatance(mediaController.cordovaPlugin.cordova.getActivity()).syncSimplePostRequest(keyurl, param).body().string();
                FileKeyResultBean fileKeyResultBean = GsonInstance.getIntance().fromJson(json, FileKeyResultBean.class);
                // Non-null attachments mean the server already holds this hash, so the bean
                // carries them as JSON, is marked to skip, and gets no form map.
                if (fileKeyResultBean.getAttachments() != null) {
                    json = GsonInstance.getIntance().toJson(fileKeyResultBean.getAttachments());
                    uploadBean.setOriginPath(url);
                    uploadBean.setUploadResult(json);
                    uploadBean.setSkip(true);
                } else {
                    uploadBean.setOriginPath(url);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("file", url);
                    map.put("fileSize", String.valueOf(new File(url).length()));
                    map.put("fileKey", s);
                    map.put("fileOrder", "1");
                    map.put("flag", "2");
                    map.put("fileName", new File(url).getName());
                    map.put("contentType", getContentType(uploadBean.getOriginPath()));
                    map.put("partCount", "0");
                    if (pathJoin > 0)
                        map.put("pathJoin", "" + pathJoin);

                    uploadBean.setHashMap(map);
                }
            } else {
                // Without cloud files, the map holds only the local path under "file", so no other
                // form fields are sent.
                HashMap<String, String> map = new HashMap<>();
                map.put("file", url);
                uploadBean.setOriginPath(url);
                uploadBean.setHashMap(map);
            }
            e.onNext(uploadBean);
        }, throwable -> {
            Context c = mediaController.cordovaPlugin.cordova.getActivity();
            String showtext = LightCache.getInstance(c).get("zxy.202771");
            if (TextUtils.isEmpty(showtext)) {
                showtext = c.getString(R.string.file_upload_error);
            }
            ToastUtils.showInMainLooper(showtext, c);
        });
    }

    @Override
    protected void uploadCompleted() {
    }

    @Override
    protected void uploadResult(List<String> resLit) {
        mediaController.sendMsgToJs(resLit.toString());
        // The image upload starts only after the video results reach JavaScript, and its progress
        // callback ignores the counts.
        uploadBusiness.upload(imgList, (successSize, totalSize) -> {
        });
    }
}
