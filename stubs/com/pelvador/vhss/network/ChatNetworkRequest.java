/* Stand-in for the pelvador live SDK, which no registry serves: a room's chat history, oldest first: "size" records from offset "pos", optionally filtered. */
package com.pelvador.vhss.network;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;

import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class ChatNetworkRequest {
    public static void chatGetList(String roomId, int pos, int size, CallBack<ChatListData> callBack) {
        chatGetList(roomId, pos, size, null, null, null, callBack);
    }

    public static void chatGetList(String roomId, int pos, int size, String nickname, String content, String userId, CallBack<ChatListData> callBack) {
        ResponseRoomInfo room = VssRoomManager.find(roomId);
        if (room == null) {
            VssRoomManager.post(() -> callBack.onError(20003, "no room " + roomId));
            return;
        }
        ChatListData data = new ChatListData();
        int skipped = 0;
        for (ResponseChatInfo chat : room.chats) {
            if (!matches(chat.nick_name, nickname) || !matches(chat.content, content) || !matches(chat.user_id, userId)) continue;
            if (skipped++ >= pos && data.list.size() < size) data.list.add(chat);
        }
        VssRoomManager.post(() -> callBack.onSuccess(data));
    }

    private static boolean matches(String value, String filter) {
        return filter == null || filter.isEmpty() || (value != null && value.contains(filter));
    }
}
