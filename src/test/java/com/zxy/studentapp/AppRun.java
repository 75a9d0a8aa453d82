package com.zxy.studentapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gensee.entity.ChatMsg;
import com.gensee.pdu.PduDoc;
import com.gensee.room.LocalRoom;
import com.gensee.routine.UserInfo;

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
import java.util.function.Consumer;
import java.util.function.Predicate;

import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.room.VssRoomManager;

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

    /** One touch event on the view, at x, y in its own pixels, of a gesture that went down at downTime. */
    public static void touch(View view, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger pressed at the start, moved in 10 steps to the end and, if lift, lifted. */
    public static void swipe(View view, float x0, float y0, float x1, float y1, boolean lift) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x0, y0, down);
        for (int i = 1; i <= 10; i++) touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, down);
        if (lift) touch(view, MotionEvent.ACTION_UP, x1, y1, down);
    }

    /**
     * The live room's host speaks in the room of that id, as the stand-ins let the server side: in the pelvador room
     * entered (its webinar id) a message of its IM channel, the room message's JSON (e.g.
     * {"type":"vrtc_connect_invite","target_id":"u1"}); in a Gensee room (the class's webCastId) one of "chat TEXT",
     * "video on|off", "doc on|off" (a document opens / the last one closes), "rollcall SECONDS", "invite MEDIATYPE on|off".
     */
    public static void host(String room, String message) {
        ResponseRoomInfo entered = VssRoomManager.getInstance().getRoomInfo();
        if (entered != null && entered.webinar_id.equals(room)) {
            VssRoomManager.getInstance().receive(new ResponseImMessageInfo("room", message, null));
            return;
        }
        LocalRoom gensee = LocalRoom.find(room);
        if (gensee == null) throw new IllegalArgumentException("no one is in room " + room);
        String[] w = message.split(" ", 2);
        String arg = w.length > 1 ? w[1] : "";
        boolean on = arg.endsWith("on");
        switch (w[0]) {
            case "chat":
                UserInfo host = new UserInfo();
                host.setName("host");
                ChatMsg chat = new ChatMsg();
                chat.setContent(arg);
                chat.setRichText(arg);
                gensee.chat(host, chat);
                return;
            case "video":
                everyone(gensee, member -> member.onVideo(on));
                return;
            case "doc":
                PduDoc doc = on ? new PduDoc() : gensee.docs.get(gensee.docs.size() - 1);
                if (on) gensee.docs.add(doc);
                everyone(gensee, member -> member.onDoc(doc, on));
                if (!on) LocalRoom.post(() -> gensee.docs.remove(doc));
                return;
            case "rollcall":
                everyone(gensee, member -> member.onRollcall(Integer.parseInt(arg)));
                return;
            case "invite":
                everyone(gensee, member -> member.onInvite(Integer.parseInt(arg.split(" ")[0]), on));
                return;
            default:
                throw new IllegalArgumentException("no host message " + message);
        }
    }

    private static void everyone(LocalRoom room, Consumer<LocalRoom.Member> event) {
        for (LocalRoom.Member member : room.members) LocalRoom.post(() -> event.accept(member));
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
