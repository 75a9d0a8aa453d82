/*
 * Gives the watermark implementations their common tools: the host activity, the current route
 * path, URL completion and asynchronous image loading through Glide. Subclasses call setCurPath
 * before the display checks and call loadBimap from init, and they receive the bitmap through the
 * MaskTarget callback.
 */
package com.alritec.commonlib.watermask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alritec.commonlib.R;

public abstract class BaseWaterMaskBusiness implements WaterMaskImpl{
    protected Activity context;
    /**
     * Uses the same default watermark image as both the placeholder and the error image.
     */
    private final RequestOptions mOptions;
    /**
     * Stays null until setCurPath is called, so route checks made earlier compare against null.
     */
    protected String curRoutePath = null;
    public BaseWaterMaskBusiness(Activity context){
        this.context = context;
        mOptions = new RequestOptions().error(R.mipmap.default_watermark).placeholder(R.mipmap.default_watermark);
    }

    protected void setCurPath(String curRoutePath) {
        this.curRoutePath = curRoutePath;
    }

    protected String completeHttp(String file, String hostUrl) {
        if(TextUtils.isEmpty(file)){
            return "";
        }
        if(file.contains("http")){
            return file;
        }else{
            return hostUrl + "/" + file;
        }
    }
    /**
     * Loading is asynchronous, so maskTarget.loaded runs later and only when Glide delivers a
     * bitmap. The error placeholder is not forwarded, and an exception thrown while starting the
     * request is only printed.
     */
    protected void loadBimap(String file, String hostUrl, final MaskTarget maskTarget) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(completeHttp(file,hostUrl))
                    .apply(mOptions).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    maskTarget.loaded(resource);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected interface MaskTarget{
        void loaded(Bitmap bitmap);
    }
}
