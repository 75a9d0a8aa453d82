/* Stand-in for the pelvador live SDK, which no registry serves: the tools state of a room; here the speakers who may publish. */
package com.pelvador.vhss.data;

import java.util.ArrayList;
import java.util.List;

public class RoomToolsStatusData {
    public List<SpeakerListBean> speaker_list = new ArrayList<>();

    public static class SpeakerListBean {
        public String account_id;
    }
}
