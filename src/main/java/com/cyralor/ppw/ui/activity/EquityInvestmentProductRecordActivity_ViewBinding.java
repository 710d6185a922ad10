/*
 * Connects the record activity's layout to its fields and forwards clicks on the back arrow to
 * target.onclick. The constructor does all the lookups, and unbind undoes them, once only.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class EquityInvestmentProductRecordActivity_ViewBinding implements Unbinder {
    private EquityInvestmentProductRecordActivity target;

    /**
     * This is the only view bound for clicks, kept so unbind can detach its listener.
     */
    private View viewTitleLeft;

    @UiThread
    public EquityInvestmentProductRecordActivity_ViewBinding(EquityInvestmentProductRecordActivity target) {
        // Looks up IDs in the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquityInvestmentProductRecordActivity_ViewBinding(final EquityInvestmentProductRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the ID is missing or the view has
        // another class. The quoted text names the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mContentView'", LinearLayout.class);
        target.mLayoutNoDataView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoDataView'", LinearLayout.class);
        target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
        viewTitleLeft = view;
        // The debouncing listener drops a click that arrives before its re-enable runs on the main
        // thread. It captures target, which unbind releases by clearing the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquityInvestmentProductRecordActivity target = this.target;
        // Because target is nulled before the other work, a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mContentView = null;
        target.mLayoutNoDataView = null;
        target.magicindicator = null;
        target.vp = null;

        // Clearing the listener drops the anonymous listener that holds the activity, then the
        // field is released.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
