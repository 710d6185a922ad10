package com.cyralor.ppw.bean.local;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A one-off guide overlay laid over the whole activity. The layout is inflated into the decor
 * view; its title part can be moved down to line up with a view of the page, and the "I know"
 * view (or, if enabled, a touch outside) removes the overlay again.
 */
public class GuidePage {

    private final Activity activity;
    private final int layoutId;
    private final int knowViewId;
    private final int wrapTitleLayoutId;
    private final String pageTag;
    private final boolean closeOnTouchOutside;
    private View contentView;
    private int titleOffset;

    private GuidePage(Builder builder) {
        this.activity = builder.activity;
        this.layoutId = builder.layoutId;
        this.knowViewId = builder.knowViewId;
        this.wrapTitleLayoutId = builder.wrapTitleLayoutId;
        this.pageTag = builder.pageTag;
        this.closeOnTouchOutside = builder.closeOnTouchOutside;
    }

    public String getPageTag() {
        return pageTag;
    }

    /**
     * Moves the title part down by the given number of pixels when the overlay is applied.
     */
    public GuidePage fixPosition(int offset) {
        this.titleOffset = offset;
        return this;
    }

    /**
     * Shows the overlay. Does nothing without an activity or layout, or when already shown.
     */
    public void apply() {
        if (activity == null || layoutId == 0 || contentView != null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        contentView = LayoutInflater.from(activity).inflate(layoutId, decor, false);
        if (wrapTitleLayoutId != 0) {
            View title = contentView.findViewById(wrapTitleLayoutId);
            if (title != null && title.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
                lp.topMargin += titleOffset;
                title.setLayoutParams(lp);
            }
        }
        if (knowViewId != 0) {
            View know = contentView.findViewById(knowViewId);
            if (know != null) {
                know.setOnClickListener(v -> dismiss());
            }
        }
        contentView.setClickable(true);
        if (closeOnTouchOutside) {
            contentView.setOnClickListener(v -> dismiss());
        }
        decor.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView = null;
    }

    public static class Builder {

        private final Activity activity;
        private int layoutId;
        private int knowViewId;
        private int wrapTitleLayoutId;
        private String pageTag;
        private boolean closeOnTouchOutside;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setKnowViewId(int knowViewId) {
            this.knowViewId = knowViewId;
            return this;
        }

        public Builder setWrapTitleLayout(int wrapTitleLayoutId) {
            this.wrapTitleLayoutId = wrapTitleLayoutId;
            return this;
        }

        public Builder setPageTag(String pageTag) {
            this.pageTag = pageTag;
            return this;
        }

        public Builder setCloseOnTouchOutside(boolean closeOnTouchOutside) {
            this.closeOnTouchOutside = closeOnTouchOutside;
            return this;
        }

        public GuidePage builder() {
            return new GuidePage(this);
        }
    }
}
