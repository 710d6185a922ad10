/*
 * Shows one net-value row per entry with its date, net value, a cumulative figure and the change
 * rate, and stripes the rows white and f8 by position. navMode decides which cumulative field
 * fills the third column.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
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
 * 基金的净值列表
 */
public class FundNavAdapter extends BaseAdapter {

    private List<FundDetailBean.DataBean.NavListBean> navList;
    private Context context;

    private int navMode = 0;    /* 净值显示方式： 0-累计净值；其他-cumulative_nav_withdrawal*/
    public int getNavMode() {
        return navMode;
    }
    /**
     * Only stores the mode. Rows already on screen keep their old cumulative text until the list
     * binds them again, for example after notifyDataSetChanged.
     */
    public void setNavMode(int mode) {
        navMode = mode;
    }

    public FundNavAdapter(Context context, List<FundDetailBean.DataBean.NavListBean> navList) {
        this.navList = navList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.navList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FundDetailBean.DataBean.NavListBean nav = this.navList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_fund_nav, parent, false);
        }

        TextView dateView = convertView.findViewById(R.id.tv_fund_nav_date);
        TextView navView = convertView.findViewById(R.id.tv_fund_nav);
        TextView navCumulativeView = convertView.findViewById(R.id.tv_fund_nav_cumulative);
        TextView navRateChangeView = convertView.findViewById(R.id.tv_fund_nav_rate_change);

        dateView.setText(nav.getDate());
        navView.setText(nav.getNav());
        // Mode 0 shows cumulative_nav. Every other value, such as 1 or -1, shows
        // cumulative_nav_withdrawal.
        if(getNavMode() == 0) {
            navCumulativeView.setText(nav.getCumulative_nav());
        } else {
            navCumulativeView.setText(nav.getCumulative_nav_withdrawal());
        }

        // Only the change rate goes through buildPercentHtml. The other columns show the raw
        // strings.
        navRateChangeView.setText(TextUtil.buildPercentHtml(nav.getRate_change()));

        // Even positions get white and odd positions get f8. Both branches set a color so that a
        // recycled row does not keep a stale background.
        if(position % 2 == 0) {
            convertView.setBackgroundColor(UiUtil.getColor(R.color.white));
        } else {
            convertView.setBackgroundColor(UiUtil.getColor(R.color.f8));
        }

        return convertView;
    }
}
