// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.room;

import android.content.Context;

import com.gensee.media.IVideoIndication;
import com.gensee.routine.LiveodItem;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSDocViewGx;

/**
 * A member's side of an RtSdk (interactive) room: joins with the parameter RtComp gave, and gets the room's events
 * on the main thread. Subclasses override the events they use and call super.
 */
public abstract class RtSimpleImpl {
    private final RtSdk rtSdk = new RtSdk(this);
    private IVideoIndication videoView;
    private GSDocViewGx docView;

    public void setVideoView(IVideoIndication videoView) {
        this.videoView = videoView;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    public RtSdk getRtSdk() {
        return rtSdk;
    }

    /** Joins the room that rtParam names; the result comes back through onRoomJoin. */
    public void joinWithParam(String userData, String rtParam) {
        rtSdk.join(rtParam);
    }

    /** Leaves the room; onRoomLeave follows. With release, the SDK is released too (onRelease follows). */
    public void leave(boolean release) {
        rtSdk.leave();
        if (release) rtSdk.release(null);
    }

    public abstract Context onGetContext();

    protected abstract void onVideoStart();

    protected abstract void onVideoEnd();

    /** The room was released; reason 0 after this member left it. */
    protected abstract void onRelease(int reason);

    /** result 0: joined; 1: the room could not be joined. */
    public void onRoomJoin(int result, UserInfo self, boolean fileServer) {
    }

    public void onRoomLeave(int reason) {
    }

    public void onRoomPublish(State state) {
    }

    /** A member's video started or stopped showing. */
    public void onVideoActived(UserInfo user, boolean show) {
        if (show) onVideoStart();
        else onVideoEnd();
    }

    public void onVideoCameraOpened() {
    }

    public void onVideoCameraClosed() {
    }

    public void onAsBegin(long userId) {
    }

    public void onAsEnd() {
    }

    public void onAsData(byte[] data, int videoLen, int audioLen) {
    }

    public void onAsJoinConfirm(boolean joined) {
    }

    public void onAudioMicOpened() {
    }

    public void onAudioMicClosed() {
    }

    public void onChatMode(int mode) {
    }

    public void onRoomRollcall(int seconds) {
    }

    public void onJoin(boolean joined) {
    }

    public void onLodStart(LiveodItem item) {
    }

    public void onLodStop(LiveodItem item) {
    }

    public void onLodPause(LiveodItem item) {
    }

    public void onLodSkip(LiveodItem item) {
    }

    public void onLodFailed(String msg) {
    }
}
