/*
 * Builds one TextView per label item, tags each with its position, and lays the labels out left to
 * right, wrapping to a new row when the next label would pass the inner width. The data list, the
 * selection list and the children stay in step by index. setLabels rebuilds all three. A click
 * reads the tag, makes that label the only selected one through setSelects, and then hands the
 * label, its data and its position to the listener. Measuring and layout apply the same wrap rule,
 * with an 8 dp gap between labels and between rows.
 */
package com.cyralor.ppw.view.labsview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap. A tap selects the tapped label (one at a time) and tells the
 * click listener; the selection can also be set and read.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /**
     * Entry i is the data behind child i and tag i; only setLabels fills it.
     */
    private final List<Object> labelData = new ArrayList<>();
    /**
     * Positions in the order setSelects received them; it is emptied together with the children's
     * selected state by clearAllSelect.
     */
    private final List<Integer> selected = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private final int spacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap in pixels used both between labels in a row and between rows, fixed at construction.
        spacing = dp(8);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * Views, data and selection are cleared first, so a null list leaves an empty view with
     * nothing selected. The provider runs once per item after its TextView exists, so it can also
     * style that label.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelData.clear();
        selected.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = newLabel(i);
            label.setText(provider.getLabelText(label, i, data));
            labelData.add(data);
            addView(label);
        }
    }

    private TextView newLabel(int position) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        // onClick reads this tag back as the index into labelData and the child list.
        label.setTag(position);
        label.setOnClickListener(this);
        // A ColorStateList uses the first state set that matches, and the empty set matches every
        // state, so it must come after state_selected or selected labels would get the normal
        // color.
        int[][] states = {new int[]{android.R.attr.state_selected}, new int[]{}};
        label.setTextColor(new android.content.res.ColorStateList(states,
                new int[]{Color.parseColor("#dc4137"), Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(Color.parseColor("#dc4137")));
        background.addState(new int[]{}, shape(Color.parseColor("#dddddd")));
        label.setBackground(background);
        return label;
    }

    private GradientDrawable shape(int strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(3));
        d.setStroke(dp(1), strokeColor);
        d.setColor(Color.WHITE);
        return d;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The selection is replaced before the listener runs, so getSelectLabels inside the
        // callback already returns just this position.
        int position = (Integer) v.getTag();
        setSelects(position);
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick((TextView) v, labelData.get(position), position);
        }
    }

    /**
     * Makes exactly these positions the selected ones.
     */
    public void setSelects(int... positions) {
        // Positions outside 0 to child count minus one are skipped, so an empty call or an
        // out-of-range one just clears the selection.
        clearAllSelect();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                getChildAt(position).setSelected(true);
                selected.add(position);
            }
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        selected.clear();
    }

    /**
     * Positions of the selected labels.
     */
    public List<Integer> getSelectLabels() {
        // A copy, so callers cannot change the internal list.
        return new ArrayList<>(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A label wraps only when its row already holds one (x > 0), so a label wider than the
            // row gets a row of its own rather than leaving an empty one. Under UNSPECIFIED width
            // every label stays on one row. Example: maxWidth 300, spacing 16, three labels of 120
            // give x = 272 after two, and 272 + 120 > 300 moves the third down.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x includes a trailing gap, so it is taken off here to get the row's real width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's height is added here, with no gap after it.
        height += rowHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap rule as onMeasure, checked against the width actually given, so the
            // rows fall where the measured height expected them when the width was bounded.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
