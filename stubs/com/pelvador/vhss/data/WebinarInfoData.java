/* Stand-in for the pelvador live SDK, which no registry serves: the room and join data of a webinar, as the newer room API gives them. */
package com.pelvador.vhss.data;

import java.io.Serializable;

public class WebinarInfoData implements Serializable {
    public Interact interact = new Interact();
    public String paas_record_id;
    public JoinInfo join_info = new JoinInfo();

    public JoinInfo getJoin_info() {
        return join_info;
    }

    public static class Interact implements Serializable {
        public String room_id, channel_id, paas_access_token;
    }

    public static class JoinInfo implements Serializable {
        public String third_party_user_id;

        public String getThird_party_user_id() {
            return third_party_user_id;
        }
    }
}
