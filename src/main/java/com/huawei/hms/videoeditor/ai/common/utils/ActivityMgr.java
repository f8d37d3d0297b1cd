/*
 * Tracks the most recently resumed activity through the app's lifecycle callbacks and holds it
 * weakly, so a finished screen can still be collected. Nothing is tracked until init has
 * registered the callbacks.
 */
package com.huawei.hms.videoeditor.ai.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity in the foreground, for prompts the library may show. */
public enum ActivityMgr implements Application.ActivityLifecycleCallbacks {
    INST;

    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application application;

    /**
     * Later calls are ignored, even with another Application, so the callbacks are registered only
     * once.
     */
    public synchronized void init(Application app) {
        if (application == null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getCurrentActivity() {
        // This may be null before init, before any resume, after the tracked activity is
        // destroyed, or once the activity has been collected.
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This clears only when the destroyed activity is the tracked one; destroying an older
        // activity keeps the current one.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
