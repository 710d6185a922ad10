/*
 * A switch drawn by this class on top of CompoundButton, which keeps the checked state and toggles
 * it on click. onMeasure asks for 50 by 30 dp, and onDraw paints a rounded track in backColor with
 * a white circle placed by isChecked(). setChecked redraws after every change. setCheckedNoEvent
 * detaches the remembered listener around that call.
 */
package com.cyralor.ppw.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A switch drawn as a rounded track in the back color with a white round thumb, on the right
 * when checked and on the left otherwise. A click toggles it.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int backColor = Color.LTGRAY;
    /**
     * Kept here so setCheckedNoEvent can put the listener back after clearing it on the parent.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        // Background and button drawable are removed so only the shapes from onDraw are visible.
        setBackground(null);
        setButtonDrawable(null);
    }

    public void setBackColorRes(int colorRes) {
        backColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Changes the state without telling the checked-change listener.
     */
    public void setCheckedNoEvent(boolean checked) {
        OnCheckedChangeListener listener = checkedChangeListener;
        // The listener is cleared first so the change made by setChecked finds nobody to notify;
        // it is then restored.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize lets an exact size from the parent win; with wrap_content at density 2.0
        // this gives 100 by 60 px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track is never taller than width / 1.6; for content 80 by 60 px, trackHeight =
        // min(60, 50) = 50 and top is offset by (60 - 50) / 2 = 5.
        float trackHeight = Math.min(h, w / 1.6f);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (h - trackHeight) / 2;
        rect.set(left, top, left + w, top + trackHeight);
        paint.setColor(backColor);
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, paint);
        // With trackHeight 50, inset is 4 and radius 21, so a checked thumb's centre sits 25 px
        // left of the track's right edge.
        float inset = trackHeight * 0.08f;
        float radius = trackHeight / 2 - inset;
        float cx = isChecked() ? rect.right - inset - radius : rect.left + inset + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, rect.centerY(), radius, paint);
    }
}
