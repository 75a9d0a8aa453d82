/* Stand-in for the pelvador live SDK, which no registry serves: what an RTC room reports. */
package com.pelvador.business_interactive;

import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

public class Rtc {
    public interface RoomCallback {
        void onDidConnect();

        void onDidError();

        void onConnectFailed();

        void onDidPublishStream();

        void onDidUnPublishStream();

        void onDidSubscribeStream(Stream stream, VHRenderView view);

        void onDidRoomStatus(Room room, Room.VHRoomStatus status);

        void onDidRemoveStream(Room room, Stream stream);
    }
}
