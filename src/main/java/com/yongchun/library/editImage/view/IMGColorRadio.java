package com.yongchun.library.editImage.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A colour to pick in the image editor: its colour is the button's tint (android:buttonTint), white without one.
 */
public class IMGColorRadio extends AppCompatRadioButton {

    public IMGColorRadio(Context context) {
        super(context);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        ColorStateList tint = getButtonTintList();
        return tint == null ? Color.WHITE : tint.getDefaultColor();
    }
}
