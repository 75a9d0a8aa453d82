/*
 * Builds a centred dialog whose size is given in density-independent units and whose message can
 * come from LightCache. The back key can run a one-shot hook before closing, while other keys and
 * touches are kept from Dialog's default handling.
 */
package com.alritec.commonlib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;

public class MyDialog extends Dialog {
	private static int default_width = 160; // 默认宽度
	private static int default_height = 120;// 默认高度

	private TextView message;

	private MyDialog.DialogDismissImpl dismissImpl;


	public MyDialog(Context context) {
		this(context, default_width, default_height, R.layout.common_dialog_loading,R.style.Theme_dialog);
	}


	public MyDialog(Context context, int width, int height, int layout, int style) {
		super(context, style);
		// set content
		setContentView(layout);
        // The layout passed in must hold a TextView with id message, and that view can only be
        // found after setContentView.
        message =  findViewById(R.id.message);

        if(!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.186629"))){
            message.setText(LightCache.getInstance(context).get("zxy.186629"));
        }
		// set window params
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// set width,height by density and gravity
		float density = getDensity(context);
		// Example: the default 160x120 at density 2.0 gives a 320x240 pixel window.
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		params.gravity = Gravity.CENTER;

		window.setAttributes(params);
	}

	private float getDensity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm.density;
	}


	public void setMessageText(CharSequence hint) {
		message.setText(hint);
	}

	public interface DialogDismissImpl{
		/**
		 * 点击返回键时控制事件
		 */
		void dismissControll();
	}

	public void setDismissImpl(MyDialog.DialogDismissImpl dismissImpl){
		this.dismissImpl=dismissImpl;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK&&isShowing()){
			if(dismissImpl!=null){
				dismissImpl.dismissControll();
				// The hook is cleared after its first run, so it cannot fire twice.
				dismissImpl=null;
			}
			dismiss();
			return true;
		}
		// Every other key is also reported as handled, so none reaches Dialog's default key
		// handling.
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Because super is not called, Dialog's own touch handling, such as cancelling on an
		// outside touch, never runs.
		return false;
	}
}
