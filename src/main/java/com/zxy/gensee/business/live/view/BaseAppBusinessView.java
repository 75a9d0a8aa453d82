/*
 * Builds a full-screen layer for a live business screen: it inflates a base layout, adds it to the
 * activity's content at MATCH_PARENT size, then hands the large video area to the subclass to
 * fill. Subclasses implement addContentView and may set contentView, which provideView returns.
 */
package com.zxy.gensee.business.live.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alritec.commonlib.utils.InflaterUtils;
import com.zxy.gensee.R;

public abstract class BaseAppBusinessView {
    private RelativeLayout baseView;
    protected Activity activity;
    private final RelativeLayout videoView;
    protected View contentView;

    public BaseAppBusinessView(Activity activity) {
        this.activity = activity;
        this.baseView = (RelativeLayout) InflaterUtils.inflater(activity, R.layout.app_business_base_layout);

        videoView = baseView.findViewById(R.id.app_live_big_area);

        activity.addContentView(baseView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // This runs inside the superclass constructor, so a subclass's field initializers and
        // constructor body have not run yet when addContentView is called.
        addContentView(videoView);
    }

    protected abstract void addContentView(RelativeLayout root);

    public View provideView() {
        return contentView;
    }
}
