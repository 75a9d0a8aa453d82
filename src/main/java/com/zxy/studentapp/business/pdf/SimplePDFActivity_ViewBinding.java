/*
 * Fills the activity's three view fields by looking up each id under a root view, failing if a
 * view is absent or of the wrong type. unbind clears them again and can run only once.
 */
package com.zxy.studentapp.business.pdf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zxy.studentapp.R;
import com.zxy.studentapp.common.view.TitleView;

public class SimplePDFActivity_ViewBinding implements Unbinder {
  private SimplePDFActivity target;

  public SimplePDFActivity_ViewBinding(SimplePDFActivity target) {
    // The single-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SimplePDFActivity_ViewBinding(SimplePDFActivity target, View source) {
    this.target = target;

    target.pageTv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'pageTv'", TextView.class);
    target.mPdfContent = Utils.findRequiredViewAsType(source, R.id.pdf_content, "field 'mPdfContent'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    SimplePDFActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTv = null;
    target.mPdfContent = null;
    target.mTitleView = null;
  }
}
