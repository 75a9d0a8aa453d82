/*
 * Tests the self-update flow of ApkDownloader on a Robolectric activity. judgeNetType rejects an
 * empty URL, reports a missing network with a toast, and with a network starts downloading from a
 * MockWebServer. The test then polls the main looper until the install step starts an activity for
 * result. Last it checks the request path, the saved file and the download notification.
 */
package com.alritec.commonlib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.alritec.commonlib.R;
import com.alritec.commonlib.RequestCodeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** APK self-update: the network answer, the download to the cache folder with its progress, then the install step. */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {

    @Test
    public void answersTheNetworkTypeDownloadsTheApkAndAsksToInstall() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty languageKey lists no server language tables, so zxy text lookups come back
        // empty.
        LightCache.getInstance(activity).set("languageKey", "");
        ApkDownloader downloader = ApkDownloader.getInstance();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 64 KiB filled with the byte 7, so the saved file can be compared byte for byte.
        byte[] apk = new byte[64 * 1024];
        Arrays.fill(apk, (byte) 7);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        server.start();

        // An empty URL gives -1.
        assertEquals(-1, downloader.judgeNetType(activity, "", null));
        // Keeps the emulated default network so it can be restored after the offline check.
        NetworkInfo mobile = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the answer is 0 and a toast is queued, which idling the main
        // looper then shows.
        assertEquals(0, downloader.judgeNetType(activity, "http://unused/a.apk", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.apk_download_no_net)));

        shadowOf(cm).setActiveNetworkInfo(mobile);
        // The query string is part of the URL here but not of the request path or the file name
        // checked below.
        assertEquals(1, downloader.judgeNetType(activity, server.url("/app/student.apk?v=2").toString(), null));

        ShadowActivity.IntentForResult install = null;
        // Polls up to 200 × 50 ms = 10 s, idling the main looper each time so work posted from the
        // download runs.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull(install);
        // The install step opens the unknown-sources setting for a result, under INSTALL_CODE.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, install.intent.getAction());
        assertEquals(RequestCodeConstants.INSTALL_CODE, install.requestCode);
        assertEquals("/app/student.apk", server.takeRequest().getPath());
        // The file is saved in the external cache folder under the last path segment, without the
        // query.
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.getExternalCacheDir(), "student.apk").toPath()));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Progress shows as notification 808 on the "download_apk_noti" channel.
        assertNotNull(shadowOf(nm).getNotification(808));
        assertNotNull(nm.getNotificationChannel("download_apk_noti"));
        server.shutdown();
    }
}
