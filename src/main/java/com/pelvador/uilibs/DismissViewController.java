package com.pelvador.uilibs;

import android.view.View;

/**
 * Shows the given views of root and hides them again after DELAY ms without a new call, unless
 * keepShown says they must stay. Every call shows them and restarts the delay.
 */
public class DismissViewController {
    public static final long DELAY = 5000;
    private final View root;
    private final int[] viewIds;
    private final KeepShown keepShown;
    private final Runnable hide = this::hide;

    public DismissViewController(View root, int[] viewIds, KeepShown keepShown) {
        this.root = root;
        this.viewIds = viewIds;
        this.keepShown = keepShown;
    }

    public void dimissBusiness() {
        setVisibility(View.VISIBLE);
        root.removeCallbacks(hide);
        root.postDelayed(hide, DELAY);
    }

    private void hide() {
        if (!keepShown.keep()) {
            setVisibility(View.GONE);
        }
    }

    private void setVisibility(int visibility) {
        for (int id : viewIds) {
            View view = root.findViewById(id);
            if (view != null) view.setVisibility(visibility);
        }
    }

    public interface KeepShown {
        boolean keep();
    }
}
