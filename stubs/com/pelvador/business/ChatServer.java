/* Stand-in for the pelvador live SDK, which no registry serves: chat messages and questions, and the chat connection. */
package com.pelvador.business;

import java.util.List;

public class ChatServer {
    public interface Callback {
        void onChatServerConnected();

        void onChatServerClosed();

        void onConnectFailed();

        void onChatMessageReceived(ChatInfo chatInfo);
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorCode, String errorMsg);
    }

    /** event "msg" (a chat message) or "question" (with questionData). */
    public static class ChatInfo {
        public String event, user_id, nick_name, avatar, content, time;
        public QuestionData questionData;

        public static class QuestionData {
            public String id, avatar, content, nick_name, created_time, join_id, roleName;
            public QuestionData answer;
        }
    }
}
