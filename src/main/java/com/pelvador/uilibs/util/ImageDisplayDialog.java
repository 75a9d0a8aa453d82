/*
 * Shows an image from a URL in a full-screen dialog. The constructor applies the dialog style and
 * then runs init, which inflates the layout, loads the image into its ImageView through Glide and
 * wires the close button to dismiss. It then sizes the window to the screen. Touching outside the
 * dialog does not close it.
 */
package com.pelvador.uilibs.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.PhoneUtils;

public class ImageDisplayDialog extends Dialog {
    private Context mContext;

    public ImageDisplayDialog(Context context,String imgurl) {
        super(context, R.style.invited_dialog);
        this.mContext = context;
        // init calls setContentView and getWindow, so it runs only after the styled dialog has
        // been created by super.
        init(imgurl);
    }

    private void init(String imgurl) {
        //填充对话框的布局
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.chat_img_display_layout, null);
        //将布局设置给Dialog
        setContentView(inflater);
        ImageView imgView=inflater.findViewById(R.id.img_view);
        Glide.with(mContext).load(imgurl).into(imgView);
        ((ImageView)inflater.findViewById(R.id.doc_scale_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With this off, a tap on the dimmed area is ignored, leaving the close button to dismiss
        // the dialog.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获得窗体的属性
        lp.width = PhoneUtils.getScreenWidth(mContext);
        // Width and height are the screen size from PhoneUtils, so the centered window covers the
        // whole screen.
        lp.height = PhoneUtils.getScreenHeight(mContext);
        lp.gravity = Gravity.CENTER;//设置对话框的位置
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

}
