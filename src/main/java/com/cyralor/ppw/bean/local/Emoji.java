/*
 * Pairs an emoji's string id with the Drawable that shows it; both come from the constructor and
 * can be replaced later through the setters.
 */
package com.cyralor.ppw.bean.local;

import android.graphics.drawable.Drawable;

/**
 * 表情对象
 */
public class Emoji {

    // 表情类型
    private String resId;
    // 表情图片
    private Drawable resDrawable;

    public Emoji(String id, Drawable drawable) {
        this.resId = id;
        this.resDrawable = drawable;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public Drawable getResDrawable() {
        return resDrawable;
    }

    public void setResDrawable(Drawable resDrawable) {
        this.resDrawable = resDrawable;
    }
}
