/*
 * Stand-in for the pelvador live SDK, which no registry serves: the H5 document (whiteboard) channel of a room. The document renderer is not rebuilt: the
 * active document is a blank view, and the channel keeps the times, cue points and watermark it is
 * given. The stand-in room has no documents, so it reports no document events of its own.
 */
package com.pelvador.ops;

import android.content.Context;
import android.view.View;

import java.util.List;

public class VHOPS {
    public static final String KEY_OPERATE = "operate";
    public static final String TYPE_ACTIVE = "active";
    public static final String TYPE_SWITCHOFF = "switchoff";
    public static final String TYPE_SWITCHON = "switchon";

    private final Context context;
    private final String id, channelId, token;
    private EventListener listener;
    private View activeView;
    private boolean joined;
    private long dealTime, time;
    private List<Long> cuePoints;
    private WatermarkOption watermark;

    public VHOPS(Context context, String id, String channelId, String token) {
        this.context = context;
        this.id = id;
        this.channelId = channelId;
        this.token = token;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void join() {
        joined = true;
    }

    public void leave() {
        joined = false;
    }

    public View getActiveView() {
        if (activeView == null) activeView = new View(context);
        return activeView;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public void setCue_point(List<Long> cuePoints) {
        this.cuePoints = cuePoints;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void seekTo(long time) {
        this.time = time;
    }

    public void setWatermark(WatermarkOption watermark) {
        this.watermark = watermark;
    }

    public static class WatermarkOption {
        public String url;
        public int position, alpha;
    }

    public interface EventListener {
        void onEvent(String key, String type, String msg);

        void onError(int code, int featureCode, String msg);
    }
}
