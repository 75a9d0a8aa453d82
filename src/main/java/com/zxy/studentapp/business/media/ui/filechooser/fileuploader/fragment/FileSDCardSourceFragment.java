/*
 * Browses the file system through one SDPathStackLoader instance. Every list the loader returns
 * gets a "../" row put in front of it. Tapping a file row selects it, tapping "../" goes back
 * through loadPre, and tapping any other directory opens it through loadNext.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment;

import android.view.View;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter.BaseFileViewAdapter;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter.SDCardViewAdapter;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fileloader.SDPathStackLoader;

import java.util.List;

public class FileSDCardSourceFragment extends BaseFileAppSourceFragment {
    /**
     * The loader is created in the constructor, so it lives as long as the fragment instance and
     * not only as long as one view.
     */
    private SDPathStackLoader sdPathStackLoader;
    private final String lastPath="../";
    public FileSDCardSourceFragment() {
        sdPathStackLoader=new SDPathStackLoader();
    }

    @Override
    protected BaseFileViewAdapter getViewAdapter() {
        return new SDCardViewAdapter(baseFileInfos);
    }

    @Override
    protected void loadData() {

        // Each resume reloads through loadSync, and the back row is added again.
        sdPathStackLoader.loadSync(list -> fillBackDataBean(list));
    }

    @Override
    public void onClick(BaseFileInfo fileInfo, int viewType, View view) {
        // 152: 文件条目，其余为目录条目
        if (viewType==152){
            chooseBusiness(fileInfo, view);
        }else{
            // The back row is recognised only by its path string, so a real entry whose path
            // equals "../" would be treated as the back row.
            if (fileInfo.getPath().equals(lastPath)) {
                sdPathStackLoader.loadPre(list -> fillBackDataBean(list));
            } else {
                sdPathStackLoader.loadNext(fileInfo.getPath(), list -> fillBackDataBean(list));
            }
        }

    }

    /**
     * The "../" bean is inserted at index 0, so the back row always comes first. It mutates the
     * loader's list, so that list must accept add.
     */
    private void fillBackDataBean(List<BaseFileInfo> list){
        BaseFileInfo lastPathBean=new BaseFileInfo();
        lastPathBean.setPath(lastPath);
        lastPathBean.setName(lastPath);
        lastPathBean.setDirectory(true);
        list.add(0,lastPathBean);
        fillData(list);
    }
}
