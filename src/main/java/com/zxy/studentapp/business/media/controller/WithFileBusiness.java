/*
 * Configures the media chooser for its broadest mode: photo, short video, file and combined
 * picture-and-video options are all visible, and the video tip is shown. Its album label logic
 * matches PictureAndVideoBusiness, so the two modes differ only in takeFileVisiblity.
 */
package com.zxy.studentapp.business.media.controller;

import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;

public class WithFileBusiness extends BaseBusinessController {

    public WithFileBusiness(BasePlugin basePlugin, MediaController mediaController, DispatcherDetailBean busDetailBean) {
        super(basePlugin, mediaController, busDetailBean);
    }

    @Override
    public String albumText() {
        String picAndVideo=LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.202463");
        return TextUtils.isEmpty(picAndVideo)?basePlugin.cordova.getActivity().getResources().getString(R.string.pic_and_video):picAndVideo;
    }

    @Override
    public boolean picWithVideoTip() {
        return true;
    }

    @Override
    public boolean takePicVisiblity() {
        return true;
    }

    @Override
    public boolean takeShortVideoVisiblity() {
        return true;
    }

    @Override
    public boolean takeFileVisiblity() {
        // The only flag that differs from PictureAndVideoBusiness.
        return true;
    }

    @Override
    public boolean takePicAndVideoVisiblity() {
        return true;
    }



}
