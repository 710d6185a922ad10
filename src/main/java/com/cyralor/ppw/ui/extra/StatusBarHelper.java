/*
 * Makes room for the status bar on KitKat and later. Two methods insert a full-width view at the
 * top of a vertical LinearLayout, one tinted and one transparent. Another adds top padding to a
 * view, and another sets the status bar tint for the selected tab. Each height comes from the
 * reported status bar height and falls back to 20dp when that height is -1.
 */
package com.cyralor.ppw.ui.extra;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.manager.BarTintManager;
import com.cyralor.ppw.util.ScreenUtil;
import com.cyralor.ppw.util.UiUtil;

/**
 * 状态栏工具类
 */

public class StatusBarHelper {
    private StatusBarHelper() {
    }

    /**
     * 添加状态栏占位
     *
     * @param container 父容器
     */
    public static void addStatusBarPlaceholder(LinearLayout container) {
        // Index 0 is the top edge only when the children stack vertically, so horizontal or null
        // containers are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && container != null && container.getOrientation() == LinearLayout.VERTICAL) {
            int navigationBarHeight = ScreenUtil.getStatusBarHeight(container.getContext());
            if (navigationBarHeight == -1) {
                navigationBarHeight = UiUtil.dpToPx(20); // 默认20dp
            }
            View placeholderView = new View(container.getContext());
            // Uses the same colour as the default bar tint, so the bar and the placeholder look
            // like one strip.
            placeholderView.setBackgroundColor(BarTintManager.TINT_COLOR);
            container.addView(placeholderView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight));
        }
    }

    /**
     * 添加透明的状态栏占位
     *
     * @param container 父容器
     * @return 占位View，未添加时为null
     */
    public static View addStatusBarView(LinearLayout container) {
        // The inserted view is returned so the caller can change or remove it later; null means
        // nothing was added.
        View placeholderView = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && container != null && container.getOrientation() == LinearLayout.VERTICAL) {
            int navigationBarHeight = ScreenUtil.getStatusBarHeight(container.getContext());
            if (navigationBarHeight == -1) {
                navigationBarHeight = UiUtil.dpToPx(20); // 默认20dp
            }
            placeholderView = new View(container.getContext());
            placeholderView.setBackgroundColor(UiUtil.getColor(R.color.transparent));
            container.addView(placeholderView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight));
        }
        return placeholderView;
    }

    /**
     * 设置状态栏颜色
     *
     * @param act   活动
     * @param tabId TabID
     */
    public static void setTabBarStatusColor(BaseActivity act, int tabId) {
        // 主线程执行
        UiUtil.postOnMain(new Runnable() {

            @Override
            public void run() {
                // Does nothing when the activity has no tint manager.
                if (act.getTintManager() != null) {
                    // 首页、我的不着色，其余页面使用默认状态栏颜色
                    boolean setTrue = (tabId == R.id.tab_home || tabId == R.id.tab_mine);
                    act.getTintManager().setStatusBarTintColor(setTrue ? 0 : BarTintManager.TINT_COLOR);
                }
                UiUtil.removeMainCallbacks(this);
            }
        });
    }

    /**
     * 给View顶部加上状态栏高度的内边距
     *
     * @param view 需要填充的View
     */
    public static void applyStatusBarPadding(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Posted so the work runs from the view's queue. Only the top padding is replaced, so
            // calling this twice sets the same value rather than adding to it.
            view.post(() -> {
                int statusBarHeight = ScreenUtil.getStatusBarHeight(view.getContext());
                if (statusBarHeight == -1) {
                    statusBarHeight = UiUtil.dpToPx(20); // 默认20dp
                }
                view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            });
        }
    }
}
