/* Stand-in for the pelvador live SDK, which no registry serves (its WebRTC renderer): a SurfaceView that would draw a stream; the renderer is not rebuilt. */
package org.vhwebrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    private VHRenderViewScalingMode scalingMode;
    private boolean initialised;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(Object sharedContext, Object rendererEvents) {
        initialised = true;
    }

    public void setScalingMode(VHRenderViewScalingMode scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void release() {
        initialised = false;
    }

    public enum VHRenderViewScalingMode {
        kVHRenderViewScalingModeAspectFit
    }
}
