// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.player;

import com.gensee.entity.ChatMsg;

/** Chat events of a Player room. */
public interface OnChatListener {
    void onChatWithPerson(ChatMsg msg);

    void onChatWithPublic(ChatMsg msg);

    void onPublish(boolean publish);

    void onMute(boolean mute);

    void onRoomMute(boolean mute);

    void onStuPriChat(boolean enable);

    void onReconnection();

    void onChatcensor(String type, String id);
}
