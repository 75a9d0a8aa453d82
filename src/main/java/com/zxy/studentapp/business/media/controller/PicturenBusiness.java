/*
 * Configures the media chooser for a photo-only mode. Photo capture and the combined
 * picture-and-video option are visible, the short-video and file options are hidden, and no video
 * tip is shown. The album label prefers a LightCache entry and otherwise uses the picture string
 * resource.
 */
package com.zxy.studentapp.business.media.controller;

import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;

public class PicturenBusiness extends BaseBusinessController {

    public PicturenBusiness(BasePlugin basePlugin, MediaController mediaController, DispatcherDetailBean busDetailBean) {
        super(basePlugin, mediaController, busDetailBean);
    }


    @Override
    public String albumText() {
        String picText=LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.105235");
        // A null or empty cached value skips this return and falls through to the resource string
        // below.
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
        return true;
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
        return true;
    }
}
