/*
 * Connects DirectCRegulationActivity's four row fields to views found in its layout. It also
 * routes taps on those rows and on the back arrow to the activity's onClick. The constructor
 * resolves and casts every view up front and fails at once if one is missing. unbind later
 * reverses all of it and may run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.itemtitle.CommonItemTitle;

/**
 * Holds the target and each clicked view, so unbind can detach exactly the listeners it attached.
 */
public class DirectCRegulationActivity_ViewBinding implements Unbinder {
    private DirectCRegulationActivity target;

    private View riskView;
    private View realNameView;
    private View authInvestorView;
    private View financialView;
    /**
     * The back arrow has no activity field; it is kept here only so its listener can be removed.
     */
    private View titleLeftView;

    @UiThread
    public DirectCRegulationActivity_ViewBinding(DirectCRegulationActivity target) {
        // Searches the whole window from the decor view, so it finds the rows only once the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectCRegulationActivity_ViewBinding(final DirectCRegulationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and uses the description text in its
        // message; castView likewise fails if the view is not a CommonItemTitle.
        view = Utils.findRequiredView(source, R.id.itemRisk, "field 'mItemRisk' and method 'onClick'");
        target.mItemRisk = Utils.castView(view, R.id.itemRisk, "field 'mItemRisk'", CommonItemTitle.class);
        riskView = view;
        // A debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap cannot open a screen twice. Every listener forwards the
        // clicked view, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemRealNameCertificate, "field 'mItemRealNameCertificate' and method 'onClick'");
        target.mItemRealNameCertificate = Utils.castView(view, R.id.itemRealNameCertificate, "field 'mItemRealNameCertificate'", CommonItemTitle.class);
        realNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemAuthInvestor, "field 'mItemAuthInvestor' and method 'onClick'");
        target.mItemAuthInvestor = Utils.castView(view, R.id.itemAuthInvestor, "field 'mItemAuthInvestor'", CommonItemTitle.class);
        authInvestorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemFinancialCertificate, "field 'mItemFinancialCertificate' and method 'onClick'");
        target.mItemFinancialCertificate = Utils.castView(view, R.id.itemFinancialCertificate, "field 'mItemFinancialCertificate'", CommonItemTitle.class);
        financialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectCRegulationActivity target = this.target;
        // A second unbind throws instead of running into the views already set to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields leaves the activity holding no references to its views after
        // unbinding.
        target.mItemRisk = null;
        target.mItemRealNameCertificate = null;
        target.mItemAuthInvestor = null;
        target.mItemFinancialCertificate = null;

        // Listeners are removed because each one captures the target activity, which would
        // otherwise stay reachable through the views.
        riskView.setOnClickListener(null);
        riskView = null;
        realNameView.setOnClickListener(null);
        realNameView = null;
        authInvestorView.setOnClickListener(null);
        authInvestorView = null;
        financialView.setOnClickListener(null);
        financialView = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
    }
}
