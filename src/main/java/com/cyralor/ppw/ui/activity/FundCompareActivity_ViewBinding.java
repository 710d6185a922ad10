/*
 * Binds FundCompareActivity's view fields for ButterKnife. The constructor finds each view by id
 * under a root view, checks its type and writes it into the activity's package-visible fields, and
 * it wires the back icon's click to onclick. unbind reverses this by nulling every field and
 * removing the click listener, which is the state the activity's null checks on mLayoutNoDataView
 * look for. Construction must come before any use of the fields, and unbind may be called only
 * once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.FundCompareItemTitle;
import com.cyralor.ppw.view.FundCompareSearchView;
import com.cyralor.ppw.view.MeasuredListView;

public class FundCompareActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value marks the bindings as already released.
     */
    private FundCompareActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's own field has been
     * cleared.
     */
    private View viewTitleLeft1;

    @UiThread
    public FundCompareActivity_ViewBinding(FundCompareActivity target) {
        // Uses the window's decor view as the root, so every id is searched for in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundCompareActivity_ViewBinding(final FundCompareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so a layout without one of these views
        // fails at bind time rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
        target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
        viewTitleLeft1 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap on the back icon calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Each typed lookup also checks the view's class and throws on a mismatch.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScrollView'", ScrollView.class);
        target.titleProfit = Utils.findRequiredViewAsType(source, R.id.title_profit, "field 'titleProfit'", FundCompareItemTitle.class);
        target.measureListProfit = Utils.findRequiredViewAsType(source, R.id.measure_list_profit, "field 'measureListProfit'", MeasuredListView.class);
        target.titleElement = Utils.findRequiredViewAsType(source, R.id.title_element, "field 'titleElement'", FundCompareItemTitle.class);
        target.measureListElement = Utils.findRequiredViewAsType(source, R.id.measure_list_element, "field 'measureListElement'", MeasuredListView.class);
        target.llProfitCompare = Utils.findRequiredViewAsType(source, R.id.ll_profit_compare, "field 'llProfitCompare'", LinearLayout.class);
        target.titleCompany = Utils.findRequiredViewAsType(source, R.id.title_company, "field 'titleCompany'", FundCompareItemTitle.class);
        target.measureListCompany = Utils.findRequiredViewAsType(source, R.id.measure_list_company, "field 'measureListCompany'", MeasuredListView.class);
        target.llCompanyCompare = Utils.findRequiredViewAsType(source, R.id.ll_company_compare, "field 'llCompanyCompare'", LinearLayout.class);
        target.titleManager = Utils.findRequiredViewAsType(source, R.id.title_manager, "field 'titleManager'", FundCompareItemTitle.class);
        target.measureListManager = Utils.findRequiredViewAsType(source, R.id.measure_list_manager, "field 'measureListManager'", MeasuredListView.class);
        target.llManagerCompare = Utils.findRequiredViewAsType(source, R.id.ll_manager_compare, "field 'llManagerCompare'", LinearLayout.class);
        target.llElementCompare = Utils.findRequiredViewAsType(source, R.id.ll_element_compare, "field 'llElementCompare'", LinearLayout.class);
        target.llProfitChart = Utils.findRequiredViewAsType(source, R.id.ll_profit_chart, "field 'llProfitChart'", LinearLayout.class);
        // The three slots bound here are the views that the activity later keys by index 0 to 2 in
        // searchViewsByIndex.
        target.searchBtn1 = Utils.findRequiredViewAsType(source, R.id.searchBtn1, "field 'searchBtn1'", FundCompareSearchView.class);
        target.searchBtn2 = Utils.findRequiredViewAsType(source, R.id.searchBtn2, "field 'searchBtn2'", FundCompareSearchView.class);
        target.searchBtn3 = Utils.findRequiredViewAsType(source, R.id.searchBtn3, "field 'searchBtn3'", FundCompareSearchView.class);
        target.bottomNotice = Utils.findRequiredViewAsType(source, R.id.bottom_notice, "field 'bottomNotice'", BottomHintView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundCompareActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released even if a later step fails.
        this.target = null;

        target.ivTitleLeft1 = null;
        target.tvTitle = null;
        target.mLayoutNoDataView = null;
        target.myScrollView = null;
        target.titleProfit = null;
        target.measureListProfit = null;
        target.titleElement = null;
        target.measureListElement = null;
        target.llProfitCompare = null;
        target.titleCompany = null;
        target.measureListCompany = null;
        target.llCompanyCompare = null;
        target.titleManager = null;
        target.measureListManager = null;
        target.llManagerCompare = null;
        target.llElementCompare = null;
        target.llProfitChart = null;
        target.searchBtn1 = null;
        target.searchBtn2 = null;
        target.searchBtn3 = null;
        target.bottomNotice = null;
        target.llSearch = null;

        // The listener refers to the activity, so removing it drops that link from the view.
        viewTitleLeft1.setOnClickListener(null);
        viewTitleLeft1 = null;
    }
}
