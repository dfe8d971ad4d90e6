/*
 * Keeps a weak reference to the activity most recently created, started or resumed, through one
 * shared instance that implements the application's activity lifecycle callbacks. Those three
 * callbacks each log the activity's identity and overwrite the reference. The paused, stopped,
 * destroyed and save-state callbacks do nothing, so the reference is not cleared when an activity
 * goes away.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();
    /**
     * Only a weak reference is held, so the activity can still be garbage-collected; get() then
     * returns null and callers must check for that.
     */
    public WeakReference<Activity> currentActivity;

    public static void logIdentity(Object obj) {
        if (obj != null) {
            Integer.toHexString(obj.hashCode());
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        logIdentity(activity);
        int i = ErrorLogger.logLevel;
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        logIdentity(activity);
        int i = ErrorLogger.logLevel;
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        logIdentity(activity);
        int i = ErrorLogger.logLevel;
        this.currentActivity = new WeakReference<>(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
