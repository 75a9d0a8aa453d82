// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.room;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IDocCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.entity.ChatMsg;
import com.gensee.pdu.PduDoc;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The requests of an RtSdk room member; its events go to the callbacks set here, on the main thread. */
public class RtSdk {
    private final RtSimpleImpl impl;
    private IQACallback qaCallback;
    private IChatCallBack chatCallback;
    private IDocCallBack docCallback;
    private RtSimpleImpl videoCallback;
    private RtSimpleImpl asCallback;
    private RtSimpleImpl lodCallback;
    private RtSimpleImpl audioCallback;
    private LocalRoom room;
    private final UserInfo self = new UserInfo();
    private boolean handUp;
    private boolean micOpen;

    private final LocalRoom.Member member = new LocalRoom.Member() {
        @Override
        public void onChat(ChatMsg msg) {
            if (chatCallback != null) chatCallback.onChatMessage(msg);
        }

        @Override
        public void onQuestion(QaQuestion question) {
            if (qaCallback != null) qaCallback.onQaQuestion(question, question.getQaAnswerList().isEmpty() ? 0 : 1);
        }

        @Override
        public void onVideo(boolean on) {
            if (videoCallback != null) videoCallback.onVideoActived(new UserInfo(), on);
        }

        @Override
        public void onDoc(PduDoc doc, boolean opened) {
            if (docCallback == null) return;
            if (opened) docCallback.onDocOpened(doc);
            else docCallback.onDocClosed(room.docs.indexOf(doc) + 1);
        }

        @Override
        public void onRollcall(int seconds) {
            impl.onRoomRollcall(seconds);
        }

        @Override
        public void onInvite(int mediaType, boolean invite) {
        }
    };

    RtSdk(RtSimpleImpl impl) {
        this.impl = impl;
    }

    /** The documents open in the room. */
    public static class DocModule {
        private final List<PduDoc> docs;

        DocModule(List<PduDoc> docs) {
            this.docs = docs;
        }

        public List<PduDoc> getDocs() {
            return docs;
        }
    }

    public void setQACallback(IQACallback callback) {
        qaCallback = callback;
    }

    public void setChatCallback(IChatCallBack callback) {
        chatCallback = callback;
    }

    public void setDocCallback(IDocCallBack callback) {
        docCallback = callback;
    }

    public void setVideoCallBack(RtSimpleImpl callback) {
        videoCallback = callback;
    }

    public void setAsCallBack(RtSimpleImpl callback) {
        asCallback = callback;
    }

    public void setLodCallBack(RtSimpleImpl callback) {
        lodCallback = callback;
    }

    public void setAudioCallback(RtSimpleImpl callback) {
        audioCallback = callback;
    }

    void join(String rtParam) {
        try {
            JSONObject param = new JSONObject(rtParam);
            self.setName(param.getString("nickName"));
            self.setId(param.getLong("userId"));
            room = LocalRoom.open(param.getString("liveId"));
            room.enter(member);
            LocalRoom.post(() -> impl.onRoomJoin(0, self, false));
        } catch (JSONException e) {
            LocalRoom.post(() -> impl.onRoomJoin(1, self, false));
        }
    }

    void leave() {
        if (room != null) {
            room.leave(member);
            room = null;
            LocalRoom.post(() -> impl.onRoomLeave(0));
        }
    }

    public void chatWithPublic(ChatMsg msg, OnTaskRet ret) {
        boolean joined = room != null;
        if (joined) room.chat(self, msg);
        answer(ret, joined);
    }

    public void qaAddQuestion(String text, OnTaskRet ret) {
        boolean joined = room != null;
        if (joined) room.ask(self, UUID.randomUUID().toString(), text);
        answer(ret, joined);
    }

    public DocModule getDocModule() {
        return new DocModule(room != null ? room.docs : new ArrayList<>());
    }

    public void roomHandup(String data, OnTaskRet ret) {
        boolean joined = room != null;
        if (joined) handUp = true;
        answer(ret, joined);
    }

    public void roomHanddown(boolean all, OnTaskRet ret) {
        boolean joined = room != null;
        if (joined) handUp = false;
        answer(ret, joined);
    }

    public void roomRollcallAck(OnTaskRet ret) {
        answer(ret, room != null);
    }

    /** Closes this member's microphone; onAudioMicClosed follows. */
    public void audioCloseMic(OnTaskRet ret) {
        micOpen = false;
        RtSimpleImpl audio = audioCallback;
        if (audio != null) LocalRoom.post(audio::onAudioMicClosed);
        answer(ret, true);
    }

    /** Leaves the room if still in it and releases the SDK; onRelease(0) follows. */
    public void release(OnTaskRet ret) {
        leave();
        answer(ret, true);
        LocalRoom.post(() -> impl.onRelease(0));
    }

    private static void answer(OnTaskRet ret, boolean success) {
        if (ret != null) LocalRoom.post(() -> ret.onTaskRet(success, 0, ""));
    }
}
