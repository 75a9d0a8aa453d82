/*
 * Paging by drag is turned off when both the intercept and the touch handler return false. Touches
 * then stay with the page's children, and setCurrentItem still changes the page.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; tabs still change its page.
 */
public class FileViewPager extends ViewPager {
    private boolean scanScroll = true;

    public FileViewPager(Context context) {
        super(context);
    }

    public FileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While paging is off the pager never takes a gesture from its children.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
