/*
 * Opens the in-app file browser and uploads the single file it returns. dispatchBusiness starts
 * FileActivity with an empty string argument under request code 35. getResult builds a
 * FileUploader from the bean's file, key-file and picture URLs, then uploads the path from the
 * "resulturl" extra as a one-item list, ignoring progress.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.content.Intent;

import com.veldetra.utils.BasePlugin;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.UploadBusinessImpl;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.FileActivity;
import com.zxy.studentapp.business.media.uploader.FileUploader;

import java.util.ArrayList;

public class FileBrowserDispatcher extends BaseDispatcher {

    public FileBrowserDispatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        super(basePlugin, dispatcherDetailBean, mediaController);
    }

    @Override
    public void dispatchBusiness() {
        Intent intent=FileActivity.newIntent(basePlugin.cordova.getActivity(),"");
        basePlugin.cordova.startActivityForResult(basePlugin, intent, 35);
    }

    @Override
    public void getResult(Intent result) {
        // The uploader is created per result, so the bean's settings are read at the moment the
        // result arrives.
        UploadBusinessImpl fileUploader = new FileUploader(dispatcherDetailBean.getFileUrl(), dispatcherDetailBean.getKeyfileUrl(), dispatcherDetailBean.getPicUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(), dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit());
        String fileUrl = result.getStringExtra("resulturl");
        ArrayList<String> fileList = new ArrayList<>();
        fileList.add(fileUrl);
        fileUploader.upload(fileList, (count, total) -> {
        });
    }
}
