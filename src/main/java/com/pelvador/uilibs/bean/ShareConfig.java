/*
 * Holds share settings for a session: a master switch string, one Integer flag per share target
 * and a knowledge-share switch string, each read and written through plain accessors.
 */
package com.pelvador.uilibs.bean;

import java.io.Serializable;

public class ShareConfig implements Serializable {


    /**
     * switchOpen : open
     * weChat : 1
     * weChatFriend : 1
     * qq : 1
     * blog : 1
     * ask : 1
     */

    private String switchOpen;
    /**
     * The Integer share-target fields keep an absent value as null. Unboxing one, as in int w =
     * getWeChat(), then throws NullPointerException.
     */
    private Integer weChat;
    private Integer weChatFriend;
    private Integer qq;
    private Integer blog;
    private Integer ask;
    // 2：禁用 1：不禁用
    private String shareSwitchKnowledge;

    public String getSwitchOpen() {
        return switchOpen;
    }

    public void setSwitchOpen(String switchOpen) {
        this.switchOpen = switchOpen;
    }

    public Integer getWeChat() {
        return weChat;
    }

    public void setWeChat(Integer weChat) {
        this.weChat = weChat;
    }

    public Integer getWeChatFriend() {
        return weChatFriend;
    }

    public void setWeChatFriend(Integer weChatFriend) {
        this.weChatFriend = weChatFriend;
    }

    public Integer getQq() {
        return qq;
    }

    public void setQq(Integer qq) {
        this.qq = qq;
    }

    public Integer getBlog() {
        return blog;
    }

    public void setBlog(Integer blog) {
        this.blog = blog;
    }

    public Integer getAsk() {
        return ask;
    }

    public void setAsk(Integer ask) {
        this.ask = ask;
    }

    public String getShareSwitchKnowledge() {
        return shareSwitchKnowledge;
    }

    public void setShareSwitchKnowledge(String shareSwitchKnowledge) {
        this.shareSwitchKnowledge = shareSwitchKnowledge;
    }
}
