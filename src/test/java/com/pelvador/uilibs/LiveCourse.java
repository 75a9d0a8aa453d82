/*
 * Helpers shared by the uilibs tests. `config` builds the course JSON for a webinar and user,
 * `idle` and `waitFor` drain the main looper, and `started` builds the activity a caller launched
 * last.
 */
package com.pelvador.uilibs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** The course config the web page hands to the pelvadorBusiness action, and the main looper. */
final class LiveCourse {

    /**
     * The course id is `c-` plus the webinar id, so `w-push` gives `c-w-push`. The user id goes
     * into `globalCurrentUserInfo`, with a full name of "Student " followed by that id.
     */
    static String config(String webCastId, String userId, String collectUrl) throws JSONException {
        return new JSONObject()
                .put("id", "c-" + webCastId).put("webCastId", webCastId).put("subject", "Fractions, live")
                .put("desc", "Adding fractions").put("startTime", 1700000000000L).put("estimateDuration", "45")
                .put("collectUrl", collectUrl).put("avgScore", 45).put("isOpenShare", true)
                .put("releaseOrg", new JSONObject().put("name", "Maths"))
                .put("globalCurrentUserInfo", new JSONObject().put("id", userId).put("fullName", "Student " + userId))
                .put("pelvadorExtendInfo", new JSONObject().put("scrollingOpen", 1).put("text", "Fractions week")
                        .put("color", "#FF8413").put("speed", 120))
                .toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * At most 200 rounds of 25 ms sleeps, so about 5 seconds, draining the main looper after each
     * one. It returns quietly on timeout, so callers assert afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** The screen the caller started last, created and logged in. */
    static <T extends Activity> T started(Activity caller, Class<T> type) {
        // Removes the caller's next started intent and fails if that intent is not for `type`.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work the new screen posted while starting, before it is returned.
        idle();
        return activity;
    }
}
