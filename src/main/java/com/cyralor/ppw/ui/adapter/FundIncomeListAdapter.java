/*
 * Binds income comparison rows, showing the date and three rates formatted by
 * StringUtil.formatRate, with alternating backgrounds.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

/**
 * Adapter over the caller's income rows, held by reference. A null list throws. It keeps no
 * context: inflation uses the parent's context and colours come from UiUtil.
 */
public class FundIncomeListAdapter extends BaseAdapter {

    private List<FundDetailBean.IncomeArrBean.ListBean> incomeList;

    public FundIncomeListAdapter(List<FundDetailBean.IncomeArrBean.ListBean> incomeList) {
        super();
        this.incomeList = incomeList;
    }

    @Override
    public int getCount() {
        return incomeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundDetailBean.IncomeArrBean.ListBean item = incomeList.get(position);
        if (null == convertView) {
            // Inflates with the parent's context, since the adapter holds none of its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_income, parent, false);
        }

        // The striping is the reverse of the net-value adapters: even rows are bg_window_deep and
        // odd rows white, reset on every bind for recycled views.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(UiUtil.getColor(R.color.bg_window_deep));
        } else {
            convertView.setBackgroundColor(UiUtil.getColor(R.color.white));
        }

        TextView tvFundTime = convertView.findViewById(R.id.tv_fund_time);
        TextView tvFundSelfIncome = convertView.findViewById(R.id.tv_fund_self_income);
        TextView tvFundSimilarIncome = convertView.findViewById(R.id.tv_fund_similar_income);
        TextView tvFundMarketIncome = convertView.findViewById(R.id.tv_fund_market_income);

        tvFundTime.setText(item.getDate());
        // The fund's own income, the similar-fund income and the market income each go through
        // StringUtil.formatRate.
        tvFundSelfIncome.setText(StringUtil.formatRate(item.getSelf_income()));
        tvFundSimilarIncome.setText(StringUtil.formatRate(item.getSimilar_income()));
        tvFundMarketIncome.setText(StringUtil.formatRate(item.getMarket_income()));
        return convertView;
    }
}
