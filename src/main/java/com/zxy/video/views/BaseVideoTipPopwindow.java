/*
 * A full-screen tip popup with a message and a single button. The constructor inflates the layout,
 * shows the popup at once over the given view, and fills in the text. Subclasses supply the
 * message, the default button label and the button action. Non-empty cached strings from
 * LightCache replace the subtitle line and the button label.
 */
package com.zxy.video.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.videolib.R;

public abstract class BaseVideoTipPopwindow {
    private Context context;
    private TextView TipBtn;
    private final TextView tip_tip;
    private TextView tipContent;
    private final PopupWindow popupWindow;

    public BaseVideoTipPopwindow(Context mContext, View view) {
        context = mContext;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View inflateView = layoutInflater.inflate(R.layout.video_tip_layout, null);

        TipBtn = (TextView) inflateView.findViewById(R.id.tip_btn);
        tip_tip = (TextView) inflateView.findViewById(R.id.tip_tip);

        // A non-empty cached value overrides the subtitle text from the layout; an empty one keeps
        // the layout's text.
        String tipTip = LightCache.getInstance(mContext).get("zxy.105046");
        if (!TextUtils.isEmpty(tipTip)){
            tip_tip.setText(tipTip);
        }

        tipContent = (TextView)inflateView. findViewById(R.id.tip_tv);

        popupWindow = new PopupWindow(inflateView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup is shown inside the constructor, so creating an instance displays it
        // immediately.
        popupWindow.showAtLocation(view, Gravity.CENTER,
                0, 0);

        // The subclass action runs first, and the popup closes after it returns.
        TipBtn.setOnClickListener( (v)-> {

            btnNext();
            popupWindow.dismiss();
        });

        // getTipContent and getBtnTv are called while the superclass constructor runs, before any
        // subclass field is assigned, so their implementations must not read subclass fields.
        tipContent.setText(getTipContent(context));

        // getBtnTv is consulted only when this cached label is empty.
        String tipBtnString = LightCache.getInstance(mContext).get("zxy.105044");
        if (TextUtils.isEmpty(tipBtnString)){
            TipBtn.setText(getBtnTv(context));
        }else {
            TipBtn.setText(tipBtnString);
        }


    }

    public void dismiss() {
        popupWindow.dismiss();
    }
    protected abstract String getTipContent(Context mContext);

    protected abstract String getBtnTv(Context mContext);

    private void initView() {

    }

    /**
     * Runs when the button is tapped, just before the popup is dismissed.
     */
    public abstract void btnNext();
}
