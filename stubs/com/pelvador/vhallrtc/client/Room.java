/* Stand-in for the pelvador live SDK, which no registry serves: an RTC room and its connection states. */
package com.pelvador.vhallrtc.client;

public class Room {
    private final String id;

    public Room(String id) {
        this.id = id;
    }

    public enum VHRoomStatus {
        VHRoomStatusDisconnected, VHRoomStatusConnected, VHRoomStatusError, VHRoomStatusReady
    }
}
