/*
 * Adds nothing to PopupWindow; the constructor passes the content view and size through.
 */
package com.zxy.studentapp.business.epub.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The EPUB reader's options popup.
 */
public class SFPopupWindow extends PopupWindow {
    public SFPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
