/*
 * Stores a saved index for each EPUB path in LitePal. getIndex scans every stored record for an
 * equal path and returns its index. save updates that record or adds a new one, so repeated saves
 * for one path update a single record.
 */
package com.zxy.studentapp.business.db.dao;

import com.zxy.studentapp.business.db.bean.EpubHistoryBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class EpubHistoryDao {
    public int getIndex(String epubPath) {
        List<EpubHistoryBean> list = DataSupport.findAll(EpubHistoryBean.class);
        // A path with no record yields 0, and so does an empty table, so a caller can't tell a
        // stored 0 from no record.
        if(null == list) return 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getEpubpath().equals(epubPath)) {
                return list.get(i).getIndex();
            }
        }
        return 0;
    }

    public void save(String epubPath, int index) {
        List<EpubHistoryBean> list = DataSupport.findAll(EpubHistoryBean.class);
        if(list.size() > 0) {
            boolean hasExist = false;
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getEpubpath().equals(epubPath)) {
                    EpubHistoryBean epubHistoryBean = list.get(i);
                    epubHistoryBean.setIndex(index);
                    epubHistoryBean.save();
                    hasExist = true;
                    break;
                }
            }
            if(hasExist == false) {
                EpubHistoryBean epubHistoryBean = new EpubHistoryBean(epubPath, index);
                epubHistoryBean.save();
            }
        } else {
            EpubHistoryBean epubHistoryBean1 = new EpubHistoryBean(epubPath, index);
            epubHistoryBean1.save();
        }
    }
}
