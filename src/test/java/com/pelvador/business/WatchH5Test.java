/*
 * Tests the watch players under Robolectric after a login that runs before each test. Every player
 * reports to one listener that records state names and error codes into `heard`. Each test calls
 * the player in an unusual order and compares the whole recorded sequence.
 */
package com.pelvador.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.module.room.VssRoomManager;

/** The watchers keep reporting to their listener whatever order their calls come in. */
@RunWith(RobolectricTestRunner.class)
public class WatchH5Test {
    /**
     * Compared through `toString`, so both the entries and their order are checked.
     */
    private final List<String> heard = new ArrayList<>();
    private final VHPlayerListener listener = new VHPlayerListener() {
        public void onStateChanged(Constants.State state) { heard.add(state.name()); }
        // Events are dropped, so only states and errors reach `heard`.
        public void onEvent(int code, String msg) { }
        public void onError(int code, int extra, String msg) { heard.add("error " + code); }
    };

    /**
     * Shared by the tests because the loaded webinar info is never checked.
     */
    private static final WebinarInfoDataSource.LoadWebinarInfoCallback IGNORED = new WebinarInfoDataSource.LoadWebinarInfoCallback() {
        public void onWebinarInfoLoaded(String jsonStr, WebinarInfo info) { }
        public void onError(int errorCode, String errorMsg) { }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void logIn() {
        // Initialised with empty strings for both of its string arguments.
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), "", "");
        PelvadorSDK.login("u9", "Nine", null, new UserInfoDataSource.UserInfoCallback() {
            public void onSuccess(UserInfo info) { }
            public void onError(int errorCode, String errorMsg) { }
        });
        // Runs the work the login posted to the main looper before each test body starts.
        idle();
    }

    @Test
    public void liveStartBeforeTheRoomIsEnteredReportsNotReady() {
        // Leaves any room first, so the live player is sure to start outside one.
        VssRoomManager.leaveRoom();
        // Cast to `Live` to reach `setWebinarInfo`.
        Live live = (Live) new WatchLive.Builder().context(RuntimeEnvironment.getApplication()).listener(listener).build();
        WebinarInfo info = new WebinarInfo();
        info.status = 1;
        live.setWebinarInfo(info);
        live.start();
        // The only thing heard is error 20202, with no state change before it.
        assertEquals("[error 20202]", heard.toString());
    }

    @Test
    public void recordingPlaysAgainAfterStartPlayAndAfterDestroy() {
        WatchPlayback playback = new WatchPlayback.Builder().context(RuntimeEnvironment.getApplication())
                .vodPlayerView(new View(RuntimeEnvironment.getApplication())).listener(listener).build();
        // Loads the webinar `w-h5` into the playback player. The idle below runs what that load
        // posted.
        PelvadorSDK.initWatch("w-h5", playback, IGNORED);
        idle();
        playback.startPlay("vod://w-h5/480p");
        idle();
        // Starting the recording reports exactly one `START`.
        assertEquals("[START]", heard.toString());
        playback.destroy();
        playback.start();
        idle();
        // Starting after `destroy` is expected to play again and report a second `START`.
        assertEquals("[START, START]", heard.toString());
    }
}
