/*
 * Adapts the player SDK's chat callbacks to PcLiveOptionInter. Public messages become getChatInfo
 * calls, own and room mute changes become onChatEnable and onAllChatEnable, and censor events
 * become deleteMsg. Private chat, publish, student-chat and reconnection callbacks do nothing.
 */
package com.zxy.gensee.business.live.impl;

import android.app.Activity;

import com.gensee.entity.ChatMsg;
import com.gensee.player.OnChatListener;
import com.gensee.routine.UserInfo;

public class PlayerChatListener implements OnChatListener {

    private PcLiveOptionInter mPcLiveOptionInter;

    private final Activity mActivity;

    public PlayerChatListener(Activity activity, PcLiveOptionInter pcLiveOptionInter) {
        this.mPcLiveOptionInter = pcLiveOptionInter;
        this.mActivity = activity;
    }

    @Override
    public void onChatWithPerson(ChatMsg chatMsg) {

    }

    @Override
    public void onChatWithPublic(ChatMsg chatMsg) {
        // The UserInfo built for the sender gets only its name and id.
        UserInfo usr = new UserInfo();
        usr.setName(chatMsg.getSender());
        usr.setId(chatMsg.getSenderId());
        // The plain text is the rich text with literal <span> and </span> removed, so
        // "<span>hi</span>" becomes "hi". Other tags stay, and the untouched rich text is passed
        // as well.
        mPcLiveOptionInter.getChatInfo(usr, chatMsg.getRichText().replace("<span>", "").replace("</span>", ""), chatMsg.getRichText(), chatMsg.getTimeStamp(), chatMsg.getId());

    }

    @Override
    public void onPublish(boolean b) {

    }

    @Override
    public void onMute(boolean b) {
        /**
         * 直播过程中，自己被管理员禁止了发言权限，或者允许了发言权限，SDK会回调此接口，根据返回参数可以更改自己的发言状态
         */
        mPcLiveOptionInter.onChatEnable(b);
    }

    @Override
    public void onRoomMute(boolean b) {
        mPcLiveOptionInter.onAllChatEnable(b);
    }

    @Override
    public void onStuPriChat(boolean b) {

    }

    @Override
    public void onReconnection() {

    }

    @Override
    public void onChatcensor(String str, String strId) {
        // Only "msg" and "user" are forwarded, both through the same call. Any other value is
        // dropped.
        switch (str) {
            case "msg": {
                mPcLiveOptionInter.deleteMsg(str, strId);
                break;
            }
            case "user": {
                mPcLiveOptionInter.deleteMsg(str, strId);
                break;
            }
        }
    }
}
