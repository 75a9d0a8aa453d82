package com.veldetra.utils;

import static org.junit.Assert.assertNotNull;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A JS callback as the tests see it: keeps each result that a plugin sends, from any thread. */
public class RecordingCallback extends CallbackContext {
    private final BlockingQueue<PluginResult> results = new LinkedBlockingQueue<>();

    public RecordingCallback() {
        super("test-callback", null);
    }

    @Override
    public void sendPluginResult(PluginResult pluginResult) {
        results.add(pluginResult);
    }

    /** The next result, waiting up to ten seconds for it. */
    public PluginResult next() throws InterruptedException {
        PluginResult result = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", result);
        return result;
    }

    public boolean isEmpty() {
        return results.isEmpty();
    }
}
