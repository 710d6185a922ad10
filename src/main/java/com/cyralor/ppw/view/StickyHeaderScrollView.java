/*
 * Makes the latest scrolled-past tagged view in a scroll view's content stay pinned at the top,
 * drawn over the content. Sticky views are found by tag text in the first child's tree, on each
 * layout and on each addView. Each scroll change picks the header and works out how far the next
 * header pushes it up. dispatchDraw then paints that view and an optional shadow at the pinned
 * spot. Touches on the pinned area are shifted to the view's real layout position so it stays
 * interactive. Views tagged non-constant are redrawn by a repeating runnable while pinned.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ScrollView;

import com.cyralor.ppw.interf.ManagerDetailView;

import java.util.ArrayList;

/**
 * Extended ScrollView in order to add sticky headers functionality.
 */
public class StickyHeaderScrollView extends ScrollView {
    /**
     * Tag for sticky views.
     */
    public static final String TAG_STICKY = "sticky";

    /**
     * Tag for non-constant views.
     */
    public static final String TAG_NONCONSTANT = "-nonconstant";

    /**
     * Tag for transparent regions.
     */
    public static final String TAG_TRANSPARENT = "-hastransparancy";


    /**
     * Default shadow height (in pixels).
     */
    private static final int DEFAULT_SHADOW_HEIGHT = 10;

    /**
     * Gets every scroll change before the sticky header is updated.
     */
    private ManagerDetailView scrollListener;

    /**
     * Shadow drawable.
     */
    private Drawable shadowDrawable;

    /**
     * Shadow height (in pixels)
     */
    private int shadowHeight = DEFAULT_SHADOW_HEIGHT;

    /**
     * Y-translation of sticky view (in pixels).
     */
    private float stickyOffset;

    /**
     * X-coordinate of the left edge of sticky view (in pixels).
     */
    private int stickyLeft;

    /**
     * ClipToPadding setting.
     */
    private boolean clipToPadding;

    /**
     * Used to check if clipToPadding was already set.
     */
    private boolean clipToPaddingSet;

    /**
     * Current sticky view.
     */
    private View stickyView;

    /**
     * Flag for touch events currently consumed by sticky view.
     */
    private boolean touchingSticky;

    /**
     * Runnable used to update position of non-constant sticky views.
     */
    private final Runnable updateRunnable = new Runnable() {
        // Invalidates a region built from the pinned view's content coordinates and the current
        // scroll, then posts itself again 16ms later. It keeps running about once per frame until
        // clearStickyHeader removes it.
        @Override
        public void run() {
            if (stickyView != null) {
                int l = getViewLeft(stickyView);
                int t = getViewBottom(stickyView);
                int r = getViewRight(stickyView);
                int b = (int) (getScrollY() + stickyView.getHeight() + stickyOffset);

                invalidate(l, t, r, b);
            }

            postDelayed(this, 16);
        }
    };

    /**
     * Flag to avoid sending duplicate down events.
     */
    private boolean forwardTouch = true;
    /**
     * List of all sticky views.
     */
    private ArrayList<View> stickyViews = new ArrayList<View>();

    public StickyHeaderScrollView(Context context) {
        this(context, null);
    }

