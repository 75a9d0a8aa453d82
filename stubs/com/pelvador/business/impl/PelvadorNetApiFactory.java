/* Stand-in for the pelvador live SDK, which no registry serves: turns the rooms' chat records into the ChatInfo the screens read. */
package com.pelvador.business.impl;

import com.pelvador.business.ChatServer;
import com.pelvador.vhss.data.ChatListData;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.data.ResponseChatInfo;

/**
 * Turns room chat records into ChatServer.ChatInfo. A record of type "question" also gets
 * QuestionData, which nests its answer the same way and stores the asker's user_id as join_id.
 */
public class PelvadorNetApiFactory {
    public static ChatApi createChatApi() {
        return new ChatApi();
    }

    public static class ChatApi {
        public List<ChatServer.ChatInfo> chatHistoryOld(List<ResponseChatInfo> records) {
            List<ChatServer.ChatInfo> list = new ArrayList<>();
            for (ResponseChatInfo record : records) list.add(chatInfo(record));
            return list;
        }

        public List<ChatServer.ChatInfo> chatHistoryNew(ChatListData data) {
            return chatHistoryOld(data.list);
        }

        public ChatServer.ChatInfo chatInfo(ResponseChatInfo record) {
            ChatServer.ChatInfo info = new ChatServer.ChatInfo();
            info.event = record.type;
            info.user_id = record.user_id;
            info.nick_name = record.nick_name;
            info.avatar = record.avatar;
            info.content = record.content;
            info.time = record.created_time;
            if ("question".equals(record.type)) info.questionData = questionData(record);
            return info;
        }

        private ChatServer.ChatInfo.QuestionData questionData(ResponseChatInfo record) {
            ChatServer.ChatInfo.QuestionData data = new ChatServer.ChatInfo.QuestionData();
            data.id = record.id;
            data.avatar = record.avatar;
            data.content = record.content;
            data.nick_name = record.nick_name;
            data.created_time = record.created_time;
            data.join_id = record.user_id;
            data.roleName = record.role_name;
            if (record.answer != null) data.answer = questionData(record.answer);
            return data;
        }
    }
}
