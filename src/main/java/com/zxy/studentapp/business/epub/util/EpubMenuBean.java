package com.zxy.studentapp.business.epub.util;

/**
 * A row of the reader's table of contents: the chapter's name and its link in the book.
 */
public class EpubMenuBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
