/*
 * Stand-in for the pelvador live SDK, which no registry serves: the user's requests. A question is kept in the webinar's room and announced on the room's
 * IM channel as type "question", so it reaches every member, the asker included.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;

import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class UserInfoRepository {
    private static UserInfoRepository instance;

    public static synchronized UserInfoRepository getInstance(UserInfoRemoteDataSource remote, UserInfoLocalDataSource local) {
        if (instance == null) instance = new UserInfoRepository();
        return instance;
    }

    public void sendQuestion(String userId, String webinarId, String text, RequestCallback callback) {
        if (PelvadorSDK.user == null || !PelvadorSDK.user.user_id.equals(userId) || text == null || text.trim().isEmpty()) {
            VssRoomManager.post(() -> callback.onError(20003, "no question to send"));
            return;
        }
        ResponseRoomInfo room = VssRoomManager.room(webinarId);
        ResponseChatInfo question = VssRoomManager.record(room, "question", text);
        VssRoomManager.post(callback::onSuccess);
        if (room == VssRoomManager.getInstance().getRoomInfo()) {
            VssRoomManager.getInstance().receive(new ResponseImMessageInfo("question", null, question));
        }
    }
}
