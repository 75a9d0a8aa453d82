/*
 * Shows one of two drawable resources: initRes stores both and shows the first, and change picks
 * between them. initRes must come first, or change has only the resource id 0 to set.
 */
package com.pelvador.uilibs.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon with two states: change(true) shows the normal icon, change(false) the changed one. */
public class StateImageView extends AppCompatImageView {
    private int normalRes;
    private int changedRes;

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateImageView initRes(int normalRes, int changedRes) {
        this.normalRes = normalRes;
        this.changedRes = changedRes;
        setImageResource(normalRes);
        return this;
    }

    public void change(boolean normal) {
        setImageResource(normal ? normalRes : changedRes);
    }
}
