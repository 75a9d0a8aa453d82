/*
 * Drives a whole live-class session in Robolectric against a MockWebServer that stands in for the
 * score, collect and chat endpoints. The test fills Constants with share data pointing at the
 * server, registers the module and opens WatchActivity through the launcher. It then works through
 * the screen in order: player controls, marquee, danmaku, questions tab, score, collect and share.
 * Several later steps depend on earlier ones, such as the server's request count and the first
 * recorded POST body. tearDown clears the static share state and stops the server, so each run
 * starts fresh.
 */
package com.pelvador.uilibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.view.share.Constants;
import com.pelvador.uilibs.util.DanmuView;
import com.pelvador.uilibs.util.MarqueeView;
import com.pelvador.uilibs.watch.WatchActivity;
import com.zxy.video.danmuku.controller.DrawHandler;
import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.video.danmuku.danmaku.model.DanmakuTimer;

import org.json.JSONObject;
import com.zxy.studentapp.business.live.PelvadorMiddleLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Watching a live class: the player plays with the stream's renditions, the marquee runs, chat
 * comes back as danmaku, a question is listed, and the detail tab collects, rates and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {
    /**
     * Each test gets its own server, started in setUp and shut down in tearDown; every URL handed
     * to the screen is taken from it.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Bodies of POST requests, in arrival order; the collect check at the end reads the first one.
     */
    private final List<String> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A dispatcher answers by inspecting each request rather than from a queue, so the number
        // and order of requests the screen makes do not matter.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only paths under "/score/" get a score of 8, which is what the score label later
                // shows as "8.0"; a request to bare "/score" would fall through to the branches
                // below.
                if (request.getPath().startsWith("/score/")) return new MockResponse().setBody("{\"score\":8}");
                // Any other POST is recorded and answered with an id, which is enough for the
                // collect call to be treated as a success.
                if (request.getMethod().equals("POST")) {
                    posted.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"id\":\"k1\"}");
                }
                // Everything else gets an empty body.
                return new MockResponse().setBody("");
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // packageShareInfo leaves share data in static Constants fields; nulling scoreArgs keeps
        // it from carrying over into later tests in the same JVM.
        Constants.scoreArgs = null;
        server.shutdown();
    }

    /**
     * Clicking the opener shows an AlertDialog whose view is an EditText; the helper types the
     * text, presses the positive button and lets LiveCourse.idle run what the send queued.
     */
    private static void send(View opener, String text) {
        opener.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveCourse.idle();
    }

    @Test
    public void watchesALiveClass() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The collect and score URLs both point at this server, and the businessId is what the
        // collect request body is later checked for.
        Constants.packageShareInfo(null, null, null, new JSONObject().put("collectUrl", server.url("/collect")).put("businessId", "c-w-live"),
                new JSONObject().put("getScoreUrl", server.url("/score"))
                .put("postScoreUrl", server.url("/score")).put("id", "c-w-live").put("type", 1));
        PelvadorMiddleLauncher.getInstance().register(caller.getApplicationContext());
        PelvadorMiddleLauncher.getInstance().startPcWatch(caller, LiveCourse.config("w-live", "u2", server.url("/collect").toString()));
        WatchActivity watch = LiveCourse.started(caller, WatchActivity.class);

        // The UHD rendition button is visible, showing that the stream's renditions reached the
        // player.
        assertEquals(View.VISIBLE, watch.findViewById(R.id.radio_btn_uhd).getVisibility());
        assertEquals(R.drawable.pelvador_icon_live_pause,
                shadowOf(watch.findViewById(R.id.click_rtmp_watch).getBackground()).getCreatedFromResId());
        MarqueeView marquee = watch.findViewById(R.id.pelvador_marquee_view);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertEquals("Fractions week", marquee.getText().toString());

        List<String> danmaku = new ArrayList<>();
        ((DanmuView) watch.findViewById(R.id.sv_danmaku)).setCallback(new DrawHandler.Callback() {
            public void prepared() { }
            public void updateTimer(DanmakuTimer timer) { }
            public void danmakuShown(BaseDanmaku d) { danmaku.add(d.text.toString()); }
            public void drawingFinished() { }
        });
        // The danmaku callback is set before sending, so the shown item is caught when the view
        // draws it.
        send(watch.findViewById(R.id.pelvador_danmu_tv), "hello all");
        // Two seconds of main-looper time let the danmaku view draw the item and call
        // danmakuShown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[hello all]", danmaku.toString());

        ((ViewGroup) watch.findViewById(R.id.watch_tabs)).getChildAt(1).performClick();
        send(watch.findViewById(R.id.text_chat_content), "Why flip the second fraction?");
        ExpandableListView questions = watch.findViewById(R.id.lv_chat);
        ExpandableListAdapter adapter = questions.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        // A null convertView makes the adapter inflate a new row; endsWith is used because the
        // content may carry text before the question.
        TextView question = adapter.getGroupView(0, true, null, questions).findViewById(R.id.question_content);
        assertTrue(question.getText().toString().endsWith("Why flip the second fraction?"));

        TextView score = watch.findViewById(R.id.score_text);
        LiveCourse.waitFor(() -> score.getText().toString().startsWith("8.0"));
        // The dispatcher's score 8 is shown as "8.0" followed by the scored suffix string.
        assertEquals("8.0" + watch.getString(R.string.pelvador_scored), score.getText().toString());
        // posted.get(0) below is taken to be the collect request, so this relies on neither of the
        // first two requests being a POST.
        LiveCourse.waitFor(() -> server.getRequestCount() == 2);
        watch.findViewById(R.id.live_detail_collect).performClick();
        String collected = watch.getString(R.string.pelvador_collect_suc);
        LiveCourse.waitFor(() -> ShadowToast.showedToast(collected));
        assertTrue(ShadowToast.showedToast(collected));
        assertTrue(posted.get(0), posted.get(0).contains("businessId=c-w-live"));

        watch.findViewById(R.id.live_detail_share).performClick();
        // The share panel is a PopupWindow, so it is found through the application shadow rather
        // than the activity.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertNotNull(share.getContentView().findViewById(com.zxy.studentapp.R.id.wrapper));
    }
}
