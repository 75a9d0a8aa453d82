/*
 * Drives the progress bar by running a task every 100 ms on a java.util.Timer thread. Each run
 * posts to the video view's thread, commits progress, then pushes current and total times to the
 * view. Any exception there resets the bar instead.
 */
package com.zxy.video;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 进度控制Timer
 */
public class ProgressTimer {

    private Timer mTimer;

    private ProgressTask progressTask;

    private ZXYVideoPlayer zxyVideoPlayer;

    public long mTotalTime;

    public ProgressTimer(ZXYVideoPlayer zxyVideoPlayer) {
        this.zxyVideoPlayer = zxyVideoPlayer;
    }

    /**
     * start
     */
    public void start() {
        // Stopping first keeps at most one timer alive; a cancelled Timer or TimerTask cannot be
        // scheduled again, so both are recreated.
        stop();
        progressTask = new ProgressTask();
        mTimer = new Timer();
        mTimer.schedule(progressTask, 0, 100); //延时0ms 每100ms 执行
    }

    /**
     * stop
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * setTotalTime
     */
    public void setTotalTime(long time) {
        mTotalTime = time;
    }

    class ProgressTask extends TimerTask {

        @Override
        public void run() {
            zxyVideoPlayer.getVideoView().post(() -> {
                try {
                    zxyVideoPlayer.progressCommit();
                    // A positive mTotalTime overrides the player's duration; the
                    // divide-then-multiply turns long milliseconds into a float, so 12345 becomes
                    // about 12345.0.
                    float totalTime = mTotalTime > 0 ? mTotalTime : (zxyVideoPlayer.getDuration() / 1000F) * 1000;
                    float currentTime = (zxyVideoPlayer.getCurrentPosition() / 1000F) * 1000;
                    zxyVideoPlayer.getVideoView().setProgress(currentTime, totalTime);
                }catch (Exception e){
                    zxyVideoPlayer.getVideoView().resetProgress();
                }

            });
        }
    }
}
