/*
 * Draws an inspection overlay on top of the normal child drawing. dispatchDraw first lets the
 * frame draw as usual. Then, only while the interaction flag is on, it walks the whole view tree
 * depth-first and strokes each visible view's bounds. Each rectangle is the view's window position
 * minus this frame's own window position, which dispatchDraw stores once per frame before the walk
 * begins. The setters only change a paint or a flag and ask for a redraw.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Debug frame for looking at a screen's layout. With layer interaction on, it outlines every view
 * inside it in the chrome color (with a shadow line), writes each view's id name when asked to,
 * and keeps touches from reaching the views.
 */
public class ScalpelFrameLayout extends FrameLayout {

    /**
     * Paints are shared by every outline in a pass. The chrome color also sets the id text color,
     * while the shadow paint has its own setter.
     */
    private final Paint chromePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint idPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffers for getLocationInWindow: location is refilled for each view, and ownLocation
     * once per draw pass.
     */
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];
    private boolean enabled;
    private boolean drawIds;

    public ScalpelFrameLayout(Context context) {
        this(context, null);
    }

    public ScalpelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        chromePaint.setStyle(Paint.Style.STROKE);
        chromePaint.setColor(Color.DKGRAY);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(Color.LTGRAY);
        // Twelve scaled pixels turned into real pixels through scaledDensity, so the id labels
        // follow the user's font scale setting.
        idPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setWillNotDraw(false);
    }

    public void setChromeColor(int color) {
        chromePaint.setColor(color);
        idPaint.setColor(color);
        invalidate();
    }

    public void setChromeShadowColor(int color) {
        shadowPaint.setColor(color);
        invalidate();
    }

    public void setDrawIds(boolean drawIds) {
        this.drawIds = drawIds;
        invalidate();
    }

    public void setLayerInteractionEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While enabled, every gesture is taken from the children at its first event; otherwise
        // the FrameLayout default decides.
        return enabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the taken events keeps them from falling back to the parent while enabled.
        return enabled || super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!enabled) {
            return;
        }
        // Read once per frame so that outline can convert window positions into this canvas. For
        // example, a frame at (0,200) and a child at (30,260) give a box starting at (30,60).
        getLocationInWindow(ownLocation);
        for (int i = 0; i < getChildCount(); i++) {
            outline(canvas, getChildAt(i));
        }
    }

    private void outline(Canvas canvas, View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, because the
        // recursion below is never reached.
        if (view.getVisibility() != VISIBLE) {
            return;
        }
        view.getLocationInWindow(location);
        float left = location[0] - ownLocation[0];
        float top = location[1] - ownLocation[1];
        // The shadow is the same box moved one pixel right and down, drawn first so the chrome
        // line sits on top of it.
        canvas.drawRect(left + 1, top + 1, left + view.getWidth() + 1, top + view.getHeight() + 1, shadowPaint);
        canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), chromePaint);
        if (drawIds && view.getId() != NO_ID) {
            try {
                String name = getResources().getResourceEntryName(view.getId());
                // ascent() is negative, so top minus ascent puts the text's top at the view's top
                // edge, inside the box.
                canvas.drawText(name, left + 2, top - idPaint.ascent(), idPaint);
            } catch (Resources.NotFoundException ignored) {
                // ids made at run time have no name
            }
        }
        // Descends into groups so nested views are outlined too, each one still measured against
        // this frame's position.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                outline(canvas, group.getChildAt(i));
            }
        }
    }
}
