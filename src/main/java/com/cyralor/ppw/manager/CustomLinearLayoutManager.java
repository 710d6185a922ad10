package com.cyralor.ppw.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 自定义LinearLayoutManager, 默认支持滚动, 可以手动设置不支持滚动
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
        // Vertical is set explicitly because canScrollVertically is the only axis the flag gates.
        // Horizontal scrolling is never affected by setScrollEnabled.
        setOrientation(LinearLayoutManager.VERTICAL);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

}
