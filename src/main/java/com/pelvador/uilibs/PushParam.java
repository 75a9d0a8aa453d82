package com.pelvador.uilibs;

import com.pelvador.business.data.WebinarInfo;

/** The room a mobile push goes into, as PushRegisterEmitter fills it. */
public class PushParam {
    public String vssToken;
    public String vssRoomId;
    public String join_id;
    public String webinar_id;
    public WebinarInfo webinarInfo;
}
