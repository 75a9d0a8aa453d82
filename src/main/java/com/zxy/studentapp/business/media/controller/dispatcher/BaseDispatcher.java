package com.zxy.studentapp.business.media.controller.dispatcher;

import com.veldetra.utils.BasePlugin;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.OriginDispatcher;

/**
 * Holds what every dispatcher needs: the plugin that starts screens, the request's details and the controller that
 * answers JS.
 */
public abstract class BaseDispatcher implements OriginDispatcher {
    protected BasePlugin basePlugin;
    protected DispatcherDetailBean dispatcherDetailBean;
    protected MediaController mediaController;

    public BaseDispatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        this.basePlugin = basePlugin;
        this.dispatcherDetailBean = dispatcherDetailBean;
        this.mediaController = mediaController;
    }
}
