/*
 * Lists the funds of an option analysis result, each row showing the name, the strategy, the
 * one-month return formatted through setPercentColor and the cost share as a percent. The
 * constructor copies the given items into the adapter's own list, so later changes to the caller's
 * list are not seen. Row views are looked up through ViewCache, and each row stores its position
 * as a tag. The shared click listener reads that tag to open the fund detail on the top activity.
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
import com.cyralor.ppw.bean.OptionAnalysisResultBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewCache;

import java.util.ArrayList;
import java.util.List;

public class OptionAnalysisFundRatioAdapter extends BaseAdapter {
    /**
     * Starts empty and is never reassigned, so getCount returns 0 when the constructor receives
     * null or an empty list.
     */
    private List<OptionAnalysisResultBean.DataBean.FundListBean> fundList = new ArrayList<>();

    public OptionAnalysisFundRatioAdapter(List<OptionAnalysisResultBean.DataBean.FundListBean> fundList) {
        if (fundList != null && fundList.size() != 0) {
            this.fundList.clear();
            this.fundList.addAll(fundList);
            notifyDataSetChanged();
        }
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
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_analysis_ratio_item, parent, false);
        } else {
            view = convertView;
        }
        OptionAnalysisResultBean.DataBean.FundListBean fundListBean = getFund(position);
        // A null item leaves the row exactly as inflated or recycled, including any earlier text,
        // tag and listener.
        if (fundListBean != null) {
            TextView name = (TextView) ViewCache.findCachedView(view, R.id.name);
            TextView policy = (TextView) ViewCache.findCachedView(view, R.id.policy);
            TextView income = (TextView) ViewCache.findCachedView(view, R.id.income);
            TextView ratio = (TextView) ViewCache.findCachedView(view, R.id.ratio);
            View line = ViewCache.findCachedView(view, R.id.line);

            name.setText(fundListBean.getFund_name());
            policy.setText(fundListBean.getStrategy_info());
            TextUtil.setPercentColor(income, fundListBean.getRet_1m());
            String cost = fundListBean.getCost_per();
            // A cost of "--" is shown unchanged as a placeholder; any other value gets a percent
            // sign, so "12.5" becomes "12.5%".
            ratio.setText("--".equals(cost) ? cost : String.format("%s%%", cost));
            // Only the last row hides its divider: with three funds, row 2 hides it while rows 0
            // and 1 show it.
            line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            // The row's own id is the tag key. onClick reads the tag with v.getId() on the same
            // view, so the key matches.
            view.setTag(view.getId(), position);
            view.setOnClickListener(clickListener);
        }
        return view;
    }

    public OptionAnalysisResultBean.DataBean.FundListBean getFund(int position) {
        // Positions at or past the end return null, which getView and onClick both check for.
        return position < fundList.size() ? fundList.get(position) : null;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(v.getId());
            OptionAnalysisResultBean.DataBean.FundListBean fund = getFund(position);
            if (fund != null) {
                // If no top activity is tracked, the tap does nothing.
                Activity topActivity = MyApp.getInstance().getTopActivity();
                if (topActivity != null) {
                    Intent intent = new Intent(topActivity, FundDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", fund.getFund_id());
                    topActivity.startActivity(intent);
                }
            }
        }
    };
}
