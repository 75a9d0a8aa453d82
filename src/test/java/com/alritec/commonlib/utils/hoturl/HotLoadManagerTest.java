/*
 * Tests how HotLoadManager picks the start URL and installs a newer web bundle. The load helper
 * asks for the URL, passing origin.html as the debug page, and polls until the callback fires. The
 * first test covers the bundled page and the debug page. The second seeds a hot copy in the data
 * folder whose config.js names a MockWebServer and checks that this copy is served. It then waits
 * for the background download, MD5 check and unzip to produce a newer copy, which the next load
 * serves.
 */
package com.alritec.commonlib.utils.hoturl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.alritec.commonlib.utils.AESUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The start URL: the bundled page, a hot copy newer than it, and a newer bundle fetched, checked and unzipped. */
@RunWith(RobolectricTestRunner.class)
public class HotLoadManagerTest {

    /**
     * Built once per test instance, so each test method has its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String load() throws InterruptedException {
        AtomicReference<String> url = new AtomicReference<>();
        // The third argument is the page used when the app is debuggable.
        HotLoadManager.getInstance().load(activity, url::set, "file:///android_asset/www/origin.html");
        // Polls up to 200 × 50 ms = 10 s, idling the main looper so a callback posted there runs;
        // returns null if none came.
        for (int i = 0; i < 200 && url.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return url.get();
    }

    @Test
    public void withoutANewerCopyTheBundledPageLoads() throws Exception {
        // With no hot copy and a release build, the bundled asset index is used.
        assertEquals("file:///android_asset/www/index.html", load());

        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("file:///android_asset/www/origin.html", load());
        // Clears the flag again so later loads on this activity see a release app.
        activity.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @Test
    public void aNewerBundleIsDownloadedCheckedAndBecomesTheStartPage() throws Exception {
        // The zip's config block says version 0.0.0, yet the installed index is expected to read
        // 1.0.2, so the installed copy carries the remote version.
        byte[] zip = zip("index.html", "<script>window.start;window._version_='0.0.0';window._domain_='x';window.end;</script>");
        // The lowercase hex MD5 of the zip, sent AES-encrypted as android_www_str so the download
        // can be checked against it.
        String md5 = hex(MessageDigest.getInstance("MD5").digest(zip));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/app/app-config.json")) {
                    try {
                        return new MockResponse().setBody("{\"h5version\":\"1.0.2\",\"androidH5\":\"" + server.url("/www.zip")
                                + "\",\"androidversion\":\"1.0.0\",\"android_www_str\":\"" + new AESUtils().encryptData(md5) + "\"}");
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                return request.getPath().equals("/www.zip")
                        ? new MockResponse().setBody(new Buffer().write(zip)) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // a hot copy 1.0.1, newer than the bundled 1.0.0, whose config names the server
        File root = new File(activity.getDataDir(), "webUrl");
        // The folder name is the version's digits: 1.0.1 lives in "101", and 1.0.2 is expected in
        // "102".
        new File(root, "101").mkdirs();
        write(new File(root, "101/index.html"), "<html>1.0.1</html>");
        write(new File(root, "config.js"), "window.start;window._version_='1.0.1';window._domain_='" + server.url("/app/") + "';window.end;");

        // The hot copy 1.0.1 wins over the bundled page, so its index is served as a file URL.
        assertEquals("file://" + new File(root, "101/index.html").getAbsolutePath(), load());

        File newIndex = new File(root, "102/index.html");
        // the config is rewritten first, then the new index: wait for the index
        for (int i = 0; i < 400 && !new String(read(newIndex)).contains("window._version_='1.0.2'"); i++) {
            Thread.sleep(50);
        }
        assertTrue(new String(read(newIndex)).contains("window._version_='1.0.2'"));
        assertEquals("file://" + newIndex.getAbsolutePath(), load());
        server.shutdown();
    }

    private static byte[] zip(String name, String content) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints each byte as two lowercase hex digits; a negative byte such as -1 gives
            // "ff", because Formatter treats it as unsigned.
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(File file) throws Exception {
        // A missing file reads as no bytes, so polling can start before the download creates it.
        return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
    }
}
