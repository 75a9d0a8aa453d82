/*
 * Configures the media chooser for a mode that offers photos and videos together. Every capture
 * option except file picking is enabled and the video tip is shown. The album label comes from
 * LightCache, with a string-resource fallback; dispatching is left to the base controller.
 */
package com.zxy.studentapp.business.media.controller;

import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;

public class PictureAndVideoBusiness extends BaseBusinessController {

    public PictureAndVideoBusiness(BasePlugin basePlugin, MediaController mediaController, DispatcherDetailBean busDetailBean) {
        super(basePlugin, mediaController, busDetailBean);
    }

    @Override
    public void dispatchBusiness(int aCase) {
        // Delegates unchanged to the base controller, so all handling of the case code is
        // inherited.
        super.dispatchBusiness(aCase);
    }

    @Override
    public String albumText() {
        String picAndVideo=LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.202463");
        // TextUtils.isEmpty treats both null and "" as unset, so a missing cache entry still
        // yields the bundled pic_and_video label.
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
        return false;
    }

    @Override
    public boolean takePicAndVideoVisiblity() {
        return true;
    }



}
