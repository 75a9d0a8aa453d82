/* Stand-in for the pelvador live SDK, which no registry serves: a page of a room's chat history. */
package com.pelvador.vhss.data;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.data.ResponseChatInfo;

public class ChatListData {
    public List<ResponseChatInfo> list = new ArrayList<>();
}
