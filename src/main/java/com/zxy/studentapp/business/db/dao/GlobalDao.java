/*
 * Keeps one global string in the first GlobalInfo row. set overwrites that row, or creates it when
 * the table is empty. get returns the row's text, or an empty string when no row exists.
 */
package com.zxy.studentapp.business.db.dao;

import com.zxy.studentapp.business.db.bean.GlobalInfo;

import org.litepal.crud.DataSupport;

public class GlobalDao {

    public void set(String info) {
        GlobalInfo globalInfo = DataSupport.findFirst(GlobalInfo.class);
        if (globalInfo != null) {
            globalInfo.setInfo(info);
            globalInfo.save();
        } else {
            GlobalInfo info1 = new GlobalInfo();
            info1.setInfo(info);
            info1.save();
        }
    }

    public String get() {
        GlobalInfo globalInfo = DataSupport.findFirst(GlobalInfo.class);
        if (globalInfo != null) {
            return globalInfo.getInfo();
        }
        return "";
    }
}
