/*
 * Handles Gensee room callbacks for a player. It supplies the player's context to the SDK, stores
 * the joining user on the player, and maps numeric join results to toast messages shown on the UI
 * thread. Each message is first looked up in LightCache and, when that value is null or empty,
 * taken from string resources. Release details are mapped to an exit message in the same way,
 * while most remaining callbacks only log or defer to RtSimpleImpl.
 */
package com.zxy.gensee.impl;

import android.content.Context;
import android.text.TextUtils;

import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.utils.GenseeLog;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;
import com.zxy.gensee.inter.PlayerInter;
import com.zxy.gensee.utils.AlertUtil;

/**
 * 直播事件处理
 */
public class RtImpl extends RtSimpleImpl {
    /**
     * This is the player the callbacks report to; every callback that uses it dereferences it
     * directly, so it must be non-null.
     */
    private PlayerInter mPlayerInter = null;
    private String TAG = "RtImpl";

    public RtImpl(PlayerInter mPlayerInter) {
        this.mPlayerInter = mPlayerInter;
    }

    @Override
    public Context onGetContext() {
        // The SDK receives the base context of the player's context object, not the object itself.
        return mPlayerInter.getContext().getBaseContext();
    }

    @Override
    protected void onVideoStart() {
        GenseeLog.d(TAG, "onVideoStart");
    }

    @Override
    protected void onVideoEnd() {
        GenseeLog.d(TAG, "onVideoEnd");
    }

    @Override
    public void onVideoCameraClosed() {
        super.onVideoCameraClosed();
    }

    @Override
    public void onVideoCameraOpened() {
        super.onVideoCameraOpened();
    }

    @Override
    public void onVideoActived(UserInfo userInfo, boolean active) {
        super.onVideoActived(userInfo, active);
    }

    @Override
    public void onRoomJoin(final int result, UserInfo userInfo, boolean p2pFailover) {
        super.onRoomJoin(result, userInfo, p2pFailover);
        // The user is stored before the result is examined, so it is set for failed joins as well.
        mPlayerInter.setSelf(userInfo);
        GenseeLog.d(TAG, "onRoomJoin");
        // runOnUiThread moves the message choice and the toast onto the UI thread, and it runs the
        // block at once if the caller is already on that thread.
        mPlayerInter.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tip = null;
                // Case 0 shows its toast directly and leaves tip null, while every other result
                // sets tip, so exactly one toast is shown per join.
                switch (result) {
                    case 0:
                        String suc = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.186694");
                        if (TextUtils.isEmpty(suc)) {
                            suc = mPlayerInter.getContext().getResources().getString(R.string.join_suc);
                        }
                        AlertUtil.toast(mPlayerInter.getContext(), suc);
                        break;
                    // Result 1 is the only failure that skips the cache and always uses the
                    // join_failed resource.
                    case 1:
                        tip = mPlayerInter.getContext().getResources().getString(R.string.join_failed);
                        break;
                    case 2:
                        tip = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.202561");
                        if (TextUtils.isEmpty(tip)) {
                            tip = mPlayerInter.getContext().getResources().getString(R.string.time_lock);
                        }
                        break;
                    case 3:
                        tip = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.186697");
                        if (TextUtils.isEmpty(tip)) {
                            tip = mPlayerInter.getContext().getResources().getString(R.string.teacher_join);
                        }
                        break;
                    case 4:
                        tip = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.103735");
                        if (TextUtils.isEmpty(tip)) {
                            tip = mPlayerInter.getContext().getResources().getString(R.string.people_enough);
                        }
                        break;
                    case 5:
                        tip = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.202562");
                        if (TextUtils.isEmpty(tip)) {
                            tip = mPlayerInter.getContext().getResources().getString(R.string.code_not_match);
                        }
                        break;
                    case 6:
                        tip = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.202563");
                        if (TextUtils.isEmpty(tip)) {
                            tip = mPlayerInter.getContext().getResources().getString(R.string.time_over);
                        }
                        break;
                    default:
                        String otherCode = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.202564");
                        String Largest = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.202565");
                        if (TextUtils.isEmpty(otherCode)) {
                            otherCode = mPlayerInter.getContext().getResources().getString(R.string.other_code);
                        }
                        if (TextUtils.isEmpty(Largest)) {
                            Largest = mPlayerInter.getContext().getResources().getString(R.string.call_manager);
                        }
                        // Unlisted codes are built as prefix, code and suffix with no separators;
                        // for result 9 the tip is the other-code text, then "9", then the
                        // call-manager text.
                        tip = otherCode + result + Largest;
                        break;
                }
                if (tip != null) {
                    AlertUtil.toast(mPlayerInter.getContext(), tip);
                }
            }
        });
    }

    @Override
    public void onRoomPublish(State state) {
        super.onRoomPublish(state);
    }

    @Override
    protected void onRelease(final int details) {
        // As in onRoomJoin, the exit message is chosen on the UI thread through runOnUiThread.
        mPlayerInter.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String str = mPlayerInter.getContext().getResources().getString(R.string.already_get_out);
                // str starts as the already_get_out resource, so any details value other than 0 to
                // 3 keeps that text. Details 0 and 3 prefer the cached text and fall back to a
                // resource, while 1 and 2 always use resources.
                switch (details) {
                    case 0:
                        String exit = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.202566");
                        if (TextUtils.isEmpty(exit)) {
                            str = mPlayerInter.getContext().getResources().getString(R.string.exit_suc);
                        } else {
                            str = exit;
                        }
                        break;
                    case 1:
                        str = mPlayerInter.getContext().getResources().getString(R.string.get_out);
                        break;
                    case 2:
                        str = mPlayerInter.getContext().getResources().getString(R.string.time_useless);
                        break;
                    case 3:
                        String shut = LightCache.getInstance(mPlayerInter.getContext()).get("zxy.186699");
                        if (TextUtils.isEmpty(shut)) {
                            str = mPlayerInter.getContext().getResources().getString(R.string.shut_down);
                        } else {
                            str = shut;
                        }
                        break;
                }

                if (mPlayerInter.getContext().isDestroyed()) {
                }
            }
        });
    }

    @Override
    public void onRoomLeave(int reason) {
        super.onRoomLeave(reason);
    }

    @Override
    public void onJoin(boolean value) {
    }
}
