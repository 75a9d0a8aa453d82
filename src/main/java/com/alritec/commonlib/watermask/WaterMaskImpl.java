/*
 * Contract shared by both watermark formats: init takes the configuration and host, the display
 * checks call back into an IWaterMask, and the provide methods expose the document watermark
 * values.
 */
package com.alritec.commonlib.watermask;

import android.app.Activity;

public interface WaterMaskImpl {

    void docDisplayOrNot(final IWaterMask waterMask);
    void videoDisplayOrNot(final IWaterMask waterMask);
    void init(String value, String hostUrl,Activity context);
    String provideFileUrl();
    float provideOpacity();
    String provideText();
}
