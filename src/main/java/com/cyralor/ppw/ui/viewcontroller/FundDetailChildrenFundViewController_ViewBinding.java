/*
 * Connects FundDetailChildrenFundViewController to its layout. It stores the section container and
 * the list view in the controller and sets a debounced listener on child_item_title_layout that
 * calls onClickOfBtns. unbind clears those fields and the listener once, and throws if called
 * again.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailChildrenFundViewController_ViewBinding implements Unbinder {
    private FundDetailChildrenFundViewController target;

    /**
     * The title row has no controller field; it is kept only so unbind can remove its listener.
     */
    private View viewChildItemTitle;

    @UiThread
    public FundDetailChildrenFundViewController_ViewBinding(final FundDetailChildrenFundViewController target, View source) {
        this.target = target;

        target.llChildrenFund = Utils.findRequiredViewAsType(source, R.id.ll_children_fund, "field 'llChildrenFund'", LinearLayout.class);
        // The layout must hold a MeasuredListView with this id, or binding throws here.
        target.lvChildrenFund = Utils.findRequiredViewAsType(source, R.id.lv_children_fund, "field 'lvChildrenFund'", MeasuredListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.child_item_title_layout, "method 'onClickOfBtns'");
        viewChildItemTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FundDetailChildrenFundViewController target = this.target;
        // The second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llChildrenFund = null;
        target.lvChildrenFund = null;

        // Removing the listener drops the anonymous listener's reference to the controller.
        viewChildItemTitle.setOnClickListener(null);
        viewChildItemTitle = null;
    }
}
