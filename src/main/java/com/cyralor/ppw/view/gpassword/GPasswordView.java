/*
 * Touch handling builds the pattern: a down clears the grid and starts afresh, moves add each dot
 * the finger enters, and a lift hands a copy of the list to the listener. The pattern list keeps
 * the order of joined cells, while the used grid answers whether a cell is already taken;
 * clearPattern resets both together. Geometry is recomputed from the view size and padding on
 * every call, so the grid is always the largest centred square inside the padding, split three by
 * three. onDraw reads the same state: rings for all dots, filled centres for used ones, and a path
 * through the pattern that extends to the finger while drawing.
 */
package com.cyralor.ppw.view.gpassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture pattern lock: a 3x3 grid of dots that the finger joins. When the finger lifts, the
 * joined cells are reported to the listener; whether the pattern is right is for the caller to
 * decide (it may then show the pattern as an error and clear it after a while).
 */
public class GPasswordView extends View {

    private static final int SIZE = 3;
    private static final int COLOR_NORMAL = Color.parseColor("#cccccc");
    private static final int COLOR_SELECTED = Color.parseColor("#4a90e2");
    private static final int COLOR_ERROR = Color.parseColor("#dc4137");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final List<PatternCell> pattern = new ArrayList<>();
    /**
     * Mirrors the pattern list so each cell can be joined at most once.
     */
    private final boolean[][] used = new boolean[SIZE][SIZE];
    private PatternListener patternListener;
    /**
     * clearPattern sets this back to DEFAULT, so an error display lasts only until the next clear.
     */
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    /**
     * Separate from View.isEnabled; both must be true for touches to be handled.
     */
    private boolean enable = true;
    /**
     * True from a down until the lift or cancel. Only then do moves add cells and the line follow
     * the finger.
     */
    private boolean inProgress;
    /**
     * -1 means no touch has been seen yet, and onDraw then skips the trailing segment.
     */
    private float touchX = -1;
    private float touchY = -1;

    /**
     * Clears first and then notifies, so the listener sees an empty grid. clearPatternDelayed
     * posts it.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
            if (patternListener != null) {
                patternListener.onPatternCleared();
            }
        }
    };

    public GPasswordView(Context context) {
        this(context, null);
    }

    public GPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.patternListener = listener;
    }

    /**
     * How the pattern now on the grid is drawn (normally, or as an error).
     */
    public void setPattern(DisplayMode mode) {
        // Changes only the colors; the cells on the grid stay as they are.
        this.displayMode = mode;
        invalidate();
    }

    /**
     * Whether the grid takes touches.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        // Turning touches off mid-gesture also drops the gesture, so a later lift reports nothing.
        if (!enable) {
            inProgress = false;
        }
    }

    /**
     * Removes the pattern from the grid at once.
     */
    public void clearPattern() {
        // A pending delayed clear is cancelled so it can't wipe a later pattern; clearing here
        // does not notify the listener.
        removeCallbacks(clearRunnable);
        pattern.clear();
        for (boolean[] row : used) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.DEFAULT;
        inProgress = false;
        invalidate();
    }

    /**
     * Clears the grid, dropping any clear still to come.
     */
    public void reset() {
        clearPattern();
    }

