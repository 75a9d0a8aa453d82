package com.zxy.studentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The start: runs the app in Robolectric (its application, then its launcher screen loading the page) and plays the
 * host's part (the phone, the web engine and the user), one line at a time, from the file named by -Dstart.input or
 * from standard input:
 * <pre>
 *   AndUtilPlugin getDeviceInfo []    a plugin action, by config.xml's service name, with its JSON arguments
 *   tap ID | type ID TEXT             click / type into the view of that id on the top screen (or its popup/dialog)
 *   type _ TEXT                       type into the text field the user is at: on the popup, dialog or top screen, the
 *                                     one with the focus, else the first (the user's tap focuses it)
 *   swipe ID X1 Y1 X2 Y2              a finger's drag across the view of that id, in its pixels (0 0 its top left):
 *                                     down at X1 Y1, ten moves, up at X2 Y2, given to its window at that place
 *   host ROOM MESSAGE                 the live room's host speaks (AppRun.host): the pelvador room entered, by its
 *                                     webinar id, gets the room message's JSON; a Gensee room, by its id, "chat TEXT",
 *                                     "video on|off", "doc on|off", "rollcall SECONDS" or "invite MEDIATYPE on|off"
 *   press ID MS                       touch down on the view of that id, hold MS milliseconds, then up
 *   tap ID N                          tap the item at position N (from 0) of the list, grid or row of that id on the top screen
 *   back | finish [CODE] [JSON]       back key / finish the top screen with that result (JSON object: string extras)
 *   permit yes|no                     answer the last permission request
 *   link URI                          open the app by a link (a VIEW intent to the launcher screen)
 *   go URL                            the top web screen follows a link to URL (the app's shouldOverrideUrlLoading first)
 *   leave | return                    the user presses Home / comes back to the app
 *   restart                           the app's screens end and the launcher screen starts again
 *   rotate land|port | pip on|off     the device turns / the system puts the top screen in or out of picture-in-picture
 *   camera FILE                       what the cameras see: preview frames of that picture; a recording holds that file
 *   sound MS | location LAT LON       a loud sound on the microphone for MS milliseconds / a GPS fix there
 *   wait MS | shot FILE.png           let MS milliseconds pass / save a picture of the top screen
 *   media FILE [SECONDS]              the phone holds that picture (or video, SECONDS long) in its camera folder and media index
 *   media URL SECONDS                 the device's decoder plays that source, SECONDS long, prepared in 300 ms as a stream is
 * </pre>
 * It prints each answer, the screens opened (each is started in turn, another app's only shown) and closed, toasts,
 * dialogs, popups and the scripts the app runs in its pages; each page load is reported to the app's web clients.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PageWebView.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class,
        DeviceCamera.ShadowPreviewCamera.class, DeviceCamera.ShadowRecording.class})
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        boolean ok = new JUnitCore().run(Request.method(Start.class, "run")).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    /** A screen on the stack: one of this app's (with its controller), or another app's (only its intent). */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity requester;
        Intent intent;
        int resultCode = Activity.RESULT_CANCELED;
        Intent resultData;
    }

    private final List<Screen> screens = new ArrayList<>();
    private int toasts, dialogs, scripts;
    private PopupWindow popup;
    /** The user has left the app (Home): its top screen is stopped. */
    private boolean away;

    @Test
    public void run() throws Exception {
        AppRun.microphone();
        device();
        Application app = RuntimeEnvironment.getApplication();
        say("app: " + app.getClass().getName());
        // the app may end its process (exitApp, the installer's start): the screen it opened last still shows
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (ShadowActivity.IntentForResult started; (started = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                say("screen (other app): " + other(started.intent));
            }
            say("the run ends");
        }));
        launch();
        String input = System.getProperty("start.input", "-");
        try (BufferedReader in = new BufferedReader("-".equals(input) ? new InputStreamReader(System.in) : new FileReader(input))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                say("> " + line);
                try {
                    settle(command(line.split("\\s+", 3)));
                } catch (Throwable e) {
                    say("error: " + e);
                }
            }
        }
    }

    /** The launcher screen starts and loads its page. */
    private void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        settle(500);
        say("page: " + cordova().appView.getUrl());
    }

    /**
     * The phone the app runs on: a browser, a package installer, an orientation sensor with auto-rotate on,
     * picture-in-picture, a back and a front camera (DeviceCamera), PdfRenderer's native part (ShadowPdfRenderer),
     * an external storage volume with all-files access, and a media index (MediaStore).
     */
    private static void device() {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.storage();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addCategory(Intent.CATEGORY_BROWSABLE);
        browser.addDataScheme("http");
        browser.addDataScheme("https");
        otherApp(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"), browser);
        IntentFilter installer = new IntentFilter(Intent.ACTION_VIEW);
        installer.addCategory(Intent.CATEGORY_DEFAULT);
        installer.addDataScheme("content");
        installer.addDataScheme("file");
        try {
            installer.addDataType("application/vnd.android.package-archive");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        otherApp(new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart"), installer);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        DeviceCamera.cameras();
    }

    private static void otherApp(ComponentName screen, IntentFilter filter) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** Runs one line; answers how long to let the app work afterwards. */
    private long command(String[] w) throws Exception {
        Activity top = top();
        Screen last = screens.get(screens.size() - 1);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap":
                if (w.length > 2) item(find(arg), Integer.parseInt(w[2]));
                else find(arg).performClick();
                return 500;
            case "press":
                View held = find(arg);
                long down = SystemClock.uptimeMillis();
                AppRun.touch(held, MotionEvent.ACTION_DOWN, held.getWidth() / 2f, held.getHeight() / 2f, down);
                settle(Long.parseLong(w[2]));
                AppRun.touch(held, MotionEvent.ACTION_UP, held.getWidth() / 2f, held.getHeight() / 2f, down);
                return 500;
            case "type":
                ("_".equals(arg) ? field() : (TextView) find(arg)).setText(w.length > 2 ? w[2] : "");
                return 300;
            case "swipe":
                View view = find(arg);
                String[] xy = w[2].split("\\s+");
                int[] at = new int[2];
                view.getLocationInWindow(at);
                AppRun.swipe(view.getRootView(), at[0] + Float.parseFloat(xy[0]), at[1] + Float.parseFloat(xy[1]),
                        at[0] + Float.parseFloat(xy[2]), at[1] + Float.parseFloat(xy[3]), true);
                return 500;
            case "host":
                AppRun.host(arg, w.length > 2 ? w[2] : "");
                return 1000;
            case "back":
                if (popup != null && popup.isShowing()) popup.dismiss();
                else if (last.controller == null) close(screens.size() - 1);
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
                int code = arg.isEmpty() ? Activity.RESULT_OK : Integer.parseInt(arg);
                if (last.controller == null) {
                    last.resultCode = code;
                    last.resultData = data;
                    close(screens.size() - 1);
                } else {
                    top.setResult(code, data);
                    top.finish();
                }
                return 500;
            case "permit":
                for (Screen s : screens) {
                    if (s.controller == null) continue;
                    String[] asked = AppRun.answerPermissions(s.controller.get(), arg.equals("yes"));
                    if (asked != null) say((arg.equals("yes") ? "granted: " : "refused: ") + String.join(", ", asked));
                }
                return 500;
            case "link":
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setComponent(screens.get(0).intent.getComponent()), null);
                return 500;
            case "go":
                WebView page = webView(top.getWindow().getDecorView());
                if (page == null) throw new IllegalArgumentException("no web page on " + top.getClass().getSimpleName());
                WebViewClient client = shadowOf(page).getWebViewClient();
                if (client == null || !client.shouldOverrideUrlLoading(page, link(arg))) page.loadUrl(arg);
                return 1000;
            case "leave":
                if (last.controller != null && !away) last.controller.userLeaving().topActivityResumed(false).pause().stop();
                away = true;
                return 500;
            case "return":
                if (last.controller != null && away) last.controller.restart().resume().topActivityResumed(true);
                away = false;
                return 500;
            case "restart":
                for (int i = screens.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> controller = screens.remove(i).controller;
                    if (controller == null) continue;
                    if (i == screens.size() && !away) controller.topActivityResumed(false).pause().stop();
                    controller.destroy();
                }
                away = false;
                launch();
                return 500;
            case "rotate":
                boolean land = arg.equals("land");
                RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
                // the orientation sensor: gravity along the device's x axis when it lies on its side, along y upright
                shadowOf(top.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                        .setValues(land ? new float[]{-9.81f, 0, 0} : new float[]{0, 9.81f, 0}).build());
                if (last.controller != null) last.controller.configurationChange();
                return 500;
            case "pip":
                boolean pip = arg.equals("on");
                ReflectionHelpers.setField(shadowOf(top), "isInPictureInPictureMode", pip);
                ReflectionHelpers.callInstanceMethod(top, "dispatchPictureInPictureModeChanged",
                        ReflectionHelpers.ClassParameter.from(boolean.class, pip),
                        ReflectionHelpers.ClassParameter.from(Configuration.class, top.getResources().getConfiguration()));
                return 500;
            case "camera":
                if (!new File(arg).isFile()) throw new IllegalArgumentException("no file " + arg);
                DeviceCamera.sees = new File(arg);
                return 0;
            case "sound":
                AppRun.sound(Long.parseLong(arg));
                return 500;
            case "location":
                AppRun.location(top, Double.parseDouble(arg), Double.parseDouble(w[2]));
                return 0;
            case "wait":
                return Long.parseLong(arg);
            case "media":
                long ms = w.length > 2 ? (long) (Double.parseDouble(w[2]) * 1000) : 0;
                if (arg.contains("://")) {
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(arg), new ShadowMediaPlayer.MediaInfo((int) ms, 300));
                    return 0;
                }
                File kept = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + new File(arg).getName());
                kept.getParentFile().mkdirs();
                Files.copy(Paths.get(arg), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (ms > 0) AppRun.video(kept.getPath(), ms);
                MediaStoreProvider.FILES.put(kept, ms);
                say("media: " + kept);
                return 0;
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
            DeviceCamera.preview();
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
        for (; scripts < PageWebView.scripts.size(); scripts++) {
            say("js: " + PageWebView.scripts.get(scripts));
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
            if (screens.get(i).controller != null && screens.get(i).controller.get().isFinishing()) close(i);
        }
    }

    /**
     * Starts the screen an intent names: this app's as its launch mode says (a single-task screen already open, or a
     * single-top one on top, hears the intent instead), or another app's, which is only shown until it is finished.
     */
    private void open(Intent intent, Activity requester) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            say("permission asked: " + String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            return;
        }
        Screen screen = new Screen();
        screen.requester = requester;
        screen.intent = intent;
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            say("screen (other app): " + other(intent));
            cover(screen, null);
            return;
        }
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> open = screens.get(i).controller;
            if (open == null || open.get().getClass() != type) continue;
            if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || (singleTop && i == screens.size() - 1)) {
                say("new intent: " + type.getName() + " " + extras(intent));
                while (screens.size() - 1 > i) {
                    Screen above = screens.get(screens.size() - 1);
                    if (above.controller != null) above.controller.get().finish();
                    close(screens.size() - 1);
                }
                if (away) open.restart().newIntent(intent).resume().topActivityResumed(true);
                else open.pause().newIntent(intent).resume();
                away = false;
                return;
            }
        }
        say("screen: " + type.getName() + " " + extras(intent));
        cover(screen, type);
    }

    /** The new screen comes on top: the one it covers loses the top, pauses, and stops once the new one shows. */
    private void cover(Screen screen, Class<? extends Activity> type) {
        ActivityController<? extends Activity> below = screens.isEmpty() || away ? null : screens.get(screens.size() - 1).controller;
        if (below != null) below.topActivityResumed(false).pause();
        away = false;
        screens.add(screen);
        if (type != null) screen.controller = Robolectric.buildActivity(type, screen.intent).setup();
        if (below != null) below.stop();
    }

    /** Ends the screen at i with its result: from the top, the one below comes back (restarted, hears the result, resumes). */
    private void close(int i) {
        Screen s = screens.remove(i);
        Activity activity = s.controller == null ? null : s.controller.get();
        int code = activity == null ? s.resultCode : shadowOf(activity).getResultCode();
        Intent data = activity == null ? s.resultData : shadowOf(activity).getResultIntent();
        say("closed: " + (activity == null ? "other app's " + s.intent.getAction() : activity.getClass().getName())
                + " result " + code + (data == null ? "" : " " + extras(data)));
        boolean wasTop = i == screens.size() && !away;
        if (wasTop && s.controller != null) s.controller.topActivityResumed(false).pause();
        ActivityController<? extends Activity> below = wasTop ? screens.get(screens.size() - 1).controller : null;
        if (below != null) below.restart();
        if (s.requester != null) shadowOf(s.requester).receiveResult(s.intent, code, data);
        if (below != null) below.resume().topActivityResumed(true);
        if (s.controller != null) (wasTop ? s.controller.stop() : s.controller).destroy();
    }

    /** This app's top screen (under another app's screen, the one it covers). */
    private Activity top() {
        for (int i = screens.size() - 1; ; i--) {
            if (screens.get(i).controller != null) return screens.get(i).controller.get();
        }
    }

    private CordovaActivity cordova() {
        return (CordovaActivity) screens.get(0).controller.get();
    }

    /** The shown system WebView in a screen (the X5 views draw with one inside). */
    private static WebView webView(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The user's finger on the item at position n of a list or grid: an AdapterView's item click, a click on a
     * RecyclerView's item, or on the n-th view of another layout (a row of thumbnails).
     */
    private static void item(View list, int n) {
        if (list instanceof AdapterView) {
            AdapterView<?> items = (AdapterView<?>) list;
            if (n < 0 || n >= items.getCount()) throw new IllegalArgumentException("no item " + n + " of " + items.getCount());
            items.setSelection(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            items.performItemClick(items.getChildAt(n - items.getFirstVisiblePosition()), n, items.getItemIdAtPosition(n));
            return;
        }
        if (list instanceof RecyclerView) {
            RecyclerView grid = (RecyclerView) list;
            grid.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(n);
            if (holder == null) throw new IllegalArgumentException("no item " + n + " of " + grid.getAdapter().getItemCount());
            holder.itemView.performClick();
            return;
        }
        View child = ((ViewGroup) list).getChildAt(n);
        if (child == null) throw new IllegalArgumentException("no item " + n + " of " + ((ViewGroup) list).getChildCount());
        child.performClick();
    }

    /** A tapped link to url in the page's main frame. */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Where the user looks for a view: a showing popup, a showing dialog, then the top screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The view of that id name: in a showing popup, a showing dialog, then the top screen. */
    private View find(String name) {
        Activity top = top();
        List<View> roots = roots();
        for (String pkg : new String[]{top.getPackageName(), "com.zxy.studentapp", "android"}) {
            int id = top.getResources().getIdentifier(name, "id", pkg);
            for (View root : roots) {
                View view = id == 0 ? null : root.findViewById(id);
                if (view != null) return view;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getSimpleName());
    }

    /**
     * The text field the user types into: on a showing popup, a showing dialog, then the top screen, the one with the
     * focus, else the first shown (which the user's tap focuses).
     */
    private TextView field() {
        for (View root : roots()) {
            View focused = root.findFocus();
            TextView field = focused instanceof TextView && focused.onCheckIsTextEditor() ? (TextView) focused : field(root);
            if (field == null) continue;
            field.requestFocus();
            return field;
        }
        throw new IllegalArgumentException("no text field on " + top().getClass().getSimpleName());
    }

    private static TextView field(View view) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && view.onCheckIsTextEditor()) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView field = field(((ViewGroup) view).getChildAt(i));
            if (field != null) return field;
        }
        return null;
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

    private static String other(Intent intent) {
        return intent.getAction() + " " + intent.getDataString() + (intent.getType() == null ? "" : " " + intent.getType()) + " " + extras(intent);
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
