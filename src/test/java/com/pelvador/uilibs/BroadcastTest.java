/*
 * Tests mobile pushing started through `PelvadorMiddleLauncher`. `push` takes the intent the
 * launcher started for a result and builds the `BroadcastActivity` from it. The first test pushes,
 * waits for the clock, and pushes the same config a second time, which opens a popup. It then
 * answers that popup and stops the first screen. The second test recreates the push screen and
 * checks that the clock runs again on the new instance.
 */
package com.pelvador.uilibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvador.uilibs.broadcast.BroadcastActivity;
import com.pelvador.uilibs.watch.WatchActivity;

import com.zxy.studentapp.business.live.PelvadorMiddleLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Mobile push: the screen pushes and counts the time; a second push into the same live meets
 * 512511 and offers to watch instead; leaving the push screen answers request REQUEST_PUSH.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    /**
     * Starts a push for `config` from `caller` and checks that the request code is `REQUEST_PUSH`.
     * It then builds the push screen from the started intent and runs its posted work.
     */
    private static BroadcastActivity push(Activity caller, String config) {
        PelvadorMiddleLauncher.getInstance().startAppPush(caller, config);
        // Reading the intent removes it, so each call sees the intent of its own push.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(PelvadorLauncherImpl.REQUEST_PUSH, started.requestCode);
        BroadcastActivity push = Robolectric.buildActivity(BroadcastActivity.class, started.intent).setup().get();
        LiveCourse.idle();
        return push;
    }

    @Test
    public void pushesAndAnswersTheCaller() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher is registered with the application context before any push is started.
        PelvadorMiddleLauncher.getInstance().register(caller.getApplicationContext());
        String config = LiveCourse.config("w-push", "u4", "");
        BroadcastActivity first = push(caller, config);
        TextView time = first.findViewById(R.id.push_time);
        // `waitFor` gives up after about 5 seconds (200 rounds of 25 ms), so the assertion below
        // reports a clock that never reached one second.
        LiveCourse.waitFor(() -> time.getText().toString().equals("00:00:01"));
        assertEquals("00:00:01", time.getText().toString());

        // The same config means the same live, so this push is expected to open the popup instead
        // of pushing.
        BroadcastActivity second = push(caller, config);
        // The latest popup belongs to the second screen, and its content is the
        // `pelvador_pushed_tip` text.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        assertEquals(first.getString(R.string.pelvador_pushed_tip),
                ((TextView) content.findViewById(com.alritec.commonlib.R.id.score_content_tv)).getText().toString());
        // The right button closes the second screen and starts `WatchActivity` in its place.
        content.findViewById(com.alritec.commonlib.R.id.score_right_btn).performClick();
        assertTrue(second.isFinishing());
        assertEquals(WatchActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        first.findViewById(R.id.push_stop).performClick();
        assertTrue(first.isFinishing());
        // Stopping the first push finishes it with `RESULT_OK` for the caller's `REQUEST_PUSH`
        // request.
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
    }

    @Test
    public void aScreenBuiltAgainPushesAgain() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PelvadorMiddleLauncher.getInstance().register(caller.getApplicationContext());
        PelvadorMiddleLauncher.getInstance().startAppPush(caller, LiveCourse.config("w-again", "u5", ""));
        // The controller is kept, not just the activity, so the screen can be recreated below.
        ActivityController<BroadcastActivity> screen = Robolectric.buildActivity(BroadcastActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        LiveCourse.idle();
        // a configuration change that the screen does not handle destroys it without finishing, and builds it again
        screen.recreate();
        LiveCourse.idle();
        // After `recreate`, `screen.get()` returns the new instance, so the view is looked up
        // there and not on the destroyed one.
        TextView time = screen.get().findViewById(R.id.push_time);
        LiveCourse.waitFor(() -> time.getText().toString().equals("00:00:01"));
        assertEquals("00:00:01", time.getText().toString());
    }
}
