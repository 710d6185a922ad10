/*
 * Binds the list activity's refresh layout and RecyclerView fields, and routes the back button's
 * clicks to its onClick. unbind clears them and throws if called a second time.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class DirectCLookOrFollowMeListActivity_ViewBinding implements Unbinder {
    private DirectCLookOrFollowMeListActivity target;

    private View viewBack;

    @UiThread
    public DirectCLookOrFollowMeListActivity_ViewBinding(DirectCLookOrFollowMeListActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectCLookOrFollowMeListActivity_ViewBinding(final DirectCLookOrFollowMeListActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", RecyclerView.class);

        // The back button has no field; only its view is kept so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectCLookOrFollowMeListActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling mRefreshLayout is what the activity's callbacks test for, so late presenter
        // results are ignored after this.
        target.mRefreshLayout = null;
        target.mListUI = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
