/*
 * Connects RoadShowTopicDetailListActivity to its layout by storing the title, list, refresh and
 * content views in the activity's fields. The back arrow is both stored on the activity and wired,
 * with a debouncing listener, to onclick. unbind clears those fields and detaches the listener,
 * and can run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadShowTopicDetailListActivity_ViewBinding implements Unbinder {
    private RoadShowTopicDetailListActivity target;

    private View viewTitleLeft;

    @UiThread
    public RoadShowTopicDetailListActivity_ViewBinding(RoadShowTopicDetailListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadShowTopicDetailListActivity_ViewBinding(final RoadShowTopicDetailListActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
        target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
        // Kept only so unbind can remove the listener.
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.frameLayoutContent = Utils.findRequiredViewAsType(source, R.id.frameLayoutContent, "field 'frameLayoutContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadShowTopicDetailListActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivTitleLeft1 = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.frameLayoutContent = null;

        // Detaching the listener keeps a late tap from calling onclick on a released activity.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
