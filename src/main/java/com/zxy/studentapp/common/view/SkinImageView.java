/*
 * Image view that, when inflated from XML, looks up a drawable by the name in its skin attribute
 * and shows it tinted with the default image color. The one-argument constructor skips this.
 */
package com.zxy.studentapp.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.StringUtils;
import com.zxy.studentapp.R;

/**
 * function: 这里的view 根据颜色需要设置
 */

public class SkinImageView extends AppCompatImageView {

    public SkinImageView(Context context) {
        super(context);
    }

    public SkinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeColor(context, attrs);
    }

//     定制修改颜色（根据style中设置的资源名称，获取相应的资源id。）
    private void changeColor(Context context, AttributeSet attrs) {

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.skinAttrs);

        // Index 0 of the skinAttrs styleable holds the drawable name. Without it, the image set by
        // the super constructor stays.
        String drawableName = a.getString(0);

        if (StringUtils.isEmpty(drawableName)){
            a.recycle();
            return;
        }


        // getIdentifier returns 0 when no drawable has that name in this package.
        int theme_Id = context.getResources().getIdentifier(drawableName, "drawable",
                context.getPackageName());

        setImageBitmap(DisplayUtils.transImgColor(context,theme_Id, GlobalConstants.DEFAULT_IMG_COLOR));

        a.recycle();
    }
}
