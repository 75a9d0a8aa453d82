package com.pelvador.uilibs;

import android.app.Activity;

import com.alritec.commonlib.businessbridge.live.LivePelvadorBusinessInter;

/** What the launcher hands on to the live screens: the app's share popup. */
public class PelvadorMessageInstance {
    private static final PelvadorMessageInstance INSTANCE = new PelvadorMessageInstance();
    private LivePelvadorBusinessInter.ShareFactory shareFactory;

    public static PelvadorMessageInstance getInstance() {
        return INSTANCE;
    }

    public void setShareFactory(LivePelvadorBusinessInter.ShareFactory shareFactory) {
        this.shareFactory = shareFactory;
    }

    /** Opens the app's share popup over activity; nothing when the screen was started without one. */
    public void showSharePop(Activity activity) {
        if (shareFactory != null && activity != null) {
            shareFactory.create(activity);
        }
    }
}
