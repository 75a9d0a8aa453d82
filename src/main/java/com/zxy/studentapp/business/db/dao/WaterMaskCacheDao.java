/*
 * Caches one pair of value and host URL in the first WaterMaskCacheBean row. save overwrites that
 * row or creates it, get returns it or null when the table is empty, and clear deletes every row.
 */
package com.zxy.studentapp.business.db.dao;

import com.zxy.studentapp.business.db.bean.WaterMaskCacheBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class WaterMaskCacheDao {
    public void save(String value, String hosturl) {
        List<WaterMaskCacheBean> lists = DataSupport.findAll(WaterMaskCacheBean.class);
        WaterMaskCacheBean bean;
        // Reusing row 0 stops repeated saves from adding rows, so get reads the latest pair.
        if(lists.size() > 0) {
            bean = lists.get(0);
        } else {
            bean = new WaterMaskCacheBean();
        }
        bean.setHosturl(hosturl);
        bean.setValue(value);
        bean.save();
    }

    public WaterMaskCacheBean get() {
        List<WaterMaskCacheBean> lists = DataSupport.findAll(WaterMaskCacheBean.class);
        if(lists.size() > 0) {
            WaterMaskCacheBean bean = lists.get(0);
            return bean;
        } else {
            return null;
        }
    }

    public void clear() {
        DataSupport.deleteAll(WaterMaskCacheBean.class);
    }
}
