/*
 * Watching view whose content step asks the SDKChooser singleton to place a video view into the
 * big area supplied by the base class.
 */
package com.zxy.gensee.business.live.view;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.zxy.gensee.business.live.controller.SDKChooser;

public class AppWatchView extends BaseAppBusinessView {

    public AppWatchView(Activity activity) {
        super(activity);
    }

    @Override
    protected void addContentView(RelativeLayout root) {
        SDKChooser.getInstance().getVideoView(root, true);
    }
}
