package com.zxy.studentapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/** The app as the job tests run it: the launcher MainActivity started, its plugins reached by config.xml's names. */
public class AppRun {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public AppRun() {
        microphone();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The device's microphone: silence at the real rate of the app's 16 kHz 16-bit mono recording (32 bytes a millisecond). */
    public static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(Math.max(1, sizeInBytes / 32));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }

    /** The device's external storage: one volume, holding the shared folders (DCIM, ...), to which the app has all-files access. */
    public static File storage() {
        Application app = RuntimeEnvironment.getApplication();
        File volume = ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageDirectory(volume.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(volume.toPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return volume;
    }

    /**
     * The device's decoder reads the video at path, ms long: its duration, and a frame at each millisecond, a plain
     * red picture, 20 steps brighter each second.
     */
    public static void video(String path, long ms) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        Bitmap frame = null;
        for (long at = 0; at <= ms; at++) {
            if (at % 1000 == 0) {
                frame = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.rgb((int) ((at / 1000 + 1) * 20 % 256), 0, 0));
            }
            ShadowMediaMetadataRetriever.addFrame(path, at * 1000, frame);
        }
    }

    /**
     * The user answers the permission prompt the activity shows (all granted, or all refused), as the system hands
     * the answer back; gives the permissions asked, or null when none are.
     */
    public static String[] answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return null;
        ReflectionHelpers.setField(shadowOf(activity), "lastRequestedPermission", null);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        return request.requestedPermissions;
    }

    /** The next request the server gets, the app running up to ten seconds for it. */
    public static RecordedRequest request(MockWebServer server) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null) return request;
            run(10);
        }
        throw new AssertionError("no request");
    }

    /** The latest dialog still showing that matches, whatever other dialog shows after it; null when none does. */
    public static Dialog shownDialog(Predicate<Dialog> match) {
        Dialog found = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && match.test(shown)) found = shown;
        }
        return found;
    }

    /** Sends the action with its JSON arguments as the page would; its answers come to the returned callback. */
    public Answers send(String service, String action, String args) throws Exception {
        Answers answers = new Answers();
        assertTrue(activity.appView.getPluginManager().getPlugin(service).execute(action, args, answers));
        return answers;
    }

    /** Lets the app's threads and main looper work for about ms milliseconds. */
    public static void run(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A page callback: keeps every result, from any thread. */
    public class Answers extends CallbackContext {
        public final List<PluginResult> results = new CopyOnWriteArrayList<>();
        private int read;

        Answers() {
            super("page", activity.appView);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            results.add(result);
        }

        /** The next result, the app running up to ten seconds for it. */
        public PluginResult nextResult() throws InterruptedException {
            for (int i = 0; i < 1000 && results.size() <= read; i++) run(10);
            assertTrue("no answer", results.size() > read);
            return results.get(read++);
        }

        /** The next answer's text (a string as sent, anything else as JSON). */
        public String next() throws InterruptedException {
            PluginResult result = nextResult();
            return result.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? result.getStrMessage() : result.getMessage();
        }
    }
}
