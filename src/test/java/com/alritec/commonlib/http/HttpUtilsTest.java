/*
 * Tests HttpUtils against a local MockWebServer under Robolectric. setUp points
 * GlobalConstants.backendUrl at the server's /api path and fills the token, version and company
 * values that the client sends as headers. Each test queues canned answers, fires requests through
 * the await helper and then reads back what the server recorded. The two status tests register a
 * receiver for the "com.js.callback" action and idle the main looper, so any broadcast sent for
 * the answer is delivered before they count.
 */
package com.alritec.commonlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.BroadcastReciverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** The app-wide client: headers, URLs relative to backendUrl, every verb, and 401 reaching the page. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * Each test instance gets its own server, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws IOException {
        server.start();
        app = RuntimeEnvironment.getApplication();
        GlobalConstants.backendUrl = server.url("/api").toString();
        GlobalConstants.token = "token-1";
        GlobalConstants.h5Version = "3.2.1";
        GlobalConstants.muCompanyNameHeader = "acme";
    }

    @After
    public void tearDown() throws IOException {
        // Only the company header is reset here; setUp writes backendUrl, token and h5Version
        // again before each test.
        GlobalConstants.muCompanyNameHeader = "";
        server.shutdown();
    }

    /** Runs one async request and waits for its answer. */
    private int await(java.util.function.Consumer<HttpUtils.HttpCallback> request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The code stays -1 when failedCallback fires, because only sucCallback records one; the
        // one-element array lets the callback write to it.
        int[] code = {-1};
        request.accept(new HttpUtils.HttpCallback() {
            @Override
            public void failedCallback(String msg) {
                done.countDown();
            }

            @Override
            public void sucCallback(Response response) {
                code[0] = response.code();
                done.countDown();
            }
        });
        // The test fails if neither callback arrives within 10 seconds, instead of blocking
        // forever.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return code[0];
    }

    @Test
    public void sendsHeadersResolvesRelativeUrlsAndUsesEachVerb() throws Exception {
        // One queued answer for each of the five requests below, served in order.
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setBody("{}"));
        }
        HttpUtils http = HttpUtils.getInsatance(app);
        HashMap<String, String> form = new HashMap<>();
        form.put("id", "7");

        // A relative path is expected to land under the /api prefix of backendUrl.
        assertEquals(200, await(cb -> http.getRequest("course/list", cb)));
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        assertEquals("/api/course/list", get.getPath());
        assertEquals("token-1", get.getHeader("Authorization"));
        assertEquals("3.2.1", get.getHeader("Version"));
        assertEquals("acme", get.getHeader("muCompanyNameHeader"));

        await(cb -> http.putRequest("score/7", form, cb));
        RecordedRequest put = server.takeRequest();
        assertEquals("PUT /api/score/7", put.getMethod() + " " + put.getPath());
        // The map is sent form-encoded, so {"id": "7"} becomes the body id=7.
        assertEquals("id=7", put.getBody().readUtf8());

        await(cb -> http.delectRequest("score/7", form, cb));
        assertEquals("DELETE", server.takeRequest().getMethod());

        // A full URL is used as given, without the backendUrl prefix, and a string body goes out
        // as JSON.
        await(cb -> http.postRequest(server.url("/abs").toString(), "{\"a\":1}", cb));
        RecordedRequest post = server.takeRequest();
        assertEquals("/abs", post.getPath());
        assertTrue(post.getHeader("Content-Type").startsWith("application/json"));

        java.io.File file = new java.io.File(app.getCacheDir(), "note.txt");
        java.nio.file.Files.write(file.toPath(), "hello".getBytes());
        HashMap<String, String> parts = new HashMap<>();
        parts.put("file", file.getAbsolutePath());
        parts.put("name", "n1");
        // The "file" entry holds a path, and "name" holds a plain value; the body check looks for
        // the file's name, its contents and that value.
        await(cb -> http.uploadFile("upload", parts, okhttp3.MediaType.parse("text/plain"), cb));
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body.contains("filename=\"note.txt\"") && body.contains("hello") && body.contains("n1"));
    }

    @Test
    public void unauthorisedAnswerCallsThePageBack() throws Exception {
        List<Intent> received = new ArrayList<>();
        BroadcastReciverManager.getInstance().register("com.js.callback", app, (c, intent) -> received.add(intent));
        server.enqueue(new MockResponse().setResponseCode(401));

        // A 401 still arrives through sucCallback, so its status is returned rather than -1.
        assertEquals(401, await(cb -> HttpUtils.getInsatance(app).getRequest("me", cb)));
        // Runs the broadcast delivery queued on the main thread before the count below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // The page is told by naming its JS function in js_func and passing the status as js_msg.
        assertEquals("nativeHttpFaildCallBack", received.get(0).getStringExtra("js_func"));
        assertEquals("401", received.get(0).getStringExtra("js_msg"));
        // The manager is a singleton, so the receiver is removed to keep it from seeing other
        // tests' broadcasts.
        BroadcastReciverManager.getInstance().unregister(app, "com.js.callback");
    }

    @Test
    public void aServerErrorIsNoPageEvent() throws Exception {
        List<Intent> received = new ArrayList<>();
        BroadcastReciverManager.getInstance().register("com.js.callback", app, (c, intent) -> received.add(intent));
        server.enqueue(new MockResponse().setResponseCode(500));

        assertEquals(500, await(cb -> HttpUtils.getInsatance(app).getRequest("me", cb)));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the 401 is forwarded to the page; a 500 reaches the caller and nothing more.
        assertTrue(received.isEmpty());
        BroadcastReciverManager.getInstance().unregister(app, "com.js.callback");
    }
}
