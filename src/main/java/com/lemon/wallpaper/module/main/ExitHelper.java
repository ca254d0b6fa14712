/*
 * Tracks live activities through the Application lifecycle callbacks and finishes them on demand.
 * Created activities join the shared static list and destroyed ones leave it, so the list holds
 * what is alive at any moment. exitApp walks a snapshot of that list and asks each activity to
 * finish.
 */
package com.lemon.wallpaper.module.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (LemonApplication registers it) so that exitApp can close them
 * all.
 */
public final class ExitHelper implements Application.ActivityLifecycleCallbacks {
    public static final List<Activity> activities = new ArrayList<>();

    public static void exitApp() {
        // Iterates over a copy, so removals that onActivityDestroyed makes on the live list while
        // this loop runs cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activity does not override equals, so remove matches this exact instance only.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
