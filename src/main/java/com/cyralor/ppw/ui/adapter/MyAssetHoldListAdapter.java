/*
 * Lists fund holdings on top of BaseRecyclerViewAdapter, which supplies items through getItem and
 * calls the inflate, bind, click and long-click hooks overridden here. Each row shows the fund
 * name, the asset value, the income as signed text, the last nav value highlighted, and that
 * value's date as month-day in parentheses. A tap opens the holding detail screen with the fund
 * id, customer id and dividend distribution. A long press is reported as handled but does nothing.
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
import com.cyralor.ppw.bean.MyAssetHoldBean;
import com.cyralor.ppw.ui.activity.MyAssetHoldDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.TextUtil;

public class MyAssetHoldListAdapter extends BaseRecyclerViewAdapter {

    public MyAssetHoldListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * Every view type inflates the same item_hold row layout.
     */
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hold, parent, false));
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        // Items held by the base adapter must be PositionListBean, or this cast throws a
        // ClassCastException; the item is used without a null check.
        final MyAssetHoldBean.DataBean.PositionListBean item = (MyAssetHoldBean.DataBean.PositionListBean) getItem(position);
        holder.name.setText(item.getFund_name());
        holder.assets.setText(item.getAsset());
        // Income goes through TextUtil.setSignedText with an empty suffix, while the asset value
        // is shown as received.
        TextUtil.setSignedText(holder.income, item.getIncome(), "");
        TextUtil.setHighlightedText(holder.nav, item.getLast_nav());
        // The last nav timestamp is formatted with the pattern "MM-dd" and wrapped in parentheses.
        holder.navTime.setText("(" + DateUtils.formatDate(item.getLast_nav_timestamp(), "MM-dd") + ")");
    }

    @Override
    protected void onItemClick(View v, int position) {
        MyAssetHoldBean.DataBean.PositionListBean item = (MyAssetHoldBean.DataBean.PositionListBean) getItem(position);
        // A null item, for example a position outside the list, skips navigation.
        if (item != null) {
            ActivityNavigator.from(activity)
                    .putExtra("fund_id", item.getFund_id())  //基金ID
                    .putExtra("customer_id", item.getCustomer_id())
                    .putExtra("dividend_distribution", item.getDividend_distribution())
                    .start(MyAssetHoldDetailActivity.class);
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returns true without any action, so a long press on a holding has no effect.
        return true;
    }

    /**
     * The annotated fields are filled by the generated
     * MyAssetHoldListAdapter$ItemViewHolder_ViewBinding; dividerLine is bound but not used by this
     * adapter.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.assets)
        TextView assets;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.nav)
        TextView nav;
        @BindView(R.id.navTime)
        TextView navTime;
        @BindView(R.id.dividerLine)
        View dividerLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
