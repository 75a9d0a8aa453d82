/*
 * Keeps the screen on during a live session with one shared full wake lock. provideLigtht gets the
 * power service from the activity's application and acquires the lock once. releaseLight releases
 * it and clears both fields, so a later provideLigtht call acquires a fresh lock.
 */
package com.zxy.gensee.business.live.controller;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

public class LigthProvider {

    PowerManager.WakeLock liveLOCK = null;
    PowerManager powerManager;

    private LigthProvider() {
    }

    public static LigthProvider getInstance() {

        return Hoder.ligthProvider;
    }

    public void provideLigtht(Activity activity) {
        // A second call while a lock is held does nothing, which keeps each acquire paired with
        // one release.
        if (null != liveLOCK) {
            return;
        }
        PowerManager.WakeLock wakeLock;

        powerManager = (PowerManager) activity.getApplication().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "zxy:liveLOCK");
        liveLOCK = wakeLock;
        wakeLock.acquire();
    }

    public void releaseLight() {
        if (null != liveLOCK) {
            liveLOCK.release();
            liveLOCK = null;
            powerManager = null;
        }
    }


    private static class Hoder {
        private static LigthProvider ligthProvider = new LigthProvider();
    }
}
