/*
 * A RadioGroup of IMGColorRadio children that lets callers read and set the selection by colour
 * value instead of by view id.
 */
package com.yongchun.library.editImage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns -1 when no button is checked or when the checked id matches no view.
     */
    public int getCheckColor() {
        int checkColor = -1;
        IMGColorRadio colorRadio = (IMGColorRadio) findViewById(getCheckedRadioButtonId());
        if (colorRadio != null) {
            checkColor = colorRadio.getColor();
        }
        return checkColor;
    }

    /**
     * Checks the first child whose colour equals the argument and leaves the selection unchanged
     * when none matches; every child must be an IMGColorRadio or the cast fails.
     */
    public void setCheckColor(int color) {
        int len = getChildCount();
        for (int i = 0; i < len; i++) {
            IMGColorRadio imgColorRadio = (IMGColorRadio) getChildAt(i);
            int checkColor = imgColorRadio.getColor();
            if (checkColor == color) {
                imgColorRadio.setChecked(true);
                break;
            }
        }
    }

}
