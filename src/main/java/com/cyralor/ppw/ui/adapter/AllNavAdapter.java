/*
 * RecyclerView adapter that shows fund net-value rows, each with a date, a value, a rate change
 * and one cumulative column. navType chooses which cumulative figure fills that column. bindItem
 * reads it when a row is bound, so callers change it with setType and then call refresh to redraw
 * every row. Rows alternate white and f8 backgrounds by position, and item clicks and long clicks
 * do nothing.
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
import com.cyralor.ppw.bean.FundIncomeBean;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;

public class AllNavAdapter extends BaseRecyclerViewAdapter<FundIncomeBean.NavListBean, BaseViewHolder> {
    private int navType = 0; // 0 显示 cumulative_nav, 其他显示 cumulative_nav_withdrawal

    public AllNavAdapter(BaseActivity activity) {
        super(activity);
        // Gives the adapter an empty list, so it has one before any data is set.
        items = new ArrayList<>();
    }

    public int getType() {
        return navType;
    }

    public void setType(int type) {
        this.navType = type;
    }

    public void refresh() {
        // Rebinds all rows; this is needed after setType, because the column choice applies only
        // when a row is bound.
        notifyDataSetChanged();
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_nav, parent, false);
        return new ItemViewHolder(view);
    }

    protected void bindItem(final ItemViewHolder holder, int position) {
        final FundIncomeBean.NavListBean info = getItem(position);
        // A null item returns early and leaves the recycled holder's previous text and background
        // in place.
        if (info == null) {
            return;
        }
        holder.tvFunDdate.setText(info.getDate());
        holder.tvFundNav.setText(info.getNav());
        holder.tvFundRateChange.setText(TextUtil.buildPercentHtml(info.getRate_change()));
        if (getType() == 0) {
            holder.tvFundNavCumulative.setText(info.getCumulative_nav());
        } else {
            holder.tvFundNavCumulative.setText(info.getCumulative_nav_withdrawal());
        }

        // Even positions are white and odd ones f8, so rows 0, 2 and 4 are white and rows 1 and 3
        // are grey. The colour is set on every bind so that recycled holders do not keep the wrong
        // shade.
        if (position % 2 == 0) {
            holder.getItemRoot().setBackgroundColor(UiUtil.getColor(R.color.white));
        } else {
            holder.getItemRoot().setBackgroundColor(UiUtil.getColor(R.color.f8));
        }
    }

    @Override
    protected ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only creates ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_fund_nav_date)
        TextView tvFunDdate;    // 净值日期
        @BindView(R.id.tv_fund_nav)
        TextView tvFundNav;         // 净值
        @BindView(R.id.tv_fund_nav_cumulative)
        TextView tvFundNavCumulative;   // 累计净值
        @BindView(R.id.tv_fund_nav_rate_change)
        TextView tvFundRateChange;  // 涨跌幅
        /**
         * The inflated root view, kept so bindItem can recolour the whole row.
         */
        private View itemRoot;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getItemRoot() {
            return itemRoot;
        }
    }
}
