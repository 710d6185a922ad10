/*
 * Lays out children left to right and wraps them into rows when the next one would pass the width
 * minus padding. onMeasure rebuilds the FlowRow list on every pass. Each visible child is measured
 * and offered to the current row, and a new row is opened when it won't fit. onLayout places the
 * rows kept by the last measure, so it relies on measure having run first. Each row spaces its
 * children by horizontalSpacing and centres them vertically within the row height.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**网格流动布局，可用于搜索历史标签等
 */

public class FlowLayout extends ViewGroup {

    private List<FlowRow> rows = new ArrayList<>();// 记录所有行对象

    private FlowRow currentRow;// 当前行
    private int horizontalSpacing = 10;// 控件默认横向间距
    private int verticalSpacing = 10;// 控件默认纵向间距

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No layout is requested here; new spacing shows only after the next measure.
     */
    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onMeasure can run several times before a layout; without resetting, rows would pile up
        // duplicate children.
        rows.clear();
        currentRow = null;

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight;

        // 根据自身宽度，计算自身高度
        int selfWidth = measuredWidth - getPaddingLeft() - getPaddingRight(); // 计算自身的宽度（自身宽减去左右padding）

        // 测量孩子，为后面布局孩子做准备
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            // GONE children join no row and are never laid out.
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // 孩子测量
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            // 获取当前行
            if (currentRow == null) {
                // The first visible child opens the first row; with none visible, rows stays empty
                // and the height is padding alone.
                currentRow = new FlowRow(selfWidth, horizontalSpacing);
                rows.add(currentRow);
            }

            FlowRow row = currentRow;
            // 判断孩子是否可以放
            if (row.canAddChild(childView)) {
                row.addChild(childView);
            } else {
                currentRow = new FlowRow(selfWidth, horizontalSpacing);
                rows.add(currentRow);

                currentRow.addChild(childView);
            }
        }

        int selfHeight = getPaddingTop() + getPaddingBottom(); // 计算自身的高度
        // Example: rows of height 40 and 30 with spacing 10 and no padding give 40 + 10 + 30 = 80.
        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i);
            selfHeight += row.getRowHeight();

            if (i != 0) {
                selfHeight += verticalSpacing;
            }
        }

        measuredHeight = selfHeight;

        // 给自己做测量
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentOffsetTop = getPaddingTop();

        // 摆放所有的行
        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i);

            // 设置每行的左边距，顶边距
            row.layoutChildren(getPaddingLeft(), currentOffsetTop);

            currentOffsetTop += row.getRowHeight();
            // Spacing goes only between rows, matching the height summed in onMeasure.
            if (i != rows.size() - 1) {
                currentOffsetTop += verticalSpacing;
            }
        }
    }

    /**
     * An inner class, so a row can be created only through a FlowLayout instance.
     */
    class FlowRow {
        private List<View> children = new ArrayList<View>();// 记录当前行的所有孩子
        private int rowWidth;// 当前行的宽度
        private int rowHeight;// 当前行的高度
        private int maxWidth;// 当前行的最大宽度
        private int itemSpacing;// 子控件之间的间距

        public FlowRow(int maxWidth, int itemSpacing) {
            super();
            this.maxWidth = maxWidth;
            this.itemSpacing = itemSpacing;
        }

        /**
         * 摆放当前行的孩子，<br>
         * //注意移动的时候，y轴坐标要移动到中间点
         */
        public void layoutChildren(int currentOffsetLeft, int rowTop) {
            // 横向
            for (int j = 0; j < children.size(); j++) {
                View child = children.get(j);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // Example: rowHeight 40, a child 30 tall and rowTop 100 give 5 + 100 + 0.5 =
                // 105.5, so the child's top is 105.
                int childTop = (int) (((rowHeight - childHeight) / 2f) + rowTop + 0.5);
                int childBottom = childHeight + childTop;
                int childLeft = currentOffsetLeft;
                int childRight = childLeft + childWidth;

                // 按照所有数据摆放孩子
                child.layout(childLeft, childTop, childRight, childBottom);

                currentOffsetLeft += childWidth + itemSpacing;
            }
        }

        /**
         * 给当前行添加孩子
         */
        public void addChild(View child) {
            int childWidth = child.getMeasuredWidth();// 获取孩子的宽度
            int childHeight = child.getMeasuredHeight();// 获取孩子的高度
            rowHeight = rowHeight < childHeight ? childHeight : rowHeight;// 取孩子高度和行高的最大值作为新的行高
            if (children.size() == 0) {
                // The first child's width is capped at maxWidth, so an oversized child fills its
                // row, and canAddChild then turns every later child away.
                rowWidth = childWidth > maxWidth ? maxWidth : childWidth;
            } else {// 原来孩子宽度叠加上孩子的间距
                rowWidth += childWidth + itemSpacing;
            }
            children.add(child);
        }

        public int getRowHeight() {
            return rowHeight;
        }

        /**
         * 检查当前行是否能够容下这个孩子
         */
        public boolean canAddChild(View childView) {
            int childWidth = childView.getMeasuredWidth();
            // An empty row accepts any child. Example: maxWidth 300, rowWidth 200, spacing 10
            // accepts a child 90 wide (300 <= 300) but not 91.
            return children.size() == 0 ? true : rowWidth + itemSpacing + childWidth <= maxWidth;
        }
    }
}
