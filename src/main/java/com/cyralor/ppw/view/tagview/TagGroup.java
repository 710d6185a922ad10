/*
 * Builds one rounded, bordered TextView per string given to setTags and lays the tags out itself.
 * onMeasure and onLayout walk the children in the same order with the same wrap rule: a tag starts
 * a new row when it would pass the content width. The same spacing separates tags and rows.
 * highlightTags can later recolor chosen tags, and a click reports the tag's text to the one
 * listener.
 */
package com.cyralor.ppw.view.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

/**
 * Text tags laid out in rows that wrap; a tap on a tag reports its text.
 */
public class TagGroup extends ViewGroup {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int BORDER_COLOR = Color.parseColor("#dddddd");
    /**
     * 8dp in pixels, fixed in the constructor and used both between tags in a row and between
     * rows.
     */
    private final int spacing;
    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spacing = dp(8);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the tags, in the collection's order.
     */
    public void setTags(Collection<String> tags) {
        // Old tags are removed before the null check, so passing null clears the group.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (final String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setPadding(dp(10), dp(4), dp(10), dp(4));
            styleTag(view, TEXT_COLOR, BORDER_COLOR);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setTags still receives
                    // the clicks.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag);
                    }
                }
            });
            addView(view);
        }
    }

    /**
     * Draws the tags at these positions in the given color.
     */
    public void highlightTags(List<Integer> positions, int color) {
        if (positions == null) {
            return;
        }
        for (Integer position : positions) {
            // Positions count children in the order setTags added them; null, negative or
            // too-large entries are skipped.
            if (position != null && position >= 0 && position < getChildCount()) {
                styleTag((TextView) getChildAt(position), color, color);
            }
        }
    }

    private void styleTag(TextView view, int textColor, int borderColor) {
        view.setTextColor(textColor);
        // Each tag gets its own drawable, so restyling one tag leaves the others' borders as they
        // were.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(12));
        background.setStroke(dp(1), borderColor);
        background.setColor(Color.WHITE);
        view.setBackground(background);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width, the spec's size is no limit, so wrapping is turned off and
        // all tags go on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps the first tag of a row from wrapping. A tag wider than maxWidth
            // overflows its own row instead of leaving an empty one. Example with maxWidth 100 and
            // spacing 8: a 60 px tag leaves x = 68, and a 40 px tag gives 108 > 100, so it starts
            // row two.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x includes a trailing spacing, so it is taken off here: tags of 60 and 40 on one row
            // give x = 116 and widest = 108.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Rows are only added to height when a wrap happens, so the last row is added here; with
        // no children the height is just the padding.
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given, with no unbounded case. Positions match the measured
        // height only when this equals the width onMeasure wrapped against.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // Left padding is added on placement, while y already starts at the top padding.
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
