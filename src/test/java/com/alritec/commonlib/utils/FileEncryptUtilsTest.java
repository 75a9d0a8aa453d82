/*
 * Tests the round trip of FileEncryptUtils. encryptOption replaces a downloaded file with a masked
 * copy named without its extension, and handlerUrl turns a local path back into the restored plain
 * file.
 */
package com.alritec.commonlib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Offline files: masked in the download folder without their extension, and read back whole before opening. */
@RunWith(RobolectricTestRunner.class)
public class FileEncryptUtilsTest {

    @Test
    public void aMaskedFileReadsBackUnchanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] pdf = new byte[300];
        for (int i = 0; i < pdf.length; i++) {
            // Bytes 0, 31, 62 and so on wrap past 255, giving varied content to compare against
            // the masked copy.
            pdf[i] = (byte) (i * 31);
        }
        // The folder is named after the URL's second-to-last segment, which is where encryptOption
        // is expected to find the file.
        File folder = new File(PhoneUtils.getDownloadPath(app), "course9");
        folder.mkdirs();
        File plain = new File(folder, "lesson.pdf");
        Files.write(plain.toPath(), pdf);
        String url = "https://cdn.test/files/course9/lesson.pdf";

        FileEncryptUtils.encryptOption(app, url);
        File masked = new File(folder, "lesson");
        assertFalse(plain.exists());
        assertFalse(java.util.Arrays.equals(pdf, Files.readAllBytes(masked.toPath())));

        // Only the last two segments of the path count: /storage/x is ignored and the file is
        // found in the download folder.
        String opened = FileEncryptUtils.handlerUrl(app, "/storage/x/course9/lesson.pdf");
        assertEquals(plain.getAbsolutePath(), opened);
        assertArrayEquals(pdf, Files.readAllBytes(plain.toPath()));
        // A web URL comes back unchanged.
        assertEquals(url, FileEncryptUtils.handlerUrl(app, url));
        // a file with no extension opens under its own name
        assertEquals(new File(folder, "notes").getPath(), FileEncryptUtils.handlerUrl(app, "/storage/x/course9/notes"));
    }
}
