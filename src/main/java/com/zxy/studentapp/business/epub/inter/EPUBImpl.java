package com.zxy.studentapp.business.epub.inter;

import android.app.Activity;

/**
 * Told when the user leaves the EPUB reader with back, before it closes.
 */
public interface EPUBImpl {
    void playBack(Activity activity);
}
