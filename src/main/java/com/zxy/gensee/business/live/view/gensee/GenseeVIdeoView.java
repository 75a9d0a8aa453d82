/*
 * Adapts the Gensee GSVideoView to the LiveVideoImpl interface. The constructor creates the video
 * view and adds it to the given RelativeLayout, filling that parent. Every other method forwards
 * to the video view, except release, which removes it from that same layout.
 */
package com.zxy.gensee.business.live.view.gensee;

import android.view.View;
import android.widget.RelativeLayout;

import com.gensee.view.GSVideoView;
import com.zxy.gensee.business.live.impl.LiveVideoImpl;

public class GenseeVIdeoView implements LiveVideoImpl {
    private final GSVideoView gsVideoView;
    private RelativeLayout root;
    public GenseeVIdeoView(RelativeLayout root) {
        this.root = root;

        gsVideoView = new GSVideoView(root.getContext());
        root.addView(gsVideoView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setRenderMode(int value) {
        // The int is used as an ordinal into RenderMode.values(), so 0 picks the first declared
        // mode, and a negative or too-large value throws ArrayIndexOutOfBoundsException.
        gsVideoView.setRenderMode(GSVideoView.RenderMode.values()[value]);
    }

    @Override
    public void renderDefault() {
        gsVideoView.renderDefault();
    }

    @Override
    public void setVisibility(int value) {
        gsVideoView.setVisibility(value);
    }

    @Override
    public int getVisibility() {

        return gsVideoView.getVisibility();
    }

    @Override
    public void release() {
        root.removeView(gsVideoView);
    }

    @Override
    public View getView() {
        return gsVideoView;
    }
}
