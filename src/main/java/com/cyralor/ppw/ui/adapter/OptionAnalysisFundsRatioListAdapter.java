/*
 * Shows an analysis's funds and their position ratios as rows of name, strategy, one-month return
 * and ratio. It builds on BaseRecyclerViewAdapter, which supplies getItem, getItemCount, the
 * activity and the click hooks used here. A row click opens the fund detail screen for that row's
 * fund id, and a long press is consumed with no action.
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
import com.cyralor.ppw.bean.LedgerAnalysisFundsRatioBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;

public class OptionAnalysisFundsRatioListAdapter extends BaseRecyclerViewAdapter<LedgerAnalysisFundsRatioBean.ListEntity, OptionAnalysisFundsRatioListAdapter.ItemViewHolder> {

    public OptionAnalysisFundsRatioListAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_analysis_ratio_item, parent, false));
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        // The item is used without a null check, so getItem must return a row for every bound
        // position.
        LedgerAnalysisFundsRatioBean.ListEntity item = getItem(position);
        holder.name.setText(item.getFund_name());//基金名称
        holder.policy.setText(item.getStrategy_info());//策略
        TextUtil.setPercentColor(holder.income, item.getRet_1m());//近一月收益
        String cost_per = item.getCost_per();//仓位百分比
        // The placeholder "--" is shown as is; any other value gets a percent sign, so "12.5"
        // becomes "12.5%".
        if (!"--".equals(cost_per)) {
            cost_per = String.format("%s%%", cost_per);
        }
        // After the ratio is set, the following line hides the separator only on the last row, so
        // with 5 rows position 4 has none.
        holder.ratio.setText(cost_per);
        //不显示最后一行线
        holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onItemClick(View view, int position) {
        LedgerAnalysisFundsRatioBean.ListEntity item = getItem(position);
        ActivityNavigator.with(activity).start(item.getFund_id(), FundDetailActivity.class);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returning true consumes the long press without any other action.
        return true;
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.policy)
        TextView policy;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.ratio)
        TextView ratio;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
