/*
 * Wraps the Gensee SDK's GSDocViewGx as a LiveDocImpl: the constructor builds one view and adds it
 * to root, and both methods pass straight to that view.
 */
package com.zxy.gensee.business.live.view.gensee;

import android.view.View;
import android.widget.RelativeLayout;

import com.gensee.view.GSDocViewGx;
import com.zxy.gensee.business.live.impl.LiveDocImpl;

public class GenseeDocView implements LiveDocImpl {
    private final GSDocViewGx gsDocView;

    /**
     * Creates the document view and adds it filling root.
     */
    public GenseeDocView(RelativeLayout root) {
        // Uses root's context so the view belongs to the same screen it is added to.
        gsDocView = new GSDocViewGx(root.getContext());
        root.addView(gsDocView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return gsDocView;
    }

    @Override
    public void closeDoc() {
        gsDocView.closeDoc();
    }
}
