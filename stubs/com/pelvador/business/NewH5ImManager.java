/* Stand-in for the pelvador live SDK, which no registry serves: the IM channel of the newer room API; it is the stand-in room's channel (VssRoomManager). */
package com.pelvador.business;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.WebinarInfoData;

import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class NewH5ImManager {
    private static final NewH5ImManager INSTANCE = new NewH5ImManager();

    public static NewH5ImManager getInstance() {
        return INSTANCE;
    }

    public void enterRoom(WebinarInfoData data) {
        ResponseRoomInfo room = VssRoomManager.find(data.interact.room_id);
        if (room != null) VssRoomManager.getInstance().enterRoom(room);
    }

    public void setMessageListener(H5MessageChange listener) {
        VssRoomManager.getInstance().setVssMessageListener(listener);
    }

    public void removeMessageListener(H5MessageChange listener) {
        if (VssRoomManager.getInstance().getVssMessageListener() == listener) {
            VssRoomManager.getInstance().setVssMessageListener(null);
        }
    }

    public void leaveRoom() {
        VssRoomManager.leaveRoom();
    }

    public void sendMsg(String content, String type, CallBack callBack) {
        VssRoomManager.getInstance().sendMsg(content, type, new pelvador.com.vss2.CallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }
        });
    }
}
