/*
 * Assigns each of FundAllElementActivity's 21 bound fields from views found by id under a source
 * view. Clicks on the back icon and on tv_i_know go to the activity's onclick, which closes the
 * screen for both. unbind reverses this once: it detaches both listeners, nulls every field and
 * refuses a second call. Nulling tvMotherFund is what lets the activity's showError and
 * showElement notice that the views are gone.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemKeyWithValueView;

public class FundAllElementActivity_ViewBinding implements Unbinder {
    private FundAllElementActivity target;

    /**
     * Both clicked views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View iKnowView;

    @UiThread
    public FundAllElementActivity_ViewBinding(FundAllElementActivity target) {
        // With no source given, lookups start from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundAllElementActivity_ViewBinding(final FundAllElementActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or wrong type makes Butter Knife throw during
        // binding instead of leaving the field null.
        target.tvRegisterNumber = Utils.findRequiredViewAsType(source, R.id.tv_register_number, "field 'tvRegisterNumber'", ItemKeyWithValueView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", ItemKeyWithValueView.class);
        target.tvInvestmentAdviser = Utils.findRequiredViewAsType(source, R.id.tv_investment_adviser, "field 'tvInvestmentAdviser'", ItemKeyWithValueView.class);
        target.tvPerformanceReward = Utils.findRequiredViewAsType(source, R.id.tv_performance_reward, "field 'tvPerformanceReward'", ItemKeyWithValueView.class);
        target.tvAdministrant = Utils.findRequiredViewAsType(source, R.id.tv_administrant, "field 'tvAdministrant'", ItemKeyWithValueView.class);
        target.tvCustodian = Utils.findRequiredViewAsType(source, R.id.tv_custodian, "field 'tvCustodian'", ItemKeyWithValueView.class);
        target.tvInitialScale = Utils.findRequiredViewAsType(source, R.id.tv_initial_scale, "field 'tvInitialScale'", ItemKeyWithValueView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", ItemKeyWithValueView.class);
        target.tvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'tvFundType'", ItemKeyWithValueView.class);
        target.tvInvestmentStrategy = Utils.findRequiredViewAsType(source, R.id.tv_investment_strategy, "field 'tvInvestmentStrategy'", ItemKeyWithValueView.class);
        target.tvChildStrategy = Utils.findRequiredViewAsType(source, R.id.tv_child_strategy, "field 'tvChildStrategy'", ItemKeyWithValueView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", ItemKeyWithValueView.class);
        target.tvAdministrantFee = Utils.findRequiredViewAsType(source, R.id.tv_administrant_fee, "field 'tvAdministrantFee'", ItemKeyWithValueView.class);
        target.tvUmbrella = Utils.findRequiredViewAsType(source, R.id.tv_umbrella, "field 'tvUmbrella'", ItemKeyWithValueView.class);
        // The back icon is both the ivBack field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivBack' and method 'onclick'");
        target.ivBack = Utils.castView(view, R.id.iv_title_left_1, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", ItemKeyWithValueView.class);
        // The two state containers are bound as plain View with no cast; the activity only passes
        // them to ViewUtils.
        target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        // After unbind this field is null, which is what the activity's callbacks check before
        // touching any view.
        target.tvMotherFund = Utils.findRequiredViewAsType(source, R.id.tv_mother_fund, "field 'tvMotherFund'", ItemKeyWithValueView.class);
        target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        // tv_i_know is only a click target; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onclick'");
        iKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FundAllElementActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 21 fields are cleared, so late presenter callbacks see null views and return early.
        target.tvRegisterNumber = null;
        target.tvCreateDate = null;
        target.tvInvestmentAdviser = null;
        target.tvPerformanceReward = null;
        target.tvAdministrant = null;
        target.tvCustodian = null;
        target.tvInitialScale = null;
        target.tvDuration = null;
        target.tvFundType = null;
        target.tvInvestmentStrategy = null;
        target.tvChildStrategy = null;
        target.tvClassify = null;
        target.tvAdministrantFee = null;
        target.tvUmbrella = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFundName = null;
        target.mLayoutData = null;
        target.mLayoutNoDataView = null;
        target.tvMotherFund = null;
        target.ll_date = null;

        // Listeners are detached before the view references are dropped, so the views no longer
        // point back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        iKnowView.setOnClickListener(null);
        iKnowView = null;
    }
}
