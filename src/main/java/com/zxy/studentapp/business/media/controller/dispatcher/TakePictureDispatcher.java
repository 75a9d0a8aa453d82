/*
 * Overrides the album dispatcher's dispatch step so that it builds an image-selector intent from
 * the detail bean and launches it through the Cordova activity, with the plugin receiving the
 * result.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.app.Activity;
import android.content.Intent;

import com.veldetra.utils.BasePlugin;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.controller.MediaController;

/**
 * 拍照的业务逻辑
 **/
public class TakePictureDispatcher extends AlbumDispatcher {

    public TakePictureDispatcher(BasePlugin basePlugin, DispatcherDetailBean detailBean, MediaController mediaController) {
        super(basePlugin, detailBean, mediaController);
    }


    @Override
    public void dispatchBusiness() {

        Activity activity = basePlugin.cordova.getActivity();
        // Both ternaries derive flags from the bean: picNum 3 gives 1 and picNum 1 gives 2, while
        // needing video gives 2 and not needing it gives 1.
        Intent chooseImgIntent = ImageSelectorActivity.getInitIntent(activity, dispatcherDetailBean.getPicNum(),
                dispatcherDetailBean.getPicNum() > 1 ? 1 : 2,
                true, false, true,
                dispatcherDetailBean.isNeedVideo() ? 2 : 1, false, false,
                dispatcherDetailBean.getTakePicOption(),
                dispatcherDetailBean.isAllowsEditing());
        // The plugin is registered as the result receiver, and the selector's result comes back
        // tagged with request code 19.
        basePlugin.cordova.startActivityForResult(basePlugin, chooseImgIntent, 19);
    }


}
