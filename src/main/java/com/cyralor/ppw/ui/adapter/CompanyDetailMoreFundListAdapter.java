/*
 * Lists a company's funds in a list that starts with no items, since the constructor passes none
 * to the base adapter. Rows reuse item_company_detail_fund and are filled from
 * CompanyDetailMoreFundBean.DataBean.ListBean. inflateViewHolder and onBindHolder forward to the
 * typed helpers here. onItemClick starts the fund detail screen for the row's fund id, with no
 * tracking event. onItemLongClick returns true with no other action.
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
import com.cyralor.ppw.bean.CompanyDetailMoreFundBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.FundTitleWithSettledView;

public class CompanyDetailMoreFundListAdapter extends BaseRecyclerViewAdapter {

    public CompanyDetailMoreFundListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with CompanyDetailFundListAdapter, but this holder binds no
        // divider, so the divider keeps whatever state the layout gives it on every row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_fund, parent, false);
        return new ItemViewHolder(view);
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        CompanyDetailMoreFundBean.DataBean.ListBean bean = (CompanyDetailMoreFundBean.DataBean.ListBean) getItem(position);
        // The second argument to setTitle is true only for fund_status 2.
        holder.name.setTitle(bean.getFund_name(), bean.getFund_status() == 2);
        TextUtil.setFundIncomeText(holder.profitTotal, bean.getCumulative_income());
        TextUtil.setFundIncomeText(holder.profitYear, bean.getYear_income());
    }


    @Override
    protected void onItemClick(View view, int position) {
        // The element at position must be a CompanyDetailMoreFundBean.DataBean.ListBean, or this
        // cast throws ClassCastException.
        ActivityNavigator.from(activity).startWithId(((CompanyDetailMoreFundBean.DataBean.ListBean)getItem(position)).getFund_id(), FundDetailActivity.class);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position) {
        // The cast is valid because createItemViewHolder is the only source of holders.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.fund_name)
        FundTitleWithSettledView name;
        @BindView(R.id.fund_profit_total)
        TextView profitTotal;
        @BindView(R.id.fund_profit_year)
        TextView profitYear;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
