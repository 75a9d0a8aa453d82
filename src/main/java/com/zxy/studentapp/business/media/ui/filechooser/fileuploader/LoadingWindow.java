/*
 * Shows a full-screen loading popup over an activity as soon as it is constructed. setLoadingText
 * changes its text while it is up, and dimiss hides it.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;

public class LoadingWindow {
    private final PopupWindow loading;
    private final TextView textView;

    public LoadingWindow(Activity activity) {
        View englishTrans = LayoutInflater.from(activity).inflate(R.layout.trans_loading_layout, null);
        textView=englishTrans.findViewById(R.id.content_text);
        // The text is a cached string under this key, or the file_upload resource when that string
        // is empty or absent.
        String txt = LightCache.getInstance(activity).get("zxy.202767");
        if (!TextUtils.isEmpty(txt)) {
            textView.setText(txt);
        } else {
          textView.setText(R.string.file_upload);
        }
        loading = new PopupWindow(englishTrans, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loading.setOutsideTouchable(true);
        loading.setTouchable(true);
        // Shown from the constructor on the activity's decor view, so the activity's window must
        // already be attached when this object is created.
        loading.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setLoadingText(String txt) {
        textView.setText(txt);
    }

    public void dimiss() {
        loading.dismiss();
    }
}
