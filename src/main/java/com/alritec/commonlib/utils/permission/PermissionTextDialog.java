/*
 * Holds one pending HTML explanation and shows it as a full-width dialog pinned to the top of the
 * screen. addText stores the text, checkAndShowText opens a new dialog for it on the activity's UI
 * thread, and checkAndHideDialog dismisses the last dialog opened. Weak references to that dialog
 * and its activity let both be garbage-collected without this singleton keeping them alive.
 */
package com.alritec.commonlib.utils.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;

import java.lang.ref.WeakReference;

/**
 * 在屏幕顶部显示权限说明文字（标题和内容）的对话框
 */
public class PermissionTextDialog {
    public static PermissionTextDialog INSTANCE = new PermissionTextDialog();
    private WeakReference <Dialog> mDialog;
    private WeakReference <Activity> mActivity;
    /**
     * Survives showing, so every checkAndShowText call opens another dialog until removeText
     * clears it. Only the newest dialog is tracked for dismissal.
     */
    private String mText = "";
    private static final String TAG1="<h3>";
    private static final String TAG2="</h3><p>";
    private static final String TAG3="</p>";

    private PermissionTextDialog() {
        mDialog = null;
        mActivity = null;
    }

    /**
     * 添加文字
     *
     * @param context    context
     * @param titleId    title
     * @param contentId  content
     * @param keyTitle   title的key，用于从缓存中获取
     * @param keyContent content的key，用于从缓存中获取
     */
    public void addText(Context context, int titleId, int contentId, String keyTitle, String keyContent) {

        String title = LightCache.getInstance(context).get(keyTitle);

        String content = LightCache.getInstance(context).get(keyContent);

        // Cached strings take precedence; an empty or missing cache value falls back to the
        // resource, giving "<h3>title</h3><p>content</p>".
        String text = TAG1 + (TextUtils.isEmpty(title) ? context.getString(titleId) : title)
                + TAG2
                + (TextUtils.isEmpty(content) ? context.getString(contentId) : content)
                + TAG3;

        addText(text);
    }

    public void addText(String string) {
        this.mText = string;
    }

    public void removeText() {
        this.mText = "";
    }

    public void checkAndShowText(Activity activity) {
        showText(activity, mText);
    }

    private void showText(Activity activity, String text) {

        // Empty text shows nothing and leaves the previous references unchanged.
        if (!TextUtils.isEmpty(text)) {
            activity.runOnUiThread(()->{
                Dialog mTextDialog = new TextDialog(activity, text);
                // The references are set inside the UI-thread runnable, so checkAndHideDialog sees
                // them only after that runnable has run.
                mDialog = new WeakReference<>(mTextDialog);
                mActivity=new WeakReference<>(activity);
                mTextDialog.show();
            });
        }
    }

    /**
     * 关闭dialog
     */
    public void checkAndHideDialog() {
        // Requires both references to be set and still alive; otherwise nothing is dismissed.
        if (this.mActivity!=null && mDialog != null && mActivity.get()!=null && mDialog.get()!=null) {
            this.mActivity.get().runOnUiThread(()->{
                mDialog.get().dismiss();
            });
        }
    }

    private static class TextDialog extends Dialog {
        public TextDialog(Context context, String text) {
            this(context, R.layout.dialog_permission_text, R.style.Theme_dialog, text);
        }

        public TextDialog(Context context, int layout, int style, String text) {
            super(context, style);
            setContentView(layout);
            ((TextView)findViewById(R.id.text)).setText(Html.fromHtml("<b>" + text + "</b>"));
            Window mWindow = getWindow();
            WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height and top gravity, together with the transparent background
            // set next, leave only the layout's own drawing visible at the top edge.
            mLayoutParams.gravity = Gravity.TOP;
            mLayoutParams.verticalMargin = 0;
            mWindow.setBackgroundDrawableResource(android.R.color.transparent);
            mWindow.setAttributes(mLayoutParams);
        }
    }
}
