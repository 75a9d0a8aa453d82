// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.vod;

import android.content.Context;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;
import com.gensee.room.LocalRoom;
import com.gensee.taskret.OnTaskRet;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the recording of a class (the room of the InitParam's live id) and pages its chat and question history,
 * PAGE_SIZE items a page from page 1; answers arrive on the main thread.
 */
public class VodSite {
    public static final int PAGE_SIZE = 10;
    public static final int ERR_NOT_FOUND = -1;

    private static Context appContext;
    private OnVodListener listener;

    public VodSite(Context context) {
    }

    public static void init(Context context, OnTaskRet ret) {
        appContext = context.getApplicationContext();
        if (ret != null) LocalRoom.post(() -> ret.onTaskRet(true, 0, ""));
    }

    public static void release() {
        appContext = null;
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    /** Answers onVodObject(vodId) for a class that was held, else onVodErr(ERR_NOT_FOUND). */
    public void getVodObject(InitParam param) {
        OnVodListener l = listener;
        String vodId = param == null ? null : param.getLiveId();
        boolean found = vodId != null && LocalRoom.find(vodId) != null;
        LocalRoom.post(() -> {
            if (found) l.onVodObject(vodId);
            else l.onVodErr(ERR_NOT_FOUND);
        });
    }

    public void getChatHistory(String vodId, int page) {
        LocalRoom room = LocalRoom.find(vodId);
        List<ChatMsg> all = room == null ? new ArrayList<>() : room.chats();
        List<ChatMsg> items = page(all, page);
        boolean hasLeft = page * PAGE_SIZE < all.size();
        OnVodListener l = listener;
        LocalRoom.post(() -> l.onChatHistory(vodId, items, page, hasLeft));
    }

    public void getQaHistory(String vodId, int page) {
        LocalRoom room = LocalRoom.find(vodId);
        List<QAMsg> all = new ArrayList<>();
        for (QaQuestion q : room == null ? new ArrayList<QaQuestion>() : room.questions()) {
            if (q.getQaAnswerList().isEmpty()) all.add(new QAMsg(q, null));
            for (QaAnswer a : q.getQaAnswerList()) all.add(new QAMsg(q, a));
        }
        List<QAMsg> items = page(all, page);
        boolean hasLeft = page * PAGE_SIZE < all.size();
        OnVodListener l = listener;
        LocalRoom.post(() -> l.onQaHistory(vodId, items, page, hasLeft));
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    public interface OnVodListener {
        void onVodObject(String vodId);

        void onVodErr(int errCode);

        void onVodDetail(VodObject vodObject);

        void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean hasLeft);

        void onQaHistory(String vodId, List<QAMsg> list, int page, boolean hasLeft);
    }
}
