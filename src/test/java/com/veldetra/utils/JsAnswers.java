package com.veldetra.utils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The page's side of a plugin call: keeps each answer as "OK message" or "ERROR message". */
public class JsAnswers extends CallbackContext {
    private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();

    public JsAnswers() {
        super("test", null);
    }

    @Override
    public void sendPluginResult(PluginResult result) {
        answers.add(PluginResult.Status.values()[result.getStatus()] + " "
                + (result.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? result.getStrMessage() : result.getMessage()));
    }

    /** The next answer, waited for up to five seconds (plugins answer from worker threads); null if none came. */
    public String next() throws InterruptedException {
        return answers.poll(5, TimeUnit.SECONDS);
    }
}
