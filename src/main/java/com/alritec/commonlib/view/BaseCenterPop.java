/*
 * Shows a layout centered over the activity's decor view as soon as it is constructed.
 */
package com.alritec.commonlib.view;

import android.app.Activity;
import android.view.Gravity;

public class BaseCenterPop extends BasePopwindow {
    public BaseCenterPop(Activity activity, int layoutId) {
        super(activity, layoutId, activity.getWindow().getDecorView(), Gravity.CENTER);
    }
}
