/*
 * Sends AndUtilPlugin actions to a running app through AppRun, one group per test, in the form the
 * web page uses: an action name plus a JSON array of arguments. Each send returns Answers, and
 * next or nextResult reads what the plugin reports back. AppRun.run advances time so queued work
 * can finish. The next and answerPermissions helpers poll for a started screen or a pending
 * permission prompt, because many actions run off the test thread. Several tests run their own
 * MockWebServer and pass its host to the plugin.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ResizeContentViewListener;
import com.alritec.commonlib.utils.WindowManagerUtils;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.db.dao.WaterMaskCacheDao;
import com.zxy.studentapp.business.web.ChromeWebViewActivity;
import com.zxy.studentapp.business.web.LocalWebViewActivity;
import com.zxy.studentapp.business.web.WebViewActivity;
import com.zxy.studentapp.business.epub.activity.EpubMainActivity;
import com.zxy.studentapp.business.pdf.SimplePDFActivity;
import com.zbar.lib.CaptureActivity;
import com.pelvador.uilibs.broadcast.BroadcastActivity;

import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** AndUtilPlugin's actions, group by group, sent to the running app as its page sends them. */
@RunWith(RobolectricTestRunner.class)
public class AndUtilPluginTest {

    @Test
    public void answersDeviceAndNetworkInfo() throws Exception {
        // Each test builds a new AppRun, so actions in one test do not see screens or answers from
        // another.
        AppRun app = new AppRun();
        assertEquals("true", app.send("AndUtilPlugin", "netinfo", "[]").next());
        assertEquals("0", app.send("AndUtilPlugin", "getNetWorkState", "[]").next());
        JSONObject device = new JSONObject(app.send("AndUtilPlugin", "getDeviceInfo", "[]").next());
        assertEquals("Android", device.getString("platform"));
        assertEquals(android.os.Build.MODEL, device.getString("model"));
        // The status bar height comes back as a number string and only needs to be positive.
        assertTrue(Integer.parseInt(app.send("AndUtilPlugin", "getStatusHeight", "[]").next()) > 0);
        // in portrait the page gets back its portrait height
        ResizeContentViewListener resizer = ResizeContentViewListener.getInstance(app.activity);
        // The resizer's watched view and stored portrait height are private, so they are read by
        // reflection.
        View page = ReflectionHelpers.getField(resizer, "mChildOfContent");
        int portrait = ReflectionHelpers.getField(resizer, "normalheight");
        // Halving the page gives judgeOrientation a height to restore; the run before it lets the
        // layout pass apply.
        page.getLayoutParams().height = portrait / 2;
        page.requestLayout();
        AppRun.run(100);
        assertEquals("0", app.send("AndUtilPlugin", "judgeOrientation", "[]").next());
        // The restore happens after the answer, so more time runs before the height is checked.
        AppRun.run(100);
        assertEquals(portrait, page.getHeight());
        JSONObject sd = new JSONObject(app.send("AndUtilPlugin", "sdSize", "[]").next());
        // Only the keys are checked, because the sizes depend on the host machine.
        assertTrue(sd.toString(), sd.has("sdUsefulSize") && sd.has("sdUsedSize") && sd.has("downloadSize"));
        assertEquals("0", app.send("AndUtilPlugin", "getCurrentRunningForeground", "[]").next());
    }

