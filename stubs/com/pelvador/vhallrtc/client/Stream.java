/*
 * Stand-in for the pelvador live SDK, which no registry serves: an RTC stream. muteStream (a local stream) and remoteMuteStream (a remote one) hold
 * {"audio":on,"video":on}; mute and unmute switch the local capture in it.
 */
package com.pelvador.vhallrtc.client;

import org.json.JSONException;
import org.json.JSONObject;

public class Stream {
    public String userId;
    public JSONObject muteStream;
    public JSONObject remoteMuteStream;
    public boolean isLocal;
    private final int streamType;
    private final String attributes;

    public Stream(String userId, boolean isLocal, int streamType, String attributes) {
        this.userId = userId;
        this.isLocal = isLocal;
        this.streamType = streamType;
        this.attributes = attributes;
        JSONObject on = new JSONObject();
        try {
            on.put("audio", true).put("video", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (isLocal) muteStream = on; else remoteMuteStream = on;
    }

    /** 2 audio and video, 3 and 4 auxiliary (screen, file), 5 CDN. */
    public int getStreamType() {
        return streamType;
    }

    public String getAttributes() {
        return attributes;
    }

    public void muteVideo(OperateCallback callback) {
        set("video", false, callback);
    }

    public void muteAudio(OperateCallback callback) {
        set("audio", false, callback);
    }

    public void unmuteVideo(OperateCallback callback) {
        set("video", true, callback);
    }

    public void unmuteAudio(OperateCallback callback) {
        set("audio", true, callback);
    }

    private void set(String key, boolean on, OperateCallback callback) {
        try {
            (isLocal ? muteStream : remoteMuteStream).put(key, on);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (callback != null) callback.onSuccess();
    }

    public interface OperateCallback {
        void onSuccess();
    }

    public enum PelvadorStreamType {
        PelvadorStreamTypeAudioAndVideo
    }
}
