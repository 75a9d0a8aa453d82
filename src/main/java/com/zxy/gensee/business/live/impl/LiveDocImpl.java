package com.zxy.gensee.business.live.impl;

import android.view.View;

/**
 * The document area of the live overlay, whatever SDK view draws it.
 */
public interface LiveDocImpl {
    View getView();

    void closeDoc();
}
