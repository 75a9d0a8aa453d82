/*
 * A ViewGroup that measures its children with its own incoming specs and, only when it holds
 * exactly one child, places that child centred between the given bounds.
 */
package com.yongchun.library.editImage.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class IMGStickerContainer extends ViewGroup {


    public IMGStickerContainer(Context context) {
        super(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The child is centred by its measured size in onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With zero or several children nothing is laid out.
        if (getChildCount() == 1) {
            View child = getChildAt(0);
            if (child != null) {
                // Center the single child inside the given bounds
                int left = ((l + r) >> 1) - (child.getMeasuredWidth() >> 1);
                int top = ((t + b) >> 1) - (child.getMeasuredHeight() >> 1);

                // Half sizes use a right shift, so an odd size loses a pixel: l=0, r=200 and a
                // measured width of 101 give a centre of 100, a half of 50 and bounds 50 to 150,
                // which is 100 wide.
                int right = ((l + r) >> 1) + (child.getMeasuredWidth() >> 1);
                int bottom = ((t + b) >> 1) + (child.getMeasuredHeight() >> 1);
                child.layout(left, top, right, bottom);
            }
        }

    }

}
