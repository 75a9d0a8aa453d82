/*
 * Business chosen when the video entry has a url and onlyAlbumVideo is set. It keeps the base
 * display, so the popup is shown with the photo-only and file options hidden, the combined and
 * short-video options visible, and the tip flag on. albumText supplies the label for the
 * video-only album.
 */
package com.zxy.studentapp.business.media.controller;

import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;

public class OnlyVideoBusiness extends BaseBusinessController {
    public OnlyVideoBusiness(BasePlugin basePlugin, MediaController mediaController, DispatcherDetailBean detailBean) {
        super(basePlugin, mediaController, detailBean);
    }

    @Override
    public boolean takePicVisiblity() {
        return false;
    }

    @Override
    public boolean takePicAndVideoVisiblity() {
        return true;
    }

    @Override
    public boolean takeShortVideoVisiblity() {
        return true;
    }

    @Override
    public boolean takeFileVisiblity() {
        return false;
    }

    @Override
    public String albumText() {
        String onlyVideo = LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.186576");
        // A non-empty LightCache entry overrides the R.string.only_video resource text.
        return TextUtils.isEmpty(onlyVideo) ? basePlugin.cordova.getActivity().getResources().getString(R.string.only_video) : onlyVideo;
    }

    @Override
    public boolean picWithVideoTip() {
        return true;
    }
}
