/*
 * Base for the business classes that MediaController creates for each media request. display posts
 * a MediaPopwindow on the main thread, and the popup's choice comes back through dispatchBusiness
 * as a numeric code. dispatchBusiness maps that code and the DispatcherDetailBean flags to one
 * OriginDispatcher and starts it. upload later hands the activity result to that same dispatcher,
 * so the two calls share state through originDispatcher and must run in that order.
 */
package com.zxy.studentapp.business.media.controller;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.veldetra.utils.BasePlugin;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.controller.dispatcher.ChooseVideoCoverDispatcher;
import com.zxy.studentapp.business.media.controller.dispatcher.FileBrowserDispatcher;
import com.zxy.studentapp.business.media.controller.dispatcher.OnlyPicAlbumDispatcher;
import com.zxy.studentapp.business.media.controller.dispatcher.OnlyVideoAlbumDistpatcher;
import com.zxy.studentapp.business.media.controller.dispatcher.ShortVideoDispatcher;
import com.zxy.studentapp.business.media.controller.dispatcher.TakeCameraDispatcher;
import com.zxy.studentapp.business.media.controller.dispatcher.TakePictureDispatcher;
import com.zxy.studentapp.business.media.impl.BusinessControllerImpl;
import com.zxy.studentapp.business.media.impl.MediaChooseViewImpl;
import com.zxy.studentapp.business.media.impl.OriginDispatcher;
import com.zxy.studentapp.business.media.ui.dialog.MediaPopwindow;

public abstract class BaseBusinessController implements BusinessControllerImpl, MediaChooseViewImpl {
    /**
     * Bound to the main looper so the popup is built on the UI thread, whatever thread calls
     * display.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected BasePlugin basePlugin;
    /**
     * Stored by dispatchBusiness and read by upload. Only the most recent dispatcher receives
     * results.
     */
    private OriginDispatcher originDispatcher;
    protected MediaController mediaController;
    protected DispatcherDetailBean dispatcherDetailBean;



    public BaseBusinessController(BasePlugin plugin, MediaController controller, DispatcherDetailBean bean) {
        basePlugin = plugin;
        mediaController = controller;
        dispatcherDetailBean = bean;
    }

    @Override
    public void display() {
        handler.post(() -> new MediaPopwindow(basePlugin.cordova.getActivity(), mediaController, this));
    }

    @Override
    public void dispatchBusiness(int business) {
        // The "-2" message goes out before the dispatcher runs, so JavaScript hears it even if
        // dispatching fails.
        if (dispatcherDetailBean.isScreenSwitch()) {
            mediaController.sendMsgToJs("-2");
        }
        // Only codes 32, 33, 34, 35 and 38 assign a dispatcher, so callers must pass one of them.
        // For code 32, onlyAlbumVideo true gives the video album dispatcher. Otherwise needVideo
        // true gives TakePictureDispatcher and false gives OnlyPicAlbumDispatcher.
        switch (business) {
            case 32:
                if (dispatcherDetailBean.isOnlyAlbumVideo()) {
                    originDispatcher = new OnlyVideoAlbumDistpatcher(basePlugin, dispatcherDetailBean, mediaController);
                } else {
                    if (dispatcherDetailBean.isNeedVideo()) {
                        originDispatcher = new TakePictureDispatcher(basePlugin, dispatcherDetailBean, mediaController);
                    } else {
                        originDispatcher = new OnlyPicAlbumDispatcher(basePlugin, dispatcherDetailBean, mediaController);
                    }
                }
                break;
            case 33:
                originDispatcher = new TakeCameraDispatcher(basePlugin, dispatcherDetailBean, mediaController);
                break;
            case 34:
                originDispatcher = new ShortVideoDispatcher(basePlugin, dispatcherDetailBean, mediaController);
                break;
            case 35:
                originDispatcher = new FileBrowserDispatcher(basePlugin, dispatcherDetailBean, mediaController);
                break;
            case 38:
                originDispatcher = new ChooseVideoCoverDispatcher(basePlugin, dispatcherDetailBean, mediaController);
                break;
        }
        originDispatcher.dispatchBusiness();
    }

    @Override
    public void upload(int requestCode, Intent data) {
        // requestCode is ignored here. The data goes to whatever dispatcher the last
        // dispatchBusiness call built.
        originDispatcher.getResult(data);
    }

}
