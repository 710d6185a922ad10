/*
 * Builds an Intent through a fluent chain and uses it to start an Activity. A static factory
 * stores the Context and a fresh Intent. Instance methods add extras or set the clear flag, and a
 * terminal call such as jump starts the target. The Context, Intent and flag are static fields
 * shared by every instance, so each chain must call create (or one of its aliases) before any put
 * or jump call. A second create in between replaces the first chain's state. After a successful
 * start, jump resets that state, so the same chain cannot be reused without a new create.
 */
package com.cyralor.ppw.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.cyralor.ppw.MyApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 跳转到其他Activity的工具类<br>
 * 其实并没有实质的功能, 只是用来简化代码量而已.
 */
public final class ActivityNavigator {
    /**
     * Held weakly so that a pending chain does not keep an Activity alive; once the referent is
     * gone, jump starts nothing.
     */
    private static WeakReference<Context> contextRef;
    /**
     * Set to null after a successful jump, so create must run again before any put call.
     */
    private static volatile Intent intent = null;
    private static volatile boolean clearTaskFlag = false;

    /**
     * Instances come only from the static factories and carry no fields of their own; they exist
     * only to allow chaining.
     */
    private ActivityNavigator() {
    }

    /**
     * Resets the context, Intent and clear flag for a new chain.
     */
    public static ActivityNavigator create(Context context) {
        contextRef = new WeakReference<>(context);
        intent = new Intent();
        clearTaskFlag = false;
        return new ActivityNavigator();
    }

    public static ActivityNavigator from(Context context) {
        return create(context);
    }

    public static ActivityNavigator with(Context context) {
        return create(context);
    }

    public static ActivityNavigator of(Context context) {
        return create(context);
    }

    public ActivityNavigator extra(String name, Object value) {
        return putExtra(name, value);
    }

    public ActivityNavigator put(String name, Object value) {
        return putExtra(name, value);
    }

    public ActivityNavigator withData(String name, Object value) {
        return putExtra(name, value);
    }

    /**
     * Dispatches on the runtime type to the matching Intent.putExtra overload. String is tested
     * before CharSequence, so a String is stored as a String extra. A null value adds nothing and
     * is not an error. Any type not listed, such as a Short, or a Serializable that is not
     * Parcelable, throws IllegalArgumentException.
     */
    public ActivityNavigator putExtra(String name, Object value) {
        if (null != value) {
            if (value instanceof String) {
                intent.putExtra(name, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(name, (int) value);
            } else if (value instanceof Double) {
                intent.putExtra(name, (double) value);
            } else if (value instanceof Float) {
                intent.putExtra(name, (float) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(name, (boolean) value);
            } else if (value instanceof CharSequence) {
                intent.putExtra(name, (CharSequence) value);
            } else if (value instanceof Long) {
                intent.putExtra(name, (long) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(name, (Parcelable) value);
            } else {
                throw new IllegalArgumentException("当前传入的数据类型暂未添加，请先添加.");
            }
        }
        return this;
    }

    public ActivityNavigator putIntegerList(String name, ArrayList<Integer> value) {
        intent.putIntegerArrayListExtra(name, value);
        return this;
    }

    public ActivityNavigator putCharSequenceList(String name, ArrayList<CharSequence> value) {
        intent.putCharSequenceArrayListExtra(name, value);
        return this;
    }

    public ActivityNavigator putStringList(String name, ArrayList<String> value) {
        intent.putStringArrayListExtra(name, value);
        return this;
    }

    public ActivityNavigator putParcelableList(String name, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(name, value);
        return this;
    }

    /**
     * 跳转前清除已打开的相同目标Activity.
     */
    public ActivityNavigator clearTask() {
        // Only records the request; the finishing itself happens in jump, before the new start.
        clearTaskFlag = true;
        return this;
    }

    /**
     * Unlike the Object overloads, this stores a null data as the extra's value instead of
     * skipping it.
     */
    public void jumpWithData(String data, Class<? extends Activity> targetActCls) {
        intent.putExtra("key_intent_jump_data", data);
        jump(targetActCls);
    }

    /**
     * Starts the target with {@code data} as the "key_intent_jump_data" string extra; any value
     * other than a String goes in as String.valueOf(data), and null adds no extra.
     */
    private void jumpWithObject(Object data, Class<? extends Activity> targetActCls) {
        if (data != null) {
            intent.putExtra("key_intent_jump_data", data instanceof String ? (String) data : String.valueOf(data));
        }
        jump(targetActCls);
    }

    public void start(Object data, Class<? extends Activity> targetActCls) {
        jumpWithObject(data, targetActCls);
    }

    public void startWithData(Object data, Class<? extends Activity> targetActCls) {
        jumpWithObject(data, targetActCls);
    }

    public void startWithId(Object id, Class<? extends Activity> targetActCls) {
        jumpWithObject(id, targetActCls);
    }

    public void startWithParam(Object param, Class<? extends Activity> targetActCls) {
        jumpWithObject(param, targetActCls);
    }

    public void startActivity(Object data, Class<? extends Activity> targetActCls) {
        jumpWithObject(data, targetActCls);
    }

    public void open(Object data, Class<? extends Activity> targetActCls) {
        jumpWithObject(data, targetActCls);
    }

    public void openWithData(Object data, Class<? extends Activity> targetActCls) {
        jumpWithObject(data, targetActCls);
    }

    public void navigateTo(Object data, Class<? extends Activity> targetActCls) {
        jumpWithObject(data, targetActCls);
    }

    public void start(Class<? extends Activity> targetActCls) {
        jump(targetActCls);
    }

    public void startActivity(Class<? extends Activity> targetActCls) {
        jump(targetActCls);
    }

    public void open(Class<? extends Activity> targetActCls) {
        jump(targetActCls);
    }

    public void to(Class<? extends Activity> targetActCls) {
        jump(targetActCls);
    }

    public void jumpTo(Class<? extends Activity> targetActCls) {
        jump(targetActCls);
    }

    /** Finishes open instances of the target, then starts it (see {@link #clearTask()}). */
    public void clearTo(Class<? extends Activity> targetActCls) {
        clearTask();
        jump(targetActCls);
    }

    /**
     * Finishing runs before the context check, so it happens even when the weak reference has been
     * cleared and nothing gets started. For example, create(ctx).clearTask().jump(Detail.class)
     * first asks MyApp to finish the open Detail activities and then starts a new one.
     */
    public void jump(Class<? extends Activity> targetActCls) {
        if (clearTaskFlag) {
            MyApp.getInstance().finishActivitiesOf(targetActCls);
        }
        if (null != contextRef && null != contextRef.get()) {
            Context context = contextRef.get();
            intent.setClass(context, targetActCls);
            context.startActivity(intent);

            // State is reset only on this success path; if the context was gone, the old Intent
            // and flag stay until the next create.
            contextRef.clear();
            contextRef = null;

            intent = null;
            clearTaskFlag = false;
        }
    }
}
