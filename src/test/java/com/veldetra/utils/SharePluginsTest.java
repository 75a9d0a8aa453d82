/*
 * Runs the Weibo, QQ and WeChat plugins of one Cordova activity against Robolectric's package
 * manager, first with no client installed and then with package entries added by install. All
 * answers go to one RecordingCallback and are read in arrival order, so each action's answer is
 * taken before the next action runs. Some actions answer only after the main looper runs or after
 * a started intent comes back, and the test drives both by hand.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Weibo, QQ and WeChat actions answer the page through their logic, on clients the device has or lacks. */
@RunWith(RobolectricTestRunner.class)
public class SharePluginsTest {

    @Test
    public void shareActionsAnswerThePage() throws Exception {
        ActivityController<TestCordovaActivity> controller = Robolectric.buildActivity(TestCordovaActivity.class).setup();
        TestCordovaActivity activity = controller.get();
        PluginManager plugins = activity.appView.getPluginManager();
        CordovaPlugin weibo = plugins.getPlugin("WeiboSDKPlugin");
        CordovaArgs none = new CordovaArgs(new JSONArray());
        RecordingCallback answers = new RecordingCallback();

        weibo.execute("checkClientInstalled", none, answers);
        assertAnswer(answers, PluginResult.Status.ERROR, "weibo client is not installed");
        weibo.execute("ssoLogin", none, answers);
        // ssoLogin's answer is read only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertAnswer(answers, PluginResult.Status.ERROR, "weibo exception");
        // A uid is stored in the SDK's preference file before LOGOUT; afterwards the whole file is
        // empty.
        activity.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit().putString("uid", "u1").commit();
        weibo.execute("LOGOUT", none, answers);
        assertAnswer(answers, PluginResult.Status.OK, "OK");
        assertTrue(activity.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).getAll().isEmpty());

        // install adds a package entry, after which checkClientInstalled answers OK.
        install(activity, "com.sina.weibo");
        weibo.execute("checkClientInstalled", none, answers);
        assertAnswer(answers, PluginResult.Status.OK, "OK");
        weibo.execute("shareToWeibo", new CordovaArgs(new JSONArray("[{\"title\":\"T\",\"url\":\"https://example.org/a\"}]")), answers);
        Intent result = null;
        // The share starts its activity after execute returns, so the test polls up to 50 times at
        // 100 ms, five seconds in all.
        for (int i = 0; i < 50 && result == null; i++) {
            Thread.sleep(100);
            result = shadowOf(activity).getNextStartedActivity();
        }
        // The started intent is handed back through newIntent, and the plugin then answers
        // sharefail.
        controller.newIntent(result);
        assertAnswer(answers, PluginResult.Status.ERROR, "sharefail");

        CordovaPlugin qq = plugins.getPlugin("QQSDKPlugin");
        qq.execute("checkClientInstalled", none, answers);
        assertAnswer(answers, PluginResult.Status.ERROR, "QQ client is not installed");
        install(activity, "com.tencent.mobileqq");
        qq.execute("checkClientInstalled", none, answers);
        assertAnswer(answers, PluginResult.Status.OK, "OK");
        qq.execute("shareNews", new CordovaArgs(new JSONArray("[{\"title\":\"T\",\"url\":\"https://example.org/a\"}]")), answers);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the start of the message is checked.
        assertTrue(answers.next().getStrMessage().startsWith("QQ can't be reached"));

        CordovaPlugin wechat = plugins.getPlugin("WechatPlugin");
        wechat.execute("isWXAppInstalled", none, answers);
        // No package was added for this plugin, and it answers with the error shown.
        assertAnswer(answers, PluginResult.Status.ERROR, "未安装微信");
        // With no arguments, execute returns false for pay, which in Cordova marks the action as
        // not handled.
        assertEquals(false, wechat.execute("pay", none, answers));
    }

    static void assertAnswer(RecordingCallback answers, PluginResult.Status status, String message) throws InterruptedException {
        PluginResult answer = answers.next();
        // getStatus returns an int, so the expected status is compared by its ordinal.
        assertEquals(status.ordinal(), answer.getStatus());
        assertEquals(message, answer.getStrMessage());
    }

    static void install(Context context, String packageName) {
        // A bare PackageInfo with only packageName set.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
