// Stand-in for the OpenCV loader (org.opencv.OpenCV), which no registry serves for Android: there are no native
// libraries to load here, and QR decoding is done by ZXing (com.zbar.lib.QrCodeUtils), so starting it does nothing.
package org.opencv;

import android.content.Context;

public class OpenCV {

    public static void initAsync(Context context) {
    }
}
