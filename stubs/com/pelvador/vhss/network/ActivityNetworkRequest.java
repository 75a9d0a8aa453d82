/* Stand-in for the pelvador live SDK, which no registry serves: the tools state (speaker list) of a room. */
package com.pelvador.vhss.network;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.RoomToolsStatusData;

import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class ActivityNetworkRequest {
    public static void getRoomToolsState(String vssRoomId, CallBack<RoomToolsStatusData> callBack) {
        ResponseRoomInfo room = VssRoomManager.find(vssRoomId);
        if (room == null) {
            VssRoomManager.post(() -> callBack.onError(20003, "no room " + vssRoomId));
            return;
        }
        RoomToolsStatusData data = new RoomToolsStatusData();
        for (String speaker : room.speakers) {
            RoomToolsStatusData.SpeakerListBean bean = new RoomToolsStatusData.SpeakerListBean();
            bean.account_id = speaker;
            data.speaker_list.add(bean);
        }
        VssRoomManager.post(() -> callBack.onSuccess(data));
    }
}
