package com.zxy.studentapp.business.pdf;

import android.app.Activity;

/**
 * Told when the user leaves the PDF viewer with back, before it closes.
 */
public interface PDFImpl {
    void playBack(Activity activity);
}
