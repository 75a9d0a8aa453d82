/*
 * Configures the media chooser for a short-video mode in which every visibility flag and the video
 * tip are off. display() bypasses the inherited behaviour by dispatching case 34 directly. The
 * album label reuses the cache key and picture-resource fallback of the photo-only controller.
 */
package com.zxy.studentapp.business.media.controller;

import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;

public class ShortVideoBusiness extends BaseBusinessController {

    public ShortVideoBusiness(BasePlugin basePlugin, MediaController mediaController, DispatcherDetailBean busDetailBean) {
        super(basePlugin, mediaController, busDetailBean);
    }

    @Override
    public void display() {
       // Goes straight to the base dispatch with case 34 instead of running the inherited
       // display(); the meaning of the case value lives in the base controller.
       dispatchBusiness(34);
    }

    @Override
    public String albumText() {
        String picText=LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.105235");
        // A null or empty cache entry falls back to the picture string resource, the same text the
        // photo-only mode shows.
        if (!TextUtils.isEmpty(picText)){
            return picText;
        }
        return basePlugin.cordova.getActivity().getResources().getString(R.string.picture);
    }

    @Override
    public boolean picWithVideoTip() {
        return false;
    }

    @Override
    public boolean takePicVisiblity() {
        return false;
    }

    @Override
    public boolean takeShortVideoVisiblity() {
        return false;
    }

    @Override
    public boolean takeFileVisiblity() {
        return false;
    }

    @Override
    public boolean takePicAndVideoVisiblity() {
        return false;
    }
}
