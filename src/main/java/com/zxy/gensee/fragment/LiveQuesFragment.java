/*
 * Question tab fragment that inflates its layout and, when LightCache holds text under its key,
 * writes that text into the qa TextView before returning the inflated view.
 */
package com.zxy.gensee.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alritec.commonlib.utils.InflaterUtils;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;

public class LiveQuesFragment extends LiveBaseFragment {

    View baseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        baseView = InflaterUtils.inflater(inflater, R.layout.live_ques_layout);
        super.onCreateView(inflater, container, savedInstanceState);


        String ques = LightCache.getInstance(getContext()).get("zxy.203020");
        // When the cached value is null or empty, the qa TextView keeps the text the layout
        // defines.
        if (!TextUtils.isEmpty(ques)) {
            TextView quesTV = baseView.findViewById(R.id.qa);
            quesTV.setText(ques);
        }



        return baseView;
    }
}
