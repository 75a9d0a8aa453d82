package com.alritec.commonlib.utils.hoturl;

/**
 * The server's app-config.json: the newest H5 bundle version, its zip URL, the lowest app version
 * it needs and the AES-encrypted MD5 of the zip.
 */
public class JsonInfoBean {

    private String h5version;
    private String androidH5;
    private String androidversion;
    private String android_www_str;

    public String getH5version() {
        return h5version;
    }

    public String getAndroidH5() {
        return androidH5;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public String getAndroid_www_str() {
        return android_www_str;
    }
}
