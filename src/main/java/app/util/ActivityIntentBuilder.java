/*
 * Builds and launches an activity start in chained calls. A static factory binds the launching
 * activity, setters record the target class, request code and extras (kept in a Bundle created on
 * first use), and startActivity() puts these into the Intent and starts it. The static
 * globalListener is shared by every builder and is told before and after each start, and about any
 * Throwable thrown during it. The target and extras are only applied inside startActivity(), so
 * they must be set before it is called. The second group of methods are aliases that forward to
 * the first.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityIntentBuilder {

    /**
     * Shared by all builders. When it is null, starts run without callbacks and any failure is
     * dropped silently.
     */
    public static NavigationListener globalListener = null;
    public Intent intent;
    public Bundle extras;

    public Activity activity;
    public Class<?> targetClass;

    /**
     * A negative value gives a plain start; zero or more calls startActivityForResult with this
     * code.
     */
    public int requestCode = -1;

    /**
     * Copied from TransitionDefaults when the builder is created, so later changes to those
     * defaults only affect builders made afterwards.
     */
    public int enterAnim = TransitionDefaults.enterAnim;
    public int exitAnim = TransitionDefaults.exitAnim;

    public ActivityIntentBuilder() {
        this.intent = new Intent();
    }

    public static ActivityIntentBuilder from(Activity activity) {
        ActivityIntentBuilder builder = new ActivityIntentBuilder();
        builder.activity = activity;
        return builder;
    }

    /**
     * Creates the Bundle on first use, so every put method and startActivity work on the same
     * instance.
     */
    public final Bundle getOrCreateExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public void startActivity() {
        try {
            // A missing activity or target makes the call a no-op, and no listener callback runs.
            if (intent == null || activity == null || targetClass == null) {
                return;
            }
            if (globalListener != null) {
                globalListener.onBeforeStart(activity, targetClass);
            }
            intent.setClass(activity, targetClass);
            // An empty Bundle is still attached when no put method was called.
            intent.putExtras(getOrCreateExtras());
            if (requestCode < 0) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            // Both ids must be positive. With the -1 defaults, or for example enterAnim 5 and
            // exitAnim 0, no transition override happens.
            if (enterAnim > 0 && exitAnim > 0) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
            if (globalListener != null) {
                globalListener.onAfterStart(activity, targetClass);
            }
        } catch (Throwable e) {
            // Any Throwable from the listener or from the start itself ends up here, so
            // onAfterStart is skipped after a failure.
            if (globalListener != null) {
                globalListener.onStartFailed(activity, targetClass, e);
            }
        }
    }

    public ActivityIntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public ActivityIntentBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ActivityIntentBuilder putString2(String name, String value) {
        getOrCreateExtras().putString(name, value);
        return this;
    }

    public ActivityIntentBuilder putBoolean2(String name, boolean value) {
        getOrCreateExtras().putBoolean(name, value);
        return this;
    }

    public ActivityIntentBuilder putInt2(String name, int value) {
        getOrCreateExtras().putInt(name, value);
        return this;
    }

    public ActivityIntentBuilder putIntegerList(String name, ArrayList<Integer> extra) {
        getOrCreateExtras().putIntegerArrayList(name, extra);
        return this;
    }

    public ActivityIntentBuilder putSerializable2(String name, Serializable extra) {
        getOrCreateExtras().putSerializable(name, extra);
        return this;
    }

    public ActivityIntentBuilder putDouble2(String name, double extra) {
        getOrCreateExtras().putDouble(name, extra);
        return this;
    }

    // the same calls under the names the screens use
    public static ActivityIntentBuilder with(Activity activity) {
        return from(activity);
    }

    public static ActivityIntentBuilder create(Activity activity) {
        return from(activity);
    }

    public ActivityIntentBuilder to(Class<?> targetClass) {
        return setTargetClass(targetClass);
    }

    public ActivityIntentBuilder target(Class<?> targetClass) {
        return setTargetClass(targetClass);
    }

    public ActivityIntentBuilder putString(String name, String value) {
        return putString2(name, value);
    }

    public ActivityIntentBuilder putExtra(String name, String value) {
        return putString2(name, value);
    }

    public ActivityIntentBuilder putInt(String name, int value) {
        return putInt2(name, value);
    }

    public ActivityIntentBuilder putBoolean(String name, boolean value) {
        return putBoolean2(name, value);
    }

    public ActivityIntentBuilder putSerializable(String name, Serializable extra) {
        return putSerializable2(name, extra);
    }

    public ActivityIntentBuilder putObject(String name, Serializable extra) {
        return putSerializable2(name, extra);
    }

    public void start() {
        startActivity();
    }
}
