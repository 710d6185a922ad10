/*
 * Lists a company's funds in a ListView with name, cumulative income and yearly income, in
 * alternating row backgrounds. The list is copied once in the constructor. Each row's position is
 * tagged under the R.id.fund_name key. A shared click listener reads that position and opens
 * FundDetailActivity with the fund id. Both income values go through StringUtil.formatIncome
 * before display.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.CompanyDetailFundBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailFundMoreListAdapter extends BaseAdapter {
    private List<CompanyDetailFundBean.MoreListBean> moreList = new ArrayList<>();

    /**
     * A null or empty list leaves the adapter empty; otherwise the elements are copied into the
     * adapter's own list.
     */
    public CompanyDetailFundMoreListAdapter(List<CompanyDetailFundBean.MoreListBean> moreList) {
        if (moreList != null && moreList.size() != 0) {
            this.moreList.clear();
            this.moreList.addAll(moreList);
        }
    }

    @Override
    public int getCount() {
        return moreList.size();
    }

    @Override
    public Object getItem(int position) {
        return getMore(position);
    }

    public CompanyDetailFundBean.MoreListBean getMore(int position) {
        // Throws for a position outside the list rather than returning null.
        return moreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_fund_more, parent, false);
        }

        // The background is set on every call because a recycled convertView keeps its old one.
        // For example, a view first used at position 0, which is white, and then reused at
        // position 3 switches to the ranking selector.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.selector_item_deepwindow_white);
        } else {
            convertView.setBackgroundResource(R.drawable.selector_item_ranking);
        }

        TextView fundName = (TextView) ViewHolder.findCachedView(convertView, R.id.fund_name);
        TextView fundProfitTotal = (TextView) ViewHolder.findCachedView(convertView, R.id.fund_profit_total);
        TextView fundProfitYear = (TextView) ViewHolder.findCachedView(convertView, R.id.fund_profit_year);

        CompanyDetailFundBean.MoreListBean more = getMore(position);
        fundName.setText(more.getFund_name());
        fundProfitTotal.setText(StringUtil.formatIncome(more.getCumulative_income()));
        fundProfitYear.setText(StringUtil.formatIncome(more.getYear_income()));
        // Stored so the shared listener can recover which row was tapped.
        convertView.setTag(R.id.fund_name, position);
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.fund_name);
            CompanyDetailFundBean.MoreListBean more = getMore(position);
            // The null check only catches null elements, since getMore throws for a bad index; a
            // null current activity also skips navigation.
            if (more != null) {
                Activity activity = MyApp.getInstance().getCurrentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, FundDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", more.getFund_id());
                    activity.startActivity(intent);
                }
            }
        }
    };

}
