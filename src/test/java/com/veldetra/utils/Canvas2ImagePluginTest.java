/*
 * Exercises the two save actions of the plugin registered as "Canvas2ImagePlugin". The first gets
 * a base64 PNG made in the test and must answer the path of a c2i_*.png file that decodes to the
 * same size. The second gets the URL of a MockWebServer file and must answer a path named after
 * the URL's last path segment, holding the served bytes. Each test builds a fresh activity through
 * plugin() and reads the plugin's answer from a RecordingCallback.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.zxy.studentapp.TestCordovaActivity;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** Canvas2ImagePlugin saves a page's base64 image, or a file it downloads, and answers the saved path. */
@RunWith(RobolectricTestRunner.class)
public class Canvas2ImagePluginTest {

    /**
     * Looks the plugin up under its registered name in a newly set-up activity's plugin manager,
     * so the plugin is bound to that activity's Cordova context.
     */
    private CordovaPlugin plugin() {
        TestCordovaActivity activity = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        return activity.appView.getPluginManager().getPlugin("Canvas2ImagePlugin");
    }

    @Test
    public void saveImageDataToLibraryAnswersThePathOfTheSavedPng() throws Exception {
        // The 4x3 size is not square, so the width and height checks below catch a swapped or
        // rescaled image.
        Bitmap red = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        RecordingCallback callback = new RecordingCallback();

        plugin().execute("saveImageDataToLibrary",
                new JSONArray().put(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).toString(), callback);

        PluginResult answer = callback.next();
        assertEquals(PluginResult.Status.OK.ordinal(), answer.getStatus());
        File saved = new File(answer.getStrMessage());
        assertTrue(saved.getName().startsWith("c2i_") && saved.getName().endsWith(".png"));
        Bitmap read = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(read);
        assertEquals(4, read.getWidth());
        assertEquals(3, read.getHeight());
    }

    @Test
    public void saveFileByUrlDownloadsAndAnswersThePath() throws Exception {
        byte[] body = "file body".getBytes("UTF-8");
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
            server.start();
            RecordingCallback callback = new RecordingCallback();

            plugin().execute("saveFileByUrl",
                    new JSONArray().put(server.url("/files/notes.pdf?v=2").toString()).toString(), callback);

            PluginResult answer = callback.next();
            assertEquals(PluginResult.Status.OK.ordinal(), answer.getStatus());
            File saved = new File(answer.getStrMessage());
            assertEquals("notes.pdf", saved.getName());
            assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
            // The path of the server's only recorded request keeps the query, so the plugin
            // fetched the full URL as given.
            assertEquals("/files/notes.pdf?v=2", server.takeRequest().getPath());
        }
    }
}
