/* Stand-in for the pelvador live SDK, which no registry serves: one chat message or question of a room ("msg" or "question"; a question may carry its answer). */
package pelvador.com.vss2.data;

public class ResponseChatInfo {
    public String id, type, content, user_id, nick_name, avatar, role_name, created_time;
    public ResponseChatInfo answer;
}
