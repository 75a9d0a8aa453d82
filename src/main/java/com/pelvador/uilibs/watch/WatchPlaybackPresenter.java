/*
 * Plays a webinar's recording in the watch fragment's layout and passes the fragment's controls to
 * the player. start() adds a full-size SurfaceView under the layout's other children, builds the
 * WatchPlayback on it with the shared listener, shows loading, and has the SDK bind the webinar.
 * On success it offers the resolution choices and starts playing; on failure it shows the room
 * error and a toast. The listener turns player states and errors back into the loading indicator
 * and the play button picture. start() must run before seekTo, setSpeed, onWatchBtnClick,
 * applyScaleType and onMobileSwitchRes, which use playback without a null check.
 */
package com.pelvador.uilibs.watch;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.alritec.commonlib.utils.ToastUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.uilibs.WatchParam;

import java.util.HashMap;

/**
 * Drives the recording of a webinar in the watch screen's player area: binds a WatchPlayback to the
 * webinar (PelvadorSDK.initWatch) and plays it; play/pause, resolution and scale come from the
 * player area, seek and speed from the screen's playback bar.
 */
public class WatchPlaybackPresenter extends PlayerAreaPresenter {
    private WatchPlayback playback;

    public WatchPlaybackPresenter(Activity activity, WatchLiveFragment liveView, WatchParam param) {
        super(activity, liveView, param);
        liveView.setPresenter(this);
    }

    @Override
    public void start() {
        SurfaceView display = new SurfaceView(activity);
        // Index 0 puts the surface beneath the layout's existing children, and -1 by -1 is
        // MATCH_PARENT both ways, so the controls stay on top of the video.
        liveView.getWatchLayout().addView(display, 0, new ViewGroup.LayoutParams(-1, -1));
        playback = new WatchPlayback.Builder().context(activity).vodPlayerView(display).listener(listener).build();
        liveView.showLoading(true);
        PelvadorSDK.initWatch(param.watchId, playback, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String jsonStr, WebinarInfo info) {
                HashMap<String, Integer> map = new HashMap<>();
                map.put("same", 1);
                // The keys are the choices the fragment offers: "same" always, plus each quality
                // the webinar reports; a quality listed twice becomes one key.
                for (String quality : info.qualities) map.put(quality, 1);
                liveView.showRadioButton(map);
                // Playing starts only once the SDK has loaded the webinar into playback.
                playback.start();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                liveView.showLiveRoomError();
                ToastUtils.showInMainLooper(errorMsg, activity);
            }
        });
    }

    private final VHPlayerListener listener = new VHPlayerListener() {
        @Override
        public void onStateChanged(Constants.State state) {
            // Any state change ends the loading indicator; the button shows playing only for
            // START.
            liveView.showLoading(false);
            liveView.setPlayPicture(state == Constants.State.START);
        }

        @Override
        public void onEvent(int code, String msg) {
        }

        @Override
        public void onError(int code, int extra, String msg) {
            liveView.showLoading(false);
            liveView.setPlayPicture(false);
            ToastUtils.showInMainLooper(msg, activity);
        }
    };

    public void seekTo(long position) {
        playback.seekTo(position);
    }

    public float setSpeed(float speed) {
        return playback.setSpeed(speed);
    }

    public long getCurrentPosition() {
        return playback == null ? 0 : playback.getCurrentPosition();
    }

    public long getDuration() {
        return playback == null ? 0 : playback.getDuration();
    }

    @Override
    public void onWatchBtnClick() {
        // Playing pauses, PAUSE resumes, and any other state calls start().
        if (playback.isPlaying()) {
            playback.onPause();
        } else if (playback.getPlayerState() == Constants.State.PAUSE) {
            playback.onResume();
        } else {
            playback.start();
        }
    }

    @Override
    protected void applyScaleType(int scaleType) {
        playback.setScaleType(scaleType);
    }

    @Override
    public void onMobileSwitchRes(String dpi) {
        playback.setDefinition(dpi);
    }

    @Override
    public void onPause() {
        if (playback != null) playback.onPause();
    }

    @Override
    public void onDestroy() {
        if (playback != null) playback.destroy();
    }
}