    public StickyHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
    }

    public void setOnScrollViewListener(ManagerDetailView scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    /**
     * Adds the lefts of each ancestor up to the scroll content, giving the view's x in content
     * coordinates. A view at left 10 inside a container at left 20 gives 30. The view must lie
     * inside the first child, or the loop climbs past it.
     */
    private int getViewLeft(View v) {
        int left = v.getLeft();
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            left += v.getLeft();
        }
        return left;
    }

    /**
     * Same climb as getViewLeft, summing tops to get the view's y in content coordinates.
     */
    private int getViewTop(View v) {
        int top = v.getTop();
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            top += v.getTop();
        }
        return top;
    }

    /**
     * Starts from the view's own right edge and adds each ancestor's left, so the result is a
     * content-space x.
     */
    private int getViewRight(View v) {
        int right = v.getRight();
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            right += v.getLeft();
        }
        return right;
    }

    /**
     * Starts from the view's own bottom and adds each ancestor's top, giving the bottom edge in
     * content space.
     */
    private int getViewBottom(View v) {
        int bottom = v.getBottom();
        while (v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            bottom += v.getTop();
        }
        return bottom;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Unless setClipToPadding was called, padding clipping is treated as on. Every layout then
        // rescans the sticky views.
        if (!clipToPaddingSet) {
            clipToPadding = true;
        }

        resetStickyViews();
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        this.clipToPadding = clipToPadding;
        clipToPaddingSet = true;
    }

    @Override
    public void addView(View child) {
        super.addView(child);

        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);

        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        collectStickyViews(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);

        collectStickyViews(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);

        collectStickyViews(child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (stickyView != null) {
            canvas.save();
            // Moves the canvas to the pinned spot: the view's left inside the padding, and the
            // visible top plus stickyOffset. stickyOffset is zero or negative when the next header
            // pushes this one up.
            canvas.translate(getPaddingLeft() + stickyLeft, getScrollY() + stickyOffset + (clipToPadding ? getPaddingTop() : 0));
            // The first clip still includes the shadow strip below the header. The shadow is drawn
            // right under the header's height.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth() - stickyLeft, stickyView.getHeight() + shadowHeight + 1);
            if (shadowDrawable != null) {
                final int left = 0;
                final int top = stickyView.getHeight();
                final int right = stickyView.getWidth();
                final int bottom = stickyView.getHeight() + shadowHeight;
                shadowDrawable.setBounds(left, top, right, bottom);
                shadowDrawable.draw(canvas);
            }
            // The clip is narrowed to the header's own height before drawing it, so the view
            // cannot paint over its shadow.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth(), stickyView.getHeight());
            // A transparent-tagged view is kept invisible in place while pinned. It is made opaque
            // only for this pinned draw, then hidden again.
            if (getTagText(stickyView).contains(TAG_TRANSPARENT)) {
                makeOpaque(stickyView);
                stickyView.draw(canvas);
                makeTransparent(stickyView);
            } else {
                stickyView.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture starts by assuming the sticky view is hit. Once the test below fails,
        // it stays false until the next down event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchingSticky = true;
        }

        if (touchingSticky) {
            touchingSticky = stickyView != null;
            if (touchingSticky) {
                // The pinned band spans from the top down to the header height plus the
                // (non-positive) offset, within the view's horizontal bounds.
                touchingSticky = ev.getY() <= stickyView.getHeight() + stickyOffset
                        && ev.getX() >= getViewLeft(stickyView) && ev.getX() <= getViewRight(stickyView);
            }
        } else if (stickyView == null) {
            touchingSticky = false;
        }

        if (touchingSticky) {
            // Shifts the event onto the view's real layout position. With the header top at 500,
            // scrollY 600 and no offset, a touch 20px from the top becomes content y 620 - 100 =
            // 520, which is inside the header.
            ev.offsetLocation(0, -1 * (getScrollY() + stickyOffset - getViewTop(stickyView)));
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchingSticky) {
            // Undoes the shift from dispatchTouchEvent so ScrollView's own scrolling sees the true
            // position.
            ev.offsetLocation(0, (getScrollY() + stickyOffset - getViewTop(stickyView)));
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            forwardTouch = false;
        }

        // If a gesture reaches here without this method having seen its down event, a copied event
        // turned into a down is sent first so scrolling starts cleanly. Up or cancel re-arms this
        // for the next gesture.
        if (forwardTouch) {
            MotionEvent down = MotionEvent.obtain(ev);
            down.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(down);

            forwardTouch = false;
        }

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            forwardTouch = true;
        }

        return super.onTouchEvent(ev);

    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldX, oldY);
        }
        updateStickyHeader();
    }

    /**
     * Each candidate's top is measured from the visible top, plus top padding when padding is not
     * clipped. Of those at or above zero, the one with the largest top is pinned. Of those below,
     * the one with the smallest top is the next header.
     */
    private void updateStickyHeader() {
        View stickyViewCandidateTop = null;
        View stickyViewCandidateBottom = null;
        for (View stickyViewCandidate : stickyViews) {
            int top = getViewTop(stickyViewCandidate) - getScrollY() + (clipToPadding ? 0 : getPaddingTop());
            if (top <= 0) {
                if (stickyViewCandidateTop == null
                        || getViewTop(stickyViewCandidate) - getScrollY() + (clipToPadding ? 0 : getPaddingTop()) > getViewTop(stickyViewCandidateTop) - getScrollY() + (clipToPadding ? 0 : getPaddingTop())) {
                    stickyViewCandidateTop = stickyViewCandidate;
                }
            } else {
                if (stickyViewCandidateBottom == null
                        || getViewTop(stickyViewCandidate) - getScrollY() + (clipToPadding ? 0 : getPaddingTop()) < getViewTop(stickyViewCandidateBottom) - getScrollY() + (clipToPadding ? 0 : getPaddingTop())) {
                    stickyViewCandidateBottom = stickyViewCandidate;
                }
            }
        }

        final View stickyViewNew = stickyViewCandidateTop;

        if (stickyViewNew != null) {
            final View stickyViewCandidate = stickyViewCandidateBottom == null
                    ? null
                    : stickyViewCandidateBottom;

            // The next header pushes the pinned one up once it gets closer than the pinned height.
            // A 50px header with the next top at 30 gives an offset of -20. With the next top at
            // 80 it gives 0.
            stickyOffset = stickyViewCandidate == null
                    ? 0
                    : Math.min(0,
                    getViewTop(stickyViewCandidate) - getScrollY() + (clipToPadding ? 0 : getPaddingTop()) - stickyViewNew.getHeight());

            // The old header is cleared only when a different view takes over, which restores its
            // opacity and stops its runnable.
            if (stickyViewNew != stickyView) {
                if (stickyView != null) {
                    clearStickyHeader();
                }

                stickyLeft = getViewLeft(stickyViewNew);

                setStickyHeader(stickyViewNew);
            }
        } else if (stickyView != null) {
            clearStickyHeader();
        }
    }

    private void setStickyHeader(View v) {
        stickyView = v;

        if (getTagText(stickyView).contains(TAG_TRANSPARENT)) {
            makeTransparent(stickyView);
        }

        // Non-constant views start the repeating redraw, because their content may change while
        // pinned.
        if (((String) stickyView.getTag()).contains(TAG_NONCONSTANT)) {
            post(updateRunnable);
        }
    }

    private void clearStickyHeader() {
        if (getTagText(stickyView).contains(TAG_TRANSPARENT)) {
            makeOpaque(stickyView);
        }

        stickyView = null;
        removeCallbacks(updateRunnable);
    }

    /**
     * Public entry for rescanning after sticky tags or content change without a new layout.
     */
    public void refreshStickyViews() {
        resetStickyViews();
    }

    private void resetStickyViews() {
        // Clears the current header before the rescan so a hidden transparent view gets its
        // opacity back.
        if (stickyView != null) {
            clearStickyHeader();
        }
        stickyViews.clear();
        collectStickyViews(getChildAt(0));

        updateStickyHeader();
        invalidate();
    }

    /**
     * Tagged views are added without scanning their children, so a sticky view nested inside
     * another sticky view is never collected. Untagged groups are searched recursively.
     */
    private void collectStickyViews(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                String tag = getTagText(viewGroup.getChildAt(i));
                if (tag != null && tag.contains(TAG_STICKY)) {
                    stickyViews.add(viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    collectStickyViews(viewGroup.getChildAt(i));
                }
            }
        } else {
            String tag = (String) view.getTag();
            if (tag != null && tag.contains(TAG_STICKY)) {
                stickyViews.add(view);
            }
        }
    }

    private String getTagText(View view) {
        // A missing tag becomes the text "null", which holds none of the sticky tags.
        return String.valueOf(view.getTag());
    }

    private void makeTransparent(View view) {
        // On older platforms without setAlpha, a zero-length alpha animation that keeps its end
        // state holds the view invisible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setAlpha(0);
        } else {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    private void makeOpaque(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setAlpha(1);
        } else {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }
}
