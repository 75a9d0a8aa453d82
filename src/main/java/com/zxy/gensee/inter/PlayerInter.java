package com.zxy.gensee.inter;

import android.app.Activity;

import com.gensee.routine.UserInfo;

/**
 * The screen an RtImpl reports to: its activity, and the user the room joined as.
 */
public interface PlayerInter {
    Activity getContext();

    void setSelf(UserInfo self);
}
