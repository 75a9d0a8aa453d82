/* Stand-in for the pelvador live SDK, which no registry serves: the view a live stream is drawn in (the video renderer is not rebuilt; the view shows its background). */
package com.pelvador.player.stream.play.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

public class VHVideoPlayerView extends FrameLayout {
    private int drawMode;

    public VHVideoPlayerView(Context context) {
        super(context);
    }

    public void setVideoBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setVideoBackgroundImage(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }
}
