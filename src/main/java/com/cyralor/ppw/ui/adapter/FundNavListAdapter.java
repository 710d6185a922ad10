/*
 * Shows a fund's net-value rows with striped backgrounds and four text columns. This is the
 * FundDetailBean counterpart of the all-net-value adapter, but here the rate change is formatted
 * by StringUtil.formatRate instead of being coloured by its sign.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.util.StringUtil;

import java.util.List;

public class FundNavListAdapter extends BaseAdapter {
    /**
     * Held by reference; a null list makes getCount throw.
     */
    private List<FundDetailBean.NavListBean> navList;
    private Context context;

    public FundNavListAdapter(Context context, List<FundDetailBean.NavListBean> navList) {
        super();
        this.navList = navList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return navList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the row bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundDetailBean.NavListBean item = navList.get(position);
        if (null == convertView) {
            // Inflates with the stored context; a recycled view is reused as is.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fund_nav, parent, false);
        }
        //设置斑马色
        if (position % 2 == 0) {
            // Even rows are white and odd rows bg_window_deep, set each time because recycled
            // views keep their old colour.
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_window_deep));
        }

        TextView tvFundNavDate = convertView.findViewById(R.id.tv_fund_nav_date);
        TextView tvFundNav = convertView.findViewById(R.id.tv_fund_nav);
        TextView tvFundNavCumulative = convertView.findViewById(R.id.tv_fund_nav_cumulative);
        TextView tvFundNavRateChange = convertView.findViewById(R.id.tv_fund_nav_rate_change);

        tvFundNavDate.setText(item.getDate());
        tvFundNav.setText(item.getNav());
        tvFundNavCumulative.setText(item.getCumulative_nav());
        // The rate text colour is never set here, so it keeps the layout's colour.
        tvFundNavRateChange.setText(StringUtil.formatRate(item.getRate_change()));
        return convertView;
    }

}
