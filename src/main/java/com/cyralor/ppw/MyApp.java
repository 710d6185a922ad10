package com.cyralor.ppw;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.cyralor.ppw.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The Application: holds the app instance, the main-thread handles and the stack of live
 * activities, which it keeps through {@link ActivityLifecycleCallbacks}.
 * <p>
 * onCreate stays light: no network and no SDK at start; the SDKs are set up once the main
 * screen runs ({@link AppSetup}).
 */
public class MyApp extends Application {

    private static final String TAG = "MyApp";

    private static MyApp instance;
    private static Thread mainThread;
    private static long mainThreadId;
    private static Looper mainLooper;
    private static Handler mainHandler;

    /**
     * Live activities, oldest first (index 0 is the root). Stack is synchronized, so the
     * analytics thread may read it.
     */
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    /**
     * The activity last resumed and not yet paused; null between screens.
     */
    private WeakReference<Activity> resumedActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThread = Thread.currentThread();
        mainThreadId = Process.myTid();
        mainLooper = getMainLooper();
        mainHandler = new Handler(mainLooper);

        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Looper getAppMainLooper() {
        return mainLooper;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    // ------------------------------------------------------------------ activity stack

    public Stack<WeakReference<Activity>> getActivityStack() {
        return activityStack;
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public Activity getTopActivity() {
        synchronized (activityStack) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i).get();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * The activity in the foreground; the top activity when none is resumed.
     */
    public Activity getCurrentActivity() {
        Activity activity = resumedActivity == null ? null : resumedActivity.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return getTopActivity();
    }

    /**
     * The oldest activity still alive (usually the main screen), or null.
     */
    public Activity getBottomActivity() {
        synchronized (activityStack) {
            for (WeakReference<Activity> ref : activityStack) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivitiesOf(Class<?> activityClass) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    /**
     * Closes the screen(s) of the given class.
     */
    public void finishActivity(Class<?> activityClass) {
        finishActivitiesOf(activityClass);
    }

    public void finishAllActivities() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    /**
     * Finishes everything above the root activity.
     */
    public void finishAllActivitiesExceptRoot() {
        List<Activity> activities = snapshot();
        for (int i = 1; i < activities.size(); i++) {
            activities.get(i).finish();
        }
    }

    /**
     * Back to the main screen, the root of the stack.
     */
    public void backToMain() {
        finishAllActivitiesExceptRoot();
    }

    /**
     * Goes back to the latest screen of the given class: every activity above it is finished.
     * Nothing happens when no such screen is open.
     */
    public void resetTo(Class<?> activityClass) {
        List<Activity> activities = snapshot();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == activityClass) {
                for (int j = i + 1; j < activities.size(); j++) {
                    activities.get(j).finish();
                }
                return;
            }
        }
    }

    /**
     * Live activities that are not finishing already, oldest first, taken under the stack's lock.
     */
    private List<Activity> snapshot() {
        List<Activity> list = new ArrayList<>();
        synchronized (activityStack) {
            for (WeakReference<Activity> ref : activityStack) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing()) {
                    list.add(activity);
                }
            }
        }
        return list;
    }

    private void remove(Activity activity) {
        synchronized (activityStack) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity a = activityStack.get(i).get();
                if (a == null || a == activity) {
                    activityStack.remove(i);
                }
            }
        }
    }

    private class ActivityStackCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.push(new WeakReference<>(activity));
            LogUtils.v(TAG, "activity created: " + activity.getClass().getSimpleName() + ", stack=" + activityStack.size());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedActivity != null && resumedActivity.get() == activity) {
                resumedActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            remove(activity);
        }
    }
}
