/*
 * A container that shows two tabs of app-source file lists, one child fragment per tab, inside a
 * FileViewPager linked to a TabLayout. The root view is inflated once and reused, but the tab and
 * pager references are looked up again on each onCreateView. initView runs on every onViewCreated
 * and installs a new adapter with new child fragments.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.FileViewPager;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter.BaseFileFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class FileAppSourceFragment  extends BaseFileFragment {
    private View root;
    private TabLayout tabLayout;
    private FileViewPager viewPager;
    private String[] titles;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root==null){
            root=inflater.inflate(R.layout.fragment_app_source,container,false);
        }
        tabLayout=root.findViewById(R.id.fragment_file_tl_tabs);
        viewPager = root.findViewById(R.id.fragment_file__viewpager);
        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView(){
        // The order of the fragments must match the order of the titles, because the adapter pairs
        // them by index.
        List<BaseFileFragment> fragments=new ArrayList<>();
        fragments.add(new FileWeixinSourceFragment());
        fragments.add(new FileQQSourceFragment());
        titles=new String[]{getString(R.string.file_source_weixin),getString(R.string.file_source_qq)};
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new BaseFileFragmentAdapter(getChildFragmentManager(),fragments,titles));
        viewPager.setScanScroll(false);
        tabLayout.setupWithViewPager(viewPager);

    }


}
