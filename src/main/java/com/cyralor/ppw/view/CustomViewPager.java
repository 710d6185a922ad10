/*
 * A ViewPager whose height follows the view registered for the current page, and whose swiping can
 * be switched off. Callers register each page's view under its index with addPageView. onMeasure
 * measures that view with unbounded height and then forces the pager to exactly that height.
 * PageChangeListener, attached as the pager's page-change listener, calls updateHeightForPage on
 * each selection. That records the new page and resets the layout params, so the next measure pass
 * reads the new page's view.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 1.View内容均为 Static 才可使用
 * 2.适应使用一般View添加进 ViewPager (复杂布局慎用)
 * 3.高度根据每页内容改变
 */

public class CustomViewPager extends ViewPager {

    float touchStartX = 0, touchStartY = 0;
    float touchX = 0, touchY = 0;

    private int measuredHeight = 0;
    private int currentPage;
    private boolean scrollable = true;

    /**
     * Keys are page indices; the size check in onMeasure and updateHeightForPage assumes they run
     * 0..n-1. Insertion order is kept, and a repeated index replaces the earlier view.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager adds its pages while it measures, and their fragments register them then;
        // measuring first lets the first pass read the registered page's height, not 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with pages 0, 1 and 2 registered, currentPage 2 is measured, but currentPage 3
        // skips ahead with the last stored height (0 before any page was measured).
        if (pageViews.size() > currentPage) {
            View view = pageViews.get(currentPage);
            if (view == null) {
                // With no view under that key, the pager keeps the size from the first
                // super.onMeasure.
                return;
            }
            // UNSPECIFIED height lets the page report its full content height instead of being
            // clipped to the pager.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    public void updateHeightForPage(int page) {
        // currentPage is stored before the layout request below, so the measure pass it triggers
        // sizes the newly selected page.
        currentPage = page;
        if (pageViews.size() > page) {
            // The cast requires the pager's parent to be a LinearLayout; any other parent's params
            // make it throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, measuredHeight);
            } else {
                params.height = measuredHeight;
            }
            setLayoutParams(params);
        }
    }

    /**
     * 添加页内容View
     */
    public void addPageView(View view, int page) {
        pageViews.put(page, view);
    }

    /**
     * 设置是否允许滚动
     */
    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        if (scrollable) {
            return super.onTouchEvent(evt);
        } else {
            // Consuming the event without passing it to ViewPager means a drag never moves the
            // pages.
            return true;
        }
    }

    public static class PageChangeListener implements OnPageChangeListener {

        private CustomViewPager viewPager;
        private SplitButtonLayout buttonLayout;
        private PageSelectListener listener;

        public PageChangeListener(CustomViewPager viewPager, SplitButtonLayout buttonLayout, PageSelectListener listener) {
            this.viewPager = viewPager;
            this.buttonLayout = buttonLayout;
            this.listener = listener;
        }

        /**
         * Without a SplitButtonLayout, onPageSelected skips the button selection step.
         */
        public PageChangeListener(CustomViewPager viewPager, PageSelectListener listener) {
            this.viewPager = viewPager;
            this.listener = listener;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (listener != null) {
                listener.onPageIndexChanged(position);
            }

            // The outside listener hears of the new index before the height is updated and before
            // the buttons change.
            viewPager.updateHeightForPage(position);

            if (buttonLayout != null) {
                // Any exception from the button selection is printed and dropped, so page changes
                // go on regardless.
                try {
                    buttonLayout.setSelection(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface PageSelectListener {
        void onPageIndexChanged(int position);
    }
}
