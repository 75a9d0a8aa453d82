/*
 * Title bar that replaces any children with an inflated base title layout, full width and 50 dp
 * tall. It exposes the back icon, title text, more icon and more text so screens can change them.
 */
package com.zxy.studentapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.InflaterUtils;
import com.zxy.studentapp.R;

public class TitleView extends RelativeLayout {
    View baseView;
    ImageView backView;
    TextView titleTv;
    ImageView moreView;
    TextView moretv;

    public TitleView(Context context) {
        super(context);
        init(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        baseView = InflaterUtils.inflater(context, R.layout.base_title_layout);
        // The global sIsAr flag is read once per construction, so later changes to it do not
        // affect an existing bar.
        baseView.setLayoutDirection(GlobalConstants.sIsAr?View.LAYOUT_DIRECTION_RTL:View.LAYOUT_DIRECTION_LTR);
        // dip2px turns 50 dp into pixels for the screen density. This height applies to the
        // inflated child, not to this view's own XML height.
        baseView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(context,50)));
        backView = baseView.findViewById(R.id.title_back_img);
        titleTv = baseView.findViewById(R.id.title_tv);
        moreView = baseView.findViewById(R.id.title_more_img);
        moretv = baseView.findViewById(R.id.more_tv);
        removeAllViews();
        addView(baseView);

    }

    public ImageView getBackView() {
        return backView;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public ImageView getMoreView() {
        return moreView;
    }

    public TextView getMoreTv() {
        return moretv;
    }
}
