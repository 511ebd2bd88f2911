/*
 * Each activity lifecycle callback writes the event name and the activity's class name, relative
 * to the app package, under LogUtils's default tag.
 */
package vcc.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by PlayerConfig on the application; logs each activity's lifecycle through LogUtils.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * A created activity logs a line such as "onActivityCreated MainActivity".
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.log("onActivityCreated " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.log("onActivityStarted " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.log("onActivityResumed " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.log("onActivityPaused " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.log("onActivityStopped " + activity.getLocalClassName());
    }

    /**
     * Saving state is the one callback left empty, so nothing is logged when an activity saves its
     * state.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.log("onActivityDestroyed " + activity.getLocalClassName());
    }
}
