/*
 * Shows one risk row per entry, with its date and the values from getSharp, getSortino and
 * getStddev.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.RiskParamsAndDynamicBackBean;
import com.cyralor.ppw.util.TextUtil;

import java.util.List;

/**
 * 风险列表
 */
public class FundRiskAdapter extends BaseAdapter {

    private List<RiskParamsAndDynamicBackBean.DataBean.RiskDataListBean> riskList;

    /**
     * Keeps the given list itself. getCount and getView read it on every call, so it must not be
     * null.
     */
    public FundRiskAdapter(List<RiskParamsAndDynamicBackBean.DataBean.RiskDataListBean> riskList) {
        this.riskList = riskList;
    }

    @Override
    public int getCount() {
        return this.riskList.size();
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

        // Rows are not striped here, unlike the income and net-value lists.
        RiskParamsAndDynamicBackBean.DataBean.RiskDataListBean risk = this.riskList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_risk, parent, false);
        }

        TextView timeView = convertView.findViewById(R.id.tv_rist_time);
        TextView sharpeRatioView = convertView.findViewById(R.id.tv_risk_sharpe_ratio);
        TextView suotiluoRatioView = convertView.findViewById(R.id.tv_risk_suotiluo_ratio);
        TextView yearRatioView = convertView.findViewById(R.id.tv_risk_year_ratio);

        timeView.setText(risk.getDate());
        sharpeRatioView.setText(risk.getSharp());
        suotiluoRatioView.setText(risk.getSortino());
        // Only the standard deviation goes through buildPercentHtml. The getSharp and getSortino
        // values are shown as raw strings.
        yearRatioView.setText(TextUtil.buildPercentHtml(risk.getStddev()));

        return convertView;
    }
}
