/*
 * A LitePal record with at most one row per user id, enforced by the unique column. It carries a
 * flag saying whether that user is still marked first, and the constructor starts each new record
 * with the flag set to true.
 */
package com.zxy.studentapp.business.db.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class UserLoginBean extends DataSupport {

    @Column(unique = true)
    private String userid;
    private boolean isFirst;

    public UserLoginBean(String userid) {
        this.userid = userid;
        this.isFirst = true;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
