/*
 * Stand-in for the pelvador live SDK, which no registry serves: turns what a room's IM channel delivers into the screens' callbacks. Chat messages and
 * questions go to the chat callback; room messages become MsgInfo events: "vrtc_connect_invite"
 * for this user EVENT_INVITED, "disable"/"permit" for this user 3/4, "disable_all"/"permit_all"
 * 34 with status 1/0, anything else EVENT_ROOM_MESSAGE with the message itself.
 */
package com.pelvador.business;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;

import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;

public class H5MessageChange implements IVssMessageListener {
    private final MessageServer.Callback messageCallback;
    private final ChatServer.Callback chatCallback;
    private final WebinarInfo info;
    private final WebinarInfoChangeCallBack changeCallBack;

    public H5MessageChange(MessageServer.Callback messageCallback, ChatServer.Callback chatCallback, WebinarInfo info, WebinarInfoChangeCallBack changeCallBack) {
        this.messageCallback = messageCallback;
        this.chatCallback = chatCallback;
        this.info = info;
        this.changeCallBack = changeCallBack;
    }

    @Override
    public void onMessage(ResponseImMessageInfo message) {
        if (message.chat != null) {
            if (chatCallback != null) chatCallback.onChatMessageReceived(PelvadorNetApiFactory.createChatApi().chatInfo(message.chat));
            return;
        }
        MessageServer.MsgInfo msgInfo = new MessageServer.MsgInfo();
        msgInfo.responseImMessageInfo = message;
        try {
            JSONObject data = new JSONObject(message.getData());
            boolean toMe = data.optString("target_id").equals(PelvadorSDK.getUserId());
            switch (data.optString("type")) {
                case "vrtc_connect_invite":
                    if (!toMe) return;
                    msgInfo.event = MessageServer.EVENT_INVITED;
                    break;
                case "disable":
                case "permit":
                    if (!toMe) return;
                    msgInfo.event = data.optString("type").equals("disable") ? 3 : 4;
                    break;
                case "disable_all":
                case "permit_all":
                    msgInfo.event = 34;
                    msgInfo.status = data.optString("type").equals("disable_all") ? 1 : 0;
                    break;
                default:
                    msgInfo.event = MessageServer.EVENT_ROOM_MESSAGE;
            }
        } catch (JSONException e) {
            return;
        }
        if (messageCallback != null) messageCallback.onEvent(msgInfo);
    }

    public interface WebinarInfoChangeCallBack {
        void dataChange(WebinarInfo info);

        void kickedOut();
    }
}
