/*
 * Builds an AlertDialog with optional confirm and cancel buttons and shows short toasts. Each
 * button label comes from a string resource unless LightCache holds a non-empty value for its key.
 * A button is added only when its listener is non-null, so passing null for both gives a dialog
 * with a message and no buttons.
 */
package com.zxy.gensee.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;

/**
 * 提示的弹出工具类
 */
public class AlertUtil {

    /**
     * @param context
     * @param message  提示内容
     * @param okl      确定点击事件监听
     * @param calcelL  取消点击事件监听
     */
    public static AlertDialog showDialog(Context context, String message, DialogInterface.OnClickListener okl, DialogInterface.OnClickListener calcelL){
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);

        if(okl != null) {
            builder.setPositiveButton(context.getString(R.string.gensee_sure), okl);
            // A non-empty cached value replaces the resource label set just above while keeping
            // the same listener, so only the text changes.
            if (!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105044"))) {
                builder.setPositiveButton(LightCache.getInstance(context).get("zxy.105044"), okl);
            }
        }

        if(calcelL != null) {
            builder.setNegativeButton(context.getString(R.string.gensee_exit), calcelL);
            if (!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105041"))) {
                builder.setNegativeButton(LightCache.getInstance(context).get("zxy.105041"), calcelL);
            }
        }

        // The dialog is created but not shown, so the caller must call show() on the returned
        // dialog.
        return builder.create();
    }

    public static void toast(Context context, String toastMessage){
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
    }
}
