/*
 * Stand-in for the pelvador live SDK, which no registry serves: a message of the room's IM channel. type "msg" and "question" carry a chat record; type
 * "room" carries a JSON object such as {"type":"vrtc_connect_invite","target_id":"u1"}.
 */
package pelvador.com.vss2.data;

public class ResponseImMessageInfo {
    public String type;
    public String data;
    public ResponseChatInfo chat;

    public ResponseImMessageInfo(String type, String data, ResponseChatInfo chat) {
        this.type = type;
        this.data = data;
        this.chat = chat;
    }

    public String getData() {
        return data;
    }
}
