/*
 * Binds the date, seven-day rate and per-ten-thousand income text views of a fund income row to
 * CurrencyFundHistoryIncomeListAdapter.ViewHolder. unbind nulls those fields and may run only
 * once.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class CurrencyFundHistoryIncomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CurrencyFundHistoryIncomeListAdapter.ViewHolder holder;

    @UiThread
    public CurrencyFundHistoryIncomeListAdapter$ViewHolder_ViewBinding(CurrencyFundHistoryIncomeListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // The layout ids are snake_case while the holder fields are camelCase. Each lookup throws
        // an exception naming the field if the id is absent or the view is not a TextView.
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        holder.tvYearProfit = Utils.findRequiredViewAsType(source, R.id.tv_year_profit, "field 'tvYearProfit'", TextView.class);
        holder.tvTensOfThousandsProfit = Utils.findRequiredViewAsType(source, R.id.tv_tens_of_thousands_profit, "field 'tvTensOfThousandsProfit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyFundHistoryIncomeListAdapter.ViewHolder holder = this.holder;
        // Null means the bindings were already cleared, so a repeat unbind throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvDate = null;
        holder.tvYearProfit = null;
        holder.tvTensOfThousandsProfit = null;
    }
}
