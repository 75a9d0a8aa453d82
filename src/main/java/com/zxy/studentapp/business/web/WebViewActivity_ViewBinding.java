/*
 * Fills WebViewActivity's WebView, title bar and container fields by view id, and clears all three
 * on unbind, following the ButterKnife Unbinder contract. The one-argument constructor searches
 * the window's decor view.
 */
package com.zxy.studentapp.business.web;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.zxy.studentapp.R;
import com.zxy.studentapp.common.view.TitleView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.commonWebview = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'commonWebview'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitleView.class);
    // The layout must contain R.id.web_view_container as a FrameLayout, and the other two ids with
    // their types; otherwise findRequiredViewAsType throws while the activity binds.
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind is single use: target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonWebview = null;
    target.titleView = null;
    target.mViewContainer = null;
  }
}
