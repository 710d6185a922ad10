/*
 * Lists one row per fund with its title and its cumulative and yearly income percentages, and
 * opens the fund detail screen on tap. The base adapter is typed with the list bean, so items are
 * read from its items list without casts. inflateViewHolder and onBindItem only forward to
 * createItemViewHolder and bindItem.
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
import com.cyralor.ppw.bean.ManagerDetailMoreFundBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.FundTitleWithSettledView;

public class ManagerDetailFundMoreAdapter extends BaseRecyclerViewAdapter<ManagerDetailMoreFundBean.DataBean.ListBean, BaseViewHolder> {

    public ManagerDetailFundMoreAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder, position);
    }

    protected  ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_detail_more_fund, parent, false);
        return new ItemViewHolder(itemView);
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        ManagerDetailMoreFundBean.DataBean.ListBean item = items.get(position);

        // The second argument is true only when fund_status equals 2; any other status gives
        // false.
        holder.fundName.setTitle(item.getFund_name(), item.getFund_status() == 2);
        // Both income values go through the same TextUtil helper, which is given the target view
        // rather than a string.
        TextUtil.setSignedPercent(holder.cumulativeProfit, item.getCumulative_income());
        TextUtil.setSignedPercent(holder.yearProfit, item.getYear_income());
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.fund_title)
        FundTitleWithSettledView fundName;
        @BindView(R.id.fund_profit_total)
        TextView cumulativeProfit;
        @BindView(R.id.fund_profit_year)
        TextView yearProfit;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        ManagerDetailMoreFundBean.DataBean.ListBean fundData = items.get(position);

        // The fund id is handed to ActivityNavigator as the launch data for FundDetailActivity,
        // using the activity field inherited from the base adapter.
        ActivityNavigator.from(activity).startWithData(fundData.getFund_id(), FundDetailActivity.class);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returns false and does nothing else for long clicks, unlike the other adapters here,
        // which return true.
        return false;
    }
}
