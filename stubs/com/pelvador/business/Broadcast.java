/*
 * Stand-in for the pelvador live SDK, which no registry serves: pushing the phone's camera into a webinar's room. Capture and encoding are not rebuilt:
 * start() takes the room (refused with 512511 while another pusher holds it) and makes it live;
 * stop() releases it and ends the live.
 */
package com.pelvador.business;

import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class Broadcast {
    private final VHPlayerListener listener;
    private ResponseRoomInfo room;

    public Broadcast(VHPlayerListener listener) {
        this.listener = listener;
    }

    public void start(String roomId, String token) {
        ResponseRoomInfo target = VssRoomManager.find(roomId);
        if (target == null || !target.paas_access_token.equals(token)) {
            VssRoomManager.post(() -> listener.onError(-1, 0, "room " + roomId + " refused the token"));
        } else if (target.pushing) {
            VssRoomManager.post(() -> listener.onError(512511, 0, "the live is pushed from another device"));
        } else {
            room = target;
            room.pushing = true;
            room.status = 1;
            VssRoomManager.post(() -> listener.onStateChanged(Constants.State.START));
        }
    }

    public boolean isPushing() {
        return room != null;
    }

    public void stop() {
        if (room == null) return;
        room.pushing = false;
        room.status = 3;
        room = null;
        VssRoomManager.post(() -> listener.onStateChanged(Constants.State.STOP));
    }
}
