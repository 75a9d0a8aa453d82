/*
 * Adds a left gap of space dp, converted to pixels per view, before every item except the first,
 * so gaps fall only between items. getChildAdapterPosition returns -1 for a view no longer in the
 * adapter, which gets no gap.
 */
package com.pelvador.uilibs.watch;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.uilibs.util.PelvadorUtil;

/** Keeps space dp between the items of a horizontal list. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = PelvadorUtil.dp2px(view.getContext(), space);
        }
    }
}
