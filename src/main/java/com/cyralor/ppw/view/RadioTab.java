/*
 * Builds a horizontal row of equal-width radio buttons from a list of titles and keeps one of them
 * checked. setTabs copies the titles and inflates one button per title, tagged with its index. It
 * applies the text size, minimum width and padding stored by the fluent setters, then checks the
 * first button. Each button reports to onCheckedChanged, which clears the others and passes the
 * chosen index and title to the listener; setSelect does the same from code. Set the listener and
 * styling before setTabs, because both are read while the tabs are built and on the first
 * selection.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class RadioTab extends RadioGroup implements CompoundButton.OnCheckedChangeListener {

    /**
     * Called with the button, its title and its index; when null, selection changes are not
     * reported.
     */
    private OnTabCheckedListener listener;

    /**
     * -1 means unset, and setTabs then falls back to 15, in scaled pixels as
     * TextView.setTextSize(float) uses.
     */
    private float textSize = -1;

    /**
     * In pixels; -1 keeps the minimum width from the inflated layout.
     */
    private int minWidth = -1;

    /**
     * Copy of the titles last passed to setTabs, returned directly by getDataList.
     */
    private List<String> tabList = new ArrayList<>();

    /**
     * Index of the last reported selection, starting at 0.
     */
    private int selectedPosition = 0;

    private void setHorizontalOrientation() {
        setOrientation(RadioGroup.HORIZONTAL);
    }

    public RadioTab setOnTabCheckedListener(OnTabCheckedListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * The styling setters only affect tabs built by later setTabs calls; buttons that already
     * exist keep their size.
     */
    public RadioTab setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public RadioTab setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public List<String> getDataList() {
        return tabList;
    }

    public RadioTab(Context context) {
        this(context, null);
    }

    public RadioTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalOrientation();
    }

    /**
     * The same as setTabs(tabList).
     */
    public void setDataList(List<String> tabList) {
        setTabs(tabList);
    }

    public void setTabs(List<String> tabList) {
        setTabs(tabList, false);
    }

    public void setTabs(List<String> tabList, boolean hasCustomPadding) {
        setTabs(tabList, hasCustomPadding, -1);
    }

    public void setTabs(List<String> tabList, boolean hasCustomPadding, int padding) {
        // Empty input is rejected because the last step of this method checks child 0.
        if (tabList == null || tabList.size() == 0) {
            throw new RuntimeException("tabList can not be null or empty!!!");
        }

        this.tabList.clear();
        this.tabList.addAll(tabList);

        if (this.getChildCount() > 0) {
            removeAllViews();
        }

        // Width 0 with weight 1 gives each button an equal share of the row, and the 5dp side
        // margins separate neighbours.
        LayoutParams layoutParams =
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = UiUtil.dpToPx(5.0f);
        layoutParams.rightMargin = UiUtil.dpToPx(5.0f);

        for (int i = 0; i < tabList.size(); i++) {
            RadioButton radioButton = (RadioButton) UiUtil.inflateLayout(R.layout.item_radiotab);

            // The tag holds the index, which onCheckedChanged reads back as an int.
            radioButton.setTag(i);
            radioButton.setText(tabList.get(i));
            radioButton.setChecked(false);

            if (this.minWidth != -1) {
                radioButton.setMinWidth(minWidth);
            }

            if (this.textSize != -1) {
                radioButton.setTextSize(textSize);
            } else {
                radioButton.setTextSize(15f);
            }

            // With padding -1 the inflated left and right padding is kept and only top and bottom
            // become 0; with padding 12 both sides become 12px.
            if (hasCustomPadding) {
                radioButton.setPadding(padding == -1 ? radioButton.getPaddingLeft() : padding, 0,
                        padding == -1 ? radioButton.getPaddingRight() : padding, 0);
            }

            // Registered before the first child is checked at the end, so that initial check
            // reaches the listener with index 0.
            radioButton.setOnCheckedChangeListener(this);
            addView(radioButton, layoutParams);
        }

        ((CompoundButton) getChildAt(0)).setChecked(true);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing the children calls this method again, with isChecked false, for each button
        // that was checked; those nested calls notify no one, and the line below then restores the
        // clicked button's state.
        for (int i = 0; i < getChildCount(); i++) {
            CompoundButton child = (CompoundButton) getChildAt(i);
            child.setChecked(false);
        }

        buttonView.setChecked(isChecked);

        if (isChecked && listener != null) {
            selectedPosition = (int) buttonView.getTag();
            listener.onTabChecked(buttonView, buttonView.getText(), (int) buttonView.getTag());
        }
    }

    /**
     * Checks the button at position and clears the rest, then reports position directly; position
     * must lie in 0..childCount-1.
     */
    public void setSelect(int position) {
        for (int i = 0; i < this.getChildCount(); i++) {
            CompoundButton compoundButton = (CompoundButton) this.getChildAt(i);
            if (i == position) {
                compoundButton.setChecked(true);
            } else {
                compoundButton.setChecked(false);
            }
        }
        if (listener != null) {
            selectedPosition = position;
            listener.onTabChecked(this.getChildAt(position), ((RadioButton) this.getChildAt(position)).getText(), position);
        }
    }

    /**
     * Returns the index recorded by the last notified selection.
     */
    public int getCurrentSelectedTabposition() {
        return selectedPosition;
    }

    public interface OnTabCheckedListener {
        void onTabChecked(View parent, CharSequence title, int index);
    }
}
