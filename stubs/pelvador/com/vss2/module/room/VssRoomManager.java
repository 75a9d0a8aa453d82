/*
 * Stand-in for the pelvador live SDK, which no registry serves. Its servers are not rebuilt: the rooms live in
 * this process. A webinar id the stand-in has not seen gets a room on first use: live (status 1),
 * with the host "host" as its one speaker, four renditions and a one-hour recording. The room's IM
 * channel is receive(): what sendMsg sends comes back through it, as a chat server echoes to every
 * member, and whatever the server side says (the host's invitation, a ban) enters there too.
 * Results and messages arrive on the main thread, after the call returns, as from a socket.
 */
package pelvador.com.vss2.module.room;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.message.ConnectServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;

public class VssRoomManager {
    public static boolean enter;
    private static final Map<String, ResponseRoomInfo> ROOMS = new LinkedHashMap<>();
    private static VssRoomManager instance;
    private ResponseRoomInfo roomInfo;
    private IVssMessageListener messageListener;
    private IVssCallBackListener callBackListener;

    public static synchronized VssRoomManager getInstance() {
        if (instance == null) {
            instance = new VssRoomManager();
        }
        return instance;
    }

    /** Runs on the main thread after the current call returns. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static synchronized ResponseRoomInfo room(String webinarId) {
        ResponseRoomInfo room = ROOMS.get(webinarId);
        if (room == null) {
            room = new ResponseRoomInfo();
            room.webinar_id = webinarId;
            room.room_id = "lss_" + webinarId;
            room.channel_id = "ch_" + webinarId;
            room.record_id = "rec_" + webinarId;
            room.paas_access_token = UUID.randomUUID().toString();
            room.speakers.add("host");
            for (String d : new String[]{"360p", "480p", "720p", "a"}) room.definitions.add(d);
            ROOMS.put(webinarId, room);
        }
        return room;
    }

    /** The room with this room id or record id, or null. */
    public static synchronized ResponseRoomInfo find(String id) {
        for (ResponseRoomInfo room : ROOMS.values()) {
            if (room.room_id.equals(id) || room.record_id.equals(id)) return room;
        }
        return null;
    }

    public void enterRoom(ResponseRoomInfo room) {
        roomInfo = room;
        enter = true;
        post(() -> {
            if (callBackListener != null) callBackListener.onStateChanged(ConnectServer.State.STATE_CONNECTED, 0);
        });
    }

    public ResponseRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public static void leaveRoom() {
        VssRoomManager manager = getInstance();
        IVssCallBackListener listener = manager.callBackListener;
        enter = false;
        manager.roomInfo = null;
        manager.messageListener = null;
        manager.callBackListener = null;
        if (listener != null) post(() -> listener.onStateChanged(ConnectServer.State.STATE_DISCONNECT, 0));
    }

    public void setVssMessageListener(IVssMessageListener listener) {
        messageListener = listener;
    }

    public IVssMessageListener getVssMessageListener() {
        return messageListener;
    }

    public void setVssCallBackListener(IVssCallBackListener listener) {
        callBackListener = listener;
    }

    /** Sends a chat message (type "") or another kind of message into the room. */
    public void sendMsg(String msg, String type, CallBack callBack) {
        ResponseRoomInfo room = roomInfo;
        if (room == null || PelvadorSDK.user == null) {
            post(() -> callBack.onError(20003, "not in a room"));
            return;
        }
        ResponseChatInfo chat = record(room, type == null || type.isEmpty() ? "msg" : type, msg);
        post(() -> callBack.onSuccess(chat));
        receive(new ResponseImMessageInfo(chat.type, null, chat));
    }

    /** Adds a message of the current user to the room's history. */
    public static ResponseChatInfo record(ResponseRoomInfo room, String type, String content) {
        ResponseChatInfo chat = new ResponseChatInfo();
        chat.id = String.valueOf(room.chats.size() + 1);
        chat.type = type;
        chat.content = content;
        chat.user_id = PelvadorSDK.user.user_id;
        chat.nick_name = PelvadorSDK.user.nick_name;
        chat.avatar = PelvadorSDK.user.avatar;
        chat.created_time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        room.chats.add(chat);
        return chat;
    }

    /** The room's IM channel: delivers a message to the listener of the room entered. */
    public void receive(ResponseImMessageInfo message) {
        post(() -> {
            if (messageListener != null) messageListener.onMessage(message);
        });
    }
}
