// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.callback;

import com.gensee.entity.ChatMsg;

/** Chat events of an RtSdk room. */
public interface IChatCallBack {
    void onChatJoinConfirm(boolean joined);

    void onChatMessage(ChatMsg msg);

    void onChatEnable(boolean enable);

    void onChatCensor(long whoId, String msgId);
}
