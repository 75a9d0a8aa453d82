/*
 * Builds a three-chapter EPUB 2 file in the download folder and opens it in EpubMainActivity with
 * a remote URL whose path ends in the same course/book.epub. The test then drives the reader
 * through the chapter list, the page slider, the options popup and the back key. awaitLoaded polls
 * the main looper until the loading view hides, page reads the URL last loaded into the reading
 * WebView, and back sends one full key press. A second opening checks that the chapter index kept
 * by EpubHistoryDao and the font size in the activity's preferences carry over.
 */
package com.zxy.studentapp.business.epub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.db.dao.EpubHistoryDao;
import com.zxy.studentapp.business.epub.activity.EpubMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The EPUB reader opens a book, lists and moves between its chapters, and resumes at the last one. */
@RunWith(RobolectricTestRunner.class)
public class EpubMainActivityTest {

    @Test
    public void readsChaptersMovesBetweenThemAndResumes() throws Exception {
        // Initialises LitePal on the test application, so the history read through EpubHistoryDao
        // at the end has a database behind it.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // The file sits under the download path at course/book.epub, the same tail as the URL
        // below; the history is later looked up by this file's absolute path.
        File book = new File(PhoneUtils.getDownloadPath(RuntimeEnvironment.getApplication()), "course/book.epub");
        writeEpub(book);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EpubMainActivity.class)
                .putExtra(EpubMainActivity.BOOK_PATH_KEY, "https://example.org/course/book.epub");

        // setup takes the activity through create, start and resume, but the book loads
        // asynchronously, so nothing is read before awaitLoaded.
        ActivityController<EpubMainActivity> reader = Robolectric.buildActivity(EpubMainActivity.class, open).setup();
        EpubMainActivity activity = reader.get();
        awaitLoaded(activity);
        assertEquals("A Small Book", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        ListView chapters = activity.findViewById(R.id.epub_content_lv);
        // One list entry per navPoint that writeEpub put in toc.ncx.
        assertEquals(3, chapters.getCount());
        // The first chapter opens by default, and the loaded URL ends with the book path followed
        // by the chapter's href.
        assertTrue(page(activity).endsWith("book.epub/ch1.html"));

        // Position 2 is the third chapter; the looper is idled so work posted by the click runs
        // before the label is read.
        chapters.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The label is the one-based chapter number over the chapter count, so position 2 of 3
        // reads 3/3.
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.pageNumber)).getText().toString());
        assertTrue(page(activity).endsWith("book.epub/ch3.html"));
        ((SeekBar) activity.findViewById(R.id.pageSlider)).setProgress(1);
        // Slider progress is zero-based: progress 1 loads ch2.
        assertTrue(page(activity).endsWith("book.epub/ch2.html"));

        // the options make the type larger, which the next opening keeps
        activity.findViewById(R.id.title_more_img).performClick();
        // The options popup is the application's latest popup window. One press on increase takes
        // the stored size from the default 100 to 120, as the check after reopening shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_increase_size).performClick();
        // the back key closes the options, then the open directory, then the book
        back(activity);
        // The first back press closes the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Opens the directory panel, so the next back press has it to close.
        activity.findViewById(R.id.epub_content).performClick();
        back(activity);
        // The second back press hides the directory and leaves the activity running.
        assertEquals(View.GONE, activity.findViewById(R.id.dirLayout).getVisibility());
        assertFalse(activity.isFinishing());
        back(activity);
        // Only the third back press finishes the activity.
        assertTrue(activity.isFinishing());
        // Once the lifecycle reaches destroy, the history holds index 1, the slider's last
        // position (ch2), keyed by the local file's path.
        reader.pause().stop().destroy();
        assertEquals(1, new EpubHistoryDao().getIndex(book.getAbsolutePath()));

        // A fresh activity on the same intent starts at the stored index instead of the first
        // chapter.
        EpubMainActivity again = Robolectric.buildActivity(EpubMainActivity.class, open).setup().get();
        awaitLoaded(again);
        assertEquals(1, ((SeekBar) again.findViewById(R.id.pageSlider)).getProgress());
        assertTrue(page(again).endsWith("book.epub/ch2.html"));
        assertEquals("120", again.getPreferences(Context.MODE_PRIVATE).getString(EpubMainActivity.FONT_SIZE_VALUE, "100"));
    }

    /**
     * A full key press: the down event, then the up event, as a real back press delivers them.
     */
    private static void back(EpubMainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each round
     * so work posted back to it runs. The final idle and assertion fail the test if loadingLayout
     * is still visible.
     */
    private static void awaitLoaded(EpubMainActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && activity.findViewById(R.id.loadingLayout).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.loadingLayout).getVisibility());
    }

    private static String page(EpubMainActivity activity) {
        // The reading WebView is MainLayout's first child. Robolectric's WebView shadow records
        // the last URL given to loadUrl instead of rendering it.
        WebView panel = (WebView) ((LinearLayout) activity.findViewById(R.id.MainLayout)).getChildAt(0);
        return shadowOf(panel).getLastLoadedUrl();
    }

    /** A three-chapter EPUB 2 book, with its table of contents. */
    private static void writeEpub(File file) throws Exception {
        // Creates course/ under the download path first, since FileOutputStream does not create
        // missing folders.
        file.getParentFile().mkdirs();
        StringBuilder manifest = new StringBuilder(), spine = new StringBuilder(), nav = new StringBuilder();
        // EPUB needs the mimetype entry first and uncompressed. A STORED entry must have its size
        // and CRC set before its data, or ZipOutputStream throws.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry entry = new ZipEntry("mimetype");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mimetype);
            // container.xml tells the reader that the package document is OEBPS/content.opf.
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            // Each round writes one chapter's XHTML and adds its manifest item, spine itemref and
            // navPoint, so all three builders list ch1 to ch3 in the same order before being
            // spliced into the files below.
            for (int i = 1; i <= 3; i++) {
                put(zip, "OEBPS/ch" + i + ".html", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>Chapter " + i
                        + "</title></head><body><h1>Chapter " + i + "</h1></body></html>");
                manifest.append("<item id=\"ch").append(i).append("\" href=\"ch").append(i).append(".html\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"ch").append(i).append("\"/>");
                nav.append("<navPoint id=\"n").append(i).append("\" playOrder=\"").append(i).append("\"><navLabel><text>Chapter ").append(i)
                        .append("</text></navLabel><content src=\"ch").append(i).append(".html\"/></navPoint>");
            }
            // The dc:title here is the text the title bar shows, and the spine's toc attribute
            // names the ncx manifest item.
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>A Small Book</dc:title><dc:language>en</dc:language>"
                    + "<dc:identifier id=\"id\">book-1</dc:identifier></metadata><manifest>" + manifest
                    + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/></manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
            put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head/>"
                    + "<docTitle><text>A Small Book</text></docTitle><navMap>" + nav + "</navMap></ncx>");
        }
    }

    /**
     * Each entry takes the stream's default compression and is closed by the next putNextEntry or
     * by closing the stream.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
