package com.zxy.studentapp;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The web engine's part, as a browser plays it (Robolectric's WebView loads nothing): each page the app loads into a
 * system WebView (Cordova's engine and the X5 views draw with one inside) is reported started and finished to the
 * view's clients on the main thread and kept in the view's history, which going back walks, reloading each page; every
 * script the app runs in a page is kept, in order, in {@link #scripts}.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url.startsWith("javascript:")) {
            scripts.add(url.substring("javascript:".length()));
        } else {
            pushEntryToHistory(url);
            report(url);
        }
    }

    /** Back to the previous page of the view's history, loaded again. */
    @Implementation
    @Override
    protected void goBack() {
        if (canGoBack()) {
            super.goBack();
            ReflectionHelpers.setField(ShadowWebView.class, this, "lastUrl", getOriginalUrl());
            report(getOriginalUrl());
        }
    }

    private void report(String url) {
        // a view destroyed before its load begins (Cordova loads about:blank as it ends) reports nothing
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasDestroyCalled()) {
                ReflectionHelpers.callInstanceMethod(ShadowWebView.class, this, "performSuccessfulPageLoad",
                        ReflectionHelpers.ClassParameter.from(String.class, url));
            }
        });
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        scripts.add(script);
    }
}
