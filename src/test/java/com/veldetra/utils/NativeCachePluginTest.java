/*
 * Writes values through NativeCachePlugin in one Cordova activity and reads them through the
 * plugin of a second activity, so only the LitePal database can carry them across. Both plugins
 * answer into one RecordingCallback, which next() reads in order. The test then posts
 * onPageFinished twice: the first load gets a javascript: URL that copies the stored object into
 * localStorage, and the second loads nothing new.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginManager;
import org.jeremyup.cordova.x5engine.X5WebView;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page's native store keeps its values in the database and puts them back into the next page. */
@RunWith(RobolectricTestRunner.class)
public class NativeCachePluginTest {

    @Test
    public void keepsValuesAcrossPluginsAndRestoresThemAtTheFirstPageLoad() throws Exception {
        // LitePal must be initialized with the application before either plugin touches the
        // database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        PluginManager first = Robolectric.buildActivity(TestCordovaActivity.class).setup().get().appView.getPluginManager();
        CordovaPlugin writer = first.getPlugin("NativeCachePlugin");
        RecordingCallback answers = new RecordingCallback();
        writer.execute("saveGlobal", new CordovaArgs(new JSONArray("[\"token-1\"]")), answers);
        // A second saveGlobal replaces the first, so getGlobal answers token-2.
        writer.execute("saveGlobal", new CordovaArgs(new JSONArray("[\"token-2\"]")), answers);
        // The storage object goes in as a JSON string, and getStorage later answers exactly that
        // string.
        writer.execute("saveStorage", new CordovaArgs(new JSONArray().put("{\"lang\":\"en\",\"guided\":\"1\"}")), answers);
        writer.execute("getGlobal", new CordovaArgs(new JSONArray()), answers);
        assertEquals("token-2", answers.next().getStrMessage());

        // a new activity: a new plugin and controller, reading the same database
        TestCordovaActivity second = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        CordovaPlugin reader = second.appView.getPluginManager().getPlugin("NativeCachePlugin");
        // The two plugins are different instances, so the value cannot travel through plugin
        // fields.
        assertNotEquals(writer, reader);
        reader.execute("getStorage", new CordovaArgs(new JSONArray()), answers);
        assertEquals("{\"lang\":\"en\",\"guided\":\"1\"}", answers.next().getStrMessage());

        WebView page = (WebView) ((X5WebView) second.appView.getView()).getView();
        second.appView.getPluginManager().postMessage("onPageFinished", "file:///android_asset/www/index.html");
        String restore = shadowOf(page).getLastLoadedUrl();
        assertTrue(restore, restore.startsWith("javascript:"));
        assertTrue(restore, restore.contains("var origin = {\"lang\":\"en\",\"guided\":\"1\"};for(var i in origin){localStorage.setItem(i, origin[i]);}"));
        // Loading about:blank marks the page, so the assertion after the second onPageFinished
        // shows that no restore script was loaded again.
        page.loadUrl("about:blank");
        second.appView.getPluginManager().postMessage("onPageFinished", "file:///android_asset/www/index.html");
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }
}
