/*
 * Writes a minimal three-page PDF into the download folder and opens SimplePDFActivity with its
 * path and title. It then checks the title, the pager's page count and the page label before and
 * after moving to the last page. Rendering goes through the ShadowPdfRenderer shadows named in the
 * Config. A click on the page hides the label and the title bar, and the back image finishes the
 * activity.
 */
package com.zxy.studentapp.business.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.ShadowPdfRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import es.voghdev.pdfviewpager.library.PDFViewPager;

/** The PDF viewer shows each page of a PDF under its title, with the page label, and a tap hides the bars. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class SimplePDFActivityTest {

    @Test
    public void showsThePagesOfAPdf() throws Exception {
        File pdf = new File(PhoneUtils.getDownloadPath(RuntimeEnvironment.getApplication()), "course/doc.pdf");
        pdf.getParentFile().mkdirs();
        // Object 1, the catalog, points to page tree 2, which lists objects 3, 4 and 5 with a
        // count of 3. The loop writes those three pages, each 200 by 280 points.
        StringBuilder text = new StringBuilder("%PDF-1.4\n1 0 obj<</Type /Catalog /Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3>>endobj\n");
        for (int i = 3; i <= 5; i++) {
            text.append(i).append(" 0 obj<</Type /Page /Parent 2 0 R /MediaBox [0 0 200 280]>>endobj\n");
        }
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // The file ends with a trailer naming the root and no xref table. ISO-8859-1 writes
            // each character as one byte.
            out.write(text.append("trailer<</Root 1 0 R>>\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SimplePDFActivity.class)
                .putExtra("path", pdf.getAbsolutePath()).putExtra("title", "Week 1");

        SimplePDFActivity activity = Robolectric.buildActivity(SimplePDFActivity.class, open).setup().get();
        // Advances the main looper two seconds of clock time so the pager setup posted there has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Week 1", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // The pager is the first child added to pdf_content.
        PDFViewPager pager = (PDFViewPager) ((LinearLayout) activity.findViewById(R.id.pdf_content)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        TextView label = activity.findViewById(R.id.page_tv);
        // One-based page over page count, so it starts at 1/3 and the last item, index 2, reads
        // 3/3.
        assertEquals("1/3", label.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", label.getText().toString());

        pager.getChildAt(0).performClick();
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.title_view).getVisibility());
        activity.findViewById(R.id.title_back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
