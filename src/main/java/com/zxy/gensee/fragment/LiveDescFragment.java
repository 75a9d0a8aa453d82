/*
 * Description tab fragment that inflates its layout and, when LightCache holds text under its key,
 * writes that text into the tip TextView before returning the inflated view.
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

public class LiveDescFragment extends LiveBaseFragment {
    View baseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        baseView = InflaterUtils.inflater(inflater, R.layout.live_desc_layout);
        super.onCreateView(inflater, container, savedInstanceState);


        String open = LightCache.getInstance(getContext()).get("zxy.105041");
        // When the cached value is null or empty, the tip keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(open)) {
            TextView tv = baseView.findViewById(R.id.live_desc_tip);
            tv.setText(open);
        }



        return baseView;
    }
}
