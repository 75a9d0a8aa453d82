// Stand-in for the Gensee servers' side of a live room (not an SDK class): the real SDK reaches the rooms on the
// Gensee servers; the stand-in keeps them in this process. See README "Stand-ins".
package com.gensee.room;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.gensee.entity.ChatMsg;
import com.gensee.pdu.PduDoc;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One live room by its id: who is in it, the documents open in it, and its chat and questions, which stay recorded
 * for the replay (VodSite, VODPlayer) of the same id. Each event reaches every member on the main thread, as the
 * SDK's callbacks do. The organizer's own actions (roll call, invite, video, documents) come from the organizer's
 * client, which is not part of this app: they reach the members through {@link Member}.
 */
public final class LocalRoom {

    /** A member's side of the room: Player and RtSdk each hand on these events to their listeners. */
    public interface Member {
        void onChat(ChatMsg msg);

        void onQuestion(QaQuestion question);

        void onVideo(boolean on);

        void onDoc(PduDoc doc, boolean opened);

        void onRollcall(int seconds);

        void onInvite(int mediaType, boolean invite);
    }

    private static final Map<String, LocalRoom> ROOMS = new HashMap<>();

    public final List<Member> members = new CopyOnWriteArrayList<>();
    public final List<PduDoc> docs = new CopyOnWriteArrayList<>();
    private final List<ChatMsg> chats = new ArrayList<>();
    private final List<QaQuestion> questions = new ArrayList<>();
    private final long openedAt = SystemClock.elapsedRealtime();
    private long lastAt = openedAt;

    /** The room of this id, opened on first use. */
    public static synchronized LocalRoom open(String liveId) {
        LocalRoom room = ROOMS.get(liveId);
        if (room == null) {
            room = new LocalRoom();
            ROOMS.put(liveId, room);
        }
        return room;
    }

    /** The room of this id, or null when it was never held. */
    public static synchronized LocalRoom find(String liveId) {
        return ROOMS.get(liveId);
    }

    /** Runs a callback on the main thread, where the SDK delivers its events. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public synchronized void enter(Member member) {
        members.add(member);
        lastAt = SystemClock.elapsedRealtime();
    }

    public synchronized void leave(Member member) {
        members.remove(member);
        lastAt = SystemClock.elapsedRealtime();
    }

    /** Sends a public chat message from this user to everyone in the room, the sender too, and records it. */
    public synchronized void chat(UserInfo from, ChatMsg msg) {
        msg.setSender(from.getName());
        msg.setSenderId(from.getId());
        msg.setTimeStamp(System.currentTimeMillis());
        chats.add(msg);
        lastAt = SystemClock.elapsedRealtime();
        for (Member member : members) {
            post(() -> member.onChat(msg));
        }
    }

    /** Asks a question in the room; it is published to everyone in it and recorded. */
    public synchronized QaQuestion ask(UserInfo from, String id, String text) {
        QaQuestion question = new QaQuestion();
        question.setStrQuestionId(id);
        question.setStrQuestionContent(text);
        question.setStrQuestionOwnerName(from.getName());
        question.setLlQuestionOwnerId(from.getId());
        question.setDwQuestionTime(System.currentTimeMillis());
        question.setbPublished(true);
        questions.add(question);
        lastAt = SystemClock.elapsedRealtime();
        for (Member member : members) {
            post(() -> member.onQuestion(question));
        }
        return question;
    }

    public synchronized List<ChatMsg> chats() {
        return new ArrayList<>(chats);
    }

    public synchronized List<QaQuestion> questions() {
        return new ArrayList<>(questions);
    }

    /** Length of the recording: from the room's opening to its last event, in ms. */
    public synchronized long duration() {
        return lastAt - openedAt;
    }
}
