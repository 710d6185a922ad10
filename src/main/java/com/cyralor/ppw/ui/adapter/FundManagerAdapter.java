/*
 * Lists the managers of a fund. Each row binds a photo, a name, two percent figures, optional
 * work-years and fund-count labels, and a divider, and the manager detail screen opens when a row
 * is tapped. Each bind attaches a fresh click listener that captures that row's bean. The listener
 * records a tracking event and then starts ManagerDetailActivity from the app's top activity.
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
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

/**
 * 基金的经理列表
 */
public class FundManagerAdapter extends BaseAdapter {

    private List<FundDetailBean.DataBean.RelateDicBean.ManagerListBean> managers;

    public FundManagerAdapter(List<FundDetailBean.DataBean.RelateDicBean.ManagerListBean> managers) {
        this.managers = managers;
    }

    @Override
    public int getCount() {
        return this.managers.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other adapters here, getItem returns the bean itself.
        return this.managers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final FundDetailBean.DataBean.RelateDicBean.ManagerListBean managers = this.managers.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_detail_manager, parent, false);
        }

        TextView managerNameView = convertView.findViewById(R.id.tv_manager_name);
        TextView managerProductView = convertView.findViewById(R.id.tv_product_num);
        TextView managerTotalIncomeView = convertView.findViewById(R.id.tv_total_profit);
        TextView managerYearIncomeView = convertView.findViewById(R.id.tv_year_profit);
        TextView managerWorkYearView = convertView.findViewById(R.id.tv_work_year);
        RoundImageView headImaegeView = convertView.findViewById(R.id.iv_head);
        View dividerLine = convertView.findViewById(R.id.dividerLine);

        // Passes icon_manager_default to the loader as the default drawable for the head view.
        ImageLoader2.loadImage(managers.getImg_src(), headImaegeView, R.drawable.icon_manager_default);

        managerNameView.setText(managers.getManager_name());
        TextUtil.setPercentText(managerTotalIncomeView, managers.getCumulative_income());
        TextUtil.setPercentText(managerYearIncomeView, managers.getYear_income());


        String workYear = managers.getWorking_life();
        // The work-years label is hidden when the value is empty, null or contains the temp
        // resource string, and shown otherwise. Both branches set visibility because rows are
        // recycled.
        if(TextUtil.isEmptyOrNull(workYear) || workYear.contains(UiUtil.getString(R.string.temp))) {
            managerWorkYearView.setVisibility(View.GONE);
        } else {
            managerWorkYearView.setVisibility(View.VISIBLE);
            managerWorkYearView.setText(TextUtil.formatResString(R.string.fund_manager_work_life, workYear));
        }

        String managerProduct = managers.getFund_count();
        // The fund count follows the same rule and is also hidden when it is exactly "0". A value
        // such as "00" or "0 " still shows.
        if(TextUtil.isEmptyOrNull(managerProduct) || managerProduct.contains(UiUtil.getString(R.string.temp)) || managerProduct.equals("0")) {
            managerProductView.setVisibility(View.GONE);
        } else {
            managerProductView.setVisibility(View.VISIBLE);
            managerProductView.setText(TextUtil.formatResString(R.string.fund_manager_num, managerProduct));
        }

        // The last manager gets no divider, so the list ends without a trailing line.
        if(position == this.managers.size()-1) {
            dividerLine.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }

        // 跳转到经理详情界面
        convertView.setOnClickListener(view -> {

            // The tracking event is recorded before navigation, once per tap.
            TrackManager.addEvent(AppRoutes.code101015);

            Activity curActivity = MyApp.getInstance().getTopActivity();
            Intent intent = new Intent(curActivity, ManagerDetailActivity.class);
            // The manager id travels under key_intent_jump_data, the same key FundBabyListAdapter
            // uses for fund ids.
            intent.putExtra("key_intent_jump_data", managers.getManager_id());
            curActivity.startActivity(intent);

        });

        return convertView;
    }
}
