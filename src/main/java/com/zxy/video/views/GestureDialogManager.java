/*
 * Keeps at most one brightness dialog and one volume dialog. Each is created lazily on first show
 * and dropped on dismiss, so the next show builds a fresh one from the value passed then. The show
 * methods display the dialog and set its starting value only when it is not already visible. The
 * update methods forward to the existing dialog, so they belong between a show and a dismiss.
 */
package com.zxy.video.views;

import android.app.Activity;
import android.view.View;

public class GestureDialogManager {

    private Activity mActivity = null;

    private BrightnessDialog mBrightnessDialog = null;
    private VolumeDialog mVolumeDialog = null;

    public GestureDialogManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * 初始化BrightnessDialog
     *
     * @param cacheBrightValue 缓存进入播放器新的屏幕亮度值
     */
    public void showBrightnessDialog(View view, int cacheBrightValue) {
        if (mBrightnessDialog == null) {
            mBrightnessDialog = new BrightnessDialog(mActivity, cacheBrightValue);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show(view);
            // The value is applied only when the dialog is newly shown; while it stays visible,
            // later changes go through updateBrightnessDialog.
            mBrightnessDialog.updateBrightness(cacheBrightValue);
        }
    }

    /**
     * 显示亮度幅度
     *
     * @param percent 已经增加或者减小的
     */
    public int updateBrightnessDialog(int percent) {
        // Returns its argument unchanged after passing it to the dialog.
        mBrightnessDialog.updateBrightness(percent);
        return percent;
    }

    /**
     * 取消BrightnessDialog显示
     */
    public void dismissBrightnessDialog() {
        if (mBrightnessDialog != null && mBrightnessDialog.isShowing()) {
            mBrightnessDialog.dismiss();
        }
        // Clearing the field makes the next showBrightnessDialog build a new dialog with its own
        // cacheBrightValue.
        mBrightnessDialog = null;
    }

    /**
     * 初始化VolumeDialog
     */
    public void initDialog(Activity activity, float originVolume) {
        // The stored activity is replaced for later lazy creation, but an existing volume dialog
        // is kept as is.
        mActivity = activity;
        if (mVolumeDialog == null) {
            mVolumeDialog = new VolumeDialog(activity,originVolume);
        }
    }

    /**
     * 显示VolumeDialog
     */
    public void showVolumeDialog(View view, float originVolume) {
        if (mVolumeDialog == null) {
            mVolumeDialog = new VolumeDialog(mActivity,originVolume);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show(view);
            mVolumeDialog.updateVolume(originVolume);
        }
    }

    /**
     * 显示音量效果
     */
    public float updateVolumeDialog(int volume) {
        // The int volume is passed on and returned widened to float.
        mVolumeDialog.updateVolume(volume);
        return volume;
    }

    /**
     * 隐藏Volume
     */
    public void dismissVolumeDialog() {
        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            mVolumeDialog.dismiss();
        }
        // As with brightness, the next showVolumeDialog builds a new dialog.
        mVolumeDialog = null;
    }
}