    @Test
    public void readsAndClearsTheClipboard() throws Exception {
        AppRun app = new AppRun();
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "copied"));
        assertEquals("copied", app.send("AndUtilPlugin", "getClipboardContent", "[]").next());
        // Nothing is answered, so the test waits and reads the clipboard directly.
        app.send("AndUtilPlugin", "clearClipboard", "[]");
        AppRun.run(300);
        // Clearing leaves a clip with empty text rather than no clip.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void setsTheWindowAndShowsPopups() throws Exception {
        AppRun app = new AppRun();
        Activity activity = app.activity;
        LightCache.getInstance(activity).set("languageKey", "");
        app.send("AndUtilPlugin", "videoDisplay", "[false]");
        // The argument is a JSON string inside the JSON array, which is why its quotes are escaped
        // twice.
        app.send("AndUtilPlugin", "transColor", "[\"{\\\"themeColor\\\":\\\"#112233\\\",\\\"navBg\\\":\\\"transparent\\\",\\\"navIcon\\\":\\\"#445566\\\",\\\"navFont\\\":\\\"#778899\\\"}\"]");
        // With [true,1] the plugin requests landscape orientation.
        app.send("AndUtilPlugin", "orientation", "[true,1]");
        app.send("AndUtilPlugin", "fullScreen", "[true]");
        app.send("AndUtilPlugin", "enablePrevent", "[true]");
        app.send("AndUtilPlugin", "statusbartext", "[true]");
        app.send("AndUtilPlugin", "resize", "[]");
        app.send("AndUtilPlugin", "inputState", "[\"1\"]");
        app.send("AndUtilPlugin", "statusBarShowsHide", "[1]");
        AppRun.run(500);
        // The hex colours are parsed as opaque ARGB: navIcon becomes the image colour, navFont the
        // text colour and themeColor the background colour.
        assertEquals(0xff445566, GlobalConstants.DEFAULT_IMG_COLOR);
        assertEquals(0xff778899, GlobalConstants.DEFAULT_TEXT_COLOR);
        assertEquals(0xff112233, GlobalConstants.DEFAULT_BG_COLOR);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // FLAG_SECURE and WindowManagerUtils.isSecure both come from enablePrevent.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue(WindowManagerUtils.isSecure);

        // popWindow answers only when a button is pressed, so the Answers handle is kept and read
        // after the click.
        AppRun.Answers pop = app.send("AndUtilPlugin", "popWindow", "[\"Leave?\",\"Cancel\",\"OK\"]");
        AppRun.run(300);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Leave?", ((TextView) window.getContentView().findViewById(R.id.score_content_tv)).getText().toString());
        // The right button carries the confirm answer.
        window.getContentView().findViewById(R.id.score_right_btn).performClick();
        assertEquals("confirm", pop.next());
        app.send("AndUtilPlugin", "newPagePop", "[\"Network busy\",\"OK\"]");
        AppRun.run(300);
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Network busy", ((TextView) window.getContentView().findViewById(R.id.score_content_tv)).getText().toString());

        File photo = new File(activity.getCacheDir(), "p.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        app.send("AndUtilPlugin", "savePhotoToDICM", "[\"file://" + photo + "\"]");
        AppRun.run(500);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.save_photo_suc)));
        // A path to a missing file gets the empty-photo toast instead.
        app.send("AndUtilPlugin", "savePhotoToDICM", "[\"/no/such.png\"]");
        AppRun.run(500);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.save_photo_empty)));
    }

    @Test
    public void keepsTheSessionWatermarkAndLanguage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // The trailing slash is dropped so that paths the plugin appends to the host are not
        // doubled.
        String host = server.url("").toString().replaceAll("/$", "");
        AppRun app = new AppRun();
        // From "Bearer=abc" only "abc" is kept as the token, as asserted below; the company name
        // goes to LightCache.
        app.send("AndUtilPlugin", "setToken", "[\"Bearer=abc\",\"corp\",\"2.0\"]");
        AppRun.run(300);
        assertEquals("abc", GlobalConstants.token);
        assertEquals("corp", LightCache.getInstance(app.activity).get("muCompanyNameHeader"));

        // One offline study record for user u1, saved through NativeCachePlugin so that
        // setBackendUrl has something to upload.
        String offline = new JSONObject().put("offlineBeans", new org.json.JSONArray()
                .put(new JSONObject().put("userId", "u1").put("type", "1").put("parentId", "p1").put("url", "/course/1"))).toString();
        app.send("NativeCachePlugin", "saveStorage", new org.json.JSONArray().put(new JSONObject().put("downloadInfo", offline).toString()).toString());
        AppRun.run(300);
        // Queued before the send, because setBackendUrl posts the offline log straight to the new
        // host.
        server.enqueue(new MockResponse().setBody("{}"));
        app.send("AndUtilPlugin", "setBackendUrl", "[\"" + host + "\"]");
        RecordedRequest log = AppRun.request(server);
        assertEquals("/api/v1/zxy-log/unline-study/log", log.getPath());
        // The upload carries the token stored by setToken as its Authorization header.
        assertEquals("abc", log.getHeader("Authorization"));
        assertTrue(log.getBody().readUtf8().contains("u1"));
        assertEquals(host, GlobalConstants.backendUrl);

        // A type 2 watermark with text, stored under fileBookImag.
        String mark = "{\"fileBookImag\":{\"open\":true,\"type\":\"2\",\"opacityText\":\"30\",\"text\":\"Ann 1001\"}}";
        app.send("AndUtilPlugin", "setWaterMask", new org.json.JSONArray().put(mark).put(host).toString());
        app.send("AndUtilPlugin", "setWaterMaskPath", "[\"/study\"]");
        AppRun.run(300);
        // The watermark text is served from the singleton, and the raw JSON is cached through
        // WaterMaskCacheDao.
        assertEquals("Ann 1001", WaterMask.getInsatance().provideText());
        assertEquals(mark, new WaterMaskCacheDao().get().getValue());
        // Logging out removes both the cached watermark and its text.
        app.send("AndUtilPlugin", "logoutFromH5", "[]");
        AppRun.run(300);
        assertNull(new WaterMaskCacheDao().get());
        assertEquals("", WaterMask.getInsatance().provideText());

        // setLanguage first fetches the list of language files, then each file's URL, so two
        // responses are queued in that order.
        server.enqueue(new MockResponse().setBody("[{\"code\":\"APP_STUDENT_COMMON\",\"url\":\"" + host + "/lang/common.json\"}]"));
        server.enqueue(new MockResponse().setBody("{\"zxy.1\":\"Hi\"}"));
        app.send("AndUtilPlugin", "setLanguage", "[\"en\",\"" + host + "\"]");
        // The list request carries the language code as its last query parameter.
        assertTrue(AppRun.request(server).getPath().endsWith("languageCode=en"));
        assertEquals("/lang/common.json", AppRun.request(server).getPath());
        AppRun.run(500);
        assertEquals("Hi", LightCache.getInstance(app.activity).get("zxy.1"));
        assertEquals("en", app.activity.getSharedPreferences("student_app_language", Context.MODE_PRIVATE).getString("student_app_language", ""));

        // With the server stopped, the zh strings still reach the cache within two seconds, so
        // they come from somewhere other than the network.
        server.shutdown();
        app.send("AndUtilPlugin", "setLanguage", "[\"zh\",\"" + host + "\"]");
        AppRun.run(2000);
        assertEquals("已保存到相册", LightCache.getInstance(app.activity).get("zxy.202773"));
    }

    @Test
    public void opensTheScreensAndHearsThemClose() throws Exception {
        AppRun app = new AppRun();
        // The web screen's answer arrives only after it returns a result, so the handle is kept
        // and read later.
        AppRun.Answers web = app.send("AndUtilPlugin", "webUrl", "[\"https://example.test/a\",\"Course\"]");
        ShadowActivity.IntentForResult started = next(app);
        assertEquals(WebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // The web screen is started for result with request code 144.
        assertEquals(144, started.requestCode);
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
        // closeActivity finishes the screen opened on top of the page.
        app.send("AndUtilPlugin", "closeActivity", "[]");
        AppRun.run(300);
        assertTrue(webView.isFinishing());
        // The special_url extra of the returned intent becomes webUrl's answer.
        shadowOf(app.activity).receiveResult(started.intent, 0, new Intent().putExtra("special_url", "https://example.test/study/course/detail/1"));
        assertEquals("https://example.test/study/course/detail/1", web.next());

        AppRun.Answers local = app.send("AndUtilPlugin", "openLocalHtml", "[\"file:///android_asset/www/index.html\"]");
        started = next(app);
        assertEquals(LocalWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        Robolectric.buildActivity(LocalWebViewActivity.class, started.intent).setup();
        // A screen returning no data is answered with "0"; epub and pdf below do the same.
        shadowOf(app.activity).receiveResult(started.intent, 0, null);
        assertEquals("0", local.next());

        app.send("AndUtilPlugin", "openChromeWebView", "[\"https://example.test/c\",\"Chrome\"]");
        started = next(app);
        assertEquals(ChromeWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Chrome", started.intent.getStringExtra("webTitle"));

        // The path comes first, followed by five option objects.
        AppRun.Answers epub = app.send("AndUtilPlugin", "docTurnTo", "[\"/sdcard/book.epub\",{},{},{},{},{}]");
        started = next(app);
        assertEquals(EpubMainActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("/sdcard/book.epub", started.intent.getStringExtra("path"));
        shadowOf(app.activity).receiveResult(started.intent, 0, null);
        assertEquals("0", epub.next());

        AppRun.Answers pdf = app.send("AndUtilPlugin", "pdfTurnTo", "[\"https://example.test/f/doc.pdf\",\"Doc\",{},{},{},{},{}]");
        started = next(app);
        assertEquals(SimplePDFActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the file name part of the URL is checked in the path extra.
        assertTrue(started.intent.getStringExtra("path").endsWith("/doc.pdf"));
        shadowOf(app.activity).receiveResult(started.intent, 0, null);
        assertEquals("0", pdf.next());

        // A browser is registered for http links so versionDownload has a target, and the plugin
        // opens a chooser rather than a browser directly.
        Intent browser = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT).addCategory(Intent.CATEGORY_BROWSABLE);
        browser.setDataAndType(android.net.Uri.parse("http://"), null);
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser.test";
        info.activityInfo.name = "Browser";
        shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(browser, info);
        app.send("AndUtilPlugin", "versionDownload", "[\"https://example.test/app.apk\"]");
        started = next(app);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
    }

    @Test
    public void asksForPermissionsAndAnswersItsOwnCaller() throws Exception {
        AppRun app = new AppRun();
        // The text set here is shown when a permission is next asked for.
        app.send("AndUtilPlugin", "showPermissionText", "[\"<h3>Camera</h3><p>to scan codes</p>\"]");
        AppRun.Answers scan = app.send("AndUtilPlugin", "scanner", "[]");
        // the actions run on the plugin's worker: wait (up to ten seconds) for the permission text to show, whatever
        // other dialog shows meanwhile
        android.app.Dialog why = null;
        // Each pass runs 100 ms and searches the shown dialogs for one whose text view holds the
        // permission text, so other dialogs shown meanwhile are skipped.
        for (int i = 0; i < 100 && why == null; i++) {
            AppRun.run(100);
            why = AppRun.shownDialog(shown -> {
                TextView text = shown.findViewById(R.id.text);
                return text != null && text.getText().toString().contains("to scan codes");
            });
        }
        assertNotNull("no permission text", why);
        answerPermissions(app, true);
        AppRun.run(100);
        // Answering the prompt dismisses the explanation dialog.
        assertFalse(why.isShowing());
        ShadowActivity.IntentForResult started = next(app);
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Result code 1 and the "result" extra become the scan answer's code and text.
        shadowOf(app.activity).receiveResult(started.intent, 1, new Intent().putExtra("result", "hello"));
        JSONObject scanned = new JSONObject(scan.next());
        assertEquals("hello", scanned.getString("text"));
        assertEquals("1", scanned.getString("code"));

        AppRun.Answers record = app.send("AndUtilPlugin", "requestRecordPermission", "[]");
        answerPermissions(app, false);
        // A denied record permission is answered with an ERROR status.
        assertEquals(PluginResult.Status.ERROR.ordinal(), record.nextResult().getStatus());

        AppRun.Answers permission = app.send("AndUtilPlugin", "permission", "[]");
        answerPermissions(app, true);
        assertEquals("1", permission.next());
        // The permission granted just before is in force, so this request answers "3" without a
        // prompt to answer.
        assertEquals("3", app.send("AndUtilPlugin", "requestRecordPermission", "[]").next());

        // The location is set before asking, and permission is granted when asked.
        AppRun.location(app.activity, 31.5, 121.25);
        AppRun.Answers location = app.send("AndUtilPlugin", "getLocation", "[]");
        answerPermissions(app, true);
        JSONObject where = new JSONObject(location.next());
        assertEquals(31.5, where.getDouble("latitude"), 0.001);
        assertEquals(121.25, where.getDouble("longitude"), 0.001);
    }

    @Test
    public void recordsPlaysAndDeletesPcm() throws Exception {
        AppRun app = new AppRun();
        // Granting RECORD_AUDIO beforehand means recording starts without a prompt.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppRun.Answers record = app.send("AndUtilPlugin", "startPcmRecord", "[\"a\"]");
        PluginResult packet = record.nextResult();
        // Audio is streamed as ArrayBuffer packets with keepCallback set; the loop below drains
        // them until the last packet.
        assertEquals(PluginResult.MESSAGE_TYPE_ARRAYBUFFER, packet.getMessageType());
        app.send("AndUtilPlugin", "stopPcmRecord", "[]");
        while (packet.getKeepCallback()) packet = record.nextResult();
        // The recording is saved under the external cache's pcm folder, named after the argument.
        File pcm = new File(app.activity.getExternalCacheDir(), "pcm/a.pcm");
        assertTrue(pcm.length() > 0);

        AppRun.Answers play = app.send("AndUtilPlugin", "playPcmRecord", "[\"a\"]");
        // Playback answers "0" and then "2".
        assertEquals("0", play.next());
        assertEquals("2", play.next());
        app.send("AndUtilPlugin", "stopPlayPcmRecord", "[]");
        app.send("AndUtilPlugin", "deletePcmRecord", "[\"a\"]");
        AppRun.run(300);
        assertFalse(pcm.exists());
        // A second file keeps the folder non-empty, so deletePcmRecords must remove the folder
        // with its contents.
        assertTrue(new File(pcm.getParentFile(), "b.pcm").createNewFile());
        app.send("AndUtilPlugin", "deletePcmRecords", "[]");
        AppRun.run(300);
        assertFalse(pcm.getParentFile().exists());
    }

    @Test
    public void downloadsRequestsStartsTheLiveScreenOnceAndSignsIn() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String host = server.url("").toString().replaceAll("/$", "");
        AppRun app = new AppRun();

        server.enqueue(new MockResponse().setBody("pong"));
        // A get request is answered with the body as value and "success" as status.
        JSONObject got = new JSONObject(app.send("AndUtilPlugin", "networkRequest", new org.json.JSONArray()
                .put(new JSONObject().put("requestType", "get").put("requestUrl", host + "/ping").toString()).toString()).next());
        assertEquals("pong", got.getString("value"));
        assertEquals("success", got.getString("status"));
        assertEquals("/ping", AppRun.request(server).getPath());
        server.enqueue(new MockResponse().setBody("kept"));
        got = new JSONObject(app.send("AndUtilPlugin", "networkRequest", new org.json.JSONArray().put(new JSONObject()
                .put("requestType", "post").put("requestUrl", host + "/save").put("requestParams", new JSONObject().put("a", "1")).toString()).toString()).next());
        assertEquals("kept", got.getString("value"));
        // Post parameters are sent form-encoded, so {"a":"1"} arrives as "a=1".
        assertEquals("a=1", AppRun.request(server).getBody().readUtf8());

        // A live course that needs mobile publishing, with five share entries and WeChat sharing
        // switched on.
        String course = new JSONObject().put("status", 1).put("needMobilePublish", true).put("webCastId", "w1")
                .put("shareInfo", "[{},{},{},{},{}]")
                .put("shareConfig", new JSONObject().put("weChatFriend", 1).put("weChat", 1).put("qq", 0).put("blog", 0))
                .put("globalCurrentUserInfo", new JSONObject().put("id", "u1").put("fullName", "Ann")).toString();
        AppRun.Answers live = app.send("AndUtilPlugin", "pelvadorBusiness", new org.json.JSONArray().put(course).toString());
        // The action answers code 1 at once, then again when the live screen closes.
        assertEquals("{\"code\":1}", live.next());
        ShadowActivity.IntentForResult push = next(app);
        assertEquals(BroadcastActivity.class.getName(), push.intent.getComponent().getClassName());
        // The live screen uses request code 4373.
        assertEquals(4373, push.requestCode);
        // No second screen was started, so the live screen opened only once.
        assertNull(shadowOf(app.activity).getNextStartedActivityForResult());
        shadowOf(app.activity).receiveResult(push.intent, Activity.RESULT_OK, null);
        // After the live screen returns RESULT_OK, the second answer carries code "16" and empty
        // data.
        assertEquals("{\"code\":\"16\",\"data\":\"\"}", live.next());

        assertEquals("{}", app.send("AndUtilPlugin", "loginWithWXWork", "[{\"corpId\":\"ww1\",\"scheme\":\"wwauth1\",\"agentId\":\"100\"}]").next());

        app.send("AndUtilPlugin", "setOnTopResumeListener", "[true,\"onTopLost\"]");
        AppRun.run(300);
        // Losing top-resumed status makes the page evaluate the registered function name as a
        // call.
        app.activity.onTopResumedActivityChanged(false);
        // The X5 view wraps a platform WebView, and the evaluated script is read from that inner
        // view's shadow.
        android.webkit.WebView page = (android.webkit.WebView) ((org.jeremyup.cordova.x5engine.X5WebView) app.activity.appView.getView()).getView();
        assertEquals("onTopLost()", shadowOf(page).getLastEvaluatedJavascript());

        server.enqueue(new MockResponse().setBody("APK"));
        // The request path seen by the server shows the download was started.
        app.send("AndUtilPlugin", "apkDownloader", "[\"" + host + "/app.apk\"]");
        assertEquals("/app.apk", AppRun.request(server).getPath());
        // the download ends by asking to install, which frees the shared downloader for the next one
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next(app).intent.getAction());
        server.shutdown();
    }

    /**
     * Polls up to 200 times, running 20 ms each time, for the next screen started for result, and
     * fails if none opened.
     */
    private static ShadowActivity.IntentForResult next(AppRun app) throws Exception {
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            AppRun.run(20);
            started = shadowOf(app.activity).getNextStartedActivityForResult();
        }
        assertNotNull("no screen opened", started);
        return started;
    }

    /** The user answers the permission prompt that the app shows. */
    private static void answerPermissions(AppRun app, boolean grant) throws Exception {
        String[] asked = null;
        // AppRun.answerPermissions returns null while no prompt is pending, so this retries up to
        // 200 times, 20 ms apart.
        for (int i = 0; i < 200 && asked == null; i++) {
            AppRun.run(20);
            asked = AppRun.answerPermissions(app.activity, grant);
        }
        assertNotNull("no permission asked", asked);
    }
}
