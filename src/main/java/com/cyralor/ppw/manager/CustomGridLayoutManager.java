/*
 * Grid layout manager whose vertical scrolling can be turned off at runtime. canScrollVertically
 * combines the flag with the base answer, so the flag can block scrolling but never allow what the
 * base refuses.
 */
package com.cyralor.ppw.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 自定义GridLayoutManager, 默认支持滚动, 可以手动设置不支持滚动
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        scrollEnabled = true;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
