/*
 * A vertical layout that stacks a header row over a pull-to-refresh list and scrolls the header's
 * right part and every row's right part sideways in step. bind must come first: it inflates the
 * header, then wraps a list using the given HVBaseAdapter in SmartRefreshLayout inside a
 * FrameLayout. Horizontal drags are intercepted, turned into a clamped offset and applied to the
 * header and to every row view the adapter created. On release the offset is saved, so new rows
 * start at the same position.
 */
package com.cyralor.ppw.view.hvscrollview;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.view.TouchCallbackRecyclerView;

import java.util.List;

/**
 * 水平竖直滚动
 */
public class HVScrollerLayout extends LinearLayout {
    /**
     * This is compared with raw event coordinates, so the threshold is in pixels.
     */
    private int touchSlop = 30; //超过这个距离视为滑动
    private float downX;
    private float downY;
    private int scrollX = 0;
    /**
     * The offset left by the last released drag; each new drag adds to it.
     */
    private int savedScrollX = 0;
    private View titleView;
    /**
     * The width of the whole scrollable content; the offset never exceeds it minus the visible
     * width of the moving header part.
     */
    private int totalWidth;
    private Context context;
    private SmartRefreshLayout smartRefreshLayout;
    private TouchCallbackRecyclerView recyclerView;
    private ViewGroup headTitleRightMovedLayout;
    private View contentView;
    private FrameLayout frameContainer;
    /**
     * This is typed as Object but cast to HVBaseAdapter when building the list and on release, so
     * any other adapter fails with ClassCastException.
     */
    private Object adapter;
    private List<View> linkedViews;

    public HVScrollerLayout(Context context) {
        this(context, null);
    }

    public HVScrollerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    private View inflateLayout(@LayoutRes int res, @IdRes int firstScrollViewId,
            @IdRes int scrollParent) {
        contentView = LayoutInflater.from(context).inflate(res, null);
        titleView = contentView.findViewById(firstScrollViewId);
        headTitleRightMovedLayout = contentView.findViewById(scrollParent);
        return contentView;
    }

    private View buildLayout() {
        smartRefreshLayout = new SmartRefreshLayout(context);
        frameContainer = new FrameLayout(context);
        recyclerView = new TouchCallbackRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adapter != null) {
            linkedViews = ((HVBaseAdapter) adapter).getScrollViews();
            recyclerView.setAdapter(((HVBaseAdapter) adapter));
        }
        smartRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameContainer.addView(smartRefreshLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameContainer;
    }

    public void bind(Object adapter, @LayoutRes int res, @IdRes int firstScrollViewId,
            @IdRes int scrollParent) {
        this.adapter = adapter;
        // The header goes first and the list fills the rest. The res layout must hold both ids,
        // because the touch code reads titleView and the moving header without null checks.
        addView(inflateLayout(res, firstScrollViewId, scrollParent));
        addView(buildLayout(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public HVScrollerLayout setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        return this;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public TouchCallbackRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public View getHeadTitleRightMovedLayout() {
        return headTitleRightMovedLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
            // The down case falls through on purpose: the down point is recorded and the
            // superclass result is still returned.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
            default:
                intercept = super.onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags that start over the fixed title column, measured from this layout's left
                // edge, are never taken over.
                if (downX < titleView.getWidth()) {
                    break;
                }
                int dx = (int) Math.abs(event.getX() - downX);
                int dy = (int) Math.abs(event.getY() - downY);
                // Only mostly horizontal moves past the slop are taken: dx 40 with dy 10
                // intercepts, while dx 40 with dy 50 stays with the list.
                if (dx > dy && dx > touchSlop) {
                    intercept = true;
                }
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps later move and up events coming here when no child
                // takes them.
                return true;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) Math.abs(event.getX() - downX);
                if (offset > touchSlop) {
                    // Dragging left raises the offset: saved 100, down at 500 and now at 420 give
                    // 180. With totalWidth 800 and a header part 600 wide, the result is clamped
                    // to 0..200.
                    scrollX = (int) (downX - event.getX() + savedScrollX);
                    if (scrollX < 0) {
                        scrollX = 0;
                    } else if (scrollX > totalWidth - headTitleRightMovedLayout.getWidth()) {
                        scrollX = totalWidth - headTitleRightMovedLayout.getWidth();
                    }
                    headTitleRightMovedLayout.scrollTo(scrollX, 0);
                    //recyclerView滑动
                    if (adapter instanceof HVBaseAdapter && linkedViews != null) {
                        for (int i = 0; i < linkedViews.size(); i++) {
                            linkedViews.get(i).scrollTo(scrollX, 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The offset is stored both here and in the adapter, so the next drag continues
                // from this point and rows created afterwards start scrolled to it.
                savedScrollX = scrollX;
                ((HVBaseAdapter) adapter).setScrollOffset(savedScrollX);
                break;
        }
        return super.onTouchEvent(event);
    }

    private int dpToPx(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the header and every created row to offset zero, and makes future rows start there
     * too.
     */
    public void resetScroll() {
        scrollX = 0;
        savedScrollX = 0;
        headTitleRightMovedLayout.scrollTo(savedScrollX, 0);
        if (adapter instanceof HVBaseAdapter && linkedViews != null) {
            for (int i = 0; i < linkedViews.size(); i++) {
                linkedViews.get(i).scrollTo(savedScrollX, 0);
            }
        }
        ((HVBaseAdapter) adapter).setScrollOffset(savedScrollX);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to landscape resets the scroll; other configuration changes keep the
        // current offset.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resetScroll();
        }
    }
}
