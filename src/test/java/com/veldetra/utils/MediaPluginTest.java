/*
 * Drives MediaPlugin's actions through the plugin manager of a test Cordova activity, with a local
 * MockWebServer as the upload server. Each test sends an action and its JSON arguments through
 * JsCallback, then waits for the popup or for a started activity. It then plays the album, camera,
 * recorder or cover chooser by feeding their results back through the shadow activity. Finally it
 * checks the messages sent to JS and the multipart requests the server recorded. start rebuilds
 * the server, activity, shadow and plugin before each test, and sets the static token and version
 * globals.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.MediaUtils;
import com.cyvolio.recorder.Recorder;
import com.cyvolio.recorder.RecorderTest;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zxy.studentapp.DeviceCamera;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.R;
import com.zxy.studentapp.TestCordovaActivity;
import com.zxy.studentapp.business.media.ui.choosecover.ChooseVideoCoverActivity;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.FileActivity;
import com.zxy.studentapp.common.view.TitleView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** MediaPlugin's actions as the page sends them, with a MockWebServer as the upload server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.ShadowRecording.class)
public class MediaPluginTest {
    /**
     * Each test instance has its own server: start binds it, stop shuts it down, and server.url
     * gives the addresses each test puts in its JSON arguments.
     */
    private final MockWebServer server = new MockWebServer();
    private TestCordovaActivity activity;
    private ShadowActivity shadow;
    private MediaPlugin plugin;

    @Before
    public void start() throws IOException {
        server.start();
        // These static values come back as the Authorization and Version headers of an upload, and
        // being static they outlive the test.
        GlobalConstants.token = "token-1";
        GlobalConstants.h5Version = "7.1";
        activity = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        // Camera and microphone are granted before any action runs, so no test here has to answer
        // a runtime permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // This is the instance registered with this activity's plugin manager, so its results and
        // started activities go through activity and shadow.
        plugin = (MediaPlugin) activity.appView.getPluginManager().getPlugin("MediaPlugin");
        shadow = shadowOf(activity);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void eachChoiceOfThePopupOpensItsScreen() throws Exception {
        // The three arrays line up by index: clicking rows[i] must open screens[i] with codes[i],
        // so choose_pic_video expects ImageSelectorActivity with 19 and file_upload expects
        // FileActivity with 35.
        int[] rows = {R.id.choose_pic_video, R.id.take_pic, R.id.take_short_video, R.id.file_upload};
        Class<?>[] screens = {ImageSelectorActivity.class, ImageSelectorActivity.class, Recorder.class, FileActivity.class};
        int[] codes = {19, 20, 18, 35};
        for (int i = 0; i < rows.length; i++) {
            if (i > 0) Thread.sleep(2100); // initUi takes one request in 2 s
            // Photo, video and file objects are all passed so that all four rows are shown; the
            // popup is opened anew on each pass because the previous click closed it.
            JsCallback.send(plugin, "initUi", "[{\"type\":\"photo\",\"num\":3,\"url\":\"" + server.url("/img") + "\"},"
                    + "{\"type\":\"video\",\"num\":1,\"url\":\"" + server.url("/video") + "\"},"
                    + "{\"type\":\"file\",\"url\":\"" + server.url("/file") + "\"}]");
            JsCallback.waitFor(() -> popupShowing() != null);
            View content = popupShowing().getContentView();
            // All four rows are checked on every pass, not just the one that pass clicks.
            for (int id : new int[]{R.id.take_short_video, R.id.take_pic, R.id.choose_pic_video, R.id.file_upload}) {
                assertEquals(View.VISIBLE, content.findViewById(id).getVisibility());
            }
            content.findViewById(rows[i]).performClick();
            // Taking the started intent removes it from the shadow's queue, so the next pass reads
            // only what its own click started.
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(codes[i], started.requestCode);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("the popup closes after its slide-out", null, popupShowing());
        }
    }

    @Test
    public void albumPicksAreUploadedWithTheTokenAndTheLimitsAnswered() throws Exception {
        // file() makes each file exactly its given size: small.jpg is 1000 bytes, big.jpg
        // 2,097,152 and clip.mp4 2000.
        File small = file("small.jpg", 1000);
        File big = file("big.jpg", 2 * 1024 * 1024);
        File clip = file("clip.mp4", 2000);
        // Only one response is queued, for the single upload the test expects; its url must come
        // back to JS.
        server.enqueue(new MockResponse().setBody("[{\"url\":\"/f/small\"}]"));
        // a later object's pathJoin wins, so the photo object comes last
        JsCallback js = JsCallback.send(plugin, "initUi", "[{\"type\":\"video\",\"num\":1,\"url\":\"" + server.url("/video")
                + "\",\"videoMaxSize\":1000},{\"type\":\"photo\",\"num\":3,\"url\":\"" + server.url("/img")
                + "\",\"imgSizeLimit\":1,\"pathJoin\":2}]");
        JsCallback.waitFor(() -> popupShowing() != null);
        // No file object is passed here, so, unlike in the first test, the file_upload row is
        // GONE.
        assertEquals(View.GONE, popupShowing().getContentView().findViewById(R.id.file_upload).getVisibility());
        popupShowing().getContentView().findViewById(R.id.choose_pic_video).performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(19, started.requestCode);

        // The album's result is given as three paths in outputList, in the form
        // ImageSelectorActivity returns them.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("outputList",
                new ArrayList<>(Arrays.asList(small.getPath(), big.getPath(), clip.getPath()))));
        // pictures and the video go up on their own threads: their answers come in any order
        js.waitFor("the list, 0 and 3", () -> js.messages.stream().anyMatch(m -> m.startsWith("["))
                && js.messages.contains("0") && js.messages.contains("3"));

        // "-1" must be the first message; "1", "0", "3" and the list may follow in any order.
        assertEquals("-1", js.messages.get(0));
        assertTrue(js.messages.toString(), js.messages.contains("1"));
        // The list's first entry is an array of answers, and its first answer carries both the
        // server's url and originLocalPath, the picked file's local path.
        JSONArray result = new JSONArray(js.messages.stream().filter(m -> m.startsWith("[")).findFirst().get());
        assertEquals("/f/small", result.getJSONArray(0).getJSONObject(0).getString("url"));
        assertEquals(small.getPath(), result.getJSONArray(0).getJSONObject(0).getString("originLocalPath"));

        RecordedRequest upload = server.takeRequest();
        // Only one request reaches the server: neither big.jpg (2 MiB, against imgSizeLimit 1) nor
        // clip.mp4 (2000 bytes, against videoMaxSize 1000) is uploaded.
        assertEquals(1, server.getRequestCount());
        assertEquals("/img", upload.getPath());
        assertEquals("token-1", upload.getHeader("Authorization"));
        assertEquals("7.1", upload.getHeader("Version"));
        String body = upload.getBody().readUtf8();
        assertTrue(body.contains("name=\"file\"; filename=\"small.jpg\""));
        // Multipart fields are matched by their name header, the blank CRLF line and the value;
        // fileSize is 1000, the length file() gave small.jpg.
        assertTrue(body.contains("name=\"fileSize\"\r\n\r\n1000"));
        assertTrue(body.contains("name=\"pathJoin\"\r\n\r\n2"));
        // Only the presence of fileKey is checked, not its value.
        assertTrue(body.contains("name=\"fileKey\""));
    }

    @Test
    public void aPhotoFromTheCameraIsTurnedUprightAndUploaded() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"url\":\"/p/cam\"}]"));
        // With byCamera true no popup is awaited; the test waits for a started activity instead,
        // which arrives with the same code 20 as take_pic.
        JsCallback js = JsCallback.send(plugin, "initUi", "[{\"type\":\"photo\",\"num\":1,\"byCamera\":true,\"url\":\""
                + server.url("/img") + "\"}]");
        JsCallback.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(20, started.requestCode);

        // the shared storage, with its camera folder, as a device has it
        java.nio.file.Path storage = AppRun.storage().toPath();
        // the picker hands over to the camera app, which writes a landscape shot into the given file
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, started.intent).setup().get();
        // The selector's first step is a capture intent whose output URI comes from the app's own
        // opener provider.
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".opener.provider", output.getAuthority());
        // The provider path is mapped back to disk by dropping its /external/ prefix, so
        // /external/a/b.jpg would become <storage>/a/b.jpg.
        File shotFile = storage.resolve(output.getPath().substring("/external/".length())).toFile();
        // A 120 by 60 landscape bitmap is compressed to JPEG so that an EXIF block can be put into
        // it.
        Bitmap shot = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // its EXIF says the phone was held upright: turn the picture 90°
        byte[] exif = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) ExifInterface.ORIENTATION_ROTATE_90, 0, 0, 0, 0, 0, 0};
        // The EXIF block is written after the JPEG's first two bytes and before all the rest, so
        // the file still decodes and carries the orientation.
        try (OutputStream out = new FileOutputStream(shotFile)) {
            out.write(jpeg.toByteArray(), 0, 2);
            out.write(exif);
            out.write(jpeg.toByteArray(), 2, jpeg.size() - 2);
        }
        // The camera answers with no intent; the selector then finishes with the capture file as
        // its only outputList entry.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        String path = ((ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("outputList")).get(0).toString();
        assertEquals(shotFile.getPath(), path);

        // The selector's result is forwarded to the plugin's activity under the original request,
        // as the platform would deliver it.
        shadow.receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        js.waitFor("the list", () -> js.messages.stream().anyMatch(m -> m.startsWith("[")));
        assertEquals("-1", js.messages.get(0));
        // The same path is decoded after the answer, so the turned image must have been written
        // over the original shot.
        Bitmap uploaded = BitmapFactory.decodeFile(path);
        assertEquals("turned upright", 60, uploaded.getWidth());
        assertEquals(120, uploaded.getHeight());
        // The upload's filename is the shot's own file name.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("filename=\"" + new File(path).getName() + "\""));
    }

    @Test
    public void openShortVideoRecordsAndUploadsTheClip() throws Exception {
        DeviceCamera.cameras();
        // Responses are served in request order: the /key request gets the first, whose
        // attachments is null, and the /video upload gets the second.
        server.enqueue(new MockResponse().setBody("{\"attachments\":null}"));
        server.enqueue(new MockResponse().setBody("[{\"url\":\"/v/1\"}]"));
        // keyurl, keepRecordVideo, companyId and useCloudFile go in the video object; the test
        // checks only that /key is requested before the upload.
        JsCallback js = JsCallback.send(plugin, "openShortVideo", "[{\"type\":\"video\",\"url\":\"" + server.url("/video")
                + "\",\"keyurl\":\"" + server.url("/key") + "\",\"keepRecordVideo\":true,\"companyId\":\"c9\",\"useCloudFile\":true}]");
        JsCallback.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(18, started.requestCode);

        // RecorderTest.record runs the Recorder on the started intent; its shadow then holds the
        // result code and intent forwarded on the next line.
        Recorder recorder = RecorderTest.record(started.intent);
        shadow.receiveResult(started.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        JsCallback.waitFor(() -> js.messages.stream().anyMatch(m -> m.startsWith("[")));

        // In this action the first message is "1", followed by the list with the server's url.
        assertEquals("1", js.messages.get(0));
        assertEquals("/key", server.takeRequest().getPath());
        RecordedRequest upload = server.takeRequest();
        assertEquals("/video", upload.getPath());
        // The uploaded clip's file name starts with VID_.
        assertTrue(upload.getBody().readUtf8().contains("filename=\"VID_"));
        String answer = js.messages.stream().filter(m -> m.startsWith("[")).findFirst().get();
        assertEquals("/v/1", new JSONArray(answer).getJSONArray(0).getJSONObject(0).getString("url"));
    }

    @Test
    public void chooseVideoCoverUploadsTheChosenFrame() throws Exception {
        File video = file("lesson.mp4", 4000);
        // AppRun.video is given the path and 9000, and the frame arithmetic below treats the clip
        // as 9 s long.
        AppRun.video(video.getPath(), 9000);
        server.enqueue(new MockResponse().setBody("[{\"url\":\"/c/1\"}]"));
        JsCallback js = JsCallback.send(plugin, "chooseVideoCover", "[{\"type\":\"photo\",\"url\":\"" + server.url("/img")
                + "\",\"localIndexPath\":\"" + video.getPath() + "\"}]");
        JsCallback.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The chooser is opened under request code 21.
        assertEquals(21, started.requestCode);

        ChooseVideoCoverActivity chooser = Robolectric.buildActivity(ChooseVideoCoverActivity.class, started.intent).setup().get();
        LinearLayout thumbnails = chooser.findViewById(R.id.img_list_wrapper);
        // Thumbnails appear after setup, so the test polls until all nine exist before it clicks
        // one.
        JsCallback.waitFor(() -> thumbnails.getChildCount() == 9);
        // Index 4 is the fifth thumbnail; the title's more button then confirms the choice and
        // finishes the chooser.
        thumbnails.getChildAt(4).performClick();
        ((TitleView) chooser.findViewById(R.id.title_view)).getMoreTv().performClick();
        JsCallback.waitFor(chooser::isFinishing);
        // The data extra is the saved cover's path; the test decodes that file and also matches
        // its name against the upload's filename.
        String cover = shadowOf(chooser).getResultIntent().getStringExtra("data");
        Bitmap saved = BitmapFactory.decodeFile(cover);
        // the fifth of nine frames, at 44% of 9 s: 3.96 s, in the fourth second
        assertEquals(Color.rgb(80, 0, 0), saved.getPixel(10, 10));

        shadow.receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        JsCallback.waitFor(() -> js.messages.stream().anyMatch(m -> m.startsWith("[")));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("filename=\"" + new File(cover).getName() + "\""));
    }

    @Test
    public void aCoverFromAFourByThreeVideoIsCutToSixteenByNine() {
        // 1.7777778 is 16/9, so the width stays 160 and the height becomes 160 / 1.7777778 = 90,
        // cutting 30 of the 120 rows.
        Bitmap cover = MediaUtils.cropBitmap(Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888), 1.7777778f);
        assertEquals(160, cover.getWidth());
        assertEquals(90, cover.getHeight());
    }

    private PopupWindow popupShowing() {
        // Only the latest popup is inspected, and only while it is showing, so null means none has
        // opened yet or it has already closed.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private File file(String name, int size) throws IOException {
        // Files are created in the app's external files dir, under picked.
        File file = new File(activity.getExternalFilesDir("picked"), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength fixes the size first, and writing the name at offset 0 stays inside it, so
            // small.jpg holds its 9 name bytes followed by 991 more and is still 1000 bytes long.
            out.setLength(size);
            out.write(name.getBytes());
        }
        return file;
    }
}
