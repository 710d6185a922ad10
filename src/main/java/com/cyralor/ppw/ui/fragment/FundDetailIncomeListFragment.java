/*
 * Shows a fund's income list and its title, delivered in an Otto IncomeDicEvent. When setupViews
 * runs, it posts a ViewIndexEvent carrying the content view with the values 0 and 0. onIncomeList
 * then shows either the data frame or the no-data layout. It toggles the visibility of both views
 * each time so that exactly one is visible.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.event.IncomeDicEvent;
import com.cyralor.ppw.event.ViewIndexEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.FundIncomeAdapter;
import com.cyralor.ppw.view.MeasuredListView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class FundDetailIncomeListFragment extends BaseFragment {


    @BindView(R.id.tv_market_name)
    TextView tvMarketName;
    @BindView(R.id.layout_data)
    FrameLayout layoutData;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.lv_fund_income)
    MeasuredListView lvFundIncome;


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_fund_detail_income_list;
    }

    @Override
    protected void setupViews() {
        // The content view is announced through EventManager as soon as views are set up; whatever
        // handles ViewIndexEvent lives outside this class.
        EventManager.post(new ViewIndexEvent(getContentView(), 0, 0));
    }

    @Subscribe
    public void onIncomeList(IncomeDicEvent event) {
        FundDetailBean.DataBean.IncomeDicBean incomeDic = null;
        if (event != null) {
            incomeDic = event.getIncomeDic();
        }
        // A null event or a missing income dictionary shows the no-data layout and leaves the
        // title unchanged.
        if (event == null || incomeDic == null) {
            layoutData.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
            return;
        }
        // The title is set before the list is checked, so it updates even when an empty list then
        // hides the data frame.
        tvMarketName.setText(incomeDic.getTitle());
        List<FundDetailBean.DataBean.IncomeDicBean.ListBean> list = event
                .getIncomeDic().getList();
        if (list == null || list.size() == 0) {
            layoutData.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutData.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            // A new adapter is built per event, replacing the earlier rows.
            FundIncomeAdapter adapter = new FundIncomeAdapter(list);
            lvFundIncome.setAdapter(adapter);
        }

    }
}
