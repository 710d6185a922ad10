/*
 * Shows hot insurance entries, each an icon and a title, on top of BaseRecyclerViewAdapter, whose
 * items are read through getItem. Every view type inflates the same row layout. A tap forwards the
 * entry's hot route port and key, with the hosting activity, to RouteDispatcher.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.InsuranceTopBean;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ViewUtils;

public class ProductInsuranceHotAdapter extends BaseRecyclerViewAdapter {

    public ProductInsuranceHotAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The cast expects every item to be a HotspotDicBean ListBean.
        InsuranceTopBean.DataBean.HotspotDicBean.ListBean bean =
                (InsuranceTopBean.DataBean.HotspotDicBean.ListBean) getItem(position);
        com.cyralor.ppw.ui.extra.RouteDispatcher.dispatch(activity, bean.getHot_route_port(), bean.getHot_route_key());
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unhandled by this adapter.
        return false;
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // createItemViewHolder ignores viewType, so every row uses item_insurance_enter.
        return createItemViewHolder(parent, viewType);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_enter
                , parent, false));
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        InsuranceTopBean.DataBean.HotspotDicBean.ListBean result = (InsuranceTopBean.DataBean.HotspotDicBean.ListBean)
                getItem(position);

        // A null entry leaves the row's views as they were.
        if (result != null) {
            ImageLoader2.loadImageWithPlaceholder(result.getHot_icon(), holder.itemIv, R.drawable.placeholder_home_nav);

            // The text style is applied before the title is set, on every bind.
            ViewUtils.applyTextStyle(holder.itemTv);
            holder.itemTv.setText(result.getHot_title());
        }
    }


    /**
     * Holder for one hot entry: an icon view and a title view.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.itemImg) ImageView itemIv;
        @BindView(R.id.itemText) TextView itemTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
