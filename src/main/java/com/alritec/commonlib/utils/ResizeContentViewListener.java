/*
 * Resizes the first child of an activity's content frame to track the window's visible height, so
 * the content shrinks when the soft keyboard covers part of the screen. getInstance keeps one
 * instance per activity in a static map, and init must run before the other methods because it
 * sets mChildOfContent and frameLayoutParams, which they dereference. init hooks a global layout
 * listener that calls possiblyResizeChildOfContent on every layout pass, and a detach listener
 * that removes that hook and the map entry. fullFlag decides whether the status bar height is
 * added to the height. normalheight keeps the last portrait height so normalHeight can restore it.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class ResizeContentViewListener {

    /**
     * Entries are removed only by the detach callback that init registers.
     */
    private static final Map<Activity, ResizeContentViewListener> keyBoardListeners = new HashMap<>();
    private Activity activity;
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private static final String TAG = "ResizeContentViewListen";
    private int normalheight;
    /**
     * True adds the status bar height to the computed content height; statusHeightAdjust
     * overwrites it.
     */
    private boolean fullFlag = true;
    private boolean isSoftKeyboardShow = false;

    public ResizeContentViewListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each activity has its own instance, kept until its content view detaches after init.
     */
    public static ResizeContentViewListener getInstance(Activity activity) {
        ResizeContentViewListener keyBoardListener = keyBoardListeners.get(activity);
        if (keyBoardListener == null) {
            keyBoardListener = new ResizeContentViewListener(activity);
            keyBoardListeners.put(activity, keyBoardListener);
        }

        return keyBoardListener;
    }

    public ResizeContentViewListener init() {
        FrameLayout content = this.activity
                .findViewById(android.R.id.content);
        // Assumes setContentView has already run; with no child this is null and the next line
        // throws.
        mChildOfContent = content.getChildAt(0);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            possiblyResizeChildOfContent();
        };
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        mChildOfContent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                v.removeOnAttachStateChangeListener(this);
                // The identity check keeps a newer instance registered for the same activity from
                // being removed.
                if (keyBoardListeners.get(activity) == ResizeContentViewListener.this) {
                    keyBoardListeners.remove(activity);
                }
            }
        });
        // The cast holds because children of the FrameLayout content view carry
        // FrameLayout.LayoutParams.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        return this;
    }


    public void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acting only on a change stops the requestLayout below from triggering an endless series
        // of resizes.
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;
            int h = rootViewHeight / 4;
            // The keyboard counts as shown when more than a quarter of the root height is hidden:
            // root 2000 with 1100 visible gives 900 > 500, shown; 1900 visible gives 100, not
            // shown.
            if (heightDifference > h) {
                isSoftKeyboardShow = true;
            } else {
                isSoftKeyboardShow = false;
            }
            int statusHeight = PhoneUtils.getStatusBarHeight(activity);
            // With 1100 visible, a 60 px status bar and fullFlag true, the child gets height 1160.
            int usableHeightSansKeyboard = usableHeightNow + (fullFlag ? statusHeight : 0);
            frameLayoutParams.height = usableHeightSansKeyboard;
            // Only portrait heights are recorded, so a landscape resize keeps the previous
            // normalheight.
            getNormalHeight();
            usableHeightPrevious = usableHeightNow;
            mChildOfContent.requestLayout();
        }
    }

    /**
     * The context argument is unused; the height is re-applied only while the keyboard flag is
     * set.
     */
    public void hideSoftKeyboard(Context context) {
        if (isSoftKeyboardShow) {
            statusHeightAdjust(fullFlag);
        }
    }

    public void getNormalHeight() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            normalheight = frameLayoutParams.height;
        }
    }

    public void normalHeight() {
        if (frameLayoutParams != null)
            frameLayoutParams.height = normalheight;
        mChildOfContent.requestLayout();
    }


    public void statusHeightAdjust(boolean flag) {
        this.fullFlag = flag;
        int statusHeight = PhoneUtils.getStatusBarHeight(activity);
        // The status bar height is read now but the visible height only when the runnable runs 500
        // ms later, and fullFlag is already updated for any layout pass in between.
        mChildOfContent.postDelayed(() -> {
            int usableHeightNow = computeUsableHeight();
            int usableHeightSansKeyboard = usableHeightNow + (flag ? statusHeight : 0);
            frameLayoutParams.height = usableHeightSansKeyboard;
            mChildOfContent.requestLayout();
            getNormalHeight();
        }, 500);
    }


    /**
     * 设置是全屏还是非全屏状态的布局
     *
     * @param flag true 全屏
     */

    public void setTop(boolean flag) {
        int statusHeight = PhoneUtils.getStatusBarHeight(activity);
        // True removes the top margin, false pushes the child below the status bar.
        frameLayoutParams.topMargin = flag ? 0 : statusHeight;
        mChildOfContent.setLayoutParams(frameLayoutParams);
    }


    public void firstResizeForNavigation() {
        View content = activity.findViewById(android.R.id.content);
        // Before the first measure pass this is 0, which would collapse the child.
        int h = content.getMeasuredHeight();
        if (frameLayoutParams.height != h) {
            frameLayoutParams.height = h;
            mChildOfContent.requestLayout();
        }
    }


    private int computeUsableHeight() {
        Rect r = new Rect();
        // The decor view reports the visible part of the window, which shrinks by the area the
        // soft keyboard covers.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