    /**
     * Clears the pattern after the delay and then tells the listener (onPatternCleared).
     */
    public void clearPatternDelayed(long delayMillis) {
        // Replaces any pending clear, so only the latest delay counts.
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    public void clearAfter(long delayMillis) {
        clearPatternDelayed(delayMillis);
    }

    /**
     * The side of one cell, taken from the smaller padded dimension: 900x1200 with no padding
     * gives 300.
     */
    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float left() {
        // Centres the grid horizontally: 900x600 gives cells of 200 and a grid starting at x 150.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cellSize() * SIZE) / 2;
    }

    private float top() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cellSize() * SIZE) / 2;
    }

    private float centerX(int column) {
        return left() + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return top() + cellSize() * (row + 0.5f);
    }

    /**
     * The cell whose dot (a third of the cell wide around its centre) is under the point, or null.
     */
    private PatternCell hitCell(float x, float y) {
        // The hit radius equals the ring radius drawn in onDraw. With cells of 300, a point within
        // 100 px of a centre hits that cell.
        float radius = cellSize() / 3;
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return new PatternCell(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(PatternCell cell) {
        // A cell already used is ignored, which also skips the midpoint check below.
        if (used[cell.row][cell.column]) {
            return;
        }
        if (!pattern.isEmpty()) {
            // A straight move over a dot between two dots joins that dot too.
            PatternCell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // In a 3x3 grid the differences run from -2 to 2, so this only holds for two-step
            // jumps along a row, a column or a diagonal. For example, (0,0) to (0,2) adds (0,1),
            // and (2,0) to (0,2) adds (1,1). Jumps with a step of 1 on either axis, such as (0,0)
            // to (1,2), add nothing.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1 && (dRow % 2 == 0) && (dColumn % 2 == 0)) {
                int midRow = last.row + dRow / 2;
                int midColumn = last.column + dColumn / 2;
                // A middle cell that is already used is not added again; the line just passes over
                // it.
                if (!used[midRow][midColumn]) {
                    used[midRow][midColumn] = true;
                    pattern.add(new PatternCell(midRow, midColumn));
                }
            }
        }
        used[cell.row][cell.column] = true;
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a down means this view receives none of the rest of that gesture.
        if (!enable || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Also cancels any pending delayed clear; no onPatternCleared is sent for this
                // clear.
                clearPattern();
                if (patternListener != null) {
                    patternListener.onPatternStart();
                }
                inProgress = true;
                // A down between dots still starts a pattern, and the first dot then comes from a
                // move.
                PatternCell first = hitCell(x, y);
                if (first != null) {
                    addCell(first);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    PatternCell cell = hitCell(x, y);
                    if (cell != null) {
                        addCell(cell);
                    }
                    touchX = x;
                    touchY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    invalidate();
                    // A gesture that touched no dot is not reported. The listener gets a copy, so
                    // later clears don't change the list it holds.
                    if (!pattern.isEmpty() && patternListener != null) {
                        patternListener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the grid and tells the listener, unlike an explicit
                // clearPattern.
                if (inProgress) {
                    clearPattern();
                    if (patternListener != null) {
                        patternListener.onPatternCleared();
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // When the height is not exact, it becomes square where possible: AT_MOST takes the
        // smaller of width and limit, e.g. width 1080 with a limit of 800 gives 800, and
        // UNSPECIFIED uses the width. The width is always the spec's size, whatever its mode.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(w, h) : w;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        // Rings have a radius of a third of a cell, and filled centres a ninth.
        float dotRadius = cell / 3;
        // In error mode, the rings of used dots and the line are drawn in the error color.
        int activeColor = displayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_SELECTED;
        // The stroke is a fortieth of a cell but at least 2 px: cells of 300 give 7.5.
        paint.setStrokeWidth(Math.max(2f, cell / 40));
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean on = used[row][column];
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(on ? activeColor : COLOR_NORMAL);
                canvas.drawCircle(centerX(column), centerY(row), dotRadius, paint);
                if (on) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(column), centerY(row), dotRadius / 3, paint);
                }
            }
        }
        if (!pattern.isEmpty()) {
            linePath.reset();
            for (int i = 0; i < pattern.size(); i++) {
                PatternCell c = pattern.get(i);
                if (i == 0) {
                    linePath.moveTo(centerX(c.column), centerY(c.row));
                } else {
                    linePath.lineTo(centerX(c.column), centerY(c.row));
                }
            }
            // While the finger is down, the last segment runs from the newest dot to the finger.
            if (inProgress && touchX >= 0) {
                linePath.lineTo(touchX, touchY);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(activeColor);
            canvas.drawPath(linePath, paint);
        }
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    /**
     * One dot of the grid, by row and column (0 to 2).
     */
    public static class PatternCell {
        /**
         * Package-visible so that addCell and onDraw can read them without the getters.
         */
        final int row;
        final int column;

        public PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * 0 to 8, row by row.
         */
        public int getIndex() {
            // For example, row 2, column 1 gives 7.
            return row * SIZE + column;
        }
    }

    /**
     * Only onPatternDetected must be implemented; the other two callbacks default to doing
     * nothing.
     */
    public interface PatternListener {
        /**
         * A finger went down on the grid; a new pattern begins.
         */
        default void onPatternStart() {
        }

        /**
         * A pattern shown on the grid was cleared after a delay.
         */
        default void onPatternCleared() {
        }

        /**
         * The finger lifted; the joined cells in order.
         */
        void onPatternDetected(List<PatternCell> pattern);
    }
}
