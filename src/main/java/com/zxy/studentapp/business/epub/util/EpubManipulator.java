package com.zxy.studentapp.business.epub.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.SpineReference;
import nl.siegmann.epublib.domain.TOCReference;
import nl.siegmann.epublib.epub.EpubReader;

/**
 * One EPUB opened for reading. epublib parses it, and its files are unpacked under the app's cache
 * (epub/&lt;file name&gt;/) so that a WebView shows each document of the spine, a page of the
 * reader, with its pictures and styles. Pages are "file://" paths.
 */
public class EpubManipulator {
    private final Book book;
    private final List<String> spinePaths = new ArrayList<>();
    private final List<ContentItem> children = new ArrayList<>();
    private final Map<String, String> urlMap = new HashMap<>();

    public EpubManipulator(String path, Context context) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            book = new EpubReader().readEpub(in);
        }
        File dir = new File(context.getCacheDir(), "epub" + File.separator + new File(path).getName());
        for (Resource resource : book.getResources().getAll()) {
            File file = new File(dir, resource.getHref());
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                continue;
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(resource.getData());
            }
        }
        for (SpineReference reference : book.getSpine().getSpineReferences()) {
            spinePaths.add("file://" + new File(dir, reference.getResource().getHref()).getAbsolutePath());
        }
        for (TOCReference reference : book.getTableOfContents().getTocReferences()) {
            children.add(contentItem(reference, dir));
        }
    }

    private ContentItem contentItem(TOCReference reference, File dir) {
        List<ContentItem> items = new ArrayList<>();
        for (TOCReference child : reference.getChildren()) {
            items.add(contentItem(child, dir));
        }
        if (reference.getResource() != null) {
            String href = reference.getResource().getHref();
            urlMap.put(href, "file://" + new File(dir, href).getAbsolutePath());
        }
        return new ContentItem(reference.getTitle(), reference.getCompleteHref(), items);
    }

    /** The number of pages: the documents of the spine. */
    public int getPageSize() {
        return spinePaths.size();
    }

    public String getSpineElementPath(int index) {
        return spinePaths.get(index);
    }

    /** The page number of a page path, or -1 for a path outside the spine. */
    public int getSpineIndex(String path) {
        return spinePaths.indexOf(path);
    }

    /** The table of contents. */
    public List<ContentItem> getChildren() {
        return children;
    }

    /** The table of contents' document links (without "#fragment") to their page paths. */
    public Map<String, String> getUrlMap() {
        return urlMap;
    }

    /** The languages the book's metadata names. */
    public String[] getLanguages() {
        String language = book.getMetadata().getLanguage();
        return language == null || language.isEmpty() ? new String[0] : new String[]{language};
    }
}
