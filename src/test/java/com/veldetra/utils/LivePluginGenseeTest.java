/*
 * The test plays the page: it sends LivePlugin actions, with startLive's long positional argument
 * list, and reads the plugin's JSON messages grouped by their "code" field. A MockWebServer
 * dispatcher answers each path from the bodies map and logs every request, so tests check both
 * replies and server traffic. AppRun.host and LocalRoom drive the room side. The plugin works on
 * HTTP and plugin threads, so every check goes through await. await idles the main looper and
 * sleeps until its condition holds or ten seconds pass.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.gensee.fastsdk.core.GSLive;
import com.gensee.qa.QaAnswer;
import com.gensee.room.LocalRoom;
import com.gensee.routine.UserInfo;
import com.zxy.gensee.R;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live-class jobs of the Gensee module, each through LivePlugin (as config.xml loads it), GenseeMiddleBusiness and
 * GenseeBusinessImpl; a MockWebServer answers the class details, the Gensee stand-in keeps the rooms, and the test
 * plays the page and the class organizer.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePluginGenseeTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Maps a request path to its response body. Any path without an entry gets a 404.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Each request as "METHOD path body", for example "POST /judge/lecture-1 genseeId=lecture-1"
     * for the lecturer check.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Every message the plugin sends to the page, parsed as JSON. The list is concurrent because
     * plugin threads add to it while await reads it.
     */
    private final List<JSONObject> messages = new CopyOnWriteArrayList<>();
    private ActivityController<TestCordovaActivity> controller;
    private TestCordovaActivity activity;
    private LivePlugin plugin;
    private CallbackContext page;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request is logged before the body lookup, so requests answered with 404 are
                // recorded too.
                requests.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
                String body = bodies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        controller = Robolectric.buildActivity(TestCordovaActivity.class).setup();
        activity = controller.get();
        plugin = (LivePlugin) activity.appView.getPluginManager().getPlugin("LivePlugin");
        // Tied to the activity's web view, but sendPluginResult is overridden so results land in
        // messages. A message that is not JSON fails the test.
        page = new CallbackContext("live", activity.appView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                try {
                    messages.add(new JSONObject(result.getStrMessage()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // LightCache keeps the preferences of the first application it saw; let the next test's application bind its own.
        Field prefs = LightCache.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(LightCache.getInstance(activity), null);
    }

    @Test
    public void lecturerJoinsTheRtSdkRoom() throws Exception {
        // Status 2 with playTerminal 0 and a lecturer check answering true takes the lecturer path
        // into the room.
        startLive("lecture-1", 2, 0, true, false);

        // Joining means the room holds exactly one member and the join-success toast has shown.
        await(() -> LocalRoom.find("lecture-1") != null && LocalRoom.find("lecture-1").members.size() == 1
                && ShadowToast.showedToast(activity.getString(R.string.join_suc)));
        // The code "1" message carries the class's webCastId in its data.
        assertEquals("lecture-1", codes("1").get(0).getJSONObject("data").getString("webCastId"));
        assertEquals(View.VISIBLE, view(R.id.live_player_layout).getVisibility());
        assertTrue(requests.contains("POST /judge/lecture-1 genseeId=lecture-1"));
    }

    @Test
    public void viewerJoinsThePlayerAndGetsTheRoomsEvents() throws Exception {
        startLive("view-1", 2, 0, false, false);
        await(() -> ShadowToast.showedToast(activity.getString(R.string.join_suc)));
        assertEquals(View.VISIBLE, view(R.id.live_player_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.live_con_wrapper).getVisibility());

        // The host posts a chat and turns video on. The chat must arrive as a code "3" message,
        // and the video must hide the no-data tip.
        AppRun.host("view-1", "chat welcome");
        AppRun.host("view-1", "video on");
        await(() -> !codes("3").isEmpty() && view(R.id.no_data_tip).getVisibility() == View.INVISIBLE);
        JSONObject chat = codes("3").get(0).getJSONObject("data");
        assertEquals("welcome", chat.getString("chatMsg"));
        assertEquals("host", chat.getJSONObject("userInfo").getString("name"));
    }

    @Test
    public void appLiveOpensTheFastSdkToWatchOrToPublishAndReportsTheStatus() throws Exception {
        controller.pause().resume();
        // playTerminal 1 with status 2 makes the plugin open the fast SDK to watch. The watch
        // intent carries the attendee token as joinPwd and publish false.
        startLive("app-1", 2, 1, false, false);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(GSLive.ACTION_LIVE, watch.getAction());
        assertFalse(watch.getBooleanExtra("publish", true));
        assertEquals("attendee", watch.getStringExtra("joinPwd"));
        assertEquals(1, codes("5").size());

        // The enter URL is a prefix the plugin completes with the id. A JSON answer here lets
        // publishing go on, unlike the "Bad Gateway" answer in the next test.
        bodies.put("/enter/pub-1", "{}");
        // Status 1 with mobilePublish true publishes with the organizer token. Each fast-SDK start
        // adds one code "5" message, two so far.
        startLive("pub-1", 1, 0, false, true);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertTrue(publish.getBooleanExtra("publish", false));
        assertEquals("organizer", publish.getStringExtra("joinPwd"));
        assertEquals(2, codes("5").size());
        // Publishing reports playTerminal=1 to the status URL, which is likewise completed with
        // the id.
        await(() -> requests.contains("PUT /status/pub-1 playTerminal=1"));

        controller.pause().resume();
        // A pause and resume after publishing must report playTerminal=0 and send exactly one code
        // "16" message.
        await(() -> requests.contains("PUT /status/pub-1 playTerminal=0") && codes("16").size() == 1);
    }

    @Test
    public void publishingFailsWhenTheEnterAnswerIsNotJson() throws Exception {
        bodies.put("/enter/pub-2", "Bad Gateway");
        startLive("pub-2", 1, 0, false, true);
        // A non-JSON enter answer must give one code "0" message, reset playTerminal to 0 and open
        // no fast SDK.
        await(() -> codes("0").size() == 1 && requests.contains("PUT /status/pub-2 playTerminal=0"));
        assertTrue(codes("5").isEmpty());
    }

    @Test
    public void publisherOfAClassAlreadyLiveFromTheAppIsAskedToWatch() throws Exception {
        // A class already live from the app (status 2, playTerminal 1) with mobilePublish true
        // shows the crowded prompt instead of publishing. Its right button leads to watching with
        // the attendee token.
        startLive("full-1", 2, 1, false, true);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(activity.getString(R.string.gensee_crowded_tip),
                ((TextView) prompt.findViewById(R.id.score_content_tv)).getText().toString());

        prompt.findViewById(R.id.score_right_btn).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("attendee", shadowOf(activity).getNextStartedActivity().getStringExtra("joinPwd"));
        assertEquals(1, codes("5").size());
    }

    @Test
    public void replayPlaysSeeksAndPagesTheHistoryToJs() throws Exception {
        // The clock moves 60 seconds while the recording room is open. The replay later shows this
        // as its total of 00:01:00.
        LocalRoom recording = LocalRoom.open("vod-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Twelve chat lines and one question with one answer. The replay must page all 12 chats to
        // JS as code "3" and the answered question as code "4".
        for (int i = 0; i < 12; i++) AppRun.host("vod-1", "chat line " + i);
        recording.ask(organizer(), "q1", "Any questions?").getQaAnswerList().add(answer("None"));
        // Status 3 is the ended-class case. It answers a code "1" message before vod is sent.
        startLive("ended-1", 3, 0, false, false);
        await(() -> codes("1").size() == 1);

        // vod gets an empty first argument, a password and the recording's id.
        send("vod", "", "pwd", "vod-1");
        await(() -> codes("3").size() == 12 && codes("4").size() == 1);
        assertEquals("line 11", codes("3").get(11).getJSONObject("data").getString("chatMsg"));
        assertEquals("None", codes("4").get(0).getJSONObject("data").getString("strAnswerContent"));
        await(() -> "00:01:00".equals(text(R.id.vod_total)));

        SeekBar seekBar = (SeekBar) view(R.id.vod_progress);
        // With a 60-second recording, progress 50 is expected to seek to about 30 seconds. So 50
        // is half the bar's scale, and up to 2 seconds of playback are allowed afterwards.
        seekBar.setProgress(50);
        // The seek is started by calling the listener's onStopTrackingTouch, as when the user lets
        // go of the thumb.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        await(() -> text(R.id.vod_current).matches("00:00:3[0-2]"));
        assertTrue(seekBar.getProgress() >= 50);
    }

    @Test
    public void chatQuestionsDocumentsToastCollectAndLeave() throws Exception {
        startLive("room-6", 2, 0, false, false);
        await(() -> LocalRoom.find("room-6") != null && !LocalRoom.find("room-6").members.isEmpty());

        // chatLive takes the text and a message id, which comes back as msgId. qaLive takes the
        // question text.
        send("chatLive", "hello", "m1");
        send("qaLive", "why?");
        await(() -> !codes("3").isEmpty() && codes("4").size() == 2 && codes("8").size() == 2);
        assertEquals("m1", codes("3").get(0).getJSONObject("data").getString("msgId"));
        assertEquals("why?", codes("4").get(1).getJSONObject("data").getString("strQuestionContent"));

        // Switching the document on, then sending hideDoc false, must make the small area visible.
        AppRun.host("room-6", "doc on");
        idle();
        send("hideDoc", false);
        await(() -> view(R.id.live_small_area).getVisibility() == View.VISIBLE);
        send("toast", "note");
        await(() -> ShadowToast.showedToast("note"));
        // getCollect true must switch the collect icon to its collected drawable.
        send("getCollect", true);
        await(() -> drawable(R.id.live_collect) == R.drawable.collected);

        // Leaving must give one code "7" message, hide the player, give at least one code "11"
        // message and empty the room.
        send("leaveLive");
        await(() -> codes("7").size() == 1 && view(R.id.live_player_layout).getVisibility() == View.INVISIBLE);
        assertTrue(codes("11").size() >= 1);
        assertTrue(LocalRoom.find("room-6").members.isEmpty());
    }

    @Test
    public void overlayControlsHandUpSignInInviteAndFullScreen() throws Exception {
        startLive("room-7", 2, 0, false, false);
        await(() -> LocalRoom.find("room-7") != null && !LocalRoom.find("room-7").members.isEmpty());

        // Raising the hand switches the icon to the hand-down drawable and shows the success
        // toast.
        view(R.id.handup).performClick();
        await(() -> drawable(R.id.handup) == R.drawable.gensee_handdown);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.hand_up_suc)));

        // A roll call shows the sign-in view. Clicking its button must toast the sign-in text and
        // hide the view.
        AppRun.host("room-7", "rollcall 30");
        await(() -> view(R.id.signin_view).getVisibility() == View.VISIBLE);
        view(R.id.signin_btn).performClick();
        await(() -> ShadowToast.showedToast("签到成功"));
        assertEquals(View.GONE, view(R.id.signin_view).getVisibility());

        // The invitation is accepted once, which shows the disconnect button, and then declined,
        // which leaves it invisible. Each round waits for the countdown text ending "s)" before
        // clicking.
        for (boolean accept : new boolean[]{true, false}) {
            AppRun.host("room-7", "invite 1 on");
            await(() -> invite() != null);
            View dialog = invite().getWindow().getDecorView();
            assertEquals(String.format(activity.getString(R.string.alert_dialog_show_invite), "语音"),
                    ((TextView) dialog.findViewById(R.id.score_content_tv)).getText().toString());
            await(() -> ((TextView) dialog.findViewById(R.id.score_right_btn)).getText().toString().endsWith("s)"));
            dialog.findViewById(accept ? R.id.score_right_btn : R.id.score_left_btn).performClick();
            int mic = accept ? View.VISIBLE : View.INVISIBLE;
            await(() -> view(R.id.disconnect).getVisibility() == mic);
        }

        // Full screen must request landscape. The test then hands the activity a landscape
        // configuration itself, after which the exit icon and FLAG_FULLSCREEN are expected.
        view(R.id.full_screen).performClick();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        assertEquals(R.drawable.gensee_exit_full, drawable(R.id.full_screen));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    /** The page's startLive: the class's detail and lecturer check are served by the MockWebServer. */
    private void startLive(String id, int status, int playTerminal, boolean lecturer, boolean mobilePublish) throws Exception {
        // The detail body gives status, playTerminal, the tokens and webCastId. The judge path
        // answers "true" or "false", and the status path answers an empty object.
        bodies.put("/detail/" + id, new JSONObject().put("status", status).put("playTerminal", playTerminal)
                .put("attendeeJoinUrl", "https://site.example/training/" + id).put("webCastId", id)
                .put("attendeeToken", "attendee").put("clientAttendeeToken", "client").put("organizerToken", "organizer")
                .put("coverPath", "").toString());
        bodies.put("/judge/" + id, String.valueOf(lecturer));
        bodies.put("/status/" + id, "{}");
        // The arguments are positional. The status URL is a prefix the plugin completes with the
        // id, while the judge URL already ends in the id.
        send("startLive", url("/access"), url("/detail/" + id), "0", id, "cookie", "Ann", "", url("/"), "1", "",
                mobilePublish, url("/status/"), "u1", url("/judge/" + id), 1001, url("/enter"), 0.1);
    }

    private void send(String action, Object... args) throws Exception {
        // Building the JSONArray from a list keeps booleans and numbers as typed JSON values
        // rather than strings.
        plugin.execute(action, new CordovaArgs(new JSONArray(Arrays.asList(args))), page);
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private static UserInfo organizer() {
        UserInfo teacher = new UserInfo();
        teacher.setName("Teacher");
        teacher.setId(7);
        return teacher;
    }

    private static QaAnswer answer(String text) {
        QaAnswer answer = new QaAnswer();
        answer.setStrAnswerContent(text);
        answer.setStrAnswerOwnerName("Teacher");
        return answer;
    }

    private List<JSONObject> codes(String code) {
        List<JSONObject> found = new ArrayList<>();
        // optString gives "" for a message without a code, so no code used by the tests matches
        // it.
        for (JSONObject message : messages) if (code.equals(message.optString("code"))) found.add(message);
        return found;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int drawable(int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons compare
        // directly with R.drawable ids.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private void idle() {
        // Advances the main looper's clock by 50 ms and runs whatever falls due, including delayed
        // tasks such as countdowns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper (and its clock) while the HTTP and plugin threads work, until ok holds. */
    private void await(BooleanSupplier ok) throws InterruptedException {
        // A 10-second wall-clock limit. A failure dumps every message and request to show how far
        // the flow got.
        long end = System.currentTimeMillis() + 10_000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; messages: " + messages + "; requests: " + requests);
            idle();
            Thread.sleep(20);
        }
    }

    /** The latest invitation dialog showing, whatever other dialog shows last. */
    private static android.app.Dialog invite() {
        // Picks a shown dialog that contains the score_content_tv view, which the invitation
        // dialog has.
        return AppRun.shownDialog(shown -> shown.findViewById(R.id.score_content_tv) != null);
    }
}
