/*
 * Checks the round trip of a WeChat share: the Cordova page's WechatPlugin sends through a
 * shadowed WeChat API, and WXEntryActivity receives WeChat's response. The test asserts that a
 * user-cancel response reaches the page's callback as an error and that the entry activity
 * finishes.
 */
package com.teltenex.www.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.veldetra.utils.RecordingCallback;
import com.zxy.studentapp.TestCordovaActivity;
import com.zxy.studentapp.business.share.ShadowWXApi;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeChat's answer to a share reaches the page's callback through the entry activity, which then closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXApi.class, instrumentedPackages = "com.tencent.mm.opensdk")
public class EntryActivityTest {

    @Test
    public void handsWeChatsAnswerToTheShareCallbackAndFinishes() throws Exception {
        // ShadowWXApi.sent is static, so entries left by earlier tests are cleared before
        // counting.
        ShadowWXApi.sent.clear();
        TestCordovaActivity page = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        RecordingCallback answers = new RecordingCallback();
        page.appView.getPluginManager().getPlugin("WechatPlugin").execute("share",
                new CordovaArgs(new JSONArray("[{\"scene\":0,\"text\":\"hello\"}]")), answers);
        // The share is sent off the test thread; this polls every 50 ms for up to about five
        // seconds.
        for (int i = 0; i < 100 && ShadowWXApi.sent.isEmpty(); i++) Thread.sleep(50);
        assertEquals(1, ShadowWXApi.sent.size());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // A user cancel is the case checked; it must arrive as an ERROR result.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // The callback still registered from the share call above receives the answer, even though
        // the response arrives at a different activity.
        PluginResult answer = answers.next();
        assertEquals(PluginResult.Status.ERROR.ordinal(), answer.getStatus());
        // The exact text is the plugin's message for a user cancel.
        assertEquals("用户点击取消并返回", answer.getStrMessage());
        assertTrue(entry.isFinishing());
    }
}
