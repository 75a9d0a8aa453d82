// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.media;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;

import java.util.List;

/** Base of the replay player; its listener gets the playback events on the main thread. */
public abstract class GSOLPlayer {

    public interface OnOLPlayListener {
        /** Playback is ready at pos (ms) of duration (ms). */
        void onInit(int pos, boolean hasDoc, int duration, List<DocInfo> docs);

        void onPlayStop();

        void onPlayPause();

        void onPlayResume();

        /** The playback position, in ms, about once a second. */
        void onPosition(int pos);

        void onSeek(int pos);

        void onVideoStart();

        void onDocInfo(List<DocInfo> docs);

        void onError(int errCode);

        void onCaching(boolean start);

        void onChat(List<ChatMsg> msgs);

        void onAudioLevel(int level);

        void onBroadCastMsg(List<BroadCastMsg> msgs);

        void onLayoutSet(int type, int size);

        void onPageSize(int pageNo, int step, int total);

        void onRecordInfo(long playerPull, long playerTime, long docPullTime);

        void onVideoSize(int width, int height, int duration);

        void onChatCensor(String type, String id);
    }
}
