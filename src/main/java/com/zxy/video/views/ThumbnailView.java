/*
 * Stacks a frame preview above a time label in a vertical LinearLayout, both spanning its width
 * and centred horizontally. Callers set the picture and the text, then show or hide the whole
 * preview.
 */
package com.zxy.video.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The preview above the seek bar while seeking: the frame of the position and its time.
 */
public class ThumbnailView extends LinearLayout {
    private final ImageView picture;
    private final TextView time;

    public ThumbnailView(Context context) {
        this(context, null);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The height follows the bitmap, and FIT_CENTER keeps the whole frame visible within the
        // width.
        addView(picture, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        time = new TextView(context);
        time.setTextColor(Color.WHITE);
        time.setGravity(Gravity.CENTER);
        addView(time, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setThumbnailPicture(Bitmap bitmap) {
        picture.setImageBitmap(bitmap);
    }

    public void setTime(String text) {
        time.setText(text);
    }

    public void showThumbnailView() {
        setVisibility(VISIBLE);
    }

    public void hideThumbnailView() {
        // GONE rather than INVISIBLE, so the hidden preview takes no room in its parent's layout.
        setVisibility(GONE);
    }
}
