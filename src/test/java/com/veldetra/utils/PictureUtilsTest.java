/*
 * Builds a three-picture album on disk and serves it to the selector through MediaStoreProvider.
 * It then grants the permission request, picks pictures in the selector's grid and forwards the
 * selector's result to the activity. Finally it checks the two multipart uploads and the messages
 * sent to JS. Responses are queued before the server starts and are served in request order.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.yongchun.library.R;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zxy.studentapp.MediaStoreProvider;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.TestCordovaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** photoMultiple: once the permission is granted, two pictures picked in the album are uploaded one after the other and their answers go to JS. */
@RunWith(RobolectricTestRunner.class)
public class PictureUtilsTest {

    @Test
    public void picksPicturesUploadsEachAndAnswersTheList() throws Exception {
        TestCordovaActivity activity = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        File album = new File(activity.getExternalFilesDir(null), "album");
        assertTrue(album.mkdirs());
        // FILES is static, so it is cleared first; otherwise entries from earlier tests would show
        // up in the grid.
        MediaStoreProvider.FILES.clear();
        for (int i = 1; i <= 3; i++) {
            File picture = new File(album, "p" + i + ".jpg");
            // Each file is three bytes with the last set to i, so the pictures differ in content.
            Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            // Modification times one second apart make p3 the newest and p1 the oldest.
            assertTrue(picture.setLastModified(1_700_000_000_000L + i * 1000L));
            MediaStoreProvider.FILES.put(picture, 0L);
        }
        // Registered under MediaStore.AUTHORITY, the provider answers the selector's media queries
        // from the FILES entries.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        try (MockWebServer server = new MockWebServer()) {
            // Responses are queued in the order the uploads are expected: p3 first, then p2.
            server.enqueue(new MockResponse().setBody("{\"url\":\"/p/3\"}"));
            server.enqueue(new MockResponse().setBody("{\"url\":\"/p/2\"}"));
            server.start();
            PictureUtils plugin = (PictureUtils) activity.appView.getPluginManager().getPlugin("PictureUtils");
            ShadowActivity shadow = shadowOf(activity);

            // The arguments are the upload URL and 2.
            JsCallback js = JsCallback.send(plugin, "photoMultiple", "[\"" + server.url("/upload") + "\", 2]");
            // The selector is started only once the permission is answered, so the started intent
            // is read after this call.
            AppRun.answerPermissions(activity, true);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(66, started.requestCode);
            ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, started.intent).setup().get();
            RecyclerView grid = picker.findViewById(R.id.picker_grid);
            // A RecyclerView creates item views only during layout, so on each poll the grid is
            // measured and laid out at phone size until its four cells exist.
            JsCallback.waitFor(() -> {
                grid.measure(0, 0);
                grid.layout(0, 0, 1080, 1920);
                return grid.getChildCount() == 4;
            });
            // the camera, then the newest first: p3, p2, p1; a third pick is one too many
            grid.getChildAt(1).performClick();
            grid.getChildAt(2).performClick();
            grid.getChildAt(3).performClick();
            picker.findViewById(R.id.picker_done).performClick();
            assertTrue(picker.isFinishing());
            shadow.receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            // Exactly two messages are expected: "1", then one list of both server answers in
            // upload order.
            JsCallback.waitFor(() -> js.messages.size() == 2);
            assertEquals(Arrays.asList("1", "[{\"url\":\"/p/3\"}, {\"url\":\"/p/2\"}]"), js.messages);
            RecordedRequest first = server.takeRequest();
            assertEquals("/upload", first.getPath());
            String body = first.getBody().readUtf8();
            assertTrue(body.contains("filename=\"p3.jpg\""));
            // The cutSize field must be present, and its value 300,300 is matched anywhere in the
            // body.
            assertTrue(body.contains("name=\"cutSize\"") && body.contains("300,300"));
            assertTrue(server.takeRequest().getBody().readUtf8().contains("filename=\"p2.jpg\""));
        }
    }
}
