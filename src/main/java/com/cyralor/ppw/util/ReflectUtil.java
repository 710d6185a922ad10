/*
 * Sets a field declared on TextView, looked up by name, on the given object through reflection,
 * making it accessible first. Any failure, such as a missing field or a wrong value type, is
 * caught and only printed.
 */
package com.cyralor.ppw.util;

import android.widget.TextView;

import java.lang.reflect.Field;

public final class ReflectUtil {

  private ReflectUtil() {}

  public static void setTextViewField(Object obj, String fieldName, Object  value) {
    try {
      Field tv2justifiedField = TextView.class.getDeclaredField(fieldName);
      tv2justifiedField.setAccessible(true);
      tv2justifiedField.set(obj, value);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
