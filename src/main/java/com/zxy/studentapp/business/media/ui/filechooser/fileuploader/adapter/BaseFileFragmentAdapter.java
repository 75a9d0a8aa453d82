/*
 * Serves a fixed list of fragments and titles to a ViewPager, with titles matched to fragments by
 * index.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment.BaseFileFragment;

import java.util.List;

/**
 * One page per fragment, titled by the title at the same index.
 */
public class BaseFileFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends BaseFileFragment> fragments;
    private final String[] titles;

    public BaseFileFragmentAdapter(FragmentManager fm, List<? extends BaseFileFragment> fragments, String[] titles) {
        // Only the page on screen is resumed; the other pages the adapter keeps are held no
        // further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the same instance each time. FragmentPagerAdapter asks for it only when the
        // FragmentManager does not already hold that page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
