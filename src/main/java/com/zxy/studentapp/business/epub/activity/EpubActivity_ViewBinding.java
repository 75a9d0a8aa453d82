/*
 * Binds EpubActivity's epubContentView to the LinearLayout with id epub_content_view. The
 * one-argument constructor searches the activity window's decor view, so the activity's content
 * must already be set.
 */
package com.zxy.studentapp.business.epub.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zxy.studentapp.R;

public class EpubActivity_ViewBinding implements Unbinder {
  private EpubActivity target;

  public EpubActivity_ViewBinding(EpubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EpubActivity_ViewBinding(EpubActivity target, View source) {
    this.target = target;

    target.epubContentView = Utils.findRequiredViewAsType(source, R.id.epub_content_view, "field 'epubContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EpubActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epubContentView = null;
  }
}
