/*
 * Connects a FundDetailBaseInfoViewController to its inflated layout. The constructor finds ten
 * required child views by id, casts each one to its widget type and stores it in a controller
 * field. It then sets a debounced click listener on tv_go_company that forwards to the
 * controller's onclick. unbind reverses this once: it clears the stored views and removes the
 * listener, so the layout no longer refers back to the controller.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FundDetailBaseInfoViewController_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null afterwards means the binding has been cleared.
     */
    private FundDetailBaseInfoViewController target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewGoCompany;

    @UiThread
    public FundDetailBaseInfoViewController_ViewBinding(final FundDetailBaseInfoViewController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type. A layout change that drops or retypes any of these
        // views therefore fails here, at construction.
        target.tvYearProfit = Utils.findRequiredViewAsType(source, R.id.tv_year_profit, "field 'tvYearProfit'", TextView.class);
        target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
        target.tvFundRemark = Utils.findRequiredViewAsType(source, R.id.tv_fund_remark, "field 'tvFundRemark'", TextView.class);
        target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
        target.tvNewDate = Utils.findRequiredViewAsType(source, R.id.tv_new_date, "field 'tvNewDate'", TextView.class);
        target.tvNewIncome = Utils.findRequiredViewAsType(source, R.id.tv_new_income, "field 'tvNewIncome'", TextView.class);
        target.llMoreProduct = Utils.findRequiredViewAsType(source, R.id.ll_more_product, "field 'llMoreProduct'", RelativeLayout.class);
        target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.ivTopicImage = Utils.findRequiredViewAsType(source, R.id.iv_topic_image, "field 'ivTopicImage'", ImageView.class);
        View view;
        // This view has no controller field and is looked up only for its click handler.
        view = Utils.findRequiredView(source, R.id.tv_go_company, "method 'onclick'");
        viewGoCompany = view;
        // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
        // double tap reaches onclick once.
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
        FundDetailBaseInfoViewController target = this.target;
        // A second unbind throws instead of doing nothing, because target was already set to null
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYearProfit = null;
        target.tvTotalProfit = null;
        target.tvFundRemark = null;
        target.tvStates = null;
        target.tvNewDate = null;
        target.tvNewIncome = null;
        target.llMoreProduct = null;
        target.tvFundName = null;
        target.llRemark = null;
        target.ivTopicImage = null;

        // Removing the listener drops the anonymous listener's reference to the controller.
        viewGoCompany.setOnClickListener(null);
        viewGoCompany = null;
    }
}
