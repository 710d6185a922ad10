/*
 * Shows one income row per entry, with its date and the fund, similar-fund and market returns each
 * rendered through buildPercentHtml, and stripes the rows by position.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

/**
 * 基金收益列表
 */
public class FundIncomeAdapter extends BaseAdapter {

    private List<FundDetailBean.DataBean.IncomeDicBean.ListBean> incomeList;

    /**
     * Keeps the given list itself. getCount and getView read it on every call, so it must not be
     * null.
     */
    public FundIncomeAdapter(List<FundDetailBean.DataBean.IncomeDicBean.ListBean> incomeList) {
        this.incomeList = incomeList;
    }

    @Override
    public int getCount() {
        return this.incomeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FundDetailBean.DataBean.IncomeDicBean.ListBean income = this.incomeList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_income, parent, false);
        }

        TextView timeView = convertView.findViewById(R.id.tv_fund_time);
        TextView fundSelfIncome = convertView.findViewById(R.id.tv_fund_self_income);
        TextView fundSimilarIncome = convertView.findViewById(R.id.tv_fund_similar_income);
        TextView fundMarketIncome = convertView.findViewById(R.id.tv_fund_market_income);

        // The date is shown exactly as received, with no formatting.
        timeView.setText(income.getDate());
        fundSelfIncome.setText(TextUtil.buildPercentHtml(income.getSelf_income()));
        fundSimilarIncome.setText(TextUtil.buildPercentHtml(income.getSimilar_income()));
        fundMarketIncome.setText(TextUtil.buildPercentHtml(income.getMarket_income()));

        // Even positions get white and odd positions get f8, so position 3 is f8. Both branches
        // set a color because a recycled row keeps whatever background it last had.
        if(position % 2 == 0) {
            convertView.setBackgroundColor(UiUtil.getColor(R.color.white));
        } else {
            convertView.setBackgroundColor(UiUtil.getColor(R.color.f8));
        }

        return convertView;
    }
}
