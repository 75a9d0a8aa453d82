/*
 * Opens a recording through the launcher's playback entry and drives WatchActivity's playback
 * controls in Robolectric. Virtual main-looper time stands in for real play time. The test seeks,
 * raises the speed, lets four seconds pass and checks position and clock text against that
 * arithmetic. It then changes definition and pauses.
 */
package com.pelvador.uilibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvador.uilibs.watch.WatchActivity;

import com.zxy.studentapp.business.live.PelvadorMiddleLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Watching a recording: it plays, seeks, changes speed and definition, and the detail tab says it has ended. */
@RunWith(RobolectricTestRunner.class)
public class WatchPlaybackTest {

    @Test
    public void watchesARecording() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PelvadorMiddleLauncher.getInstance().register(caller.getApplicationContext());
        // The third config argument is empty here, unlike the live test, which passes a collect
        // URL.
        PelvadorMiddleLauncher.getInstance().startWatchPlayBack(caller, LiveCourse.config("w-replay", "u3", ""));
        WatchActivity watch = LiveCourse.started(caller, WatchActivity.class);
        // The detail tab shows the finished text, since a recording is not live.
        assertEquals(watch.getString(R.string.pelvador_finish_tip),
                ((TextView) watch.findViewById(R.id.live_detail_status)).getText().toString());
        assertEquals(R.drawable.pelvador_icon_live_pause,
                shadowOf(watch.findViewById(R.id.click_rtmp_watch).getBackground()).getCreatedFromResId());

        SeekBar seek = watch.findViewById(R.id.playback_seek);
        seek.setProgress(600_000);
        // setProgress alone does not fire the stop-tracking callback, so the test calls the
        // listener directly, as a user letting go of the thumb would.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        TextView speed = watch.findViewById(R.id.playback_speed);
        // One click moves the speed from its default to 1.25x.
        speed.performClick();
        assertEquals("1.25x", speed.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // 4000 ms of looper time at 1.25x advances playback 5000 ms, so 600 000 becomes at most
        // 605 000; the lower bound of 604 000 allows for one missed tick.
        assertTrue(seek.getProgress() + "", seek.getProgress() > 604_000 && seek.getProgress() <= 605_000);
        assertEquals(3_600_000, seek.getMax());
        // 604 000 ms is 00:10:04 and the 3 600 000 ms maximum is 01:00:00.
        assertTrue(((TextView) watch.findViewById(R.id.playback_time)).getText().toString().startsWith("00:10:04/01:00:00"));

        assertEquals(View.VISIBLE, watch.findViewById(R.id.radio_btn_hd).getVisibility());
        watch.findViewById(R.id.radio_btn_hd).performClick();
        // The HD button corresponds to the 480p label on the definition button.
        assertEquals("480p", ((TextView) watch.findViewById(R.id.dpi_show_btn)).getText().toString());
        // Clicking play/pause while playing pauses, so the button's background switches from the
        // pause icon to the play icon.
        watch.findViewById(R.id.click_rtmp_watch).performClick();
        LiveCourse.idle();
        assertEquals(R.drawable.pelvador_icon_live_play,
                shadowOf(watch.findViewById(R.id.click_rtmp_watch).getBackground()).getCreatedFromResId());
    }
}
