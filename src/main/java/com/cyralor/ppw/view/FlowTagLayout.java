/*
 * A wrapping bar of single-choice tag buttons built from a list of strings. setDataList inflates
 * one RadioButton per string, stores its index as the view tag and selects index 0. One shared
 * checked-change listener gives single selection. It unchecks every button, re-checks the tapped
 * one, colours it red and notifies the OnTagSelectListener. The changingChecked flag makes it
 * ignore the callbacks fired by its own setChecked calls. onMeasure sets the horizontal spacing
 * from screen orientation and groups children into TagRows, and onLayout places the rows kept by
 * the last measure.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowTagLayout extends ViewGroup {

    private int horizontalSpacing = 0;// 控件默认横向间距
    /**
     * Field initialisers run after the super constructor, so getContext() is already available to
     * dpToPx here.
     */
    private int verticalSpacing = dpToPx(5f);// 控件默认纵向间距 5dp

    private TagRow currentRow;// 当前行 item实例

    private List<TagRow> rows = new ArrayList<>();//行对象列表
    private int currentRowWidth; //当前行宽
    /**
     * Kept separately from the View's own tag, which each RadioButton uses to hold its index.
     */
    private Object tag = null; // 标识
    private OnTagSelectListener tagSelectListener; // 标签选中监听
    private List<String> dataList = new ArrayList<>(); // 标签数据
    /**
     * Index-aligned with dataList; the listener and selectTag look buttons up by position.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * True while this class is changing checked states itself, so the listener skips the callbacks
     * it triggers.
     */
    private boolean changingChecked = false;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //读取自定义属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .FlowTagLayout, defStyleAttr, 0);
        // onMeasure recomputes horizontalSpacing on every pass, so the value read here is
        // replaced before any layout.
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowTagLayout_ftl_horizontalSpacing, horizontalSpacing);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowTagLayout_ftl_verticalSpacing, verticalSpacing);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(); // 计算自身的宽度（自身宽减去左右padding）
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 根据自身宽度，计算自身高度
        //todo 测试竖屏横屏下的水平间隔
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait spacing leaves room for four 82dp tags per row. Example: density 2 and
            // inner width 720 give (720 - 656) / 3 - 1 = 20.33, stored as 20.
            horizontalSpacing = (int) (((selfWidth - dpToPx(82f) * 4) / 3.0) - 1);
        } else {
            horizontalSpacing = dpToPx(10f);
        }

        //测量子布局
        rows.clear();
        currentRowWidth = 0;//当前行宽
        //todo 当前行需要默认行高?
        currentRow = new TagRow();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An EXACTLY parent still measures tags with AT_MOST, so each tag wraps its text
            // instead of filling the row.
            child.measure(MeasureSpec.makeMeasureSpec(selfWidth, getModeByGroupMode(widthMode)),
                    MeasureSpec.makeMeasureSpec(selfHeight, getModeByGroupMode(heightMode)));

            //如果超出单行边界,新成立一行,将item加入新行
            currentRowWidth += child.getMeasuredWidth();
            // The child's width is added before the test, and spacing after it is placed. Example:
            // width 720, tags 164 wide, spacing 20: four tags reach 716 < 720, but the fifth gives
            // 900 and starts a new row.
            if (currentRowWidth < selfWidth) {
                currentRow.addView(child);
                currentRowWidth += horizontalSpacing;
            } else {
                // An empty current row, as when the first child is too wide, is not stored, so an
                // oversized tag gets a row to itself.
                if (currentRow != null && currentRow.views.size() > 0) {
                    rows.add(currentRow);
                }
                currentRow = new TagRow();
                currentRowWidth = 0;
                currentRow.addView(child);
                currentRowWidth += child.getMeasuredWidth() + horizontalSpacing;
            }
        }
        // Stores the open last row; with no children this is one empty row, and the height becomes
        // padding alone.
        if (currentRow != null && !rows.contains(currentRow)) {
            rows.add(currentRow);
        }

        // 设置自身高度
        int rowsHeight = 0;
        for (int i = 0; i < rows.size(); i++) {
            rowsHeight += rows.get(i).getRowHeight();
        }
        selfHeight = rowsHeight + verticalSpacing * (rows.size() - 1) + getPaddingBottom() +
                getPaddingTop();

        // resolveSize caps the content height by the parent's limit, while the width is always the
        // full spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(selfHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();

        //FlowGroup 布局
        for (int i = 0; i < rows.size(); i++) {
            TagRow row = rows.get(i);
            row.layoutViews(currentLeft, currentTop);
            currentTop += row.getRowHeight() + verticalSpacing;
        }
    }

    private class TagRow {
        private List<View> views = new ArrayList<>();
        int rowHeight;

        private void addView(View view) {
            views.add(view);
            if (rowHeight < view.getMeasuredHeight()) {
                rowHeight = view.getMeasuredHeight();
            }
        }

        private void layoutViews(int currentLeft, int currentTop) {
            for (View view : views) {
                // Tags are top-aligned in their row, not centred.
                view.layout(currentLeft, currentTop, currentLeft + view.getMeasuredWidth(), currentTop + view.getMeasuredHeight());
                currentLeft += view.getMeasuredWidth() + horizontalSpacing;
            }
        }

        private int getRowHeight() {
            return rowHeight;
        }
    }

    public void setDataList(List<String> dataList) {
        // A null or empty list is ignored, and the previous tags stay.
        if (dataList == null || dataList.size() == 0) {
           return;
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);

        this.radioButtons.clear();
        removeAllViews();
        for (int i = 0; i < this.dataList.size(); ++i) {
            RadioButton rb = (RadioButton) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_rankflowtaglayout, null);
            rb.setTag(i);
            rb.setOnCheckedChangeListener(checkedChangeListener);
            rb.setText(this.dataList.get(i));
            this.radioButtons.add(rb);
            this.addView(rb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // This check fires the shared listener, so a tagSelectListener already set is told that
        // index 0 is selected.
        selectTag(0);
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Buttons not found in the current data are ignored.
            int index = (Integer) buttonView.getTag();
            if (index >= getDataList().size()) {
                return;
            }
            if (!changingChecked) {
                changingChecked = true;
                clearSelection();
                // Clearing unchecks this button too, so it is checked again here; both callbacks
                // are skipped while the flag is set.
                buttonView.setChecked(true);
                buttonView.setTextColor(UiUtil.getColor(R.color.wy_red));
                if (tagSelectListener != null) {
                    tagSelectListener.onTagSelected(FlowTagLayout.this, buttonView, isChecked, buttonView.getText().toString(), index);
                }
                changingChecked = false;
            }
        }
    };

    public FlowTagLayout setTagForView(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTagForView() {
        return this.tag;
    }

    public FlowTagLayout setOnTagSelectListener(OnTagSelectListener l) {
        this.tagSelectListener = l;
        return this;
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Indices at or beyond the button count are ignored, but a negative index makes get throw. The
     * flag is cleared before setChecked, so the listener runs the full selection for this index.
     */
    public void selectTag(final int index) {
        if (radioButtons != null && radioButtons.size() > 0 && index < radioButtons.size()) {
            changingChecked = true;
            clearSelection();
            changingChecked = false;
            radioButtons.get(index).setChecked(true);
            radioButtons.get(index).setTextColor(UiUtil.getColor(R.color.wy_red));
        }
    }

    public void clearSelection() {
        for (int i = 0; i < radioButtons.size(); ++i) {
            RadioButton rb = radioButtons.get(i);
            rb.setTextColor(UiUtil.getColor(R.color._35));
            if (rb != null) {
                rb.setChecked(false);
            }
        }
    }

    // 父布局为EXACTLY时子View按AT_MOST测量
    private int getModeByGroupMode(int groupMode) {
        // UNSPECIFIED and any other mode pass children an UNSPECIFIED spec.
        switch (groupMode) {
            case MeasureSpec.EXACTLY:
                return MeasureSpec.AT_MOST;
            case MeasureSpec.AT_MOST:
                return MeasureSpec.AT_MOST;
            case MeasureSpec.UNSPECIFIED:
            default:
                return MeasureSpec.UNSPECIFIED;
        }
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: density 2.625 and 5dp
        // give 13.125 + 0.5, stored as 13.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5);
    }

    public interface OnTagSelectListener {
        void onTagSelected(View parent, CompoundButton buttonView, boolean isChecked, String text, int position);
    }

}
