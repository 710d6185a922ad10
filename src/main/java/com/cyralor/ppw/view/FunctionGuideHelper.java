/*
 * Shows one-time, full-screen guide images over an activity's content view; a tap removes an image
 * and sets a flag through SpUtil, so that guide is skipped from then on. The constructor keeps the
 * activity weakly and records its simple class name. showGuides (and show, which delegates to it)
 * uses that name to pick the bottom guide for the company or manager detail screen. showShareHint
 * and showRoadshowAboutHint show their own images under separate flags. Every path builds the
 * overlay with createGuideView, adds it with attachToContent, and then sets a click listener that
 * removes the overlay and stores the flag.
 */
package com.cyralor.ppw.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.ScreenUtil;
import com.cyralor.ppw.util.UiUtil;

import java.lang.ref.WeakReference;

/**
 * 功能引导助手
 */

public class FunctionGuideHelper {
    private String activityName;
    /**
     * Keys are prefixed with this helper's class name rather than the activity's, so every
     * instance reads and writes the same four flags; changing a key string leaves the old stored
     * flag unread and the guide appears again.
     */
    private String companyHintKey = this.getClass().getSimpleName() + "_KEY_HINT_INVITE_COMPANY";
    private String managerHintKey = this.getClass().getSimpleName() + "_KEY_HINT_INVITEL_MANAGER";
    private String roadshowDetailHintKey = this.getClass().getSimpleName() + "_KEY_HINT_ROADSHOW_DETAIL";
    private String roadshowAboutHintKey = this.getClass().getSimpleName() + "_KEY_HINT_ROADSHOW_ABOUT";
    /**
     * A weak reference, so the helper does not keep the activity alive; attachToContent
     * dereferences it each time an overlay is added.
     */
    private WeakReference<Activity> activityRef;

    public FunctionGuideHelper(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("must pass activity");
        }

        activityRef = new WeakReference<>(activity);
        // Stored once and compared against the simple names of the two detail activities;
        // showGuides does nothing for any other activity.
        activityName = activity.getClass().getSimpleName();
    }

    public void showGuides() {
        if (CompanyDetailActivity.class.getSimpleName().equals(activityName)) {
            showGuideImage(R.drawable.mask_guide_bottom_company);
        } else if (ManagerDetailActivity.class.getSimpleName().equals(activityName)) {
            showGuideImage(R.drawable.mask_guide_bottom_manager);
        }
    }

    private void showGuideImage(int id) {
        // Checks the flag for the activity being shown: on the company screen a stored
        // companyHintKey of true returns before anything is inflated, and the manager screen works
        // the same way with managerHintKey.
        if (CompanyDetailActivity.class.getSimpleName().equals(activityName) &&
                SpUtil.getBoolean(companyHintKey, false)) {
            return;
        }
        if (ManagerDetailActivity.class.getSimpleName().equals(activityName) &&
                SpUtil.getBoolean(managerHintKey, false)) {
            return;
        }
        //扩充布局
        final ImageView imageView = createGuideView();
        imageView.setImageResource(id);

        // A null parent means the view already had a parent and was not added, so no listener is
        // attached.
        final ViewGroup parent = attachToContent(imageView);
        if (parent != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay is removed first and then the matching flag is stored, so the
                    // next showGuides call on that screen returns at the checks above.
                    parent.removeView(imageView);
                    if (CompanyDetailActivity.class.getSimpleName().equals(activityName)) {
                        SpUtil.setBoolean(companyHintKey, true);
                    } else if (ManagerDetailActivity.class.getSimpleName().equals(activityName)) {
                        SpUtil.setBoolean(managerHintKey, true);
                    }
                }
            });
        }
    }

    public void showShareHint() {
        // Returns early once the share hint has been dismissed; the flag is set only in the click
        // listener, so a guide that is never tapped appears again on the next call.
        if (SpUtil.getBoolean(roadshowDetailHintKey, false)) {
            return;
        }
        //扩充布局
        final ImageView imageView = createGuideView();
        imageView.setImageResource(R.drawable.mask_guide_hint_share);

        final ViewGroup parent = attachToContent(imageView);
        if (parent != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.removeView(imageView);
                    SpUtil.setBoolean(roadshowDetailHintKey, true);
                }
            });
        }
    }

    public void showRoadshowAboutHint() {
        // Same one-time pattern as the share hint, but under its own key, so dismissing one hint
        // does not hide the other.
        if (SpUtil.getBoolean(roadshowAboutHintKey, false)) {
            return;
        }
        //扩充布局
        final ImageView imageView = createGuideView();
        imageView.setImageResource(R.drawable.mask_guide_hint_roadshow_about);

        final ViewGroup parent = attachToContent(imageView);
        if (parent != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.removeView(imageView);
                    SpUtil.setBoolean(roadshowAboutHintKey, true);
                }
            });
        }
    }

    @NonNull
    private ImageView createGuideView() {
        // The cast requires the root of layout_mask_img_functionguide to be an ImageView.
        ImageView view = (ImageView) UiUtil.inflateLayout(R.layout.layout_mask_img_functionguide);
        // Pads the top by the status bar height so the guide image starts below that strip, while
        // the view still fills the area it is added to.
        view.setPadding(0, ScreenUtil.getStatusBarHeight(UiUtil.getAppContext()), 0, 0);

        return view;
    }

    /**
     * Adds the overlay to the activity's android.R.id.content container and returns that
     * container, or returns null without adding anything when the view already has a parent.
     */
    @Nullable
    private ViewGroup attachToContent(ImageView imageView) {
        //挂载到界面中
        ViewGroup parent = activityRef.get().findViewById(android.R.id.content);
        if (imageView.getParent() != null) {
            return null;
        }
        // MATCH_PARENT on both axes makes the overlay cover the whole content area, and because it
        // is added last it is drawn above the existing children.
        parent.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return parent;
    }

    /**
     * The same as showGuides.
     */
    public void show() {
        showGuides();
    }
}
