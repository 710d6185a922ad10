/*
 * Connects the activity's ButterKnife fields and back-arrow click to views found under a root
 * view, and undoes that in unbind. The constructor looks up four required views by id and assigns
 * them straight into the activity's package-private fields. It also routes back-arrow clicks
 * through a debouncing listener to the activity's onclick. unbind clears the fields and the
 * listener, and calling it a second time throws.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class EnquityInvestmentProductFQAActivity_ViewBinding implements Unbinder {
    private EnquityInvestmentProductFQAActivity target;

    /**
     * Kept only so unbind can detach the click listener installed on it.
     */
    private View titleLeftView;

    @UiThread
    public EnquityInvestmentProductFQAActivity_ViewBinding(EnquityInvestmentProductFQAActivity target) {
        // Binding an activity searches its whole window, using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnquityInvestmentProductFQAActivity_ViewBinding(final EnquityInvestmentProductFQAActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mLayoutNoDataView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoDataView'", LinearLayout.class);
        // The description strings name the field or method that is reported if the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
        titleLeftView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnquityInvestmentProductFQAActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mSmartRefreshLayout = null;
        target.recyclerView = null;
        target.mLayoutNoDataView = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
    }
}
