/*
 * Builds a multi-select grid of CheckBoxes, filled row by row from a string list, with as many
 * rows as the data needs. Each box stores its own checked state, and a shared listener keeps its
 * text colour in step with that state. Spacing, padding, style and the two colours come from XML
 * attributes in initAttributes, which sets up the LayoutParams shared by every row and cell.
 * setDataList must run before checkItem, setCheckedList or the result getters, because they are
 * bounded by the stored data. checkItem and setCheckedIndex take 0-based indices, while
 * setCheckedList and getResultIndexList use 1-based positions.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选
 */
@SuppressWarnings("all")
public class FlowWeightMultiSelectLayout extends LinearLayout {

    private int columnCount = 3;            // 每行显示列数
    private int rowCount = 2;               // 行数
    private LayoutParams rowParams;
    private LayoutParams itemParams;
    /**
     * Field initialisers run after the super constructor, so the getContext() call inside dpToPx
     * works here. This value becomes each cell's right margin, that is, the column gap, while
     * rowSpacing sets the gap between rows.
     */
    private int itemSpacing = dpToPx(10);   // 列间隔
    private int rowSpacing = dpToPx(10);   // 行间隔
    private int itemPadding = 0;            // 自定义RadioButto的上下padding
    /**
     * These defaults apply unless the fwm_checkedColor or fwm_uncheckedColor attribute is given.
     */
    private int checkedColor = UiUtil.getColor(R.color.accent); // 选中文字颜色
    private int uncheckedColor = UiUtil.getColor(R.color._35);  // 未选中文字颜色
    private int style = 0;                      // 样式
    private List<String> dataList = new ArrayList<>();            // 传进来的数据
    private List<CheckBox> checkBoxes = new ArrayList<>();        // 条目CheckBox
    /**
     * Attached only to cells that hold data.
     */
    private CheckBox.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            buttonView.setTextColor(isChecked ? checkedColor : uncheckedColor);
        }
    };

    /**
     * The other two constructors delegate here, so initAttributes runs exactly once.
     */
    public FlowWeightMultiSelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public FlowWeightMultiSelectLayout(Context context) {
        this(context, null);
    }

    public FlowWeightMultiSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowWeightMultiSelectLayout);
        if (typedArray != null) {
            // 0: 样式, 1: 列间隔, 2: 上下padding, 3: 选中颜色, 4: 未选中颜色, 5: 行间隔
            itemSpacing = typedArray.getDimensionPixelOffset(R.styleable.FlowWeightMultiSelectLayout_fwm_itemSpacing, itemSpacing);
            rowSpacing = typedArray.getDimensionPixelOffset(R.styleable.FlowWeightMultiSelectLayout_fwm_rowSpacing, rowSpacing);
            itemPadding = typedArray.getDimensionPixelOffset(R.styleable.FlowWeightMultiSelectLayout_fwm_itemPadding, 0);
            style = typedArray.getInteger(R.styleable.FlowWeightMultiSelectLayout_fwm_style, 0x0);
            checkedColor = typedArray.getColor(R.styleable.FlowWeightMultiSelectLayout_fwm_checkedColor, checkedColor);
            uncheckedColor = typedArray.getColor(R.styleable.FlowWeightMultiSelectLayout_fwm_uncheckedColor, uncheckedColor);
            typedArray.recycle();
        }
        rowParams = new LayoutParams(-1, -2);
        rowParams.bottomMargin = rowSpacing;
        rowParams.gravity = Gravity.CENTER_VERTICAL;

        itemParams = new LayoutParams(0, -2, 1);
        itemParams.gravity = Gravity.CENTER;
        itemParams.rightMargin = itemSpacing;
    }

    /**
     * Takes effect at the next setDataList. There is no row setter because rows are derived from
     * the data size.
     */
    public FlowWeightMultiSelectLayout setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    /**
     * Iterates over dataList, not checkBoxes, so invisible padding cells are never included;
     * results come back in data order.
     */
    public List<String> getResultDataList() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                result.add(dataList.get(i));
            }
        }
        return result;
    }

    /**
     * Returns 1-based positions. For example, if the first and third items are checked, the result
     * is [1, 3], the same form that setCheckedList accepts.
     */
    public List<Integer> getResultIndexList() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                result.add(i + 1);
            }
        }
        return result;
    }

    /**
     * Adds to the current selection without clearing it. Values outside 1..dataList.size() are
     * skipped.
     */
    public void setCheckedList(List<Integer> checkedList) {
        if (checkedList == null || checkedList.size() == 0) {
            return;
        }
        for (Integer index : checkedList) {
            if (index > 0 && index <= dataList.size()) {
                checkItem(index - 1);
            }
        }
    }

    /**
     * Null or empty input keeps the old grid. A rebuild starts every box unchecked.
     */
    public void setDataList(List<String> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        checkBoxes.clear();
        removeAllViews();
        // Ceiling division. For example, 7 items in 3 columns gives 7 % 3 = 1, so 7 / 3 + 1 = 3
        // rows with 9 cells, and the last two cells are invisible.
        rowCount = (dataList.size() % columnCount == 0) ? dataList.size() / columnCount : (dataList.size() / columnCount + 1);
        CheckBox itemView;
        LinearLayout row;
        int index;
        for (int i = 0; i < rowCount; i++) {
            row = new LinearLayout(getContext());
            row.setLayoutParams(rowParams);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < columnCount; j++) {
                index = i * columnCount + j;
                itemView = (CheckBox) UiUtil.inflateLayout(R.layout.item_flow_weight_multi_layout);
                if (itemPadding != 0) {
                    itemView.setPadding(0, itemPadding, 0, itemPadding);
                }
                // Style 0 and any unknown style fall back to the rank filter background.
                if (style == 1) {
                    ViewUtils.setBackgroundCompat(itemView, UiUtil.getDrawable(R.drawable.selector_tab_bg_item_vip_apply));
                } else if (style == 2) {
                    ViewUtils.setBackgroundCompat(itemView, UiUtil.getDrawable(R.drawable.selector_btn_all_gray));
                } else {
                    ViewUtils.setBackgroundCompat(itemView, UiUtil.getDrawable(R.drawable.selector_btn_rank_filter_item));
                }
                itemView.setLayoutParams(itemParams);
                itemView.setTag(index);
                itemView.setChecked(false);
                itemView.setTextColor(uncheckedColor);
                if (index <= this.dataList.size() - 1) {
                    itemView.setOnCheckedChangeListener(checkedChangeListener);
                    itemView.setText(this.dataList.get(index));
                    itemView.setVisibility(VISIBLE);
                } else {
                    itemView.setText(" ");
                    itemView.setVisibility(INVISIBLE);
                }
                row.addView(itemView);
                checkBoxes.add(itemView);
            }
            addView(row);
        }
    }

    /**
     * The colour is also set directly, because the change listener does not fire when the box is
     * already checked.
     */
    public void checkItem(int index) {
        if (index >= 0 && index < dataList.size()) {
            checkBoxes.get(index).setChecked(true);
            checkBoxes.get(index).setTextColor(checkedColor);
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5, which
     * truncates to 28px.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * The same as checkItem.
     */
    public void setCheckedIndex(int index) {
        checkItem(index);
    }
}
