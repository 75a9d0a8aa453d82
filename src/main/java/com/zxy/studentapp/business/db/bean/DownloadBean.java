package com.zxy.studentapp.business.db.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

/**
 * The page's download record (localStorage "downloadInfo", a JSON text such as
 * {"offlineBeans":[{"userId":"u1","type":"1","parentId":"c1","url":"course/a.pdf"}]}): the files
 * kept for offline study.
 */
public class DownloadBean {
    private ArrayList<OfflineBean> offlineBeans;

    /**
     * Returns null for empty text, text that is not such a record, or a record without its list.
     */
    public static DownloadBean createFromStr(String str) {
        if (TextUtils.isEmpty(str)) return null;
        try {
            DownloadBean bean = new Gson().fromJson(str, DownloadBean.class);
            return bean == null || bean.offlineBeans == null ? null : bean;
        } catch (JsonParseException e) {
            return null;
        }
    }

    public ArrayList<OfflineBean> getOfflineBeans() {
        return offlineBeans;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class OfflineBean {
        private String userId;
        private String type;
        private String parentId;
        private String url;

        public String getUserId() {
            return userId;
        }

        public String getType() {
            return type;
        }

        public String getParentId() {
            return parentId;
        }

        public String getUrl() {
            return url;
        }
    }
}
