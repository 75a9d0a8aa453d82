/*
 * A buffering tip popup. It takes its message from a cached string, falling back to a string
 * resource, and its button label the same way. Its button does nothing extra, so a tap only closes
 * the popup. The player reference is stored once the base constructor has already shown the popup.
 */
package com.zxy.video.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.video.ZXYVideoPlayer;
import com.zxy.videolib.R;

public class BufferPopWindow extends BaseVideoTipPopwindow {

    /**
     * Assigned after super returns, so it is still null while the base constructor builds and
     * shows the popup.
     */
    private ZXYVideoPlayer zxyVideoPlayer;
    public BufferPopWindow(ZXYVideoPlayer zxyVideoPlayer, Context mContext, View view) {
        super(mContext, view);
        this.zxyVideoPlayer = zxyVideoPlayer;
    }

    @Override
    protected String getTipContent(Context mContext) {
        String tipContentString = LightCache.getInstance(mContext).get("zxy.202423");
        if (TextUtils.isEmpty(tipContentString)){
            return mContext.getResources().getString(R.string.video_buffer_tip);
        }
       return tipContentString;
    }

    @Override
    protected String getBtnTv(Context mContext) {
        // The base class calls this only when this same key is empty, so the resource label is the
        // usual result.
        String btnTvString = LightCache.getInstance(mContext).get("zxy.105044");
        if (TextUtils.isEmpty(btnTvString)){
            return mContext.getResources().getString(R.string.video_buffer_btn_tv);
        }
        return btnTvString;
    }

    /**
     * Empty; the base class dismisses the popup after this call.
     */
    @Override
    public void btnNext() {

    }
}
