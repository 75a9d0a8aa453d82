/*
 * Tests the rating popup and its `ScoreController` against a local `MockWebServer`. `args` builds
 * the JSON config that points the get and post URLs at that server. Queued responses are handed
 * out in the order the requests arrive. Replies are delivered through the main looper, so
 * `waitFor` sleeps and drains the looper until the expected view state or callback value appears.
 */
package com.alritec.commonlib.view.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.view.MotionRatingbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The rating popup: a stored score shows read-only; a new score is sent and the average comes back. */
@RunWith(RobolectricTestRunner.class)
public class ScorePopwindowTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server and its
     * own response queue.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Started before any `args` call, so the URLs that `args` builds point at this running
        // server.
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LightCache.getInstance(activity).set("languageKey", "");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the config. `id` `c1` shows up in the request paths and bodies, `type` picks the
     * request form, and `businessType` 4 is expected in the type 1 form body.
     */
    private String args(int type) {
        return "{\"getScoreUrl\":\"" + server.url("/score/get") + "\",\"postScoreUrl\":\"" + server.url("/score/post")
                + "\",\"id\":\"c1\",\"type\":" + type + ",\"businessType\":4}";
    }

    private View show(AtomicInteger avg) {
        // Every `show` builds the popup with type 0. The popup hands the average score back
        // through `avg::set`.
        new ScorePopwindow(activity, activity.getWindow().getDecorView(), args(0), avg::set);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /**
     * Polls at most 400 times with 50 ms sleeps, so about 20 seconds, and drains the main looper
     * after each sleep. It returns quietly on timeout, and the assertion that follows reports the
     * failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aStoredScoreShowsReadOnly() throws Exception {
        // The single queued reply answers the popup's first GET. A body with a score means the
        // user has already rated.
        server.enqueue(new MockResponse().setBody("{\"score\":8}"));
        View view = show(new AtomicInteger());
        View left = view.findViewById(R.id.score_left_btn);

        // A hidden left button marks the read-only view of a stored score.
        waitFor(() -> left.getVisibility() == View.GONE);
        assertEquals(View.GONE, left.getVisibility());
        // The GET path is the get URL with `/` and the id appended.
        assertEquals("/score/get/c1", server.takeRequest().getPath());
        assertEquals(activity.getString(R.string.score_scan_score_title),
                ((TextView) view.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aNewScoreIsSentAndTheAverageComesBack() throws Exception {
        // The replies are used in order: the empty body answers the opening GET, so there is no
        // stored score. The `avgScore` 7 body answers the PUT, and the third reply covers any
        // request that comes after it.
        server.enqueue(new MockResponse().setBody(""));
        server.enqueue(new MockResponse().setBody("{\"avgScore\":7}"));
        server.enqueue(new MockResponse().setBody("{\"score\":8}"));
        AtomicInteger avg = new AtomicInteger(-1);
        View view = show(avg);
        // Blocks until the opening GET has reached the server. The idle that follows then delivers
        // its empty reply before the rating is set.
        server.takeRequest();
        shadowOf(Looper.getMainLooper()).idle();

        ((MotionRatingbar) view.findViewById(R.id.ratingbar)).setScore(8);
        view.findViewById(R.id.score_right_btn).performClick();
        waitFor(() -> avg.get() == 7);

        assertEquals(7, avg.get());
        // The GET was already taken above, so the next recorded request is the score submission.
        RecordedRequest put = server.takeRequest();
        assertEquals("PUT /score/post/c1", put.getMethod() + " " + put.getPath());
        String body = put.getBody().readUtf8();
        // The body is expected to carry the id and the score as form fields.
        assertTrue(body.contains("id=c1") && body.contains("score=8"));
    }

    @Test
    public void typesOneAndTwoPostTheBusinessAsAForm() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"avgScore\":9}"));
        AtomicInteger avg = new AtomicInteger(-1);
        // Type 1 is used with the controller directly. The get callback does nothing because only
        // the posted score is checked.
        ScoreController controller = new ScoreController(args(1), activity, (isGet, bean) -> { });
        controller.setAvgScoreCallback(avg::set);

        controller.postScoreBusiness(6);
        waitFor(() -> avg.get() == 9);

        RecordedRequest post = server.takeRequest();
        // Unlike the PUT of type 0, this POST goes to the post URL without the id in its path.
        assertEquals("POST /score/post", post.getMethod() + " " + post.getPath());
        String body = post.getBody().readUtf8();
        assertTrue(body.contains("businessId=c1") && body.contains("score=6") && body.contains("businessType=4"));
    }
}
