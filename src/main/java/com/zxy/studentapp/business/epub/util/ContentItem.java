package com.zxy.studentapp.business.epub.util;

import java.util.List;

/**
 * An entry of a book's table of contents: its title, its link (a document of the book, with an
 * optional "#fragment") and the entries under it.
 */
public class ContentItem {
    private final String title;
    private final String url;
    private final List<ContentItem> children;

    public ContentItem(String title, String url, List<ContentItem> children) {
        this.title = title;
        this.url = url;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<ContentItem> getChildren() {
        return children;
    }
}
