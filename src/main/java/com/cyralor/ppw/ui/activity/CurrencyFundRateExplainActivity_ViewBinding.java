/*
 * Binds the rate activity's title text and six fee rows by resource id, and sends clicks on the
 * back icon and the acknowledge text to its onclick. The two clickable views are not fields of the
 * activity, so this class keeps them itself. unbind clears the activity fields, removes both
 * listeners, and throws if called a second time.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemKeyWithValueView;

public class CurrencyFundRateExplainActivity_ViewBinding implements Unbinder {
    private CurrencyFundRateExplainActivity target;

    private View ivTitleLeftView;
    private View tvIKnowView;

    @UiThread
    public CurrencyFundRateExplainActivity_ViewBinding(CurrencyFundRateExplainActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrencyFundRateExplainActivity_ViewBinding(final CurrencyFundRateExplainActivity target, View source) {
        this.target = target;

        // Each call throws if the id is missing or the view is not of the named type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvManagementFee = Utils.findRequiredViewAsType(source, R.id.tv_management_fee, "field 'tvManagementFee'", ItemKeyWithValueView.class);
        target.tvHostingFees = Utils.findRequiredViewAsType(source, R.id.tv_hosting_fees, "field 'tvHostingFees'", ItemKeyWithValueView.class);
        target.tvSalesServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_sales_service_rate, "field 'tvSalesServiceRate'", ItemKeyWithValueView.class);
        target.tvMaximumSubscriptionRate = Utils.findRequiredViewAsType(source, R.id.tv_maximum_subscription_rate, "field 'tvMaximumSubscriptionRate'", ItemKeyWithValueView.class);
        target.tvMaximumBuyRate = Utils.findRequiredViewAsType(source, R.id.tv_maximum_buy_rate, "field 'tvMaximumBuyRate'", ItemKeyWithValueView.class);
        target.tvHighestRedemptionRate = Utils.findRequiredViewAsType(source, R.id.tv_highest_redemption_rate, "field 'tvHighestRedemptionRate'", ItemKeyWithValueView.class);
        View view;
        // This view is looked up only for its click, so it is held here rather than in the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
        ivTitleLeftView = view;
        // Debouncing filters out rapid repeat taps. Both listeners call the same onclick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onclick'");
        tvIKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyFundRateExplainActivity target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvManagementFee = null;
        target.tvHostingFees = null;
        target.tvSalesServiceRate = null;
        target.tvMaximumSubscriptionRate = null;
        target.tvMaximumBuyRate = null;
        target.tvHighestRedemptionRate = null;

        // Removing the listeners drops their references to the activity.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvIKnowView.setOnClickListener(null);
        tvIKnowView = null;
    }
}
