package com.zxy.studentapp.business.db.bean;

import org.litepal.crud.DataSupport;

/**
 * A LitePal model kept as a single row: the last watermark the page set and the host it came from.
 */
public class WaterMaskCacheBean extends DataSupport {
    private String value;
    private String hosturl;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHosturl() {
        return hosturl;
    }

    public void setHosturl(String hosturl) {
        this.hosturl = hosturl;
    }
}
