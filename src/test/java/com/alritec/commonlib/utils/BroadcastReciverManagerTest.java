/*
 * Tests that sendJsBroadcase delivers a function name and a message to a receiver registered
 * through the singleton BroadcastReciverManager, and that unregister stops delivery.
 */
package com.alritec.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The native-to-page bridge: a JS event sent by the library reaches the activity's receiver until it unregisters. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastReciverManagerTest {

    @Test
    public void jsEventReachesTheRegisteredReceiver() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        BroadcastReciverManager manager = BroadcastReciverManager.getInstance();
        manager.register("com.js.callback", activity, (c, intent) ->
                calls.add("window." + intent.getStringExtra("js_func") + "(" + intent.getStringExtra("js_msg") + ")"));

        // Sent through the application context, yet it reaches the receiver registered with the
        // activity.
        manager.sendJsBroadcase(activity.getApplicationContext(), "onNativeEvent", "{\"a\":1}");
        // Broadcasts are delivered on the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("window.onNativeEvent({\"a\":1})"), calls);

        manager.unregister(activity, "com.js.callback");
        manager.sendJsBroadcase(activity, "onNativeEvent", "2");
        shadowOf(Looper.getMainLooper()).idle();
        // After unregister the second event is dropped, leaving only the first call.
        assertEquals(1, calls.size());
    }
}
