/*
 * Launches the same image selector as the picture-only dispatcher, but with a different mode
 * argument and the bean's take-picture option string. Results flow through the inherited
 * AlbumDispatcher.getResult, which transcodes any video paths before upload.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.content.Intent;

import com.veldetra.utils.BasePlugin;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.controller.MediaController;

public class OnlyVideoAlbumDistpatcher extends AlbumDispatcher {

    public OnlyVideoAlbumDistpatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        super(basePlugin, dispatcherDetailBean, mediaController);
    }

    @Override
    public void dispatchBusiness() {
        // Differs from OnlyPicAlbumDispatcher only in passing 3 instead of 1 as the seventh
        // argument and getTakePicOption() instead of an empty string. Both use request code 19 and
        // the same picNum rule for the second argument.
        Intent intent =   ImageSelectorActivity.getInitIntent(basePlugin.cordova.getActivity(),
                dispatcherDetailBean.getPicNum(),
                dispatcherDetailBean.getPicNum() <= 1 ? 2 : 1,
                true,
                false,
                true,
                3,
                false,
                false,
                dispatcherDetailBean.getTakePicOption(),
                dispatcherDetailBean.isAllowsEditing());
        basePlugin.cordova.startActivityForResult(basePlugin, intent, 19);
    }
}
