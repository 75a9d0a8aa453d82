/*
 * A CallbackContext with no web view that records each plugin result's string message. Its static
 * send executes an action on a plugin with a new instance of itself. Its waitFor helpers spin the
 * main looper until a condition holds. Messages live in a CopyOnWriteArrayList because plugins add
 * to it from their own threads while the test reads it.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Plays the page's part for the media tests: sends plugin actions and keeps what they answer. */
public class JsCallback extends CallbackContext {
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public JsCallback() {
        // The web view is null, so sendPluginResult below is overridden to keep each result here
        // instead of forwarding it to a page.
        super("media-test", null);
    }

    @Override
    public void sendPluginResult(PluginResult result) {
        messages.add(result.getStrMessage());
    }

    public static JsCallback send(org.apache.cordova.CordovaPlugin plugin, String action, String jsonArgs) throws JSONException {
        JsCallback callback = new JsCallback();
        plugin.execute(action, new CordovaArgs(new JSONArray(jsonArgs)), callback);
        return callback;
    }

    /** Runs the main looper until the condition holds (the plugins work on their own threads), 30 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, "");
    }

    public void waitFor(String what, BooleanSupplier condition) {
        // The instance form adds the messages received so far to the timeout text, to show what
        // did arrive.
        waitFor(condition, what + ": " + messages);
    }

    private static void waitFor(BooleanSupplier condition, String state) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Each pass first runs the main looper's queued tasks, so work posted by plugin
            // threads has run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // After the deadline the condition is checked once more; if it is still false, the test
        // fails with "timed out" and the state text.
        assertTrue("timed out " + state, condition.getAsBoolean());
    }
}
