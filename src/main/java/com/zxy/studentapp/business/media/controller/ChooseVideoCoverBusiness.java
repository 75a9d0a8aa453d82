/*
 * Business used only for picking a video cover. Its display skips the popup and dispatches code 38
 * straight away, so the visibility flags are all false and there is no album label.
 */
package com.zxy.studentapp.business.media.controller;

import com.veldetra.utils.BasePlugin;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;

public class ChooseVideoCoverBusiness extends BaseBusinessController {
    public ChooseVideoCoverBusiness(BasePlugin basePlugin, MediaController controller, DispatcherDetailBean bean) {
        super(basePlugin, controller, bean);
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
    public String albumText() {
        return null;
    }

    @Override
    public void display() {
        // Code 38 builds a ChooseVideoCoverDispatcher.
        dispatchBusiness(38);
    }

    @Override
    public boolean picWithVideoTip() {
        return false;
    }
}
