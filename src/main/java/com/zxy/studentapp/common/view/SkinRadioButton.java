/*
 * Radio button that, when inflated from XML, builds its top icon and text color from two drawable
 * names in its skin attributes. The checked icon is tinted with the default scanner color and the
 * unchecked one is used as is. Both names must be set, otherwise the button keeps its XML
 * appearance.
 */
package com.zxy.studentapp.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.ResourceUtils;
import com.alritec.commonlib.utils.StringUtils;
import com.zxy.studentapp.R;

public class SkinRadioButton extends RadioButton {
    public SkinRadioButton(Context context) {
        super(context);
    }

    public SkinRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeColor(context, attrs);
    }

    //     定制修改颜色（根据style中设置的资源名称，获取相应的资源id。）
    private void changeColor(Context context, AttributeSet attrs) {

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.skinAttrs);

        // Index 2 of skinAttrs names the checked icon and index 1 the unchecked one.
        String icon_on = a.getString(2);

        String icon_off = a.getString(1);
        if (StringUtils.isEmpty(icon_on) || StringUtils.isEmpty(icon_off)) {
            a.recycle();
            return;
        }
        int icon_on_id = context.getResources().getIdentifier(icon_on, "drawable",
                context.getPackageName());

        int icon_off_id = context.getResources().getIdentifier(icon_off, "drawable",
                context.getPackageName());

        Bitmap bitmap = DisplayUtils.transImgColor(context,icon_on_id, GlobalConstants.DEFAULT_SCANNER_PRE_COLOR);

        StateListDrawable drawable = new StateListDrawable();
        // States are matched in order, so the checked entry must precede the empty catch-all set,
        // which matches every state.
        drawable.addState(new int[]{android.R.attr.state_checked}, new BitmapDrawable(bitmap));
        drawable.addState(new int[]{}, ResourceUtils.getDrawable(context, icon_off_id));
        // Compound drawables need explicit bounds, taken here from the state list's intrinsic
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setCompoundDrawables(null, drawable, null, null);

        // Text follows the same rule as the icon: checked uses the tint color, unchecked a fixed
        // grey.
        int[] colors = new int[]{GlobalConstants.DEFAULT_SCANNER_PRE_COLOR, 0XFF999999};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{-android.R.attr.state_checked};
        ColorStateList stateList = new ColorStateList(states, colors);
        setTextColor(stateList);
        a.recycle();

    }
}
