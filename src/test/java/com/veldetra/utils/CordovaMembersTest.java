/*
 * Covers the framework members the app calls. It checks CordovaArgs length and text, and the
 * activity forwarding user-leave, picture-in-picture and top-resumed hooks to plugins registered
 * through the CordovaInterface. It also checks that the web view announces orientation changes to
 * the page, and that the go-back listener fires. HookPlugin records each hook it receives as a
 * string, so one list assertion checks both which hooks arrived and in what order.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.jeremyup.cordova.x5engine.X5WebView;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The Cordova members that the app's code calls and the served framework lacks (build/CordovaMembers.java). */
@RunWith(RobolectricTestRunner.class)
public class CordovaMembersTest {

    /** Notes each forwarded hook, as VideoPlugin and AndUtilPlugin take them. */
    static class HookPlugin extends CordovaPlugin {
        /**
         * Holds one entry per hook call, in arrival order. A PiP entry carries the mode flag; a
         * top-resumed entry carries the flag and the callback name.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onUserLeaveHint() {
            calls.add("leave");
        }

        @Override
        public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
            calls.add("pip " + isInPictureInPictureMode);
        }

        @Override
        public void onTopResumedActivityChanged(boolean isTopResumedActivity, String callBack) {
            calls.add("top " + isTopResumedActivity + " " + callBack);
        }
    }

    @Test
    public void argsGiveTheirCountAndJsonText() throws Exception {
        CordovaArgs args = new CordovaArgs(new JSONArray("[\"a\",{\"b\":1}]"));
        assertEquals(2, args.getLength());
        // toString gives the array back as compact JSON text, which here matches the input
        // exactly, nested object included.
        assertEquals("[\"a\",{\"b\":1}]", args.toString());
    }

    @Test
    public void activityForwardsHooksAndWebViewTellsThePage() {
        ActivityController<TestCordovaActivity> controller = Robolectric.buildActivity(TestCordovaActivity.class).setup();
        TestCordovaActivity activity = controller.get();
        HookPlugin pip = new HookPlugin();
        HookPlugin top = new HookPlugin();

        // The CordovaInterface is read from the built-in CoreAndroid plugin's cordova field, since
        // the test needs the activity's own interface to register the hook plugins.
        CordovaInterface cordova = activity.appView.getPluginManager().getPlugin("CoreAndroid").cordova;
        cordova.setPipCallback(pip);
        // The second argument is the JS callback name that comes back as the hook's callBack
        // parameter, as the expected "top false window.onTopLost" shows.
        cordova.settopResumeCallback(top, "window.onTopLost");
        // userLeaving drives onUserLeaveHint. Both it and the PiP change must reach only the pip
        // plugin, while the top-resumed change reaches only the top plugin.
        controller.userLeaving();
        activity.onPictureInPictureModeChanged(true, new Configuration());
        activity.onTopResumedActivityChanged(false);
        assertEquals(List.of("leave", "pip true"), pip.calls);
        assertEquals(List.of("top false window.onTopLost"), top.calls);

        // the X5 engine's view; without an X5 core it draws with a system WebView inside
        X5WebView x5 = (X5WebView) activity.appView.getView();
        // Here the X5 view wraps a system WebView, whose Robolectric shadow can report the last
        // URL loaded into it.
        WebView page = (WebView) x5.getView();
        // The angle 90 is expected to arrive as {"value":90} in a javascript: URL that fires
        // handleDeviceOrientationChange.
        activity.appView.handleOrientationChange(90);
        assertEquals("javascript:cordova.fireDocumentEvent('handleDeviceOrientationChange',{\"value\":90})",
                shadowOf(page).getLastLoadedUrl());

        List<String> back = new ArrayList<>();
        activity.appView.setOnWebviewGoBackListener(() -> back.add("back"));
        // The expected two "back" entries come from two sources: one from this backHistory call,
        // and one from the back key press, down then up, after a second address is loaded.
        activity.appView.backHistory();
        x5.loadUrl("file:///android_asset/www/index.html#second");
        x5.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        x5.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("back", "back"), back);
    }
}
