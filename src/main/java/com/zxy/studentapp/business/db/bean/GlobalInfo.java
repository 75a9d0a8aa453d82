package com.zxy.studentapp.business.db.bean;

import org.litepal.crud.DataSupport;

/**
 * A LitePal model kept as a single row: the text the web page stores through NativeCachePlugin.
 */
public class GlobalInfo extends DataSupport {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
