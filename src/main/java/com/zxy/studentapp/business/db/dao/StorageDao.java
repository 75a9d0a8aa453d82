/*
 * Keeps the storage snapshot string in the first StorageInfo row. Each set overwrites that row, or
 * creates it if none exists, and get returns an empty string before the first set.
 * UploadDownloadInfoDao reads the same row directly.
 */
package com.zxy.studentapp.business.db.dao;

import com.zxy.studentapp.business.db.bean.StorageInfo;

import org.litepal.crud.DataSupport;

public class StorageDao {

    public void set(String info) {
        StorageInfo storageInfo = DataSupport.findFirst(StorageInfo.class);
        if (storageInfo != null) {
            storageInfo.setInfo(info);
            storageInfo.save();
        } else {
            StorageInfo info1 = new StorageInfo();
            info1.setInfo(info);
            info1.save();
        }
    }

    public String get() {
        StorageInfo storageInfo = DataSupport.findFirst(StorageInfo.class);
        if (storageInfo != null) {
            return storageInfo.getInfo();
        }
        return "";
    }
}
