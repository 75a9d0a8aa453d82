/*
 * Checks that the lifeCycle action answers nothing at once, and then answers "0" when the activity
 * is paused and stopped.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CordovaPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** LifePlugin tells the page, through the lifeCycle callback, each time the activity stops. */
@RunWith(RobolectricTestRunner.class)
public class LifePluginTest {

    @Test
    public void lifeCycleAnswersZeroWhenTheActivityStops() throws Exception {
        ActivityController<TestCordovaActivity> controller = Robolectric.buildActivity(TestCordovaActivity.class).setup();
        CordovaPlugin plugin = controller.get().appView.getPluginManager().getPlugin("LifePlugin");
        RecordingCallback callback = new RecordingCallback();

        assertTrue(plugin.execute("lifeCycle", "[]", callback));
        // Nothing is answered before the activity moves, so the later message can only come from
        // the stop.
        assertTrue(callback.isEmpty());
        // Pause comes before stop, the order in which Android takes an activity down.
        controller.pause().stop();

        assertEquals("0", callback.next().getStrMessage());
    }
}
