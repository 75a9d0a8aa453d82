/* Stand-in for the pelvador live SDK, which no registry serves: the document watermark, shown when the webinar has a watermark image. */
package com.pelvador.business.utils;

import android.text.TextUtils;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.ops.VHOPS;

public class DocWatermarkHelper {
    public static boolean isDocWatermarkEnable(WebinarInfo info) {
        return info != null && info.watermark != null && !TextUtils.isEmpty(info.watermark.imgUrl);
    }

    public static VHOPS.WatermarkOption makeWatermarkOption(WebinarInfo.Watermark watermark) {
        VHOPS.WatermarkOption option = new VHOPS.WatermarkOption();
        option.url = watermark.imgUrl;
        option.position = watermark.imgPosition;
        option.alpha = watermark.imgAlpha;
        return option;
    }
}
