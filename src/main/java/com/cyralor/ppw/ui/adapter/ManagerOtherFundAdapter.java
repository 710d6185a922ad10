/*
 * Lists a manager's other funds in a ListView with striped rows, showing each fund's name,
 * cumulative return and yearly return, and opens FundDetailActivity for a tapped row. Each bind
 * creates a new click listener that captures that row's fund, so no position tag is needed.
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
import com.cyralor.ppw.bean.ManagerFundBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.StringUtil;

import java.util.List;

public class ManagerOtherFundAdapter extends BaseAdapter {

    private List<ManagerFundBean.MoreListBean> funds;
    private Context context;

    public ManagerOtherFundAdapter(Context context,List<ManagerFundBean.MoreListBean> funds){
        this.funds = funds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return funds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the fund.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        final ManagerFundBean.MoreListBean fund = funds.get(position);
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manager_other_fund,parent,false);
        }

        // Even positions get white and odd ones bg_window_deep, e.g. rows 0, 1, 2 show white,
        // deep, white. Both branches set a color because a recycled row would otherwise keep its
        // previous one.
        if(position % 2 == 0){
            convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }else{
            convertView.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_window_deep));
        }

        TextView fundName = convertView.findViewById(R.id.tv_manager_fund_name);
        TextView totalProfit = convertView.findViewById(R.id.tv_manager_total_profit);
        TextView yearProfit = convertView.findViewById(R.id.tv_manager_year_profit);
        fundName.setText(fund.getFund_name());
        // Both returns go through StringUtil.formatProfit with an empty first argument.
        totalProfit.setText(StringUtil.formatProfit("", fund.getCumulative_income()));
        yearProfit.setText(StringUtil.formatProfit("", fund.getYear_income()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the page from the app's current activity; a tap on a fund without an id
                // does nothing.
                Activity activity = MyApp.getInstance().getCurrentActivity();
                if(fund!= null && !StringUtil.isEmpty(fund.getFund_id())){
                    Intent in = new Intent(activity,FundDetailActivity.class);
                    in.putExtra("key_intent_jump_data",fund.getFund_id());
                    activity.startActivity(in);
                }
            }
        });
        return convertView;
    }


}
