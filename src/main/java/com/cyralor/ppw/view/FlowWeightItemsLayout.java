/*
 * Builds a grid of single-choice RadioButtons laid out as horizontal rows stacked in this vertical
 * layout, with the text of each cell taken from a string list. Style, padding and row spacing are
 * read from XML attributes at construction and copied into LayoutParams objects that all rows and
 * cells share. Callers set the row and column counts, then call setDataList, which rebuilds every
 * view and checks cell 0. A single shared change listener keeps only one button checked and
 * forwards each change to an OnItemCheckedListener. The dispatching flag stops the listener from
 * reacting to the check changes it makes itself.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宽度自适应的tab选择器 ,数量较固定(必显全，没有更多)
 */
@SuppressWarnings("all")
public class FlowWeightItemsLayout extends LinearLayout {

    /**
     * Together with rowCount this fixes how many buttons setDataList creates, so both must be set
     * before setDataList is called.
     */
    private int columnCount = 3; // 每行显示列数
    private int rowCount = 2; // 行数
    private LinearLayout.LayoutParams rowParams;// 行布局参数
    private LinearLayout.LayoutParams itemParams;// 条目布局参数
    /**
     * Becomes the bottom margin of every row, so it sets the vertical gap between rows.
     */
    private int itemSpacing = UiUtil.dpToPx(5); // 行间隔
    private Object tagForView = null;               // 绑定的数据
    private int itemPadding = 0;                // 自定义RadioButto的上下padding
    private int style;                      // 样式
    private OnItemCheckedListener onItemCheckedListener;            // 选择结果监听
    private List<String> dataList = new ArrayList<>();            // 传进来的数据
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Set while the listener unchecks the other buttons, so the callbacks fired by those
     * setChecked(false) calls return early.
     */
    private boolean dispatching = false;        // 分发中，防止重复处理
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The style 3 recolouring runs before the dispatching check, so buttons that the loop
            // below unchecks are recoloured too.
            if (style == 3) {
                buttonView.setTextColor(isChecked ? UiUtil.getColor(R.color.black) : UiUtil.getColor(R.color.gold));
            }
            // 获取点击的索引
            int index = (int) buttonView.getTag();
            // 判断有效性
            if (index >= getDataList().size() || dispatching) return;
            // 通知其他按钮，自己选中
            dispatching = true;
            // Single choice is enforced here by hand. For example, if index 0 is checked and the
            // user checks index 2, index 0 is unchecked and its own callback returns early because
            // dispatching is true. The listener therefore hears only about index 2.
            for (int i = 0; i < radioButtons.size(); i++) {
                if (isChecked && index != i) {
                    radioButtons.get(i).setChecked(false);
                }
            }
            if (isChecked) buttonView.setChecked(true);
            // 通知监听
            if (onItemCheckedListener != null) {
                onItemCheckedListener.onItemChecked(FlowWeightItemsLayout.this, buttonView, isChecked,
                        buttonView.getText().toString(), index);
            }
            // Cleared only after the listener returns, so any check changes the listener makes on
            // these buttons are ignored.
            dispatching = false;
        }
    };

    public FlowWeightItemsLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public FlowWeightItemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FlowWeightItemsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Runs from every constructor. The spacing and margins set here are copied into rowParams and
     * itemParams, which setDataList later shares across all rows and cells.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowWeightItemsLayout);
        if (typedArray != null) {
            // 0: 样式, 1: 行间隔, 2: 上下padding
            style = typedArray.getInteger(R.styleable.FlowWeightItemsLayout_fwi_style, 0x0);
            if (style == 1) {
                itemSpacing = UiUtil.dpToPx(15);
            }
            if (style == 2) {
                itemSpacing = UiUtil.dpToPx(25);
            }
            if (style == 3) {
                itemSpacing = UiUtil.dpToPx(15);
            }
            itemPadding = typedArray.getDimensionPixelOffset(R.styleable.FlowWeightItemsLayout_fwi_itemPadding, itemPadding);
            itemSpacing = typedArray.getDimensionPixelOffset(R.styleable.FlowWeightItemsLayout_fwi_itemSpacing, itemSpacing);
            typedArray.recycle();
        }
        // Full width and wrap-content height, so every row spans the layout.
        rowParams = new LayoutParams(-1, -2);
        rowParams.bottomMargin = itemSpacing;
        rowParams.gravity = Gravity.CENTER_VERTICAL;

        // With zero width and weight 1, the cells of a row split the width equally, minus a right
        // margin of 10dp, or 20dp in style 3.
        itemParams = new LayoutParams(0, -2, 1);
        itemParams.gravity = Gravity.CENTER;
        itemParams.rightMargin = UiUtil.dpToPx(10);
        if (style == 3) {
            itemParams.rightMargin = UiUtil.dpToPx(20);
        }
    }

    public FlowWeightItemsLayout setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
        return this;
    }

    public FlowWeightItemsLayout setRowCount(int rowCount) {
        this.rowCount = rowCount;
        return this;
    }

    public FlowWeightItemsLayout setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    /**
     * Stored only for callers; nothing in this class reads it.
     */
    public FlowWeightItemsLayout setTagForView(Object tagForView) {
        this.tagForView = tagForView;
        return this;
    }

    public Object getTagForView() {
        return tagForView;
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Null or empty input leaves the current grid as it is. Otherwise every view is rebuilt. Cells
     * are filled row by row and tagged with i * columnCount + j. For example, 5 items in a 2x3
     * grid fill cells 0 to 4, and cell 5 gets blank text and INVISIBLE, so it keeps its space.
     * Items beyond rowCount * columnCount get no button. The method ends by checking cell 0, which
     * fires the listener.
     */
    public void setDataList(List<String> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        radioButtons.clear();
        removeAllViews();
        RadioButton itemView;
        LinearLayout row;
        int index;
        for (int i = 0; i < rowCount; i++) {
            row = new LinearLayout(getContext());
            row.setLayoutParams(rowParams);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < columnCount; j++) {
                index = i * columnCount + j;
                itemView = (RadioButton) UiUtil.inflateLayout(R.layout.item_flowweightitemlayout);
                if (style == 1) {
                    ViewUtils.setBackgroundCompat(itemView, UiUtil.getDrawable(R.drawable.selector_tab_bg_filter_item_gray));
                } else if (style == 2) {
                    ViewUtils.setBackgroundCompat(itemView, UiUtil.getDrawable(R.drawable.selector_tab_bg_filter_item_circle_red_gray));
                } else if (style == 3) {
                    ViewUtils.setBackgroundCompat(itemView, UiUtil.getDrawable(R.drawable.selector_tab_bg_item_vip_apply));
                    itemView.setTextColor(UiUtil.getColor(R.color.golden));
                }
                if (itemPadding != 0) {
                    itemView.setPadding(0, itemPadding, 0, itemPadding);
                }
                itemView.setLayoutParams(itemParams);
                itemView.setTag(index);
                itemView.setChecked(false);
                // Only cells that hold data get the listener, so padding cells never report.
                if (index <= this.dataList.size() - 1) {
                    itemView.setOnCheckedChangeListener(checkedChangeListener);
                    itemView.setText(this.dataList.get(index));
                    itemView.setVisibility(VISIBLE);
                } else {
                    itemView.setText(" ");
                    itemView.setVisibility(INVISIBLE);
                }
                row.addView(itemView);
                radioButtons.add(itemView);
            }
            addView(row);
        }
        // 默认选中第0个
        selectItem(0);
    }

    /**
     * Unchecks every button first, which can report an uncheck for the previous selection, then
     * checks the requested button. Indices at or past the button count are ignored.
     */
    public void selectItem(int index) { // 选某一个
        if (radioButtons != null && radioButtons.size() > 0 && index < radioButtons.size()) {
            clearSelection();
            radioButtons.get(index).setChecked(true);
        }
    }

    public void clearSelection() {
        RadioButton mRadioButton;
        for (int i = 0; i < radioButtons.size(); i++) {
            mRadioButton = radioButtons.get(i);
            if (mRadioButton != null) {
                mRadioButton.setChecked(false);
            }
        }
    }

    /**
     * v is always this layout, and index is the 0-based cell position matching the button tag.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(View v, CompoundButton buttonView, boolean isChecked, String text, int index); // 选中、非选中都会调用
    }

}
