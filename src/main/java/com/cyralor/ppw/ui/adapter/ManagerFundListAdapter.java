/*
 * Binds a manager's funds into list rows showing the fund name with a settled marker, and
 * cumulative and yearly returns as signed percents. Rows are reused, and each bind attaches a
 * fresh click listener that captures that row's fund. The listener records a tracking event and,
 * when the fund id is non-empty, opens the fund detail screen through the context given at
 * construction.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.ManagerDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.FundTitleWithSettledView;

import java.util.List;

public class ManagerFundListAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start the detail activity.
     */
    private Context context;
    private List<ManagerDetailBean.DataBean.FundListBean> fundList;

    public ManagerFundListAdapter(Context context, List<ManagerDetailBean.DataBean.FundListBean> fundList) {
        this.context = context;
        this.fundList = fundList;
    }

    @Override
    public int getCount() {
        return fundList.size();
    }

    @Override
    public Object getItem(int position) {
        return getFund(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManagerDetailBean.DataBean.FundListBean fund = getFund(position);
        View itemView;
        if (convertView == null) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_manager_detail_fund, parent, false);
        } else {
            itemView = convertView;
        }
        FundTitleWithSettledView name = itemView.findViewById(R.id.fund_name);
        TextView profitTotal = itemView.findViewById(R.id.fund_profit_total);
        TextView profitYear = itemView.findViewById(R.id.fund_profit_year);
        // The settled flag is true only when the fund status equals 2.
        name.setTitle(fund.getFund_name(), fund.getFund_status() == 2);
        TextUtil.setSignedPercent(profitTotal, fund.getCumulative_income());
        TextUtil.setSignedPercent(profitYear, fund.getYear_income());
        // Because the lambda captures this bind's fund, a recycled row always opens the fund it
        // currently shows. The tracking event fires even when the id is empty and no screen opens.
        itemView.setOnClickListener(v -> {
            TrackManager.addEvent(AppRoutes.code102005);
            if (!TextUtil.isEmptyOrNull(fund.getFund_id())) {
                Intent intent = new Intent(context, FundDetailActivity.class);
                intent.putExtra("key_intent_jump_data", fund.getFund_id());
                context.startActivity(intent);
            }
        });
        return itemView;
    }

    public ManagerDetailBean.DataBean.FundListBean getFund(int position) {
        // Bounds-checked in both directions: a position such as -1 or size returns null instead of
        // throwing, and getItem passes that null on.
        return position < fundList.size() && position >= 0 ? fundList.get(position) : null;
    }
}
