/*
 * Prepares image files for upload and reports to the JavaScript side through the MediaController.
 * preProceser checks each file against a megabyte limit, then preUpload hashes it and emits an
 * UploadBean whose map holds the multipart form fields. Oversized files, and files whose hash
 * fails, emit nothing and only show a toast. nextProceser passes beans on unchanged, and the
 * completion and result hooks send "1" and the result list.
 */
package com.zxy.studentapp.business.media.uploader;

import android.content.Context;
import android.text.TextUtils;

import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.MediaUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.UploadBean;
import com.zxy.studentapp.business.media.controller.MediaController;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ImgUploader extends BaseUploader {
    private MediaController mediaController;
    private String keyurl;
    private boolean useCloudFile;
    private String companyId;
    /**
     * Limit in megabytes; the constructor replaces the default 5 only with a positive value.
     */
    private int imgSizeLimit = 5;
    /**
     * Sent as the pathJoin form field only when positive; the default -1 leaves it out.
     */
    private int pathJoin = -1;

    public ImgUploader(String baseUrl, String keyurl, MediaController mediaController, boolean pUseCloudFile, String companyId, int pImgSizeLimit, int pPathJoin) {
        super(baseUrl, mediaController.cordovaPlugin.cordova.getActivity());
        this.keyurl = keyurl;
        this.mediaController = mediaController;
        useCloudFile = pUseCloudFile;
        this.companyId = companyId;
        if (pImgSizeLimit > 0) {
            this.imgSizeLimit = pImgSizeLimit;
        }
        pathJoin = pPathJoin;
    }

    @Override
    protected void nextProceser(UploadBean uploadBean, ObservableEmitter<UploadBean> e) {
        e.onNext(uploadBean);
    }

    @Override
    protected void preProceser(String url, ObservableEmitter<UploadBean> e) {
        if (imgSizeLimit > 0) {
            // Long arithmetic turns megabytes into bytes: 5 gives 5 * 1024 * 1024 = 5242880.
            MediaUtils.isLimitFile(url, imgSizeLimit * 1024L * 1024L).subscribe(aBoolean -> {
                if (aBoolean) {
                    preUpload(url, e);
                } else {
                    // An oversized image sends "0" and shows a tip taken from the cache or else
                    // the string resource, with "{s}" replaced by the limit, e.g. "5M".
                    mediaController.sendMsgToJs("0");
                    String showtext = LightCache.getInstance(mediaController.cordovaPlugin.cordova.getActivity()).get("zxy.310261108181176320");
                    if (TextUtils.isEmpty(showtext)) {
                        showtext = mediaController.cordovaPlugin.cordova.getActivity().getString(R.string.limit_img_tip);
                    }
                    showtext = showtext.replace("{s}", imgSizeLimit + "M");
                    ToastUtils.showInMainLooper(showtext, mediaController.cordovaPlugin.cordova.getActivity());
                }
            });
        } else {
            preUpload(url, e);
        }
    }

    private void preUpload(String url, ObservableEmitter<UploadBean> e) {
        MediaUtils.getFileMd5(url).subscribe(s -> {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setOriginPath(url);
            HashMap<String, String> map = new HashMap<>();
            // HttpConWrapper streams the file part from the "file" key; the other entries are
            // plain form fields, with fileKey set to the getFileMd5 string.
            map.put("file", url);
            map.put("fileSize", String.valueOf(new File(url).length()));
            map.put("fileOrder", "1");
            map.put("fileKey", s);
            map.put("flag", "2");
            map.put("fileName", new File(url).getName());
            map.put("contentType", getContentType(uploadBean.getOriginPath()));
            map.put("partCount", "0");
            if (pathJoin > 0)
                map.put("pathJoin", "" + pathJoin);
            uploadBean.setHashMap(map);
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
        mediaController.sendMsgToJs("1");
    }

    @Override
    protected void uploadResult(List<String> resLit) {
        // Sent in List.toString form, e.g. "[a, b]".
        mediaController.sendMsgToJs(resLit.toString());
    }
}
