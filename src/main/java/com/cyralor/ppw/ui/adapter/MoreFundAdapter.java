/*
 * Shows a fund list in a RecyclerView with alternating row backgrounds; each row gives the fund
 * name, cumulative return and yearly return, and a tap opens FundDetailActivity. Data comes in
 * through setItems or appendItems. Binding tags each item view with its position under the
 * fund-name view's id, and the single shared click listener reads it back through getItem.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.MoreFundBean;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreFundAdapter extends RecyclerView.Adapter {

    private List<MoreFundBean.ListBean> items = new ArrayList<>();
    private Context context;
    private int viewType;

    public MoreFundAdapter(Context context) {
        this.context = context;
        refresh();
    }

    /**
     * Replaces all entries; null or empty input is ignored, so the old entries stay.
     */
    public void setItems(List<MoreFundBean.ListBean> entities) {
        if (entities == null || entities.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries and redraws the whole list; null or empty input does
     * nothing.
     */
    public void appendItems(List<MoreFundBean.ListBean> entities) {
        if (entities == null || entities.size() == 0) {
            return;
        }
        items.addAll(entities);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; the even/odd difference comes only from the
        // background set while binding.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_other_fund, parent, false);
        return new ItemViewHolder(itemView);

    }

    //奇偶数的item类型是不同的，改变背景色样式
    @Override
    public int getItemViewType(int position) {
        // Even positions are type 0 and odd ones type 1, so a holder is reused only for rows of
        // the same parity, e.g. position 4 can take the holder from 2 but not from 3.
        if (position % 2 == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        MoreFundBean.ListBean entity = getItem(position);
        if (entity != null) {
            holder.tvFundName.setText(entity.getFund_name());
            // Both returns are formatted with StringUtil.formatRatio.
            holder.tvTotalProfit.setText(StringUtil.formatRatio(entity.getCumulative_income()));
            holder.tvYearProfit.setText(StringUtil.formatRatio(entity.getYear_income()));
            holder.itemView.setTag(R.id.tv_manager_fund_name, position);
            holder.itemView.setOnClickListener(itemClickListener);

            // Even rows take the white selector and odd rows the window selector, in step with the
            // view type.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.drawable.selector_item_deepwindow_white);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.selector_item_deepwindow_window);
            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_manager_fund_name)
        TextView tvFundName;
        @BindView(R.id.tv_manager_total_profit)
        TextView tvTotalProfit;
        @BindView(R.id.tv_manager_year_profit)
        TextView tvYearProfit;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MoreFundBean.ListBean getItem(int position) {
        // Returns null at or past the end; bind and click both check for that.
        return position < items.size() ? items.get(position) : null;
    }

    //跳转到基金详情页面
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (Integer) v.getTag(R.id.tv_manager_fund_name);
            final MoreFundBean.ListBean entity = getItem(position);
            // A tap on a fund without an id is ignored; otherwise the page is started from the
            // adapter's context.
            if (entity != null && !StringUtil.isEmpty(entity.getFund_id())) {
                Intent intent = new Intent(context, FundDetailActivity.class);
                intent.putExtra("key_intent_jump_data", entity.getFund_id());
                context.startActivity(intent);
            }
        }
    };

}
