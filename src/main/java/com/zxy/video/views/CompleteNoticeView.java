/*
 * A full-size overlay shown when playback ends, with a title and buttons for replay and play next.
 * init inflates the layout, wires both buttons to the parent VideoView, hides itself and adds
 * itself to the parent. setText fills the text from JSON, can start a one-second countdown that
 * triggers play next when it runs out, and shows the overlay unless picture-in-picture is active.
 * hide stops the countdown.
 */
package com.zxy.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alritec.commonlib.GlobalConstants;
import com.zxy.videolib.R;

import org.json.JSONObject;

class CompleteNoticeView extends RelativeLayout {
    private TextView mTitle;
    private TextView mReplay;
    private TextView mPlayNext;
    private Runnable mHideRun;
    int countDown ;

    public CompleteNoticeView(Context context) {
        super(context);
    }

    public CompleteNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call only once per instance: it inflates into this view and adds it to the parent each time
     * it runs.
     */
    public void init(VideoView parent) {
        LayoutInflater.from(getContext()).inflate(R.layout.video_complete_notice,this);
        mTitle = findViewById(R.id.notice_title);
        mReplay = findViewById(R.id.replay_btn);
        mPlayNext = findViewById(R.id.play_next);
        mPlayNext.setOnClickListener(v->{
            parent.onCompletePlayNext();
        });
        try {
            mReplay.setOnClickListener(v->{
                parent.onCompleteReplay();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        hide();
        parent.addView(this,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }


    /**
     * Consumes every touch while visible, so taps do not reach the player underneath; when hidden,
     * touches pass through.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getVisibility() == VISIBLE;
    }

    public void setCountDownText(String text){
        mPlayNext.setText(text);
    }

    /**
     * Missing keys yield an empty string, false or 0, so with no "time" key the countdown reaches
     * -1 on its first tick.
     */
    public void setText(JSONObject data) {
        String title = data.optString("playerEndText");
        String replayText = data.optString("playAgainText");
        String playNextText = data.optString("playNextOrCloseText");
        boolean isOpenTimer = data.optBoolean("isOpenTimer");
         countDown = data.optInt("time");

        mTitle.setText(title);
        mReplay.setText(replayText);
        mPlayNext.setText(playNextText);

        // Each tick lowers the count and reposts itself after one second. For time=3 the label
        // shows 3s, 2s, 1s and 0s, and the next tick hits -1, hides the overlay, resets the count
        // to 10 and clicks play next, about four seconds in all.
        mHideRun = () -> {
            countDown--;
            if (countDown <0){
                removeCallbacks(mHideRun);
                countDown = 10;
                setVisibility(GONE);
                mPlayNext.performClick();
            }else {
                setCountDownText((countDown)+"s "+playNextText);
                postDelayed(mHideRun,1000);
            }
        };

        // With the timer off, the play-next label stays as the plain text and no callback is
        // posted.
        if (isOpenTimer){
            setCountDownText((countDown)+"s "+playNextText);
            postDelayed(mHideRun,1000);
        }
        // 如果是画中画 不显示这个
        if(!GlobalConstants.isInPictureInPictureMode){
            setVisibility(VISIBLE);
        }
    }

    /**
     * Cancelling the pending tick keeps a hidden overlay from later firing play next by itself.
     */
    public void hide() {
        removeCallbacks(mHideRun);
        setVisibility(GONE);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }


}
