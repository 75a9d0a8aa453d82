/*
 * A centered popup that reports a package download. Constructing it shows it at once; the caller
 * then feeds updateProgress with percentages and ends with finish on success or error on failure,
 * while the retry button hands control back through ApkPopCallBack. Each label first uses an
 * override string from LightCache and falls back to a string resource when that is empty.
 */
package com.alritec.commonlib.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;

public class ApkPopwindow extends BaseCenterPop {
    private final Activity activity;
    private TextView retryBtn;
    private TextView popDownloadTv;
    private ProgressBar popProgressView;

    public ApkPopwindow(Activity activity, ApkPopCallBack apkPopCallBack) {
        super(activity, R.layout.pop_verison_download);
        this.initView(apkPopCallBack);
        // Assigned after initView, which never reads it; only updateProgress uses it, for its
        // fallback prefix.
        this.activity = activity;
    }

    private void initView(ApkPopCallBack apkPopCallBack) {
        popProgressView = contentView.findViewById(R.id.pop_progress_view);
        popDownloadTv = contentView.findViewById(R.id.pop_download_tv);
        retryBtn = contentView.findViewById(R.id.pop_download_retry_btn);
        String next = LightCache.getInstance(context).get("zxy.202437");
        if (!TextUtils.isEmpty(next)) {
            retryBtn.setText(next);
        }
        String topTitle = LightCache.getInstance(context).get("zxy.202433");
        if (!TextUtils.isEmpty(topTitle)) {
            TextView tipTv = contentView.findViewById(R.id.pop_download_tip);
            tipTv.setText(topTitle);
        }
        // Dismisses first, then runs the caller's callback, which must not be null.
        retryBtn.setOnClickListener(v -> {
            dismiss();
            apkPopCallBack.callback();
        });
    }

    public void updateProgress(int progress) {
        String text = LightCache.getInstance(context).get("zxy.202438");
        // With progress 42 the label becomes the override or resource prefix followed by "42%",
        // and the bar gets the same raw value.
        popDownloadTv.setText((TextUtils.isEmpty(text) ? activity.getString(R.string.apk_download_progress) : text) + progress + "%");
        popProgressView.setProgress(progress);
    }

    public void finish() {
        String text = LightCache.getInstance(context).get("zxy.202434");
        popDownloadTv.setText(TextUtils.isEmpty(text) ? context.getString(R.string.apk_download_suc) : text);
        // The bar is forced to 100 and the popup closes right after.
        popProgressView.setProgress(100);
        dismiss();
    }

    public void error() {
        String text = LightCache.getInstance(context).get("zxy.202435");
        popDownloadTv.setText(TextUtils.isEmpty(text) ? context.getString(R.string.apk_download_failed) : text);
        // Only error reveals the retry button; the bar keeps its last value.
        retryBtn.setVisibility(View.VISIBLE);
    }

    public interface ApkPopCallBack {
        void callback();
    }
}
