/*
 * Shows one book page in a WebView that takes a share of its parent's width by layout weight. The
 * page, style, zoom and weight may be set before the view exists: they are kept in fields, applied
 * in onCreateView, and each later setter also updates the live view. After each page load the page
 * gets the reader style script, and then the watermark script if there is watermark text. Each
 * touch release calls the hosting EpubMainActivity's optionBtn.
 */
package com.zxy.studentapp.business.epub.util;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alritec.commonlib.watermask.IWaterMask;
import com.alritec.commonlib.watermask.WaterMask;
import com.zxy.studentapp.business.epub.activity.EpubMainActivity;

/**
 * A book's panel in the EPUB reader: a WebView that shows one page (a document of the book) in the
 * reader's style and font size, with the document watermark over it. A tap on the page shows the
 * reader's table-of-contents button for a while.
 */
public class SplitPanel extends Fragment {
    /**
     * Null until onCreateView runs, so every setter checks it before using it.
     */
    private WebView webView;
    /**
     * Kept so that a page set before the view exists is loaded in onCreateView.
     */
    private String page;
    /**
     * Null means no style script is run.
     */
    private String style;
    private int textZoom = 100;
    private float weight = 1;

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout params use a width of 0 with a weight, so a parent LinearLayout splits its
        // width by weight: panels of weight 1 and 2 get one third and two thirds.
        webView = new WebView(getActivity());
        webView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setTextZoom(textZoom);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                applyStyle();
                WaterMask.getInsatance().docDisplayOrNot(new IWaterMask() {
                    @Override
                    public void imgCallBack(Bitmap bitmap, float opacity) {
                    }

                    @Override
                    public void textCallBack(String value, float opacity) {
                        // The callback's value only decides whether to draw. The script's
                        // placeholders are filled from WaterMask's own provideText and
                        // provideOpacity, and nothing is drawn until the script has been read.
                        if (!TextUtils.isEmpty(value) && JsText.jsMainMask != null) {
                            view.loadUrl(JsText.jsMainMask.replace("WATER_MASK_TEXT", WaterMask.getInsatance().provideText())
                                    .replace("WATER_MASK_OPACITY", WaterMask.getInsatance().provideOpacity() + ""));
                        }
                    }

                    @Override
                    public void danmuCallBack(String danmu, String additional, boolean processDanmu, boolean processAdd) {
                    }
                });
            }
        });
        // Any touch release counts, including the end of a scroll. The cast needs the fragment to
        // be hosted by EpubMainActivity.
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ((EpubMainActivity) getActivity()).optionBtn(v);
            }
            // Returning false leaves the touch to the WebView, so scrolling and links still work.
            return false;
        });
        if (page != null) {
            webView.loadUrl(page);
        }
        return webView;
    }

    /** Shows the page, a "file://" path; null shows nothing. */
    public void loadPage(String page) {
        this.page = page;
        if (webView != null && page != null) {
            webView.loadUrl(page);
        }
    }

    /** The CSS for the page's body and the font size in percent, applied now and to each page. */
    public void setStyle(String style, int textZoom) {
        this.style = style;
        // A zoom of 0 or less becomes 100, so setStyle(css, 0) shows the text at normal size.
        this.textZoom = textZoom > 0 ? textZoom : 100;
        if (webView != null) {
            webView.getSettings().setTextZoom(this.textZoom);
            applyStyle();
        }
    }

    public void setWeight(float weight) {
        this.weight = weight;
        if (webView != null) {
            webView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        }
    }

    /**
     * Callers must make sure webView exists. The CSS is put in place of the EPUB_CSS placeholder,
     * and nothing runs while the style or the script is still null.
     */
    private void applyStyle() {
        if (style != null && JsText.jsEpub != null) {
            webView.loadUrl(JsText.jsEpub.replace("EPUB_CSS", style));
        }
    }
}
