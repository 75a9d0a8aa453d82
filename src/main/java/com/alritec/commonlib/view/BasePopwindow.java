/*
 * Base for every popup here: the constructor inflates the layout, wraps it in a full-size
 * PopupWindow and shows it at the anchor with the given gravity.
 */
package com.alritec.commonlib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopwindow {
    protected final PopupWindow popupWindow;
    protected final View contentView;
    protected final Context context;


    public BasePopwindow(Context context, int layoutId, View archor, int location) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup is shown before any subclass constructor body runs, so their view setup
        // happens on an already visible popup.
        popupWindow.showAtLocation(archor, location, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
