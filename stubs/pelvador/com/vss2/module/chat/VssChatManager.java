/* Stand-in for the pelvador live SDK, which no registry serves: the chat history of the room entered, newest page first (page 1 is the latest "size" records). */
package pelvador.com.vss2.module.chat;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class VssChatManager {
    private static final VssChatManager INSTANCE = new VssChatManager();

    public static VssChatManager getInstance() {
        return INSTANCE;
    }

    public void chatLists(String page, String size, String keyword, CallBack<List<ResponseChatInfo>> callBack) {
        ResponseRoomInfo room = VssRoomManager.getInstance().getRoomInfo();
        if (room == null) {
            VssRoomManager.post(() -> callBack.onError(20003, "not in a room"));
            return;
        }
        int p = Math.max(1, Integer.parseInt(page)), n = Integer.parseInt(size), all = room.chats.size();
        int end = Math.max(0, all - (p - 1) * n);
        List<ResponseChatInfo> list = new ArrayList<>(room.chats.subList(Math.max(0, end - n), end));
        VssRoomManager.post(() -> callBack.onSuccess(list));
    }
}
