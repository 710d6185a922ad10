/*
 * A ScrollView that lets its only child be dragged past the top or bottom edge and slides it back
 * on release. The child follows 0.36 of the finger's travel, and the return is a 200 ms
 * decelerating animation. dispatchTouchEvent carries the whole gesture. A down event at an edge
 * records the start point, and move events lay the child out offset from the bounds saved in
 * onLayout. The up event puts those bounds back. A release beyond 50 dp of offset is also reported
 * to an OverScrollListener, and pulling at each edge can be turned off separately.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.cyralor.ppw.util.UiUtil;

/**
 * ScrollView弹性处理
 */
public class ReboundScrollView extends ScrollView {
    /**
     * 日志标签
     */
    private static final String TAG = "ReboundScrollView";
    /**
     * 子容器
     */
    private View contentView;

    /**
     * 容器原始位置
     */
    private Rect originalBounds = new Rect();

    /**
     * 拖动起点的Y坐标
     */
    int startY;

    /**
     * 是否移动了布局
     */
    private boolean moving = false;

    /**
     * 滚动偏移量
     */
    private int dragOffset = 0;

    /**
     * 头部可拉动
     */
    private boolean topEnabled = true;

    /**
     * 尾部可拉动
     */
    private boolean bottomEnabled = true;

    /**
     * Told of a release only when the offset passed the 50 dp threshold.
     */
    private OverScrollListener overScrollListener;

    public ReboundScrollView setOverScrollListener(OverScrollListener listener) {
        overScrollListener = listener;
        return this;
    }

    /**
     * Interface definition for a callback to be invoked when touch event trigger over scroll
     */
    public interface OverScrollListener {
        /**
         * handle release after pulling down at the top position in ScrollView
         */
        public void onTopRelease();

        /**
         * handle release after pulling up at the bottom position in ScrollView
         */
        public void onBottomRelease();
    }

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // The platform edge glow is turned off because the child itself moves instead.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        super.onFinishInflate();
        // Only the first child is tracked; with no child, dispatchTouchEvent falls back to plain
        // ScrollView behaviour.
        contentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        // Refreshed on every layout; drags offset from these bounds and the release restores them.
        super.onLayout(arg0, arg1, arg2, arg3, arg4);
        if (contentView != null) {
            originalBounds.set(contentView.getLeft(), contentView.getTop(),
                    contentView.getRight(), contentView.getBottom());
        }
    }

    /**
     * 设置容器是否可拉动
     *
     * @param enabled true to enable, false to disable
     * @return this
     */
    public ReboundScrollView setTopEnabled(boolean enabled) {
        topEnabled = enabled;
        return this;
    }

    public ReboundScrollView setBottomEnabled(boolean enable) {
        bottomEnabled = enable;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 如果不可以滑动则执行系统操作
                if (!isAtScrollEdge()) {
                    return super.dispatchTouchEvent(event);
                }
                startY = (int) event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (moving) {
                    // 弹回时的位移偏量
                    dragOffset = contentView.getTop() - originalBounds.top;
                    // 执行移动动画
                    TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalBounds.top);
                    // 设置动画时间
                    anim.setDuration(200);
                    // 设置动画插值器
                    anim.setInterpolator(new DecelerateInterpolator());

                    // Past 50 dp with a listener set, the release also goes to the listener; the
                    // content rebounds and ScrollView receives the event as on every release.
                    if (Math.abs(dragOffset) > UiUtil.dpToPx(50f)) {
                        // At density 3, 50 dp is 150 px. Because the child moves only 0.36 of the
                        // finger's travel, the finger has to move about 417 px to pass it.
                        if (overScrollListener != null) {
                            if (dragOffset > 0) {
                                overScrollListener.onTopRelease();
                            }
                            if (dragOffset < 0) {
                                overScrollListener.onBottomRelease();
                            }
                            dragOffset = 0;
                        }
                    }

                    contentView.startAnimation(anim);
                    // The child's real layout returns at once; the animation only draws the slide
                    // back to that place.
                    contentView.layout(originalBounds.left,
                            originalBounds.top,
                            originalBounds.right,
                            originalBounds.bottom);

                    moving = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isAtTop() || isAtBottom()) {
                    // While only at the top, an upward delta becomes 0, and while only at the
                    // bottom, a downward delta does too. Content that fits in the view is at both
                    // edges, so it can be pulled either way.
                    int deltaY = (int) (event.getY() - startY);
                    // Only pull away from the edge that has been reached.
                    if ((!isAtBottom() && deltaY < 0) || (!isAtTop() && deltaY > 0)) {
                        deltaY = 0;
                    }

                    // 当不可以拉动顶部时,向下拉无效
                    if (!topEnabled && deltaY > 0) {
                        break;
                    }
                    // 当不可以拉动尾部时，向上拉无效
                    if (!bottomEnabled && deltaY < 0) {
                        break;
                    }

                    // Example: a finger 100 px down at the top gives offset 36, so the child is
                    // laid out 36 px lower.
                    int offset = (int) (deltaY * 0.36);
                    // 移动容器
                    contentView.layout(originalBounds.left,
                            originalBounds.top + offset,
                            originalBounds.right,
                            originalBounds.bottom + offset);
                    // 标示移动了布局
                    moving = true;
                } else {
                    startY = (int) event.getY();
                }
            }
        }
        // Every path still hands the event to ScrollView.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 始终填充视口，忽略传入的参数
     */
    @Override
    public void setFillViewport(boolean arg) {
        // The argument is ignored and the viewport is always filled.
        super.setFillViewport(true);
    }

    /**
     * 是否处于滚动的尽头
     */
    private boolean isAtScrollEdge() {
        // The edge is scroll position 0 or the child's measured height minus the view height; for
        // a 2000 px child in an 800 px view, that means 0 or 1200.
        int viewSubWrapHeight = (contentView.getMeasuredHeight() - getHeight());// 子容器的高度与可视范围的差值

        int position = getScrollY();// 当前的位置
        if (position == 0 || position == viewSubWrapHeight) {
            return true;
        }
        return false;
    }

    /**
     * 是否处于最顶部
     */
    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    /**
     * 是否处于最底部
     */
    private boolean isAtBottom() {
        // Uses the child's laid-out height, unlike isAtScrollEdge, which uses the measured height.
        return contentView.getHeight() == getHeight() + getScrollY();
    }

}
