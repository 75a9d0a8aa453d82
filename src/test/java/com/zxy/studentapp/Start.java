package com.zxy.studentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The start: runs the app in Robolectric (its application, then its launcher screen loading the page) and plays the
 * page's and the user's part, one line at a time, from the file named by -Dstart.input or from standard input:
 * <pre>
 *   AndUtilPlugin getDeviceInfo []    a plugin action, by config.xml's service name, with its JSON arguments
 *   tap ID | type ID TEXT             click / type into the view of that id on the top screen (or its popup/dialog)
 *   back | finish [CODE] [JSON]       back key / finish the top screen with that result (JSON object: string extras)
 *   permit yes|no                     answer the last permission request
 *   link URI                          open the app by a link (a VIEW intent to the launcher screen)
 *   wait MS | shot FILE.png           let MS milliseconds pass / save a picture of the top screen
 * </pre>
 * It prints each answer, the screens opened (each is started in turn) and closed, toasts, dialogs and popups.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        boolean ok = new JUnitCore().run(Request.method(Start.class, "run")).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity requester;
        Intent intent;
    }

    private final List<Screen> screens = new ArrayList<>();
    private int toasts, dialogs;
    private PopupWindow popup;

    @Test
    public void run() throws Exception {
        AppRun.microphone();
        Application app = RuntimeEnvironment.getApplication();
        say("app: " + app.getClass().getName());
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        settle(500);
        say("page: " + cordova().appView.getUrl());
        String input = System.getProperty("start.input", "-");
        try (BufferedReader in = new BufferedReader("-".equals(input) ? new InputStreamReader(System.in) : new FileReader(input))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                say("> " + line);
                try {
                    settle(command(line.split("\\s+", 3)));
                } catch (Exception e) {
                    say("error: " + e);
                }
            }
        }
    }

    /** Runs one line; answers how long to let the app work afterwards. */
    private long command(String[] w) throws Exception {
        Activity top = top();
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap":
                find(arg).performClick();
                return 500;
            case "type":
                ((TextView) find(arg)).setText(w.length > 2 ? w[2] : "");
                return 300;
            case "back":
                if (popup != null && popup.isShowing()) popup.dismiss();
                else {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                return 500;
            case "finish":
                Intent data = new Intent();
                JSONObject extras = new JSONObject(w.length > 2 ? w[2] : "{}");
                for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.putExtra(key, extras.getString(key));
                }
                top.setResult(arg.isEmpty() ? Activity.RESULT_OK : Integer.parseInt(arg), data);
                top.finish();
                return 500;
            case "permit":
                for (Screen s : screens) {
                    String[] asked = AppRun.answerPermissions(s.controller.get(), arg.equals("yes"));
                    if (asked != null) say((arg.equals("yes") ? "granted: " : "refused: ") + String.join(", ", asked));
                }
                return 500;
            case "link":
                screens.get(0).controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)));
                return 500;
            case "wait":
                return Long.parseLong(arg);
            case "shot":
                View root = top.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                say("picture: " + arg + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
                return 0;
            default:
                CordovaActivity cordova = cordova();
                CordovaPlugin plugin = cordova.appView.getPluginManager().getPlugin(w[0]);
                if (plugin == null) {
                    say("no service " + w[0]);
                    return 0;
                }
                String service = w[0] + "." + arg;
                if (!plugin.execute(arg, w.length > 2 ? w[2] : "[]", new CallbackContext(service, cordova.appView) {
                    @Override
                    public void sendPluginResult(PluginResult result) {
                        String message = result.getMessageType() == PluginResult.MESSAGE_TYPE_ARRAYBUFFER
                                ? "<" + result.getMessage().length() + " base64 chars>"
                                : result.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? result.getStrMessage() : result.getMessage();
                        say("<- " + getCallbackId() + " " + PluginResult.StatusMessages[result.getStatus()] + " " + message);
                    }
                })) {
                    say("<- " + service + " invalid action");
                }
                return 1000;
        }
    }

    /** Lets the app work for about ms milliseconds (its clock moves with real time), reporting as it goes. */
    private void settle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; ; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            report();
            if (System.currentTimeMillis() >= end) return;
            Thread.sleep(20);
        }
    }

    private void report() throws Exception {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            say("toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
        }
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            say("dialog: " + texts(shownDialogs.get(dialogs).getWindow().getDecorView()));
        }
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (latest != popup && latest != null && latest.isShowing()) {
            say("popup: " + texts(latest.getContentView()));
        }
        popup = latest;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            open(started.intent, top());
        }
        for (int i = screens.size() - 1; i > 0; i--) {
            Screen s = screens.get(i);
            Activity activity = s.controller.get();
            if (!activity.isFinishing()) continue;
            screens.remove(i);
            int code = shadowOf(activity).getResultCode();
            Intent data = shadowOf(activity).getResultIntent();
            say("closed: " + activity.getClass().getName() + " result " + code + (data == null ? "" : " " + extras(data)));
            s.controller.pause().stop().destroy();
            if (s.requester != null) {
                shadowOf(s.requester).receiveResult(s.intent, code, data);
                if (s.requester == top()) screens.get(screens.size() - 1).controller.resume();
            }
        }
    }

    /** Starts the screen an intent names in this app (and says so); other intents are only told. */
    private void open(Intent intent, Activity requester) throws Exception {
        Class<? extends Activity> type = null;
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            say("permission asked: " + String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            return;
        }
        if (type == null) {
            say("intent: " + intent.getAction() + " " + intent.getDataString() + " " + extras(intent));
            return;
        }
        say("screen: " + type.getName() + " " + extras(intent));
        if (!screens.isEmpty()) screens.get(screens.size() - 1).controller.pause();
        Screen screen = new Screen();
        screen.requester = requester;
        screen.intent = intent;
        screens.add(screen);
        screen.controller = Robolectric.buildActivity(type, intent).setup();
    }

    private Activity top() {
        return screens.get(screens.size() - 1).controller.get();
    }

    private CordovaActivity cordova() {
        return (CordovaActivity) screens.get(0).controller.get();
    }

    /** The view of that id name: in a showing popup, a showing dialog, then the top screen. */
    private View find(String name) {
        Activity top = top();
        List<View> roots = new ArrayList<>();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top.getWindow().getDecorView());
        for (String pkg : new String[]{top.getPackageName(), "com.zxy.studentapp", "android"}) {
            int id = top.getResources().getIdentifier(name, "id", pkg);
            for (View root : roots) {
                View view = id == 0 ? null : root.findViewById(id);
                if (view != null) return view;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getSimpleName());
    }

    private static String texts(View view) {
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) all.append(texts(child));
            }
        }
        return all.toString();
    }

    private static String extras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return "{}";
        StringBuilder text = new StringBuilder("{");
        for (String key : extras.keySet()) text.append(text.length() > 1 ? ", " : "").append(key).append('=').append(extras.get(key));
        return text.append('}').toString();
    }

    private static synchronized void say(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
