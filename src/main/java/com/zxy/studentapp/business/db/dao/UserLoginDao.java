/*
 * Tracks a per-user first flag in LitePal, finding a user by scanning every UserLoginBean row for
 * an equal id. set adds a row only when none exists, so a repeat call keeps a flag that was
 * already cleared. notFist clears the flag and does nothing for an unknown user. isFirst also
 * reports true for an unknown user.
 */
package com.zxy.studentapp.business.db.dao;

import com.zxy.studentapp.business.db.bean.UserLoginBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class UserLoginDao {

    public void set(String userid) {
        UserLoginBean one = getOne(userid);
        if (one == null) {
            UserLoginBean bean = new UserLoginBean(userid);
            bean.save();
        }
    }

    public void notFist(String userid) {
        UserLoginBean one = getOne(userid);
        if (one != null) {
            one.setFirst(false);
            one.save();
        }
    }

    public boolean isFirst(String userid) {
        UserLoginBean one = getOne(userid);
        if (one != null) {
            return one.isFirst();
        } else {
            return true;
        }
    }

    private UserLoginBean getOne(String userid) {
        List<UserLoginBean> list = DataSupport.findAll(UserLoginBean.class);
        for (UserLoginBean u : list) {
            if (u.getUserid().equals(userid)) {
                return u;
            }
        }
        return null;
    }
}
