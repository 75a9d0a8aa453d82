/*
 * Single entry point for watermarks. init creates the business object once and forwards the
 * configuration, and every other method forwards to that object, returning neutral values such as
 * "" or 0 until init has run. Call order matters: init first, then setCurPath for the shown route,
 * then the display checks or provide methods.
 */
package com.alritec.commonlib.watermask;

import android.app.Activity;

public class WaterMask {
    private Activity mContext;
    private BaseWaterMaskBusiness waterMask;

    /**
     * The holder class is loaded on first use of getInsatance, so the single instance is created
     * lazily, and class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final WaterMask instance = new WaterMask();
    }

    private WaterMask() {
    }

    public static final WaterMask getInsatance() {
        return WaterMask.SingletonHolder.instance;
    }

    public void init(String value, String hostUrl,Activity context) {
        // mContext is stored on every call, but the business object keeps the activity it was
        // first built with.
        mContext = context;
        // Only the new-format implementation is ever created here. Repeated init calls reuse it
        // and only re-parse the configuration.
        if(waterMask == null){
            waterMask = new VersionNewWMB(context);
        }
        waterMask.init(value,hostUrl,context);
    }


    /**
     * Calls made before init are dropped, so the route must be set again after init.
     */
    public void setCurPath(String url){
        if(waterMask == null){
            return;
        }
        waterMask.setCurPath(url);
    }

    public void docDisplayOrNot(final IWaterMask iWaterMask){
        if(this.waterMask == null){
            return;
        }
        this.waterMask.docDisplayOrNot(iWaterMask);
    }

    public void videoDisplayOrNot(final IWaterMask iWaterMask){
        if(this.waterMask == null){
            return;
        }
        this.waterMask.videoDisplayOrNot(iWaterMask);
    }

    public String provideFileUrl() {
        if(waterMask == null){
            return "";
        }
        return waterMask.provideFileUrl();
    }


    public float provideOpacity() {
        if(waterMask == null){
            return 0;
        }
        return waterMask.provideOpacity();

    }


    public String provideText() {
        if(waterMask == null){
            return "";
        }
        return waterMask.provideText();
    }
}
