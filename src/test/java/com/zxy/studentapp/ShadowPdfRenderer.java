package com.zxy.studentapp;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * PdfRenderer's native part (pdfium) is not in Robolectric: this one counts the file's pages (also those kept in
 * compressed object streams) and gives each a size, as the device would (with ShadowPage).
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private int pages;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws Exception {
        byte[] data;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            data = in.readAllBytes();
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        StringBuilder all = new StringBuilder(text);
        // from PDF 1.5 on, the page objects may stand in compressed object streams
        for (Matcher stream = Pattern.compile("stream\r?\n").matcher(text); stream.find(); ) {
            Inflater inflater = new Inflater();
            inflater.setInput(data, stream.end(), data.length - stream.end());
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = inflater.inflate(buffer)) > 0; ) all.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
            } catch (DataFormatException notCompressed) {
                // a stream that is not deflated
            }
            inflater.end();
        }
        Matcher page = Pattern.compile("/Type\\s*/Page[^s]").matcher(all);
        while (page.find()) pages++;
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return Shadow.newInstanceOf(PdfRenderer.Page.class);
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        @Implementation
        protected int getWidth() {
            return 200;
        }

        @Implementation
        protected int getHeight() {
            return 280;
        }

        @Implementation
        protected void render(Bitmap destination, android.graphics.Rect destClip, android.graphics.Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
