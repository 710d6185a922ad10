package com.cyralor.ppw.util;

import android.widget.TextView;


import java.lang.reflect.Field;

public final class TextViewFieldSetter {

    private TextViewFieldSetter() {
    }

    // 通过反射设置 TextView 中声明的字段
    public static void setTextViewField(Object textView, String fieldName, Object value) {
        try {
            // Only fields declared on TextView itself are found, not inherited ones. Any failure
            // is caught and its stack trace printed.
            Field field = TextView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(textView, value);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
