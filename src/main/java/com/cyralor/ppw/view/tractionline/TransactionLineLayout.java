/*
 * Lays out a labelled progress line vertically: a row of top labels, a LineNodeView, and a row of
 * bottom labels. initViews only creates the empty rows. buildCells fills each row with cellCount
 * equal-width labels, adds the node view with the given position, and attaches all three children.
 * setLabels and setToPosition rely on the lists and node view that buildCells creates, so
 * buildCells must come first.
 */
package com.cyralor.ppw.view.tractionline;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionLineLayout extends LinearLayout {

    private LineNodeView lineNode;
    private LinearLayout topRow;
    private LinearLayout bottomRow;
    private int cellCount = 4;
    private int position = 1;
    private List<TextView> topLabels;
    private List<TextView> bottomLabels;
    private LayoutParams layoutParams;

    public TransactionLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TransactionLineLayout(Context context) {
        this(context, null);
    }

    public TransactionLineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, shared by both label rows.
        layoutParams = new LayoutParams(-1, -2);
        topRow = new LinearLayout(context);
        topRow.setOrientation(HORIZONTAL);
        bottomRow = new LinearLayout(context);
        bottomRow.setOrientation(HORIZONTAL);
    }

    /**
     * Returns this so labels or position can be set in the same chain.
     */
    public TransactionLineLayout buildCells(int cellCount, int position) {
        this.cellCount = cellCount;
        this.position = position;
        topLabels = new ArrayList<>(cellCount);
        bottomLabels = new ArrayList<>(cellCount);
        LayoutParams params = new LayoutParams(-1, -2);
        // One params object with equal weight 1 serves every label in both rows, so each gets an
        // equal share of the row and sits above or below its matching node cell.
        params.weight = 1;
        for (int i = 0; i < cellCount; i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.parseColor("#ff666666"));
            topRow.addView(textView, params);
            topLabels.add(textView);
        }
        addView(topRow, layoutParams);
        lineNode = new LineNodeView(getContext());
        lineNode.setCellsAndPosition(cellCount, position);
        LayoutParams params1 = new LayoutParams(-1, -2);
        // Vertical margins of 6 dp separate the node line from both label rows.
        params1.topMargin = UiUtil.dpToPx(6);
        params1.bottomMargin = UiUtil.dpToPx(6);
        addView(lineNode, params1);
        for (int i = 0; i < cellCount; i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.parseColor("#ff666666"));
            bottomRow.addView(textView, params);
            bottomLabels.add(textView);
        }
        addView(bottomRow, layoutParams);
        return this;
    }

    public void setLabels(List<String> topList, List<String> bottomList) {
        // Loops over the built label count, so both lists need at least cellCount entries; extra
        // entries are ignored.
        for (int i = 0; i < topLabels.size(); i++) {
            String topLabel = topList.get(i);
            String bottomLabel = bottomList.get(i);
            topLabels.get(i).setText(topLabel);
            bottomLabels.get(i).setText(bottomLabel);
        }
    }

    /**
     * Positions at or past the cell count clear the highlight; see LineNodeView.setToPosition.
     */
    public void setToPosition(int position) {
        lineNode.setToPosition(position);
    }

}
