// Stand-in for the Weibo SDK 4.x ("com.sina.weibo.sdk"; the one served, 11.x, has another API). Weibo is an
// outside sign-in/share service: this plain stand-in lets the app's code run and answers honestly: the client counts
// as installed only when the device has it, and sign-in and share fail, since Weibo can't be reached.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
