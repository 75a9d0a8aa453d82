/*
 * Concrete media popup that forwards every visibility and label hook to a MediaChooseViewImpl, so
 * that object decides which actions appear and what the album row reads.
 */
package com.zxy.studentapp.business.media.ui.dialog;

import android.app.Activity;

import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.MediaChooseViewImpl;

public class MediaPopwindow extends BaseMediaPop {
    private MediaChooseViewImpl mediaChooseView;

    public MediaPopwindow(Activity context, MediaController mediaController, MediaChooseViewImpl mediaChooseView) {
        super(context, mediaController);
        // The delegate has to be stored before initContent runs, since initContent calls the hooks
        // that read it. That is why initContent is called here and not by the base constructor.
        this.mediaChooseView = mediaChooseView;
        initContent();
    }

    @Override
    protected boolean picWithVideoTip() {
        return mediaChooseView.picWithVideoTip();
    }

    @Override
    protected String albumText() {
        return mediaChooseView.albumText();
    }

    @Override
    protected boolean takeFileVisiblity() {
        return mediaChooseView.takeFileVisiblity();
    }

    @Override
    protected boolean takePicAndVideoVisiblity() {
        return mediaChooseView.takePicAndVideoVisiblity();
    }

    @Override
    protected boolean takePicVisiblity() {
        return mediaChooseView.takePicVisiblity();
    }

    @Override
    protected boolean takeShortVideoVisiblity() {
        return mediaChooseView.takeShortVideoVisiblity();
    }
}
