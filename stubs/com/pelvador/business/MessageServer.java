/*
 * Stand-in for the pelvador live SDK, which no registry serves: room events. The numbers the screens act on: 3/4 chat banned/allowed for the user, 34 all
 * banned (status 1) or allowed (status 0), 52 a device switched, 64/65 document mode and view,
 * EVENT_INVITED the host invites the user to co-host; other room messages carry
 * responseImMessageInfo with event EVENT_ROOM_MESSAGE.
 */
package com.pelvador.business;

import android.view.View;

import pelvador.com.vss2.data.ResponseImMessageInfo;

public class MessageServer {
    public static final int EVENT_ROOM_MESSAGE = 0;
    public static final int EVENT_INVITED = 53;

    public interface Callback {
        void onEvent(MsgInfo msgInfo);

        void onMsgServerConnected();

        void onMsgServerClosed();
    }

    public static class MsgInfo {
        public int event, watchType, device, status;
        public View h5DocView;
        public String roomJoinId, user_id;
        public ResponseImMessageInfo responseImMessageInfo;
    }

    public static class GiftInfoData {
        public String gift_image_url, gift_user_nickname, gift_name;
    }
}
