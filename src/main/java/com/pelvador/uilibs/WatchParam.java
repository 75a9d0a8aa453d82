package com.pelvador.uilibs;

import com.pelvador.uilibs.bean.PelvadorDetailInfo;

import java.io.Serializable;

/**
 * Who watches which webinar: the webinar id, the user (third-party id, its Base64 form as key, name
 * and avatar) and the course details; status is the webinar's live status once loaded.
 */
public class WatchParam implements Serializable {
    public String watchId;
    public String key;
    public String loginThirdId;
    public String loginName;
    public String headCover;
    public PelvadorDetailInfo pelvadorDetailInfo;
    public int status;
}
