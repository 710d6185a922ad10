/*
 * Fluent wrapper: with creates one ActivityNavigator per launcher, each put method adds an extra
 * to it and returns this for chaining, and a launch method starts the target activity. Extras are
 * added before launching, since launch runs jump or startWithData on the same navigator.
 */
package com.cyralor.ppw.util;

import android.app.Activity;
import android.content.Context;

/**
 * 页面跳转 under another name; the intent is built and started by {@link ActivityNavigator}.
 */
public final class IntentLauncher {

    /**
     * Collects the extras added so far; a launcher is only built through with.
     */
    private final ActivityNavigator navigator;

    private IntentLauncher(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    public static IntentLauncher with(Context context) {
        return new IntentLauncher(ActivityNavigator.create(context));
    }

    public IntentLauncher putExtra(String name, Object value) {
        navigator.putExtra(name, value);
        return this;
    }

    /**
     * putString, putData and putExtra all reach the same navigator.putExtra call.
     */
    public IntentLauncher putString(String name, String value) {
        navigator.putExtra(name, value);
        return this;
    }

    public IntentLauncher putData(String name, Object value) {
        navigator.putExtra(name, value);
        return this;
    }

    public void launch(Class<? extends Activity> targetActCls) {
        navigator.jump(targetActCls);
    }

    /** Starts the target with {@code data} as the "key_intent_jump_data" string extra. */
    public void launch(Object data, Class<? extends Activity> targetActCls) {
        navigator.startWithData(data, targetActCls);
    }

    /**
     * Same call as the two-argument launch.
     */
    public void launchWithData(Object data, Class<? extends Activity> targetActCls) {
        navigator.startWithData(data, targetActCls);
    }
}
