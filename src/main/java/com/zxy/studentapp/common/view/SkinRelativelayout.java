/*
 * Relative layout whose XML-inflated form paints its background with the shared default background
 * color. The one-argument constructor does not set it.
 */
package com.zxy.studentapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alritec.commonlib.GlobalConstants;

public class SkinRelativelayout extends RelativeLayout {
    public SkinRelativelayout(Context context) {
        super(context);
    }

    public SkinRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeColor();
    }

//     定制修改背景颜色
    private void changeColor() {

        setBackgroundColor(GlobalConstants.DEFAULT_BG_COLOR);
    }
}
