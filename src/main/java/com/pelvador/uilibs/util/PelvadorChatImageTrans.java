/*
 * Glide bitmap transformation for chat images: it scales the bitmap to at most two fifths of the
 * screen width, keeping its aspect ratio, then rounds its corners by 10 dp. The context passed in
 * is used for both the screen width and the dp conversion.
 */
package com.pelvador.uilibs.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.PhoneUtils;

import java.security.MessageDigest;

/**
 * @Description 聊天室图加载使用，等比缩放，并支持圆角
 */
public class PelvadorChatImageTrans extends BitmapTransformation {
    private Context context;
    public PelvadorChatImageTrans(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division runs first, so a 1080 px wide screen gives 1080 / 5 * 2 = 432.
        int bw = PhoneUtils.getScreenWidth(context) / 5 * 2;
        int specifiedWidth = Math.min(toTransform.getWidth(), bw);
        // Height follows the width ratio: a 1000x500 image gets 432 and (432/1000)*500 = 216.
        // Narrower images keep their own width, so they are never enlarged.
        int specifiedHeight = (int) (((float) specifiedWidth / toTransform.getWidth()) * toTransform.getHeight());
        Bitmap result = TransformationUtils.centerInside(pool, toTransform, specifiedWidth, specifiedHeight);
        result = TransformationUtils.roundedCorners(pool, result, DisplayUtils.dip2px(context, 10));
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
