package com.zxy.studentapp.business.media.bean;

import java.util.HashMap;

/**
 * One file on its way up: its local path, the form fields to send, and the answer to give JS. A skipped bean is
 * already stored on the server and carries that answer.
 */
public class UploadBean {
    private String originPath;
    private String uploadResult;
    private boolean skip;
    private HashMap<String, String> hashMap;

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public String getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(String uploadResult) {
        this.uploadResult = uploadResult;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }
}
