package com.zxy.studentapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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

    /** Until then (System.currentTimeMillis()) the microphone hears a loud sound. */
    private static volatile long loudUntil;

    /**
     * The device's microphone at the real rate of the app's 16 kHz 16-bit mono recording (32 bytes a millisecond):
     * silence, or a loud sound (a square wave of ±20000) while sound(ms) lasts.
     */
    public static void microphone() {
        loudUntil = 0;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                short[] samples = new short[sizeInBytes / 2];
                readInShortArray(samples, 0, samples.length, isBlocking);
                for (int i = 0; i < samples.length; i++) {
                    audioData[offsetInBytes + 2 * i] = (byte) samples[i];
                    audioData[offsetInBytes + 2 * i + 1] = (byte) (samples[i] >> 8);
                }
                return sizeInBytes;
            }

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(Math.max(1, sizeInShorts / 16));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                boolean loud = System.currentTimeMillis() < loudUntil;
                for (int i = 0; i < sizeInShorts; i++) audioData[offsetInShorts + i] = (short) (loud ? (i % 2 == 0 ? 20000 : -20000) : 0);
                return sizeInShorts;
            }
        });
    }

    /** The microphone (see microphone()) hears a loud sound for the next ms milliseconds. */
    public static void sound(long ms) {
        loudUntil = System.currentTimeMillis() + ms;
    }

    /** The device's GPS is on and has a fix at that latitude and longitude. */
    public static void location(Context context, double latitude, double longitude) {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locations).simulateLocation(here);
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
