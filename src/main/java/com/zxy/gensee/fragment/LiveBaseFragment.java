/*
 * Common Fragment base for the live-page fragments; it adds nothing beyond the default onCreate.
 */
package com.zxy.gensee.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * fragment基础类
 */
public class LiveBaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
