package com.pelvador.uilibs.chat;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;

import java.util.List;

/** The chat and question views of the watch screen and their presenter. */
public interface ChatContract {

    interface ChatView {
        void notifyMsg(MessageServer.MsgInfo msgInfo, WebinarInfo webinarInfo);

        void notifyDataChangedQe(ChatServer.ChatInfo chatInfo);

        void notifyDataChangedQe(int start, List<ChatServer.ChatInfo> chatInfo);

        void notifyDataChangedChat(int start, List<MessageChatData> chatInfo);

        void notifyDataChangedChat(MessageChatData chatInfo);

        void showToast(String msg);

        void performSend(String content, int fontSize);

        void showSignIn(String signId, int durationTime);

        void showGiftSVGA(MessageServer.GiftInfoData giftInfoData);

        void pushStart();

        void handUpCallBack(boolean isHandUp);

        void setPresenter(ChatPresenter presenter);

        void clearChatData();
    }

    interface ChatPresenter {
        /** Loads the questions and their answers. */
        void getAnswerList();

        /** Opens the input: a chat (danmaku) message when chat is true, else a question; to is who it answers, maxLength 0 means no limit. */
        void showChatView(boolean chat, Object to, int maxLength);

        void handUp();

        void sendQuestion(String question);
    }
}
