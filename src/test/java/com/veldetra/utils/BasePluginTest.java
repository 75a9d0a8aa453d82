/*
 * Checks that a BasePlugin subclass turns a JS action into a call to the same-named method of the
 * object its getSubController returns, and that this method runs on a thread other than the
 * caller's. EchoPlugin hands out an EchoController. The controller answers through the plugin with
 * its argument and the name of the thread it ran on. The test registers EchoPlugin with the
 * activity's plugin manager, executes "echo" and inspects the one recorded result.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** BasePlugin runs a JS action as the controller method of the same name, on its worker thread. */
@RunWith(RobolectricTestRunner.class)
public class BasePluginTest {

    public static class EchoPlugin extends BasePlugin {
        /**
         * The controller keeps a reference back to this plugin, so its methods can answer JS
         * through the plugin's helper.
         */
        private final EchoController controller = new EchoController(this);

        @Override
        protected Object getSubController() {
            return controller;
        }
    }

    public static class EchoController {
        private final BasePlugin plugin;

        EchoController(BasePlugin plugin) {
            this.plugin = plugin;
        }

        public void echo(CordovaArgs args, CallbackContext callbackContext) {
            // optString(0) reads the first JSON argument. Appending the running thread's name lets
            // the test tell which thread the method ran on.
            plugin.sendMessageToJSBySelfCallback(args.optString(0) + " on " + Thread.currentThread().getName(), callbackContext);
        }
    }

    @Test
    public void actionRunsTheControllerMethodOffTheCallingThread() throws Exception {
        TestCordovaActivity activity = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        PluginManager plugins = activity.appView.getPluginManager();
        plugins.addService("EchoPlugin", EchoPlugin.class.getName());
        RecordingCallback callback = new RecordingCallback();

        assertTrue(plugins.getPlugin("EchoPlugin").execute("echo", "[\"hello\"]", callback));

        PluginResult answer = callback.next();
        assertEquals(PluginResult.Status.OK.ordinal(), answer.getStatus());
        // The helper's answer keeps the JS callback open, so it can be answered more than once.
        assertTrue(answer.getKeepCallback());
        String message = answer.getStrMessage();
        assertTrue(message, message.startsWith("hello on "));
        // The message must not end with the test thread's own name, which shows that echo ran on
        // another thread.
        assertTrue(message, !message.endsWith(" on " + Thread.currentThread().getName()));
    }
}
