/*
 * Lets the user pick a cover image for a local video and uploads it. dispatchBusiness opens
 * ChooseVideoCoverActivity for the bean's local index path under request code 21. getResult reads
 * the chosen path from the "data" extra, wraps it in a one-item list and hands it to an
 * ImgUploader configured from the same bean.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.content.Intent;

import com.veldetra.utils.BasePlugin;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.UploadBusinessImpl;
import com.zxy.studentapp.business.media.ui.choosecover.ChooseVideoCoverActivity;
import com.zxy.studentapp.business.media.uploader.ImgUploader;

import java.util.ArrayList;

public class ChooseVideoCoverDispatcher extends BaseDispatcher {

    public ChooseVideoCoverDispatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        super(basePlugin, dispatcherDetailBean, mediaController);
    }

    @Override
    public void dispatchBusiness() {

        Intent intent = ChooseVideoCoverActivity.newIntent(basePlugin.cordova.getActivity(), dispatcherDetailBean.getLocalIndexPath());
        // Started through the Cordova interface with the plugin as the callback target, so the
        // activity result is delivered back to the plugin.
        basePlugin.cordova.startActivityForResult(basePlugin, intent, 21);
    }

    @Override
    public void getResult(Intent result) {
        String coverPath = result.getStringExtra("data");
        UploadBusinessImpl imgUploader = new ImgUploader(dispatcherDetailBean.getPicUrl(), dispatcherDetailBean.getKeyfileUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(),
                dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit(),dispatcherDetailBean.getPathJoin());

        ArrayList<String> fileList = new ArrayList<>();
        fileList.add(coverPath);
        // Upload progress is ignored for the cover image.
        imgUploader.upload(fileList, (count, total) -> {
        });
    }
}
