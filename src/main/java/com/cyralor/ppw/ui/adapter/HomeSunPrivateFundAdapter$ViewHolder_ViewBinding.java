/*
 * Binds the nine views of a HomeSunPrivateFundAdapter.ViewHolder, eight TextViews and one
 * LinearLayout, from an item view by resource id, and releases them in unbind(). The constructor
 * stores the holder before filling its fields. unbind() takes that reference, nulls it and then
 * nulls each field. A repeated unbind() throws IllegalStateException because the reference is
 * gone.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * ViewHolder绑定帮助类
 */
public class HomeSunPrivateFundAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeSunPrivateFundAdapter.ViewHolder holder;

    @UiThread
    public HomeSunPrivateFundAdapter$ViewHolder_ViewBinding(HomeSunPrivateFundAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // An id missing from the inflated layout makes this constructor throw before the remaining
        // fields are set, leaving the holder partly bound.
        holder.tvFundTitle = Utils.findRequiredViewAsType(view, R.id.tv_fund_title, "field 'tvFundTitle'", TextView.class);
        holder.tvManagerName = Utils.findRequiredViewAsType(view, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        holder.tvFundDesc = Utils.findRequiredViewAsType(view, R.id.tv_fund_desc, "field 'tvFundDesc'", TextView.class);
        holder.tvTotalProfit = Utils.findRequiredViewAsType(view, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
        holder.tvNewIncome = Utils.findRequiredViewAsType(view, R.id.tv_new_income, "field 'tvNewIncome'", TextView.class);
        holder.tvIncomeTime = Utils.findRequiredViewAsType(view, R.id.tv_income_time, "field 'tvIncomeTime'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // llDriverLine is requested as a LinearLayout, so the element with id ll_driver_line must
        // be one, or this constructor throws.
        holder.llDriverLine = Utils.findRequiredViewAsType(view, R.id.ll_driver_line, "field 'llDriverLine'", LinearLayout.class);
        holder.tvNavType = Utils.findRequiredViewAsType(view, R.id.tv_nav_type, "field 'tvNavType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSunPrivateFundAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvFundTitle = null;
        holder.tvManagerName = null;
        holder.tvFundDesc = null;
        holder.tvTotalProfit = null;
        holder.tvNewIncome = null;
        holder.tvIncomeTime = null;
        holder.tvTitle = null;
        holder.llDriverLine = null;
        holder.tvNavType = null;
    }
}
