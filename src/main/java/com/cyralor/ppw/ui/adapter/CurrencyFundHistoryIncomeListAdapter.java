/*
 * Shows a currency fund's income history as rows of date, seven-day income rate and
 * per-ten-thousand income text, inflated from item_currency_fund_history_income. The constructor
 * takes no items, so the list reaches the base adapter elsewhere. Rows do nothing on a tap, and
 * the long-press handler returns false.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.CurrencyFundHistoryIncomeListBean;

/**
 * 货币基金历史收益列表
 */
public class CurrencyFundHistoryIncomeListAdapter extends BaseRecyclerViewAdapter {

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    public CurrencyFundHistoryIncomeListAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's activity rather than the parent's context. Passing false
        // means parent only supplies layout parameters and the view is not attached to it.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_currency_fund_history_income, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Reads from items directly instead of through getItem. A null entry leaves the three text
        // views as they were.
        CurrencyFundHistoryIncomeListBean.DataBean.ListBean item = (CurrencyFundHistoryIncomeListBean.DataBean.ListBean) items.get(position);
        if (item != null) {
            holder.tvDate.setText(item.getIncome_date());
            // The rate and income strings are shown exactly as the bean holds them, with no
            // formatting here.
            holder.tvYearProfit.setText(item.getSeven_days_income_rate());
            holder.tvTensOfThousandsProfit.setText(item.getTen_thousand_income());
        }
    }

    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returns false for every row.
        return false;
    }

    /**
     * item布局ViewHolder
     */

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_year_profit)
        TextView tvYearProfit;
        @BindView(R.id.tv_tens_of_thousands_profit)
        TextView tvTensOfThousandsProfit;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
