/*
 * Builds and at once shows a full-screen confirmation popup centred on the anchor's window, with a
 * title, the given message and two buttons. The button labels and the title take non-empty
 * LightCache strings over the layout's text. The left button only closes the popup, while the
 * right one runs the callback first and then closes it.
 */
package com.alritec.commonlib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;

public class TipPopwindow {
    private TextView scoreleftbtn;
    private TextView scorerightbtn;
    private TextView title;
    private TextView content;
    private View line;
    private Context context;

    /**
     * tipCallback is called without a null check, so callers must pass one.
     */
    public TipPopwindow(Context context, View archor, String info, final TipCallback tipCallback) {
        this.context = context;
        View contentView= LayoutInflater.from(context).inflate(R.layout.tip_pop_layout,null);
        scorerightbtn = (TextView) contentView.findViewById(R.id.score_right_btn);
        if(!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105044"))){
            scorerightbtn.setText(LightCache.getInstance(context).get("zxy.105044"));
        }
        scoreleftbtn = (TextView) contentView.findViewById(R.id.score_left_btn);
        if(!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105041"))){
            scoreleftbtn.setText(LightCache.getInstance(context).get("zxy.105041"));
        }
        line=contentView.findViewById(R.id.line);
        title=(TextView)contentView.findViewById(R.id.title);
        if(!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105046"))){
            title.setText(LightCache.getInstance(context).get("zxy.105046"));
        }
        content=(TextView)contentView.findViewById(R.id.score_content_tv);
        content.setText(info);
        // MATCH_PARENT in both directions makes the popup cover the whole window it is shown in.
        PopupWindow window=new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // The popup is shown from the constructor, so creating a TipPopwindow is enough to display
        // it. archor only supplies the window the popup attaches to.
        window.showAtLocation(archor, Gravity.CENTER,0,0);
        scoreleftbtn.setOnClickListener(view -> {
            window.dismiss();
        });
       scorerightbtn.setOnClickListener(view -> {
           tipCallback.callback();
           window.dismiss();
        });
    }


    public interface TipCallback{
        void callback();
    }
}
