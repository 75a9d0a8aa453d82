/*
 * A singleton that forwards live-room events to the JavaScript side through a
 * LiveGenseeMessagerInter plugin, tagging each event with one of the string type codes below.
 * setLivePlugin has to be called before any send, because sendMsgToJs calls the plugin with no
 * null check. Chat messages are packed into one reused map, and deletions are routed by their
 * kind.
 */
package com.zxy.gensee.business.live.controller;

import com.gensee.routine.UserInfo;
import com.alritec.commonlib.businessbridge.live.LiveGenseeMessagerInter;

import java.util.HashMap;
import java.util.Map;

public class PcLiveMessageHandler {

    /**
     * 直播详情
     */
    public static final String LIVE_DETAIL = "1";
    /**
     * 直播间提示
     */
    public static final String LIVE_TIP = "0";
    /**
     * 直播间聊天
     */
    public static final String LIVE_CHAT = "3";
    /**
     * 直播间提问
     */
    public static final String LIVE_QA = "4";
    /**
     * 后退
     */
    public static final String LIVE_BACK = "5";
    /**
     * 直播间分享
     */
    public static final String LIVE_SHARE = "6";
    /**
     * 直播间收藏
     */
    public static final String LIVE_COLLECT = "7";
    /**
     * 隐藏QA状态
     */
    public static final String LIVE_CANCEL_QA = "8";
    /**
     * 键盘输入中
     */
    public static final String LIVE_INPUT = "9";
    /**
     * 直播间js底部toast
     */
    public static final String LIVE_JS_TOAST = "10";
    /**
     * 直播间隐藏点播
     */
    public static final String LIVE_CANCEL_VOD = "11";
    /**
     * 禁止发言
     */
    public static final String LIVE_CHAT_JINYAN = "12";
    /**
     * Codes 13 to 15 are sent by BasePcLiveOption with a mute boolean, and 17 and 18 are sent by
     * deleteMsg with a message or user id.
     */
    public static final String LIVE_QA_JINYAN = "13";
    public static final String LIVE_ALL_CHAT_JINYAN = "14";
    public static final String LIVE_ALL_QA_JINYAN = "15";
    public static final String LIVE_STOP_APP_PUBLISH = "16";
    public static final String LIVE_CHAT_DELETE_BY_MSG = "17";
    public static final String LIVE_CHAT_DELETE_BY_USER = "18";

    private PcLiveMessageHandler() {
    }

    public static PcLiveMessageHandler getInstance() {
        return Holder.pcLiveMessageHandler;
    }


    private static class Holder {
        private static PcLiveMessageHandler pcLiveMessageHandler = new PcLiveMessageHandler();
    }

    LiveGenseeMessagerInter mLivePlugin;

    /**
     * Reused by sendChatMsgToJs for every chat message instead of building a new map on each call.
     */
    Map<String, Object> msgMap = new HashMap<>();

    public void setLivePlugin(LiveGenseeMessagerInter livePlugin) {
        mLivePlugin = livePlugin;
    }

    public void sendMsgToJs(String msgType, Object msgData) {
        // Locks the same monitor as the synchronized sendChatMsgToJs, so the shared map is not
        // cleared and refilled while a send is in progress.
        synchronized (this) {
            mLivePlugin.sendMessageToJS(msgType, msgData);
        }
    }

    public synchronized void sendChatMsgToJs(UserInfo userInfo, String chatMsg, String richMsg, long timeStamp, String id) {
        msgMap.clear();
        msgMap.put("userInfo", userInfo);
        msgMap.put("chatMsg", chatMsg);
        msgMap.put("richMsg", richMsg == null ? "" : richMsg);
        msgMap.put("msgId", id);
        // Integer division drops the remainder, so 12345 becomes 12, stored as a boxed long.
        msgMap.put("sendTime", (timeStamp) / 1000);
        sendMsgToJs(LIVE_CHAT, msgMap);
    }

    /**
     * Any type other than "msg" or "user" matches no case and sends nothing, and a null type
     * throws because a String switch calls hashCode.
     */
    public void deleteMsg(String type, String id) {
        switch (type) {
            case "msg":
                sendMsgToJs(LIVE_CHAT_DELETE_BY_MSG, id);
                break;
            case "user":
                sendMsgToJs(LIVE_CHAT_DELETE_BY_USER, id);
                break;
        }
    }
}
