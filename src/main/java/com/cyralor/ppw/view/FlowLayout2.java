/*
 * A flow layout that honours child margins and puts no extra spacing between items or rows.
 * onMeasure walks the visible children and wraps a line when its width plus the next child,
 * margins included, passes the inner width. It takes the widest line and the sum of line heights
 * as the content size. onLayout regroups the children into rows from getWidth(), without reusing
 * anything from measure, and records each row's tallest margin box. It then places each child
 * after its left margin at a running x. Every child must carry MarginLayoutParams, because both
 * passes cast to that type.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout2 extends ViewGroup {

    /**
     * Parallel to rowHeights: entry i of each describes the same row, and both are rebuilt on
     * every layout.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    public FlowLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout2(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        // 获取父容器设置进来的宽度
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // When the last child is GONE, the closing fold-in at the end of the loop is
                // skipped, so the open line is added here instead.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            //测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //如果加入当前的view超过最大宽度,换行
            if (lineWidth + cWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = cWidth;
                lineHeight = cHeight;
            } else {//不换行,accumulate line width and height
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }
            //最后一个view
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // Under AT_MOST or UNSPECIFIED the content size plus padding is used as is, not clamped to
        // the spec size.
        width = widthMode == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() +
                getPaddingRight();
        height = heightMode == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() +
                getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();

        int width = getWidth();

        int rowWidth = 0;
        int rowHeight = 0;
        List<View> viewList = new ArrayList<>();

        int cCount = getChildCount();
        for(int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // 如果单行不晓得放置view, 加入下一行
            if (cWidth + rowWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(rowHeight);
                rows.add(viewList);

                rowWidth = 0;
                // The new row starts with this child's full margin-box height, and the max below
                // keeps that value.
                rowHeight = lp.topMargin + cHeight + lp.bottomMargin;
                viewList = new ArrayList<>();
            }

            rowWidth += cWidth + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, cHeight + lp.topMargin + lp.bottomMargin);
            viewList.add(child);
        }

        // The open row is always closed here, so rows has at least one entry even when every child
        // is GONE.
        rowHeights.add(rowHeight);
        rows.add(viewList);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            viewList = rows.get(i);
            rowHeight = rowHeights.get(i);

            int childCount = viewList.size();
            for (int j = 0; j < childCount; j++) {
                View child = viewList.get(j);

                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();

                child.layout(cl, ct, cr, cb);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each row restarts at the left padding, and the next row begins right below this
            // one's tallest margin box.
            left = getPaddingLeft();
            top += rowHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
