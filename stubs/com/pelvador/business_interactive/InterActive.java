/*
 * Stand-in for the pelvador live SDK, which no registry serves: the co-host (RTC) session of a webinar. Capture, encoding and the media server are not
 * rebuilt: the session follows the stand-in room. init() admits a logged-in speaker of the room (the
 * host, or one who agreed to an invitation); entering the room connects and subscribes the host's
 * main stream (attributes {"role":1}); publishing is acknowledged; a device switch is applied by the
 * server and announced to the room as event 52, which reaches the message callback.
 */
package com.pelvador.business_interactive;

import android.content.Context;

import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class InterActive {
    private final Context context;
    private Rtc.RoomCallback roomCallback;
    private MessageServer.Callback messageCallback;
    private ResponseRoomInfo webinarRoom;
    private Room room;
    private Stream localStream;
    private boolean frontCamera = true;

    public InterActive(Context context, Rtc.RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        this.context = context;
        this.roomCallback = roomCallback;
        this.messageCallback = messageCallback;
    }

    public void init(String watchId, String nickName, String email, String password, RequestCallback callback) {
        ResponseRoomInfo target = VssRoomManager.room(watchId);
        if (!PelvadorSDK.isLogin()) {
            VssRoomManager.post(() -> callback.onError(20004, "not logged in"));
        } else if (!target.speakers.contains(PelvadorSDK.getUserId())) {
            VssRoomManager.post(() -> callback.onError(20005, "not a speaker of " + watchId));
        } else {
            webinarRoom = target;
            room = new Room(target.room_id);
            VssRoomManager.post(callback::onSuccess);
        }
    }

    public void setLocalView(VHRenderView view, Stream.PelvadorStreamType type, String attributes) {
        localStream = new Stream(PelvadorSDK.getUserId(), true, 2, attributes);
        view.setStream(localStream);
    }

    public Stream getLocalStream() {
        return localStream;
    }

    public void enterRoom() {
        VssRoomManager.post(() -> {
            if (roomCallback == null) return;
            roomCallback.onDidRoomStatus(room, Room.VHRoomStatus.VHRoomStatusConnected);
            VHRenderView hostView = new VHRenderView(context);
            hostView.setStream(new Stream(webinarRoom.speakers.get(0), false, 2, "{\"role\":1}"));
            roomCallback.onDidSubscribeStream(hostView.getStream(), hostView);
        });
    }

    public void publish() {
        VssRoomManager.post(() -> { if (roomCallback != null) roomCallback.onDidPublishStream(); });
    }

    public void unpublish(RequestCallback callback) {
        webinarRoom.speakers.remove(PelvadorSDK.getUserId());
        VssRoomManager.post(() -> {
            callback.onSuccess();
            if (roomCallback != null) roomCallback.onDidUnPublishStream();
        });
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void switchDevice(int device, int status, RequestCallback callback) {
        VssRoomManager.post(() -> {
            callback.onSuccess();
            MessageServer.MsgInfo info = new MessageServer.MsgInfo();
            info.event = 52;
            info.device = device;
            info.status = status;
            info.user_id = PelvadorSDK.getUserId();
            if (messageCallback != null) messageCallback.onEvent(info);
        });
    }

    public void leaveRoom() {
        VssRoomManager.post(() -> {
            if (roomCallback != null) roomCallback.onDidRoomStatus(room, Room.VHRoomStatus.VHRoomStatusDisconnected);
        });
    }

    public void onDestroy() {
        roomCallback = null;
        messageCallback = null;
    }
}
