package com.alritec.commonlib.view.pull;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list wrapper that refreshes when pulled down: setOnRefreshListener gets onRefresh() on the pull,
 * setRefreshing(false) stops the spinner.
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the view out again, for once its real width is known. */
    public void refreshView() {
        requestLayout();
        invalidate();
    }
}
