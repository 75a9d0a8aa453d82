package com.pelvador.uilibs.util.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper for callers that must not keep their owner alive through it:
 * it is held by its owner only, never the other way round.
 */
public class WeakHandler {
    private final Handler handler;

    public WeakHandler() {
        handler = new Handler(Looper.getMainLooper());
    }
}
