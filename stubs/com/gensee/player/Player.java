// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.player;

import android.content.Context;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.media.IVideoIndication;
import com.gensee.pdu.PduDoc;
import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;
import com.gensee.room.LocalRoom;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;

import java.util.Collections;
import java.util.List;

/** A viewer's place in a live room (the room of the InitParam's live id); events arrive on the main thread. */
public class Player {
    public static final int JOIN_OK = 6;
    public static final int MIC_OPENED = 1;
    public static final int MIC_CLOSED = 2;
    public static final int ERR_PARAM = -1;

    private IVideoIndication videoView;
    private GSDocViewGx docView;
    private OnChatListener chatListener;
    private OnQaListener qaListener;
    private OnPlayListener playListener;
    private LocalRoom room;
    private final UserInfo self = new UserInfo();
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean handUp;
    private boolean micOpen;

    private final LocalRoom.Member member = new LocalRoom.Member() {
        @Override
        public void onChat(ChatMsg msg) {
            if (chatListener != null) chatListener.onChatWithPublic(msg);
        }

        @Override
        public void onQuestion(QaQuestion q) {
            if (qaListener == null) return;
            List<QaAnswer> answers = q.getQaAnswerList().isEmpty()
                    ? Collections.singletonList(new QaAnswer()) : q.getQaAnswerList();
            for (QaAnswer a : answers) {
                qaListener.onQa(q.getStrQuestionId(), q.getStrQuestionContent(), q.getStrQuestionOwnerName(),
                        a.getStrAnswerId(), a.getStrAnswerContent(), a.getStrAnswerOwnerName(),
                        (int) (q.getDwQuestionTime() / 1000), (int) (a.getDwAnswerTime() / 1000),
                        q.getLlQuestionOwnerId(), !q.isbPublished());
            }
        }

        @Override
        public void onVideo(boolean on) {
            if (playListener == null) return;
            if (on) playListener.onVideoBegin();
            else playListener.onVideoEnd();
        }

        @Override
        public void onDoc(PduDoc doc, boolean opened) {
            if (playListener != null) playListener.onDocSwitch(opened ? room.docs.indexOf(doc) + 1 : 0, "");
        }

        @Override
        public void onRollcall(int seconds) {
            if (playListener != null) playListener.onRollcall(seconds);
        }

        @Override
        public void onInvite(int mediaType, boolean invite) {
            if (playListener != null) playListener.onInvite(mediaType, invite);
        }
    };

    public void setGSVideoView(IVideoIndication videoView) {
        this.videoView = videoView;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    public void setOnChatListener(OnChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public void setOnQaListener(OnQaListener qaListener) {
        this.qaListener = qaListener;
    }

    /** Enters the room and answers onJoin(JOIN_OK), or onErr(ERR_PARAM) without a room to enter. */
    public void join(Context context, InitParam param, OnPlayListener listener) {
        playListener = listener;
        if (param == null || param.getLiveId() == null) {
            LocalRoom.post(() -> listener.onErr(ERR_PARAM));
            return;
        }
        self.setName(param.getNickName());
        self.setId(param.getUserId());
        room = LocalRoom.open(param.getLiveId());
        room.enter(member);
        LocalRoom.post(() -> listener.onJoin(JOIN_OK));
    }

    public void leave() {
        if (room != null) {
            room.leave(member);
            room = null;
        }
    }

    public void release(Context context) {
        leave();
        playListener = null;
        chatListener = null;
        qaListener = null;
        videoView = null;
        docView = null;
    }

    public void handUp(boolean up, OnTaskRet ret) {
        boolean joined = room != null;
        if (joined) handUp = up;
        answer(ret, joined);
    }

    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        boolean joined = room != null;
        if (joined) room.chat(self, msg);
        answer(ret, joined);
    }

    public void question(String id, String text) {
        if (room != null) room.ask(self, id, text);
    }

    /** Mutes (true) or unmutes the room's sound. */
    public void audioSet(boolean mute) {
        // Unlike the SDK's Player, which changes what is heard, this stub only stores the flag and
        // plays no sound.
        audioMuted = mute;
    }

    /** Stops (true) or restarts the room's video. */
    public void videoSet(boolean mute) {
        videoMuted = mute;
    }

    /** Opens or closes this viewer's microphone; the result comes back through onMicNotify. */
    public void openMic(Context context, boolean open, OnTaskRet ret) {
        micOpen = open && room != null;
        OnPlayListener listener = playListener;
        if (listener != null) LocalRoom.post(() -> listener.onMicNotify(micOpen ? MIC_OPENED : MIC_CLOSED));
        answer(ret, room != null);
    }

    public void inviteAck(int mediaType, boolean accept, OnTaskRet ret) {
        answer(ret, room != null);
    }

    public void rollCallAck(boolean accept, OnTaskRet ret) {
        answer(ret, room != null);
    }

    private static void answer(OnTaskRet ret, boolean success) {
        if (ret != null) LocalRoom.post(() -> ret.onTaskRet(success, 0, ""));
    }
}
