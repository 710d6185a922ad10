/*
 * Assigns RoadShowTopicListActivity's annotated fields from views looked up by id under a root
 * view. It also wires the back icon to the activity's onclick through a debouncing listener.
 * unbind undoes both, and it can run once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadShowTopicListActivity_ViewBinding implements Unbinder {

    private RoadShowTopicListActivity target;

    private View clickView;
    
    @UiThread
    public RoadShowTopicListActivity_ViewBinding(RoadShowTopicListActivity activity) {
        // The one-argument form searches the activity's window decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RoadShowTopicListActivity_ViewBinding(final RoadShowTopicListActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.tvTitleLeftTxt = Utils.findRequiredViewAsType(view, R.id.tv_title_left_txt, "field 'tvTitleLeftTxt'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", FrameLayout.class);
        clickView = Utils.findRequiredView(view, R.id.iv_title_left_1, "method 'onclick'");
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RoadShowTopicListActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitleLeftTxt = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.content = null;
        
        // Clearing the listener drops the anonymous class's reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
