/*
 * Holds a single activity reference that the platform's lifecycle callbacks update once this
 * object is registered with an Application; getCurrentActivity returns null before any activity is
 * created and after the tracked one is destroyed.
 */
package com.zxy.studentapp.business;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the activity in front: the last one created or resumed, forgotten when it is destroyed.
 */
public class ActivitLifecycleImpl implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Also set on creation, so a new activity is reported before its first resume.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity: destroying an older activity A while B is tracked leaves B in
        // place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
