package com.pelvador.uilibs.watch;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.alritec.commonlib.utils.ToastUtils;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.WatchParam;

/**
 * What the live and the playback presenters of the watch screen's player area share: the screen,
 * the webinar, orientation, the scale type cycled through the player and the head-tracker switch.
 */
abstract class PlayerAreaPresenter implements WatchContract.LivePresenter {
    protected final Activity activity;
    protected final WatchLiveFragment liveView;
    protected final WatchParam param;
    private int scaleType;
    private boolean headTracker;

    PlayerAreaPresenter(Activity activity, WatchLiveFragment liveView, WatchParam param) {
        this.activity = activity;
        this.liveView = liveView;
        this.param = param;
    }

    /** Hands the newly chosen scale type to the player. */
    protected abstract void applyScaleType(int scaleType);

    @Override
    public void changeOriention() {
        boolean portrait = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setScaleType() {
        scaleType = (scaleType + 1) % 5;
        applyScaleType(scaleType);
        liveView.setScaleButtonText(scaleType);
    }

    @Override
    public int getScaleType() {
        return scaleType;
    }

    @Override
    public void setHeadTracker() {
        headTracker = !headTracker;
        liveView.reFreshView();
    }

    @Override
    public boolean isHeadTracker() {
        return headTracker;
    }

    @Override
    public void showDevices() {
        ToastUtils.showInMainLooper(activity.getString(R.string.error_no_support), activity);
    }

    @Override
    public void onResume() {
    }
}
