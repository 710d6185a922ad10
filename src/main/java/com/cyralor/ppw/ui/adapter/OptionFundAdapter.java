/*
 * Lists a user's saved funds on BaseRecyclerViewAdapter, which calls back through
 * inflateViewHolder, bindViewHolder, onItemClick and onItemLongClick. Each row shows the fund's
 * title, net value, the net value date in parentheses and a formatted rate change. A tap opens the
 * fund detail screen unless the item's status marks it hidden. A long press is posted as an event
 * for other code to handle.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseItemViewHolder;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.OptionFundListBean;
import com.cyralor.ppw.event.OptionFundListItemLongClickEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.IntentLauncher;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;

public class OptionFundAdapter extends BaseRecyclerViewAdapter {

    public OptionFundAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option_fund, parent, false));
    }

    /**
     * The hook the base adapter calls to create rows; every row uses the item_option_fund layout.
     */
    @Override
    protected BaseItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * getItem's result is cast to OptionFundListBean.ListBean, so the data given to the base
     * adapter must hold that type.
     */
    protected void bindItemViewHolder(ItemViewHolder viewHolder, int position) {
        OptionFundListBean.ListBean item = (OptionFundListBean.ListBean) getItem(position);
        viewHolder.name.setText(item.getCollect_title());
        viewHolder.nav.setText(item.getCollect_nav());
        // The date is wrapped in parentheses; for example, a date D is shown as "(D)".
        viewHolder.navDate.setText("(" + item.getCollect_nav_date() + ")");
        viewHolder.navChange.setText(StringUtil.formatRate(item.getCollect_rate_change()));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, int position) {
        bindItemViewHolder((ItemViewHolder) viewHolder, position);
    }

    /**
     * A collect status of 0 marks an item as hidden: a toast says the content is not shown and the
     * method returns without navigating.
     */
    @Override
    protected void onItemClick(View v, int position) {
        OptionFundListBean.ListBean item = (OptionFundListBean.ListBean) getItem(position);
        // 隐藏
        if (item.getCollect_status() == 0) {
            UiUtil.showToast("抱歉，私募公司设置不展示该项内容");
            return;
        }
        // Otherwise IntentLauncher opens FundDetailActivity with the item's fund id.
        IntentLauncher.with(activity).launch(item.getCollect_fund_id(), FundDetailActivity.class);
    }

    /**
     * Posts the position and row view through EventManager so other code can react, and returns
     * true so the long press counts as handled.
     */
    @Override
    protected boolean onItemLongClick(View v, int position) {
        EventManager.post(new OptionFundListItemLongClickEvent(position, v));
        return true;
    }

    public static class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.nav)
        TextView nav;
        @BindView(R.id.navDate)
        TextView navDate;
        @BindView(R.id.navChange)
        TextView navChange;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
