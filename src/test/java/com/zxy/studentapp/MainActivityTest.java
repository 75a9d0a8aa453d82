/*
 * Each test starts the app through AppRun and lets its threads and main looper run. It then checks
 * what the start set up, or what plugins answer to actions sent as the page would send them.
 * Answers are read in order through the callback that send returns, and the reader waits on the
 * app as needed. Static recorders, ShadowWXApi's sent list and PageWebView's scripts, collect what
 * leaves the app, and the tests wait until they fill.
 */
package com.zxy.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.watermask.WaterMask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.teltenex.www.wxapi.WXEntryActivity;
import com.zxy.studentapp.business.db.dao.WaterMaskCacheDao;
import com.zxy.studentapp.business.share.ShadowWXApi;

import org.apache.cordova.PluginResult;
import org.jeremyup.cordova.x5engine.X5WebView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app as it starts, and the plugins config.xml joins to it beside AndUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXApi.class, instrumentedPackages = "com.tencent.mm.opensdk")
public class MainActivityTest {
    /**
     * A cached watermark setting whose "text" is what the watermark provides once the app has
     * started.
     */
    static final String MARK = "{\"fileBookImag\":{\"open\":true,\"type\":\"2\",\"opacityText\":\"30\",\"text\":\"Ann 1001\"}}";

    @Test
    public void startsThePageWithItsSdksPluginsWatermarkAndReceivers() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[]"));
        String host = server.url("").toString().replaceAll("/$", "");
        // The setting is saved under the server's base URL, with its trailing slash cut, before
        // AppRun is built, so the start finds it.
        new WaterMaskCacheDao().save(MARK, host);

        AppRun app = new AppRun();
        AppRun.run(300);

        assertTrue(GlobalConstants.sIsInitSDK);
        assertSame(app.activity, ((ZXYApplication) app.activity.getApplication()).getCurrentActivity());
        assertEquals("file:///android_asset/www/index.html", app.activity.appView.getUrl());
        assertEquals(R.id.webview_id, app.activity.appView.getView().getId());
        // The private pluginMap, read by reflection, holds the plugins created so far; its key
        // list is the failure message.
        Map<String, ?> loaded = ReflectionHelpers.getField(app.activity.appView.getPluginManager(), "pluginMap");
        assertTrue(loaded.keySet().toString(), loaded.containsKey("JPushPlugin"));
        assertEquals("Ann 1001", WaterMask.getInsatance().provideText());
        assertEquals("/api/v1/system/cloud-i18n/file/list/common", AppRun.request(server).getPath());

        // An explicit broadcast to this app, whose receiver turns js_func and js_msg into a script
        // call on the page, here window.onNative(1).
        app.activity.sendBroadcast(new Intent("com.js.callback").setPackage(app.activity.getPackageName())
                .putExtra("js_func", "onNative").putExtra("js_msg", "1"));
        AppRun.run(100);
        // The system WebView inside the page view, whose shadow records the last URL loaded.
        WebView page = (WebView) ((X5WebView) app.activity.appView.getView()).getView();
        assertEquals("javascript:window.onNative(1)", shadowOf(page).getLastLoadedUrl());
        server.shutdown();
    }

    @Test
    @Config(shadows = PageWebView.class)
    public void theNextStartPutsTheStoredValuesIntoThePageOnceItHasLoaded() throws Exception {
        AppRun first = new AppRun();
        // After Java unescaping, the argument is ["{\"lang\":\"en\"}"], a JSON array of one string
        // that holds the JSON to store.
        first.send("NativeCachePlugin", "saveStorage", "[\"{\\\"lang\\\":\\\"en\\\"}\"]");
        first.send("NativeCachePlugin", "getStorage", "[]").next();
        first.controller.pause().stop().destroy();

        new AppRun();
        // Waits up to about 2 s (100 runs of 20 ms) for the second start's first script.
        for (int i = 0; i < 100 && PageWebView.scripts.isEmpty(); i++) AppRun.run(20);
        assertTrue(PageWebView.scripts.toString(), PageWebView.scripts.get(0).contains("var origin = {\"lang\":\"en\"};"));
    }

    @Test
    public void pushAndDevicePluginsInitialiseAndAnswer() throws Exception {
        AppRun app = new AppRun();
        assertEquals("", app.send("JPushPlugin", "getRegistrationID", "[]").next());
        JSONObject device = new JSONObject(app.send("Device", "getDeviceInfo", "[]").next());
        assertEquals("Android", device.getString("platform"));
        assertEquals(android.os.Build.MODEL, device.getString("model"));
    }

    @Test
    public void weChatEntryLinksAndLifeCycleReachThePage() throws Exception {
        // The sent list is static, so it is cleared before this start and holds only this test's
        // share.
        ShadowWXApi.sent.clear();
        AppRun app = new AppRun();
        AppRun.Answers share = app.send("WechatPlugin", "share", "[{\"scene\":0,\"text\":\"hello\"}]");
        for (int i = 0; i < 100 && ShadowWXApi.sent.isEmpty(); i++) AppRun.run(20);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A success response delivered to the entry activity completes the pending share with OK
        // and finishes the entry.
        entry.onResp(resp);
        assertEquals(PluginResult.Status.OK.ordinal(), share.nextResult().getStatus());
        assertTrue(entry.isFinishing());

        // a link before the page's first getIntent reaches it there
        app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?id=5&type=1")));
        AppRun.Answers link = app.send("ShareUtils", "getIntent", "[]");
        assertEquals("{\"id\":\"5\",\"type\":\"1\",\"homeConfigId\":\"\"}", link.next());
        // The link callback stays open. The second link, sent without a new getIntent, is its next
        // answer, and a link without homeConfigId gives "" for that field.
        app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?id=7&type=2&homeConfigId=9")));
        assertEquals("{\"id\":\"7\",\"type\":\"2\",\"homeConfigId\":\"9\"}", link.next());

        AppRun.Answers life = app.send("LifePlugin", "lifeCycle", "[]");
        app.controller.pause().stop();
        // The lifecycle callback answers "0" once the activity is paused and stopped.
        assertEquals("0", life.next());
    }
}
