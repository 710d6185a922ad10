/*
 * Shows a list of net-value rows, one per entry, with alternating backgrounds and a coloured
 * rate-change column. getView reuses a recycled view when one is given, fills four text fields
 * from the row, and picks the rate colour from the minus markers in the rate string.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundIncomeBean;

import java.util.List;

public class FundAllNavListAdapter extends BaseAdapter {
    /**
     * Held by reference and not copied, so the caller's later changes show after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    private List<FundIncomeBean.NavListBean> navList;
    private Context context;
    public FundAllNavListAdapter(Context context, List<FundIncomeBean.NavListBean> navList) {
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
        // Returns the position itself, not the row bean; code that needs the bean has to index the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundIncomeBean.NavListBean item = navList.get(position);
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_nav, parent,false);
        }
        //设置斑马色
        if (position % 2 == 0) {
            // Even positions are white and odd ones bg_window_deep. The colour is set on every
            // bind because a recycled view keeps the colour of its last position.
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_window_deep));
        }

        TextView tvFundNavDate = convertView.findViewById(R.id.tv_fund_nav_date);
        TextView tvFundNav = convertView.findViewById(R.id.tv_fund_nav);
        TextView tvFundNavCumulative = convertView.findViewById(R.id.tv_fund_nav_cumulative);
        TextView tvFundNavRateChange = convertView.findViewById(R.id.tv_fund_nav_rate_change);
        // The tag keeps the layout's original text colours, saved only on this view's first bind,
        // so a later bind can restore them after a recolour.
        if (tvFundNavRateChange.getTag() == null) {
            tvFundNavRateChange.setTag(tvFundNavRateChange.getTextColors());
        }

        tvFundNavDate.setText(item.getDate());
        tvFundNav.setText(item.getNav());
        tvFundNavCumulative.setText(item.getCumulative_nav());
        StringBuffer rate_change = new StringBuffer().append(item.getRate_change());
        // Example: "-1.2" has a minus but no "--", so it turns main_text_gren and reads "-1.2%".
        // "0.8" has neither, so it reads "0.8%" in red_light. "--" falls through to the saved
        // colours and is shown unchanged.
        if (rate_change.toString().contains("-") && (!rate_change.toString().contains("--"))) {
            tvFundNavRateChange.setTextColor(ContextCompat.getColor(context,R.color.main_text_gren));
            rate_change.append("%");
        } else if(!rate_change.toString().contains("--") && !rate_change.toString().contains("-")){
            tvFundNavRateChange.setTextColor(ContextCompat.getColor(context,R.color.red_light));
            rate_change.append("%");
        } else {
            tvFundNavRateChange.setTextColor((ColorStateList) tvFundNavRateChange.getTag());
        }
        tvFundNavRateChange.setText(rate_change);
        return convertView;
    }

}
