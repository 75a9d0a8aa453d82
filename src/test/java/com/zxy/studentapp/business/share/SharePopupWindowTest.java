/*
 * Sets the share and collect data through Constants and the share flags in GlobalConstants, opens
 * SharePopupWindow on a plain activity, and reads its content view from the application's latest
 * popup. A MockWebServer answers the collect POST with id c9 and then the DELETE to /collect/c9,
 * so the collect icon switches to collected and back. The timeline target reaches ShadowWXApi,
 * which records the request; the two other targets report a missing client through toasts. await
 * advances the main looper because answers arrive from worker threads.
 */
package com.zxy.studentapp.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.view.share.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zxy.studentapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The share sheet shows the allowed targets, shares through each SDK and collects on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXApi.class, instrumentedPackages = "com.tencent.mm.opensdk")
public class SharePopupWindowTest {

    @Test
    public void showsAllowedTargetsSharesAndCollects() throws Exception {
        // sent is a static list shared by every test, so it is emptied before use.
        ShadowWXApi.sent.clear();
        MockWebServer server = new MockWebServer();
        // Answers are served in order: the collect POST gets a JSON body with id c9, and the
        // DELETE that follows gets an empty 200.
        server.enqueue(new MockResponse().setBody("{\"id\":\"c9\"}"));
        server.enqueue(new MockResponse());
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The fourth object aims collecting at the mock server's /collect with businessId b1 and
        // the name Doc; the POST body checked below carries that id.
        Constants.packageShareInfo(
                new JSONObject("{\"message\":{\"title\":\"Doc\",\"media\":{\"webpageUrl\":\"https://example.org/doc\"}}}"),
                new JSONObject("{\"title\":\"Doc\",\"url\":\"https://example.org/doc\"}"),
                new JSONObject("{\"title\":\"Doc\",\"url\":\"https://example.org/doc\"}"),
                new JSONObject().put("collectUrl", server.url("/collect").toString()).put("businessId", "b1").put("collectName", "Doc"),
                null);
        // Three targets are switched on and one off; the sheet shows or hides each row to match.
        GlobalConstants.weChatShare = true;
        GlobalConstants.weChatFriendShare = true;
        GlobalConstants.qqShare = true;
        GlobalConstants.blogShare = false;

        // Constructing the window shows it, so the sheet is taken from the application's latest
        // popup instead of from this instance.
        new SharePopupWindow(activity, activity.getWindow().getDecorView(), false);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.wechat_friends).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.circle_of_wechat).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.circle_of_qq).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.weibo).getVisibility());

        ImageView collect = sheet.findViewById(R.id.icon_collect);
        collect.performClick();
        // Blocks for up to five seconds for the request, which is sent off the main thread.
        RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /collect", post.getMethod() + " " + post.getPath());
        assertTrue(post.getBody().readUtf8().contains("businessId=b1"));
        // The icon's resource id shows the collected state once the response has been handled on
        // the main thread.
        await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_is_collected);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.collect_suc)));
        collect.performClick();
        RecordedRequest delete = server.takeRequest(5, TimeUnit.SECONDS);
        // The second click removes the collection, using the id c9 from the first answer in the
        // path.
        assertEquals("DELETE /collect/c9", delete.getMethod() + " " + delete.getPath());
        await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_collect);
        server.shutdown();

        sheet.findViewById(R.id.icon_wechat_trends).performClick();
        await(() -> !ShadowWXApi.sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXApi.sent.get(0);
        // The timeline scene, with the title and webpage URL taken from the share data set above.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("Doc", req.message.title);
        assertEquals("https://example.org/doc", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        sheet.findViewById(R.id.icon_qq_zone).performClick();
        // Only the WX API is shadowed, so these two targets find no client installed and show
        // their install toasts.
        await(() -> ShadowToast.showedToast(activity.getString(R.string.please_install_qq_client)));
        sheet.findViewById(R.id.icon_webo).performClick();
        await(() -> ShadowToast.showedToast(activity.getString(R.string.please_install_weibo_client)));
    }

    /** Runs the main looper until the condition holds (answers come from worker threads), for up to five seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms give about five seconds; the final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
