/*
 * The concrete uploader for chosen files. Before each upload it computes the file's MD5 and asks
 * keyurl whether the server already holds that file. If attachments come back, the bean is marked
 * skip and takes that JSON as its result; otherwise the upload parameters are built. After upload,
 * MP4 files get a cover through videoAciton. Cumulative results go to the JavaScript side through
 * mediaController.sendMsgToJs.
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
import com.zxy.studentapp.business.media.impl.UploadProgressImpl;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.LoadingWindow;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileUploader extends BaseUploader {
    private MediaController mediaController;
    /**
     * Cover paths from videoAciton are collected here across the whole run.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private String keyurl;
    private LoadingWindow loadingWindow = null;
    /**
     * This counter is raised once per result delivered on the main thread.
     */
    private int taskCount = 0;
    private boolean useCloudFile = false;
    private UploadBusinessImpl uploadBusiness;
    private String companyId;

    public FileUploader(String url, String gkeyurl, String imgurl, MediaController mediaController, boolean useCloudFile, String companyId, int page_size) {
        super(url, mediaController.cordovaPlugin.cordova.getActivity());
        this.keyurl = gkeyurl;
        this.useCloudFile = useCloudFile;
        this.mediaController = mediaController;
        this.companyId = companyId;
        // A separate ImgUploader is built from the image URL and the same key URL and settings,
        // and is kept in uploadBusiness.
        uploadBusiness = new ImgUploader(imgurl, gkeyurl, mediaController, useCloudFile,companyId,page_size,-1);
    }

    @Override
    public void upload(ArrayList<String> mReslist, UploadProgressImpl uploadProgress) {
        super.upload(mReslist, uploadProgress);
    }

/******************************************************************************************
 *                                override method
 ******************************************************************************************/

    @Override
    protected void nextProceser(UploadBean bean, ObservableEmitter<UploadBean> emitter) {
        if (isVideo(bean.getOriginPath())) {
            videoAciton(bean, imgList, emitter,mediaController.cordovaPlugin.cordova.getActivity());
        } else {
            emitter.onNext(bean);
        }
    }


    @Override
    protected void preProceser(final String file, final ObservableEmitter<UploadBean> emitter) {
        // The string "1" is sent to the JavaScript side at the start of each file's preprocessing,
        // before the MD5 is known.
        mediaController.sendMsgToJs("1");
        MediaUtils.getFileMd5(file).subscribe(fileKey -> {
            String rsp;
            // In cloud mode the key is POSTed together with companyId, which falls back to "0"
            // when empty. Otherwise the key is appended straight onto keyurl for a GET.
            if (useCloudFile) {
                HashMap<String, String> params = new HashMap<>();
                params.put("companyId", TextUtils.isEmpty(companyId) ? "0" :companyId );
                params.put("fileKey", fileKey);

                rsp = HttpUtils.getInsatance(mediaController.cordovaPlugin.cordova.getActivity())
                        .syncSimplePostRequest(keyurl, params)
                        .body().string();
            } else {
                rsp = HttpUtils.getInsatance(mediaController.cordovaPlugin.cordova.getActivity())
                        .syncGetRequest(keyurl + fileKey)
                        .body().string();
            }
            // A non-null attachments field means the server already knows this MD5, so the file is
            // not sent again.
            FileKeyResultBean resultBean = GsonInstance.getIntance().fromJson(rsp, FileKeyResultBean.class);
            if (resultBean.getAttachments() != null) {
    /*
        构造了一个对象，对于已经上传成功的文件来说，只需要对象中的原始文件路径和已经上传到云端的资源文件两个属性
     */
                String json = GsonInstance.getIntance().toJson(resultBean.getAttachments());
                UploadBean bean = new UploadBean();
                bean.setOriginPath(file);
                bean.setUploadResult(json);
                bean.setSkip(true);
                emitter.onNext(bean);
            } else {
                UploadBean bean = new UploadBean();
                bean.setOriginPath(file);
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("file", file);
                // File.length returns 0 for a missing file, so an absent path still yields "0"
                // here rather than failing.
                parameters.put("fileSize", String.valueOf(new File(bean.getOriginPath()).length()));
                parameters.put("fileKey", fileKey);
                // fileOrder, flag and partCount are sent as fixed values for every file.
                parameters.put("fileOrder", "1");
                parameters.put("flag", "2");
                parameters.put("fileName", new File(file).getName());
                parameters.put("contentType", getContentType(bean.getOriginPath()));
                parameters.put("partCount", "0");
                bean.setHashMap(parameters);
                emitter.onNext(bean);
            }
        }, throwable -> {
            // When the MD5 or key lookup fails, only a toast is shown and no bean is emitted, so
            // that file drops out while the others carry on.
            Context act = mediaController.cordovaPlugin.cordova.getActivity();
            String msg = LightCache.getInstance(act).get("zxy.202771");
            ToastUtils.showInMainLooper(TextUtils.isEmpty(msg) ? act.getString(R.string.file_upload_error):msg, act);
        });
    }


    @Override
    protected void uploadCompleted() {
        taskCount++;
    }

    @Override
    protected void uploadResult(List<String> urlList) {
        handler.post(() -> {
        });
        // The whole cumulative list is sent after each item in List.toString form, for example
        // "[r1, r2]".
        mediaController.sendMsgToJs(urlList.toString());
    }


}
