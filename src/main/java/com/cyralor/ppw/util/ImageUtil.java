/*
 * Forwards bitmap saving and compound-drawable setting to TextViewUtils; setTextDrawables maps to
 * the padded overload, so it also sets the gap in px between drawables and text.
 */
package com.cyralor.ppw.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 图片工具; done by {@link TextViewUtils}.
 */
public class ImageUtil {

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return TextViewUtils.saveBitmap(bitmap, path);
    }

    /**
     * Drawables are applied at their intrinsic sizes, and a null view is ignored.
     */
    public static void setCompoundDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextViewUtils.setCompoundDrawables(view, left, top, right, bottom);
    }

    public static void setTextDrawables(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom, int padding) {
        TextViewUtils.setCompoundDrawables(view, left, top, right, bottom, padding);
    }
}
