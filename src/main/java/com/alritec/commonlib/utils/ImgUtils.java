/*
 * Builds watermark bitmaps: centered red text, text repeated along 45-degree segments, and logo
 * bitmaps that are scaled, rotated and tiled at a set alpha. It also encodes a bitmap as Base64
 * PNG text. Each method creates its own Canvas and Paint and returns a bitmap, so calls share no
 * state and can run in any order. The transparency or alpha arguments are percentages that are
 * mapped onto the 0..255 Paint alpha.
 */
package com.alritec.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImgUtils {

    /**
     * 创建水印Bitmap
     *
     * @param width  宽带
     * @param height 高带
     * @param mark   水印字符串
     */
    public static Bitmap createSimpleTextWatermark(int width, int height, String mark) {
        //出来的图片
        Bitmap resizeBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The Canvas draws straight into resizeBmp, so the returned bitmap holds the text and the
        // rest stays transparent.
        Canvas canvas = new Canvas(resizeBmp);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(20);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // With Align.CENTER, x is the horizontal center of the text and y is its baseline, so the
        // text sits just above the middle; for example, width 300 and height 100 give x 150 and
        // baseline 50.
        canvas.drawText(mark, width / 2, height / 2, paint);
        // No drawing or transform happens between save and restore, so this pair leaves the output
        // unchanged.
        canvas.save();
        canvas.restore();
        return resizeBmp;
    }

    public static Bitmap createTileTextNewWatermark(Context context, int width, int height, String mark, float transparent) {
        Bitmap resizeBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizeBmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(60);
        // A percentage becomes Paint alpha, so 50 gives (int)(0.5 * 255) = 127 and 100 gives 255.
        paint.setAlpha((int) (transparent / 100f * 255));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //文字宽度加间距
        int textWith = (int) paint.measureText(mark) + 100;

        double angle = Math.toRadians(45);
        //Y轴上的 叠加高度
        int toIncrHeightY = (int) (Math.sin(angle) * textWith);
        //X轴方向上每次加的宽度
        int toIncrHeightX = (int) (Math.cos(angle) * textWith);

        // The grid is fixed whatever the bitmap size: 20 rows whose starting points are 450 px
        // apart down the left edge, each with 10 segments climbing up and to the right. Anything
        // outside the bitmap is clipped.
        for (int i = 0; i < 20; i++) {
            int startY = i * 450;
            for (int j = 0; j < 10; j++) {
                Path pathTxt = new Path();
                // Each segment starts where the one before it ended, so the ten copies form one
                // continuous diagonal line of text.
                pathTxt.moveTo(toIncrHeightX * j, startY - toIncrHeightY * j);//移动到指定坐标
                pathTxt.lineTo(toIncrHeightX * (j + 1), startY - toIncrHeightY * (j + 1));//绘制直线
                canvas.drawTextOnPath(mark, pathTxt, 0, 0, paint);
            }
        }
        return resizeBmp;
    }

    /**
     * Uses the same geometry and paint as createTileTextNewWatermark and gives the same image,
     * because its trailing save and restore enclose no drawing.
     */
    public static Bitmap createTextNewWatermark(int width, int height, String mark, float transparent) {
        Bitmap resizeBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizeBmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(60);
        paint.setAlpha((int) (transparent / 100f * 255));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //文字宽度加间距
        int textWith = (int) paint.measureText(mark) + 100;

        double angle = Math.toRadians(45);
        //Y轴上的 叠加高度
        int toIncrHeightY = (int) (Math.sin(angle) * textWith);
        //X轴方向上每次加的宽度
        int toIncrHeightX = (int) (Math.cos(angle) * textWith);

        for (int i = 0; i < 20; i++) {
            int startY = i * 450;
            for (int j = 0; j < 10; j++) {
                Path pathTxt = new Path();
                pathTxt.moveTo(toIncrHeightX * j, startY - toIncrHeightY * j);//移动到指定坐标
                pathTxt.lineTo(toIncrHeightX * (j + 1), startY - toIncrHeightY * (j + 1));//绘制直线
                canvas.drawTextOnPath(mark, pathTxt, 0, 0, paint);
            }
        }
        canvas.save();
        canvas.restore();
        return resizeBmp;
    }

    /**
     * Tiles the text in rows that are width/3 apart, with three 45-degree segments per row, each
     * width/3 wide. For example, width 900 and height 1000 give 300 px segments and rows for i =
     * 0..3.
     */
    public static Bitmap createTileTextWatermark(int width, int height, String mark, float transparent) {
        Bitmap resizeBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizeBmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(50);
        paint.setAlpha((int) (transparent / 100f * 255));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        //计算X轴方向上每次加的宽度
        float textWith = width / 3;
        //Y轴上的 叠加高度
        int toIncrHeight = width / 3;

        // i * width / 3 is evaluated as (i * width) / 3, which matches startY, so rows continue
        // until a row would start at or below the bottom edge.
        for (int i = 0; i * width / 3 < height; i++) {
            int startY = i * toIncrHeight;
            for (int j = 0; j < 3; j++) {
                Path pathTxt = new Path();
                // Each segment runs from lower left to upper right over equal x and y distances,
                // so the text reads upward at 45 degrees.
                pathTxt.moveTo(textWith * j, startY + toIncrHeight);//移动到指定坐标
                pathTxt.lineTo(textWith * (j + 1), startY);//绘制直线
                canvas.drawTextOnPath(mark, pathTxt, 0, 0, paint);
            }
        }
        return resizeBmp;
    }

    /**
     * Draws maskBitmap at the top-left of beMaskBitmap in place and returns that same object.
     * beMaskBitmap must be mutable, because a Canvas cannot wrap an immutable bitmap. A null mask
     * returns the base unchanged.
     */
    public static Bitmap createNewMaskBitmap(Bitmap beMaskBitmap, Bitmap maskBitmap) {
        //直接在底部图片上绘制顶部图片
        Canvas canvas = new Canvas(beMaskBitmap);

        if (null != maskBitmap) {
            canvas.drawBitmap(maskBitmap, 0, 0, new Paint());

        }
        canvas.save();
        canvas.restore();
        return beMaskBitmap;
    }

    /**
     * 水印图片
     *
     * @param beMaskBitmap 底部图片
     * @param mMaskBitmap  水印图片
     * @return
     */
    public static Bitmap createImgWatermark(Bitmap beMaskBitmap, Bitmap mMaskBitmap) {
        //底部图片
        Bitmap bottomBitmap = beMaskBitmap;

        int bWidth = bottomBitmap.getWidth();
        int bHeight = bottomBitmap.getHeight();

        // The marks are placed on a grid of sevenths. For example, 700x1400 gives x 100 and y 200,
        // so the marks' top-left corners land at (100,200), (400,200), (100,800) and (400,800).
        int x = bWidth / 7;
        int y = bHeight / 7;
        //准备一个和底部图片一样大小的空白图片
        //resultBitmap是新绘制的图片
        Bitmap resultBitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_4444);
        //准备Canvas在空白图片上绘图
        Canvas canvas = new Canvas(resultBitmap);
        // resultBitmap uses ARGB_4444, which stores 4 bits per channel, so the copied base image
        // loses color depth. The same Paint draws the base fully opaque and is then set to alpha
        // 68 (about 27%) for the marks.
        Paint mPaintDraw = new Paint();
        //绘制底部图片
        canvas.drawBitmap(bottomBitmap, 0, 0, mPaintDraw);


        Matrix maskMatrix = new Matrix();
        // The mark is rotated -30 degrees about its own center. Because the y axis points down,
        // this turns it counterclockwise on screen.
        maskMatrix.setRotate(-30f, mMaskBitmap.getWidth() / 2, mMaskBitmap.getHeight() / 2);

        // Filtering is on, and the new bitmap grows to the rotated bounds, so it is usually larger
        // than mMaskBitmap.
        final Bitmap maskBitmap = Bitmap.createBitmap(mMaskBitmap, 0, 0, mMaskBitmap.getWidth(), mMaskBitmap.getHeight(), maskMatrix, true);


        //绘制顶部图片
        mPaintDraw.setAlpha(68);
        canvas.drawBitmap(maskBitmap, 1 * x, 1 * y, mPaintDraw);//左上角
        canvas.drawBitmap(maskBitmap, 4 * x, 1 * y, mPaintDraw);//右上角
        canvas.drawBitmap(maskBitmap, 1 * x, 4 * y, mPaintDraw);//左下角
        canvas.drawBitmap(maskBitmap, 4 * x, 4 * y, mPaintDraw);//右下角
        canvas.save();
        canvas.restore();
        System.gc();
        return resultBitmap;
    }

    /**
     * Bitmap to String
     *
     * @param bitmap
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // The result stays null when bitmap is null or when an IOException is caught.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns all the bytes written, and closing it again in finally is
                // harmless.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks, so the string contains
                // newlines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 创建水印图片
     *
     * @param width          水印的宽度
     * @param height         水印的高度
     * @param mMaskBitmap    图片
     * @param alpha          透明度
     * @return
     */
    public static Bitmap createImgWatermark(int width, int height, Bitmap mMaskBitmap, float alpha) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //准备Canvas在空白图片上绘图
        Canvas canvas = new Canvas(resultBitmap);
        Paint mPaintDraw = new Paint();

        Matrix maskMatrix = new Matrix();
        // The mark is rotated -45 degrees about its center first. The rotated bitmap is larger,
        // and the scale below is measured against that larger width.
        maskMatrix.setRotate(-45.0f, mMaskBitmap.getWidth() / 2, mMaskBitmap.getHeight() / 2);

        final Bitmap maskBitmap = Bitmap.createBitmap(mMaskBitmap, 0, 0, mMaskBitmap.getWidth(), mMaskBitmap.getHeight(), maskMatrix, true);

        int compareB = width / 2;
        float maxB = maskBitmap.getWidth();
        // Scales the rotated mark to half the canvas width. For example, width 1080 and a 400 px
        // rotated mark give 540 / 400 = 1.35.
        float payValue = compareB / maxB;
        Matrix matrix = new Matrix();
        matrix.postScale(payValue, payValue); //长和宽放大缩小的比例
        final Bitmap resultBitmap1 = Bitmap.createBitmap(maskBitmap, 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), matrix, true);

        mPaintDraw.setAlpha((int) (alpha / 100f * 255));

        // This makes two staggered columns centered at width/4 and 3*width/4. The right column is
        // shifted down by half a row. For example, width 1080 and height 2000 give left marks at y
        // 0 and 1080 and right marks at y 540 and 1620.
        for (int i = 0; i * width < height; i++) {
            canvas.drawBitmap(resultBitmap1, width / 4 - resultBitmap1.getWidth() / 2, i * width, mPaintDraw);//左
            canvas.drawBitmap(resultBitmap1, width / 4 * 3 - resultBitmap1.getWidth() / 2, (i + 0.5f) * width, mPaintDraw);//右
        }

        canvas.save();
        canvas.restore();
        return resultBitmap;
    }

    /**
     * 放大水印图片
     *
     * @param width       水印的宽度
     * @param height      水印的高度
     * @param mMaskBitmap 图片
     * @param alpha       透明度
     * @return
     */
    public static Bitmap createBigImgWatermark(int width, int height, Bitmap mMaskBitmap, float alpha) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //准备Canvas在空白图片上绘图
        Canvas canvas = new Canvas(resultBitmap);
        Paint mPaintDraw = new Paint();

        float m2 = mMaskBitmap.getWidth();
        int compareW = width / 4;
        // The mark is scaled to width/4 before it is rotated, so the rotated result ends up wider
        // than width/4; a square mark grows by about 1.41.
        float part = compareW / m2;

        Matrix maskMatrix = new Matrix();
        maskMatrix.postScale(part, part);

        final Bitmap maskBitmap = Bitmap.createBitmap(mMaskBitmap, 0, 0, mMaskBitmap.getWidth(), mMaskBitmap.getHeight(), maskMatrix, true);

        Matrix maskMatrix1 = new Matrix();
        maskMatrix1.setRotate(-45.0f, maskBitmap.getWidth() / 2, maskBitmap.getHeight() / 2);

        final Bitmap maskBitmap1 = Bitmap.createBitmap(maskBitmap, 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), maskMatrix1, true);

        mPaintDraw.setAlpha((int) (alpha / 100f * 255));

        // The loop runs while i * width / 2 < height, but rows step by two thirds of the width.
        // For example, width 900 and height 2000 give i = 0..4 and y values 0, 600, 1200, 1800 and
        // 2400, and the last one falls outside the bitmap.
        for (int i = 0; i * width / 2 < height; i++) {
            int y = i * width / 3 * 2;
            int x = 0;
            // Odd rows are centered at width/4 and even rows at 3*width/4, so the marks zigzag
            // down the image.
            if (i % 2 == 1) {
                x = compareW - maskBitmap1.getWidth() / 2;//左上角
            } else {
                x = compareW * 3 - maskBitmap1.getWidth() / 2;//右上角
            }
            canvas.drawBitmap(maskBitmap1, x, y, mPaintDraw);
        }

        canvas.save();
        canvas.restore();
        return resultBitmap;
    }

    /**
     * 创建水印图片
     *
     * @param width 水印的宽度
     * @param height 水印的高度
     * @param mMaskBitmap 图片
     * @param alpha 透明度
     * @return
     */
    public static Bitmap createNewImgWatermark(int width, int height, Bitmap mMaskBitmap, float alpha) {
        // Computes exactly what createBigImgWatermark computes, so the same inputs give the same
        // image.
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //准备Canvas在空白图片上绘图
        Canvas canvas = new Canvas(resultBitmap);
        Paint mPaintDraw = new Paint();

        float m2 = mMaskBitmap.getWidth();
        int compareW = width / 4;
        float part = compareW / m2;

        Matrix maskMatrix = new Matrix();
        maskMatrix.postScale(part, part);

        final Bitmap maskBitmap = Bitmap.createBitmap(mMaskBitmap, 0, 0, mMaskBitmap.getWidth(), mMaskBitmap.getHeight(), maskMatrix, true);

        Matrix maskMatrix1 = new Matrix();
        maskMatrix1.setRotate(-45.0f, maskBitmap.getWidth() / 2, maskBitmap.getHeight() / 2);

        final Bitmap maskBitmap1 = Bitmap.createBitmap(maskBitmap, 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), maskMatrix1, true);

        mPaintDraw.setAlpha((int) (alpha / 100f * 255));

        for (int i = 0; i * width / 2 < height; i++) {
            int y = i * width / 3 * 2;
            int x = 0;
            if (i % 2 == 1) {
                x = compareW - maskBitmap1.getWidth() / 2;//左上角
            } else {
                x = compareW * 3 - maskBitmap1.getWidth() / 2;//右上角
            }
            canvas.drawBitmap(maskBitmap1, x, y, mPaintDraw);
        }
        canvas.save();
        canvas.restore();
        return resultBitmap;
    }

    /**
     * Rotates about the origin, and createBitmap shifts the result to fit its new bounds.
     * Filtering is off, so pixels are not smoothed. A null input returns null.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, float orientationDegree) {
        if (null == bitmap) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth,
                bitmapHeight, matrix, false);
        // createBitmap can return the source object itself, for example at 0 degrees, and
        // recycling it would then destroy the result. Only when the result is a new bitmap is the
        // input recycled, and after that callers must not use the input.
        if (rotatedBitmap.equals(bitmap)) {
            return rotatedBitmap;
        }

        bitmap.recycle();
        return rotatedBitmap;
    }
}
