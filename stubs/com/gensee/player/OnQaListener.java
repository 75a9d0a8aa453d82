// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.player;

/** Question-and-answer events of a Player room: one question with one answer (empty when none) per call. */
public interface OnQaListener {
    void onQa(String quesId, String ques, String quesOwner, String ansId, String ans, String ansOwner,
              int time, int ansTime, long quesOwnerId, boolean isCancel);

    void onQaMute(boolean mute);

    void onRoomMute(boolean mute);
}
