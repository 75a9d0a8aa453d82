/*
 * Splits clicks into accepted and too-fast ones by the time since the last accepted click.
 */
package com.alritec.commonlib.view;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener {

    // 两次点击间的间隔时间
    private long timeInterval = 1500;

    // 上次点击的时间
    private long mLastClickTime;

    public CustomClickListener() {

    }

    public CustomClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The check is strict: with 1500 ms and the last accepted click at 10000, a click at 11500
        // is fast and one at 11600 is accepted; fast clicks leave the timer alone.
        if (currentTime - mLastClickTime > timeInterval) {
            onSingleClick(v);
            mLastClickTime = currentTime;
        } else {
            onFastClick(v);
        }

    }

    protected abstract void onSingleClick(View v);

    protected abstract void onFastClick(View v);
}
