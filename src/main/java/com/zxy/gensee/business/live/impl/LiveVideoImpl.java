package com.zxy.gensee.business.live.impl;

import android.view.View;

/**
 * The video area of the live overlay, whatever SDK view draws it.
 */
public interface LiveVideoImpl {
    /** mode is an ordinal of the SDK's render modes. */
    void setRenderMode(int mode);

    void renderDefault();

    void setVisibility(int visibility);

    int getVisibility();

    void release();

    View getView();
}
