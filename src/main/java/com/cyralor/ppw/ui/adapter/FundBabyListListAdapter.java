/*
 * Shows the child funds of a fund as striped rows of name, cumulative income and yearly income.
 * Tapping a row opens FundDetailActivity for that child fund. Each bound view carries its position
 * in a tag, which is how the one shared click listener finds the row's bean.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.StringUtil;

import java.util.List;

public class FundBabyListListAdapter extends BaseAdapter {
    /**
     * Held by reference; a null list makes getCount throw.
     */
    private List<FundDetailBean.ElementBean.ChildFundListBean> childFundList;
    private Context context;
    private int itemParity;
    public FundBabyListListAdapter(Context context , List<FundDetailBean.ElementBean.ChildFundListBean> childFundList){
        super();
        this.childFundList = childFundList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return childFundList.size();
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
        FundDetailBean.ElementBean.ChildFundListBean item = childFundList.get(position);
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_baby_fund, parent,false);
        }
        //设置斑马色
        if (position % 2 == 0) {
            // Even rows are white and odd rows bg_window_deep, set on each bind so that recycled
            // views take the colour of their new position.
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_window_deep));
        }

        TextView name = convertView.findViewById(R.id.tv_fund_name);
        TextView profit = convertView.findViewById(R.id.tv_total_profit);
        TextView year_profit = convertView.findViewById(R.id.tv_year_profit);
        name.setText(item.getFund_name());
        // Both income figures go through StringUtil.formatRate before display.
        profit.setText(StringUtil.formatRate(item.getCumulative_income()));
        year_profit.setText(StringUtil.formatRate(item.getYear_income()));
        // The position is stored under the tv_fund_name id key and rewritten on every bind,
        // because a recycled view moves between positions.
        convertView.setTag(R.id.tv_fund_name,position);
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

    /**
     * One listener is shared by all rows. It reads the tag set in getView and looks the bean up in
     * the current list.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tv_fund_name);
            FundDetailBean.ElementBean.ChildFundListBean item = childFundList.get(position);
            if (null != item) {
                // The intent is built with the adapter's context but started from the activity
                // that MyApp reports as current, carrying the child fund id under
                // key_intent_jump_data.
                Activity contextH = MyApp.getInstance().getCurrentActivity();
                Intent intent = new Intent(context, FundDetailActivity.class);
                intent.putExtra("key_intent_jump_data", item.getFund_id());
                contextH.startActivity(intent);
            }
        }
    };

}
