package com.pelvador.uilibs.chat;

/** One chat message of the webinar. */
public class MessageChatData {
    public String nickName;
    public String avatar;
    public String content;
    public String time;
}
