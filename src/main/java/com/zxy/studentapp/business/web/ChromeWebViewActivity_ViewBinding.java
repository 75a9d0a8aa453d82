/*
 * Fills the activity's WebView and title bar fields by view id and clears them on unbind,
 * following the ButterKnife Unbinder contract. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType throws if an id is missing or has the wrong type.
 */
package com.zxy.studentapp.business.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zxy.studentapp.R;
import com.zxy.studentapp.common.view.TitleView;

public class ChromeWebViewActivity_ViewBinding implements Unbinder {
  private ChromeWebViewActivity target;

  public ChromeWebViewActivity_ViewBinding(ChromeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChromeWebViewActivity_ViewBinding(ChromeWebViewActivity target, View source) {
    this.target = target;

    target.commonWebview = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'commonWebview'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    ChromeWebViewActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonWebview = null;
    target.titleView = null;
  }
}
