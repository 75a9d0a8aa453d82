/*
 * A file list filled by WXSyncLoader on every resume and shown through AppSourceViewAdapter over
 * the inherited baseFileInfos. Every tap goes to chooseBusiness, so each row acts as a selectable
 * file.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment;

import android.view.View;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter.AppSourceViewAdapter;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter.BaseFileViewAdapter;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader.WXSyncLoader;

public class FileWeixinSourceFragment extends BaseFileAppSourceFragment {

    @Override
    protected BaseFileViewAdapter getViewAdapter() {
        return new AppSourceViewAdapter(baseFileInfos);
    }

    @Override
    protected void loadData() {
        // A new loader is created for each load, and its callback passes the list on to fillData.
        new WXSyncLoader().loadSync(list -> fillData(list));
    }

    @Override
    public void onClick(BaseFileInfo fileInfo, int viewType, View view) {
        chooseBusiness(fileInfo, view);
    }
}
