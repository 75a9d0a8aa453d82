/*
 * Launches the image selector for picture picking. The inherited AlbumDispatcher.getResult then
 * sorts and uploads whatever paths come back.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.content.Intent;

import com.veldetra.utils.BasePlugin;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.controller.MediaController;

public class OnlyPicAlbumDispatcher extends AlbumDispatcher {

    public OnlyPicAlbumDispatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        super(basePlugin, dispatcherDetailBean, mediaController);
    }

    @Override
    public void dispatchBusiness() {
        // The second argument is 2 when at most one picture is allowed and 1 otherwise, so picNum
        // 1 gives 2 and picNum 9 gives 1. The seventh argument is 1 here, against 3 in the
        // video-album variant.
        Intent intent = ImageSelectorActivity.getInitIntent(basePlugin.cordova.getActivity(), dispatcherDetailBean.getPicNum(), dispatcherDetailBean.getPicNum() <= 1 ? 2 : 1, true, false, true, 1, false, false, "", dispatcherDetailBean.isAllowsEditing());
        basePlugin.cordova.startActivityForResult(basePlugin, intent, 19);
    }
}
