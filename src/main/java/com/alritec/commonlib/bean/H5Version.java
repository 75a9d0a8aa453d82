package com.alritec.commonlib.bean;

/** The server's H5 bundle version answer: updateInfo.androidH5Version ("1.2.3") and its download URL. */
public class H5Version {

    private UpdateInfo updateInfo;

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public static class UpdateInfo {
        private String androidH5Version;
        private String androidDownloadUrl;

        public String getAndroidH5Version() {
            return androidH5Version;
        }

        public String getAndroidDownloadUrl() {
            return androidDownloadUrl;
        }
    }
}
