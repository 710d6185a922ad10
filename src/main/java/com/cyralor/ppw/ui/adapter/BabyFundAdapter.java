/*
 * Lists funds as rows of a name and two percentage figures, and opens a fund's detail screen on
 * tap. It fills in hooks of BaseRecyclerViewAdapter: inflateViewHolder creates an ItemViewHolder
 * from item_baby_fund, and onBindItem copies the bean at that position into its three TextViews.
 * onItemClick starts FundDetailActivity with the fund id. Items are read back through the base
 * class's getItem and cast to BabyFundListBean.ListBean.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.BabyFundListBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;

public class BabyFundAdapter extends BaseRecyclerViewAdapter {

    public BabyFundAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder viewHolder, int position) {
        bindItemViewHolder((ItemViewHolder) viewHolder, position);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_fund, parent, false));
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        // A null bean leaves the row's previous texts as they were.
        BabyFundListBean.ListBean bean = (BabyFundListBean.ListBean) getItem(position);
        if (bean != null) {
            holder.tvFundName.setText(bean.getFund_name());
            // Both income figures go through buildPercentHtml, so the two columns share one
            // format.
            holder.tvTotalProfit.setText(TextUtil.buildPercentHtml(bean.getCumulative_income()));
            holder.tvYearProfit.setText(TextUtil.buildPercentHtml(bean.getYear_income()));
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        BabyFundListBean.ListBean bean = (BabyFundListBean.ListBean) getItem(position);
        if (bean != null) {
            // The fund id is passed under key_intent_jump_data, the same key the search adapter
            // uses for its fund detail screen.
            ActivityNavigator.from(view.getContext())
                    .putExtra("key_intent_jump_data", bean.getFund_id())
                    .start(FundDetailActivity.class);
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // No row reacts to a long press; false is returned for every position.
        return false;
    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_fund_name)
        TextView tvFundName;
        @BindView(R.id.tv_total_profit)
        TextView tvTotalProfit;
        @BindView(R.id.tv_year_profit)
        TextView tvYearProfit;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
