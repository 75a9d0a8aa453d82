/*
 * Builds a confirmation dialog with agree and disagree buttons and a slot that holds a
 * caller-supplied view. Only the single-argument constructor inflates the layout, wires the
 * buttons and shows the dialog, all during construction. Callers then attach the callback and the
 * extra view. Each button reports its choice through OptionCallBack before dismissing.
 */
package com.pelvador.uilibs.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.LightCache;

public class LocalRenderDialog extends AlertDialog {
    private Context mContext;
    private TextView agreeView;
    private TextView disagreeView;
    private RelativeLayout wrapper;
    private OptionCallBack optionCallBack;
    private View renderView;
    public interface OptionCallBack {
        void option(boolean agree);
    }

    public void setOptionCallBack(OptionCallBack optionCallBack) {
        this.optionCallBack = optionCallBack;
    }

    /**
     * Relies on wrapper, which only init assigns, so this works only on a dialog built with the
     * single-argument constructor.
     */
    public void setRenderView(View view){
        this.renderView=view;
        wrapper.addView(renderView);
    }
    protected LocalRenderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
    }

    protected LocalRenderDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
    }

    public LocalRenderDialog(Context context) {
        super(context);
        this.mContext=context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_show_local_render, null);
        // AlertDialog applies a custom view when it is created, so setView has to come before the
        // show call at the end of init.
        setView(view);
        agreeView = view.findViewById(R.id.tv_invited_agree);
        disagreeView = view.findViewById(R.id.tv_invited_disagree);
        // If the cache holds a non-empty string for this key, it replaces the disagree label;
        // otherwise the label keeps its text from the layout.
        String text= LightCache.getInstance(mContext).get("zxy.105041");
        if(!TextUtils.isEmpty(text)){
            disagreeView.setText(text);
        }
        wrapper=view.findViewById(R.id.local_active_view);
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // optionCallBack must be set before a button is tapped. The choice is reported
                // first and the dialog is dismissed afterward.
                optionCallBack.option(true);
                dismiss();
            }
        });
        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionCallBack.option(false);
                dismiss();
            }
        });
        // The dialog is already showing when the constructor returns, so callers set the callback
        // and render view on a visible dialog.
        show();
    }
}
