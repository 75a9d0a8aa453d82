/* Stand-in for the pelvador live SDK, which no registry serves: the view of one RTC stream. */
package com.pelvador.vhallrtc.client;

import android.content.Context;

import org.vhwebrtc.SurfaceViewRenderer;

public class VHRenderView extends SurfaceViewRenderer {
    private Stream stream;

    public VHRenderView(Context context) {
        super(context);
    }

    public Stream getStream() {
        return stream;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }
}
