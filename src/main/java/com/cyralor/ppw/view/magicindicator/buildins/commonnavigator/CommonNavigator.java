/*
 * Builds a title row and an indicator from a CommonNavigatorAdapter, but only once MagicIndicator
 * has attached it; before that, setAdapter just records the count. Pager callbacks go first to a
 * NavigatorHelper, whose onSelected, onDeselected, onEnter and onLeave callbacks are forwarded to
 * the title at that index. They then go to the indicator. Every layout recomputes the title and
 * text bounds and hands them to the indicator, and the first layout after a build also applies the
 * helper's current index. setAdjustMode must come before the build, because init reads it to
 * choose between a fixed row and a HorizontalScrollView.
 */
package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.view.magicindicator.NavigatorHelper;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator under the selected one. In adjust mode the titles share the
 * width equally; otherwise each keeps its own width and the row scrolls sideways to follow the
 * selection.
 */
public class CommonNavigator extends FrameLayout implements NavigatorHelper.OnNavigatorScrollListener {

    /**
     * Registered in the constructor to call this navigator back for title state changes.
     */
    private final NavigatorHelper helper = new NavigatorHelper();
    /**
     * Recomputed on every layout, with index i for title i. Both lists stay empty until the first
     * layout, which followSelection relies on to do nothing early.
     */
    private final List<Rect> titleBounds = new ArrayList<>();
    private final List<Rect> contentBounds = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    /**
     * Set once by onAttachToMagicIndicator; after that, each setAdapter call rebuilds the views at
     * once.
     */
    private boolean attached;
    /**
     * init clears it so the first layout after each rebuild re-applies the selection to the
     * titles, the indicator and the scroll position.
     */
    private boolean selectionApplied;

    public CommonNavigator(Context context) {
        super(context);
        helper.setNavigatorScrollListener(this);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // The count reaches the helper even before attachment.
        helper.setTotalCount(adapter != null ? adapter.getCount() : 0);
        if (attached) {
            init();
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null) {
            return null;
        }
        // getChildAt gives null for an index out of range, so such an index returns null, which
        // the helper callbacks check for.
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    /**
     * Called by MagicIndicator once this navigator is its child.
     */
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    private void init() {
        // Every build discards the previous views, so titles and indicator are asked from the
        // adapter again each time.
        removeAllViews();
        Context context = getContext();
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        // In adjust mode the row fills the navigator so weighted titles can spread over it.
        // Otherwise it wraps its titles so it can grow wider than the screen inside the scroll
        // view.
        content.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the full width when the titles together are
            // narrower than the navigator.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Cleared before the adapter check, so a build without an adapter leaves no indicator from
        // an earlier build still receiving callbacks.
        indicator = null;
        selectionApplied = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        helper.setTotalCount(count);
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    // Each title keeps its own width and the titles share what is left, so a long title (私募大佬
                    // among four short ones) is not cut to an equal fifth.
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                } else {
                    // Outside adjust mode each title takes only its own width.
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        // The adapter may return null; each use of indicator checks for that.
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super runs first so the children have their final positions before collectPositions
        // reads them.
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        collectPositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds, contentBounds);
        }
        // Runs once per build and only when there are titles; the offset of 0 puts the line
        // exactly under the current title.
        if (!selectionApplied && helper.getTotalCount() > 0) {
            selectionApplied = true;
            int current = helper.getCurrentIndex();
            helper.onPageSelected(current);
            if (indicator != null) {
                indicator.onPageScrolled(current, 0, 0);
            }
            followSelection(current, 0);
        }
    }

    /**
     * Bounds of each title, and of its text where the title is a TextView (otherwise the same
     * bounds), in the coordinates of the title row.
     */
    private void collectPositions() {
        titleBounds.clear();
        contentBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            Rect bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            Rect content = new Rect(bounds);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                // The text box is centred in the title. Example: bounds 100 to 220 (width 120)
                // with text 60 wide give content from 130 to 190.
                int textWidth = (int) tv.getPaint().measureText(text == null ? "" : text.toString());
                int textHeight = (int) (tv.getPaint().descent() - tv.getPaint().ascent());
                content.left = bounds.left + (bounds.width() - textWidth) / 2;
                content.right = content.left + textWidth;
                content.top = bounds.top + (bounds.height() - textHeight) / 2;
                content.bottom = content.top + textHeight;
            }
            titleBounds.add(bounds);
            contentBounds.add(content);
        }
    }

    /**
     * Scrolls the row so that the title being moved to sits in the middle, where it can.
     */
    private void followSelection(int position, float positionOffset) {
        if (scrollView == null || titleBounds.isEmpty()) {
            return;
        }
        // The position is clamped to the titles that exist; at the last title, next equals
        // current, so the centre stays on it.
        int current = Math.min(Math.max(position, 0), titleBounds.size() - 1);
        int next = Math.min(current + 1, titleBounds.size() - 1);
        float currentCenter = titleBounds.get(current).exactCenterX();
        float nextCenter = titleBounds.get(next).exactCenterX();
        float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
        // Example: centres 350 and 450 at offset 0.5 give 400, and a navigator 300 wide scrolls to
        // 250. HorizontalScrollView keeps the value within its scroll range.
        scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        // The helper runs first so titles update their state, then the indicator moves, then the
        // row scrolls to follow. All three are skipped until an adapter is set.
        helper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        followSelection(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        helper.onPageSelected(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (adapter == null) {
            return;
        }
        helper.onPageScrollStateChanged(state);
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    // NavigatorHelper callbacks: onSelected and onDeselected settle the selection, and onEnter and
    // onLeave report entering and leaving during a scroll.
    @Override
    public void onSelected(int index, int totalCount) {
        // The helper's callbacks are only passed on to the title at that index, when it exists.
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onSelected(index, totalCount);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onEnter(index, totalCount, percent, leftToRight);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onLeave(index, totalCount, percent, leftToRight);
        }
    }
}
