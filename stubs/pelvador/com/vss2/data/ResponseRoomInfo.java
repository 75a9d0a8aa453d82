/*
 * Stand-in for the pelvador live SDK, which no registry serves. The SDK's servers are not rebuilt: this record is the room as the stand-in keeps it in this
 * process (ids, token, live status, the recording, its chat and question history, the speakers and
 * whether someone pushes into it), and it is what VssRoomManager.getRoomInfo() hands out.
 */
package pelvador.com.vss2.data;

import java.util.ArrayList;
import java.util.List;

public class ResponseRoomInfo {
    public String webinar_id, room_id, channel_id, record_id, paas_access_token;
    /** 1 live, 3 ended (WebinarInfo.getStatusStr). */
    public int status = 1;
    public long record_duration = 60 * 60 * 1000L;
    public boolean pushing;
    /** Stream renditions, as the live player reports them in event -261. */
    public final List<String> definitions = new ArrayList<>();
    /** Chat messages and questions, oldest first. */
    public final List<ResponseChatInfo> chats = new ArrayList<>();
    /** User ids allowed to publish (the host and those who took an invitation). */
    public final List<String> speakers = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getPaas_access_token() {
        return paas_access_token;
    }

    public String getRecord_id() {
        return record_id;
    }
}
