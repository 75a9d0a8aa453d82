/*
 * Launches a test Cordova activity with a VIEW intent carrying a deep link, asks the ShareUtils
 * plugin for it through getIntent, then delivers a second link with newIntent and reads the next
 * result from the same callback object.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CordovaPlugin;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** ShareUtils answers the deep link's query, from the launching intent and from later ones. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void getIntentAnswersTheLinkAndLaterLinksReachTheSameCallback() throws Exception {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("zxy://open?id=12&type=course&homeConfigId=7"));
        ActivityController<TestCordovaActivity> controller =
                Robolectric.buildActivity(TestCordovaActivity.class, launch).setup();
        CordovaPlugin plugin = controller.get().appView.getPluginManager().getPlugin("ShareUtils");
        RecordingCallback callback = new RecordingCallback();

        // getIntent answers with the link's query parameters as a JSON object whose values are
        // read back as strings; the callback is not replaced, since the later link must arrive on
        // it without another execute.
        plugin.execute("getIntent", "[]", callback);
        JSONObject first = new JSONObject(callback.next().getStrMessage());
        assertEquals("12", first.getString("id"));
        assertEquals("course", first.getString("type"));
        assertEquals("7", first.getString("homeConfigId"));

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zxy://open?id=34&type=live")));
        JSONObject later = new JSONObject(callback.next().getStrMessage());
        assertEquals("34", later.getString("id"));
        assertEquals("live", later.getString("type"));
        // The second link has no homeConfigId, yet the answer still holds 7, so a parameter from
        // the launch link stays when a later link omits it.
        assertEquals("7", later.getString("homeConfigId"));
    }
}
