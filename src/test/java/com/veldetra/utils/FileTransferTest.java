/*
 * Tests the FileTransfer plugin against MockWebServer through AppRun, whose Answers the tests read
 * with next and nextResult. A download first answers progress JSON objects with loaded and total,
 * and then answers the saved path. The PDF test then asks AndUtilPlugin to open the same URL and
 * checks that the reader starts with that path. The upload test checks the multipart body. The
 * last test checks that a 404 and an abort both answer ERROR and leave no file behind.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.business.pdf.SimplePDFActivity;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** FileTransfer: a course file downloaded where the readers open it, a file uploaded, a download failing or aborted. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {

    @Test
    public void downloadsWhereThePdfReaderOpensIt() throws Exception {
        // 20000 bytes of 'p'. The final progress message must report this size as both loaded and
        // total, and the saved file must hold exactly these bytes.
        byte[] pdf = new byte[20000];
        Arrays.fill(pdf, (byte) 'p');
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(pdf)));
            String url = server.url("/course7/doc.pdf").toString();
            AppRun app = new AppRun();
            AppRun.Answers download = app.send("FileTransfer", "download", "[\"" + url + "\"]");
            String answer = download.next();
            // The first answer must be a progress object, checked by its first ten characters.
            assertEquals("{\"loaded\":", answer.substring(0, 10));
            while (answer.startsWith("{")) answer = download.next();
            // results holds every answer so far. The one before the path is the last progress
            // report and must show all 20000 of 20000 bytes.
            assertEquals("{\"loaded\":20000,\"total\":20000}", download.results.get(download.results.size() - 2).getStrMessage());

            // pdfTurnTo gets the same URL, a title and five empty objects. The reader it starts
            // must be given the path the download answered.
            app.send("AndUtilPlugin", "pdfTurnTo", "[\"" + url + "\",\"Doc\",{},{},{},{},{}]");
            ShadowActivity.IntentForResult started = null;
            // The reader starts on another thread, so the loop makes up to 200 passes of
            // AppRun.run(20), checking after each for an activity started for result.
            for (int i = 0; i < 200 && started == null; i++) {
                AppRun.run(20);
                started = shadowOf(app.activity).getNextStartedActivityForResult();
            }
            assertNotNull(started);
            assertEquals(SimplePDFActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(answer, started.intent.getStringExtra("path"));
            assertArrayEquals(pdf, Files.readAllBytes(new File(answer).toPath()));
        }
    }

    @Test
    public void uploadsAFileAndAnswersTheServersBody() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"id\":\"f1\"}"));
            AppRun app = new AppRun();
            File file = new File(app.activity.getCacheDir(), "notes.txt");
            Files.write(file.toPath(), "my notes".getBytes());
            // The arguments are the local file path and the upload URL, and the answer is the
            // server's body as sent.
            AppRun.Answers upload = app.send("FileTransfer", "upload", "[\"" + file + "\",\"" + server.url("/upload") + "\"]");
            assertEquals("{\"id\":\"f1\"}", upload.next());
            String body = server.takeRequest().getBody().readUtf8();
            // The body must carry a multipart part named "file" with the local file's name, plus
            // the file's text.
            assertTrue(body, body.contains("name=\"file\"; filename=\"notes.txt\"") && body.contains("my notes"));
        }
    }

    @Test
    public void aFailedOrAbortedDownloadAnswersAnErrorAndLeavesNoFile() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(404));
            // At 8192 bytes per second, 100000 bytes take about 12 seconds. That leaves time to
            // send abort after the first progress message.
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[100000])).throttleBody(8192, 1, TimeUnit.SECONDS));
            AppRun app = new AppRun();
            // A 404 from the server must end the download with ERROR status.
            PluginResult missing = app.send("FileTransfer", "download", "[\"" + server.url("/course7/gone.pdf") + "\"]").nextResult();
            assertEquals(PluginResult.Status.ERROR.ordinal(), missing.getStatus());

            AppRun.Answers download = app.send("FileTransfer", "download", "[\"" + server.url("/course7/big.epub") + "\"]");
            assertTrue(download.next().startsWith("{\"loaded\":"));
            app.send("FileTransfer", "abort", "[]");
            PluginResult last = download.nextResult();
            while (last.getStatus() == PluginResult.Status.OK.ordinal()) last = download.nextResult();
            assertEquals(PluginResult.Status.ERROR.ordinal(), last.getStatus());
            // Both downloads used the course7 path segment, so the test looks for leftover files
            // in that folder under the download path.
            File dir = new File(PhoneUtils.getDownloadPath(app.activity), "course7");
            assertFalse(new File(dir, "gone.pdf").exists() || new File(dir, "big.epub").exists());
        }
    }
}
