/*
 * Stand-in for the pelvador live SDK, which no registry serves: hand-up and invitation replies of the room entered. Agreeing to an invitation makes the
 * user a speaker of the room (allowed to publish); rejecting it changes nothing.
 */
package pelvador.com.vss2.module.rtc;

import com.pelvador.business.PelvadorSDK;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

public class VssRtcManager {
    private static final VssRtcManager INSTANCE = new VssRtcManager();
    /** Users whose hand is up. */
    private final List<String> applicants = new ArrayList<>();

    public static VssRtcManager getInstance() {
        return INSTANCE;
    }

    public void apply(CallBack<Object> callBack) {
        act(callBack, room -> applicants.add(PelvadorSDK.getUserId()));
    }

    public void cancelApply(CallBack<Object> callBack) {
        act(callBack, room -> applicants.remove(PelvadorSDK.getUserId()));
    }

    public void agreeInvite(CallBack<Object> callBack) {
        act(callBack, room -> {
            if (!room.speakers.contains(PelvadorSDK.getUserId())) room.speakers.add(PelvadorSDK.getUserId());
        });
    }

    public void rejectInvite(CallBack<Object> callBack) {
        act(callBack, room -> { });
    }

    private interface Action {
        void run(ResponseRoomInfo room);
    }

    private void act(CallBack<Object> callBack, Action action) {
        ResponseRoomInfo room = VssRoomManager.getInstance().getRoomInfo();
        if (room == null || !PelvadorSDK.isLogin()) {
            VssRoomManager.post(() -> callBack.onError(20003, "not in a room"));
            return;
        }
        action.run(room);
        VssRoomManager.post(() -> callBack.onSuccess(room.room_id));
    }
}
