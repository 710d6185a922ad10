/*
 * Shows a company's own funds as rows in a list. The base adapter reaches this class through
 * inflateViewHolder, which builds a row from item_company_detail_fund, and onBindHolder, which
 * fills it; both forward to the typed helpers here. Binding reads the ListBean at the position,
 * fills the title and two income texts, and hides the divider on the last row. onItemClick starts
 * the fund detail screen for that fund's id and then adds a tracking event, while onItemLongClick
 * returns true with no other action.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.CompanyDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.FundTitleWithSettledView;

import java.util.List;

public class CompanyDetailFundListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Every element must be a ListBean, because binding and clicks cast getItem results to that
     * type; any other element throws ClassCastException.
     */
    public CompanyDetailFundListAdapter(BaseActivity activity, List<CompanyDetailBean.DataBean.OwnFundDicBean.ListBean> list) {
        super(activity);
        setItems(list);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_fund, parent, false);
        return new ItemViewHolder(view);
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        CompanyDetailBean.DataBean.OwnFundDicBean.ListBean bean = (CompanyDetailBean.DataBean.OwnFundDicBean.ListBean) getItem(position);
        // setTitle gets true as its second argument only when fund_status equals 2; every other
        // status passes false.
        holder.name.setTitle(bean.getFund_name(), bean.getFund_status() == 2);
        TextUtil.setFundIncomeText(holder.profitTotal, bean.getCumulative_income());
        TextUtil.setFundIncomeText(holder.profitYear, bean.getYear_income());
        // Only the last row hides its divider: with 5 items, position 4 gets GONE and positions 0
        // to 3 get VISIBLE. Both branches set the visibility, so a reused row that was once last
        // shows its divider again.
        holder.line.setVisibility(position == getItemCount()-1 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onItemClick(View view, int position) {
        ActivityNavigator.from(activity).startWithId(((CompanyDetailBean.DataBean.OwnFundDicBean.ListBean)getItem(position)).getFund_id(), FundDetailActivity.class);
        // The event code is added after the navigation call, on every click regardless of where it
        // leads.
        TrackManager.addEvent(AppRoutes.code103007);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only ever returns ItemViewHolder instances.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.fund_name)
        FundTitleWithSettledView name;
        @BindView(R.id.fund_profit_total)
        TextView profitTotal;
        @BindView(R.id.fund_profit_year)
        TextView profitYear;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
