/*
 * Shows a full-screen confirmation popup with a message and two buttons as soon as it is
 * constructed. Button and title labels come from cached strings when present, otherwise from the
 * layout. The left button only dismisses, while the right button runs the callback, if any, and
 * then dismisses. The getters expose the inflated views for changes after the popup is shown.
 */
package com.zxy.studentapp.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;

/**
 * function:评分提示框
 */
public class AlertPopWindow {
    private TextView scorerightbtn, scoreleftbtn, alertcontent;

    private TextView title;
    private RelativeLayout scorecontent;

    private View line;


    /**
     * archhor only supplies the window to show in; the popup is centered with no offset.
     */
    public AlertPopWindow(Context context, View archhor, String content, AlertSureCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_pop_layout, null);
        scorerightbtn = view.findViewById(R.id.score_right_btn);
        String rightBt =  LightCache.getInstance(context).get("zxy.105044");
        if (!TextUtils.isEmpty(rightBt)){
            scorerightbtn.setText(rightBt);
        }
        scoreleftbtn = view.findViewById(R.id.score_left_btn);
        String leftBt =  LightCache.getInstance(context).get("zxy.105041");
        if (!TextUtils.isEmpty(leftBt)){
            scoreleftbtn.setText(leftBt);
        }
        scorecontent = view.findViewById(R.id.score_content);
        alertcontent = view.findViewById(R.id.alert_content);
        line = view.findViewById(R.id.line);
        title = view.findViewById(R.id.title);
        String alertName =  LightCache.getInstance(context).get("zxy.105046");
        if (!TextUtils.isEmpty(alertName)){
            title.setText(alertName);
        }
        alertcontent.setText(content);
        // The popup matches the window in both directions. Its reference lives only in this
        // constructor, so within this class only the button listeners can dismiss it.
        PopupWindow popWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setAnimationStyle(R.style.PopupAnimation);
        popWindow.setTouchable(true);
        popWindow.showAtLocation(archhor, Gravity.CENTER, 0, 0);

        scoreleftbtn.setOnClickListener(v -> popWindow.dismiss());
        // The callback runs before dismissal, so it sees the popup still showing.
        scorerightbtn.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.callback();
            }
            popWindow.dismiss ();
        });

    }

    public TextView getScoreleftbtn() {
        return scoreleftbtn;
    }

    public TextView getScorerightbtn() {
        return scorerightbtn;
    }

    public TextView getAlertcontent() {
        return alertcontent;
    }
}
