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
     * A weak reference, so a pending navigation does not keep the Activity alive.
     */
    private static WeakReference<Context> contextRef;
    private static volatile Intent intent = null;
    private static volatile boolean clearTaskFlag = false;

    private ActivityNavigator() {
    }

    /**
     * The state is static, so every instance shares one pending intent. Calling create starts over
     * and discards anything built earlier.
     */
    public static ActivityNavigator create(Context context) {
        contextRef = new WeakReference<>(context);
        intent = new Intent();
        clearTaskFlag = false;
        return new ActivityNavigator();
    }

    public ActivityNavigator putExtra(String name, Object value) {
        // Null values are skipped without error. String is tested before CharSequence, so strings
        // are stored as String extras. Unsupported types throw IllegalArgumentException.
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
        clearTaskFlag = true;
        return this;
    }

    public void jumpWithData(String data, Class<? extends Activity> targetActCls) {
        intent.putExtra("key_intent_jump_data", data);
        jump(targetActCls);
    }

    public void jump(Class<? extends Activity> targetActCls) {
        if (clearTaskFlag) {
            // Existing instances of the target are finished before the new one starts.
            MyApp.getInstance().finishActivitiesOf(targetActCls);
        }
        // If the context has been collected, nothing starts and the pending state is kept.
        if (null != contextRef && null != contextRef.get()) {
            Context context = contextRef.get();
            intent.setClass(context, targetActCls);
            context.startActivity(intent);

            // After a jump the intent is null, so this instance cannot be reused; call create
            // again.
            contextRef.clear();
            contextRef = null;

            intent = null;
            clearTaskFlag = false;
        }
    }
}
