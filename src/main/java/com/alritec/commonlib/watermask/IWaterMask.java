package com.alritec.commonlib.watermask;

import android.graphics.Bitmap;

/** Receives the watermark that applies to the current route; opacity runs 0 to 100. */
public interface IWaterMask {

    void imgCallBack(Bitmap bitmap, float opacity);

    void textCallBack(String text, float opacity);

    void danmuCallBack(String danmuText, String marqueeText, boolean showDanmu, boolean showMarquee);
}
