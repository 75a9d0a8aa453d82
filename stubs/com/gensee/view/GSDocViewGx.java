// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The view the shared documents of a room or replay are drawn into. */
public class GSDocViewGx extends View {

    public GSDocViewGx(Context context) {
        super(context);
    }

    /** Closes the document shown, leaving a blank page. */
    public void closeDoc() {
        setBackgroundColor(Color.WHITE);
    }
}
