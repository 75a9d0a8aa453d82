package com.zxy.studentapp.business.db.bean;

import org.litepal.crud.DataSupport;

/**
 * A LitePal model: the spine index an EPUB was left at, per book path.
 */
public class EpubHistoryBean extends DataSupport {
    private String epubpath;
    private int index;

    public EpubHistoryBean(String epubPath, int index) {
        this.epubpath = epubPath;
        this.index = index;
    }

    public String getEpubpath() {
        return epubpath;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
