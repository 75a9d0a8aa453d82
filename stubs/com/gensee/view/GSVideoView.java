// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.gensee.media.IVideoIndication;

/** The view a room's or a replay's video is drawn into; no stream is decoded here, so it shows its default frame. */
public class GSVideoView extends View implements IVideoIndication {
    /** How a frame is fitted into the view. */
    public enum RenderMode {
        FIT, FILL
    }

    private RenderMode renderMode = RenderMode.FIT;

    public GSVideoView(Context context) {
        super(context);
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
        invalidate();
    }

    /** Clears the view to the default (black) frame. */
    public void renderDefault() {
        setBackgroundColor(Color.BLACK);
    }
}
