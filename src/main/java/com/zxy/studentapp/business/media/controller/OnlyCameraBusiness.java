/*
 * Business chosen when the request is camera-only. Its display skips the popup and dispatches code
 * 33, which builds a TakeCameraDispatcher. The visibility overrides all return false, and
 * albumText supplies the picture label.
 */
package com.zxy.studentapp.business.media.controller;

import android.text.TextUtils;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;

public class OnlyCameraBusiness extends BaseBusinessController {
    public OnlyCameraBusiness(BasePlugin basePlugin, MediaController mediaController, DispatcherDetailBean detailBean) {
        super(basePlugin, mediaController, detailBean);
    }

    @Override
    public boolean takePicVisiblity() {
        return false;
    }

    @Override
    public boolean takePicAndVideoVisiblity() {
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
    public boolean picWithVideoTip() {
        return false;
    }

    @Override
    public String albumText() {
        // A cached LightCache string wins. An empty or missing entry falls back to the
        // R.string.picture resource.
        String alubm = LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.105235");
        if (!TextUtils.isEmpty(alubm)) return alubm;
        return basePlugin.cordova.getActivity().getResources().getString(R.string.picture);
    }

    @Override
    public void display() {
        // Bypasses the base display, so no MediaPopwindow is created for camera-only requests.
        dispatchBusiness(33);
    }
}
