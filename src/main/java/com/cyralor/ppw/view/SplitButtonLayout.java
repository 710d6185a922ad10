/*
 * Builds a segmented selector whose options are radio buttons created at run time from a string
 * array. It inflates a fixed layout holding a radio group, a spacer view and a selected-label
 * view. setItems must run first: it sizes the label and fills the group. setSelection then reads
 * the stored items and item width to set the spacer's width and the label's text. Checked-change
 * events reach the caller as the index of the chosen button.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.util.UiUtil;

public class SplitButtonLayout extends LinearLayout {
    private Context context;
    private RadioGroup radioGroup;
    private View emptyView;
    private TextView selectedText;

    private String[] items;
    private int strokeWidth = 1;
    private int itemWidth;

    public SplitButtonLayout(Context context) {
        super(context);
        init(context,null);
    }

    public SplitButtonLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,null);
    }

    public SplitButtonLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * The inflated layout is attached as this view's only child. The attrs argument is not read
     * here.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_split_button, null);
        radioGroup = view.findViewById(R.id.rg);
        emptyView = view.findViewById(R.id.empty_view);
        selectedText = view.findViewById(R.id.sel_btn);

        addView(view);
    }

    public void setItems(String[] items) {
        // The array is stored before the empty check, so a null or empty array leaves no buttons
        // and a zero item width.
        this.items = items;
        if (items == null || items.length == 0) return;
        // For example, a 1080px screen with a 30px side margin and three items gives (1080 - 60) /
        // 3 = 340px per item.
        itemWidth = computeItemWidth(items.length);
        int heightDp = UiUtil.pxToDp(UiUtil.getDimensionPixelSize(R.dimen.fund_split_button_height));
        /* selected trans view */
        ViewGroup.LayoutParams layoutParams = selectedText.getLayoutParams();
        // The label is one stroke wider than an item and two strokes shorter than the bar: a 30dp
        // bar with a 1dp stroke gives a 28dp-high label.
        layoutParams.width = itemWidth + UiUtil.dpToPx(strokeWidth);
        layoutParams.height = UiUtil.dpToPx(heightDp-strokeWidth * 2);
        selectedText.setLayoutParams(layoutParams);

        int i = 0;
        for (String item : items) {
            RadioButton radioButton = new RadioButton(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);

            // Only the last button gets the right-edge background; every earlier button gets the
            // left-edge one.
            if (i == items.length - 1) {
                radioButton.setBackgroundResource(R.drawable.split_btn_right_option);
            } else {
                radioButton.setBackgroundResource(R.drawable.split_btn_left_option);
            }
            // Each button's id is its index in items, so the id the group reports is the item
            // position.
            radioButton.setId(i++);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setText(item);
            radioButton.setTextSize(12);
            radioButton.setTextColor(UiUtil.getColor(R.color._92));
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setLayoutParams(params);

            radioGroup.addView(radioButton);
        }
    }

    /**
     * Divides the screen width, less both side margins, evenly among the items with integer
     * division, so any remainder pixels are dropped.
     */
    private int computeItemWidth(int length) {
        int lrMargin = UiUtil.getDimensionPixelSize(R.dimen.fund_split_button_lr_margin);
        int majorWidth = (DeviceInfo.screenWidthPixels - lrMargin * 2) / length;
        return majorWidth;
    }

    public void setSelection(int position) {
        // Reads items, so setItems must have run before this. Positions at or past the item count
        // are ignored.
        if (position >= items.length) return;
        int lrMargin = UiUtil.getDimensionPixelSize(R.dimen.fund_split_button_lr_margin);
        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
        // The spacer's width is the left margin plus one item width per preceding item: position 2
        // with 340px items and a 30px margin gives 710px.
        layoutParams.width = itemWidth * position + lrMargin;
        emptyView.setLayoutParams(layoutParams);

        selectedText.setText(items[position]);
    }

    public void setOnCheckedChangeListener(final OnItemSelectedListener listener) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The checked id passed on is the index assigned in setItems. The listener must
                // not be null, or the first change throws.
                listener.onItemSelected(i);
            }
        });
    }

    /**
     * Receives the zero-based index of the item checked in the radio group.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
