/*
 * Lists the child funds of a fund, showing a name and two percent figures, and opens the fund
 * detail screen for a tapped row. getView binds each recycled row and tags it with its position. A
 * single shared click listener reads that tag back to find the bean, then launches
 * FundDetailActivity from the app's top activity.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.TextUtil;

import java.util.List;

/**
 * 基金的baby基金列表
 */
public class FundBabyListAdapter extends BaseAdapter {

    private List<FundDetailBean.DataBean.ChildListBean> funds;
    private Context context;

    public FundBabyListAdapter(Context context, List<FundDetailBean.DataBean.ChildListBean> funds) {
        this.funds = funds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.funds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the bean. The click listener reads the list directly
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FundDetailBean.DataBean.ChildListBean funds = this.funds.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_baby_fund, parent, false);
        }

        TextView nameView = convertView.findViewById(R.id.tv_fund_name);
        TextView stateView = convertView.findViewById(R.id.tv_total_profit);
        TextView dateView = convertView.findViewById(R.id.tv_year_profit);

        nameView.setText(funds.getFund_name());
        stateView.setText(TextUtil.buildPercentHtml(funds.getCumulative_income()));
        dateView.setText(TextUtil.buildPercentHtml(funds.getYear_income()));


        // The position is stored as a tag keyed by the name view id because recycled rows change
        // position. The shared listener has no other way to tell which row was tapped.
        convertView.setTag(R.id.tv_fund_name, position);
        convertView.setOnClickListener(itemClickListener);
        return convertView;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(R.id.tv_fund_name);
            FundDetailBean.DataBean.ChildListBean listBean = FundBabyListAdapter.this.funds.get(position);
            if (listBean != null) {
                Activity curActivity = MyApp.getInstance().getTopActivity();
                // The intent is built with the adapter context but started from the top activity.
                // The fund id travels under key_intent_jump_data.
                Intent intent = new Intent(FundBabyListAdapter.this.context, FundDetailActivity.class);
                intent.putExtra("key_intent_jump_data", listBean.getFund_id());
                curActivity.startActivity(intent);
            }
        }
    };
}
