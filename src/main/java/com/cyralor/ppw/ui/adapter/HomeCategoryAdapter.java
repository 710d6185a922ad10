/*
 * Shows home hot-spot categories as icon-and-title cells in a RecyclerView and routes each tap
 * through RouteUtil. Because the adapter is raw-typed, binding and clicking both cast each item to
 * HomeBean.HotSpotEntity. setItems ignores null or empty data, so the last non-empty list stays on
 * screen.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseItemViewHolder;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;

import java.util.List;

public class HomeCategoryAdapter extends BaseRecyclerViewAdapter {

    public HomeCategoryAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    /**
     * Every view type inflates item_home_category, and viewType is not used.
     */
    protected ItemViewHolder createCategoryHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        // The cast holds because createCategoryHolder is the only holder factory here.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void setItems(List items) {
        // A null or empty list returns early, so the categories already shown are kept rather than
        // cleared.
        if (items == null || items.size() == 0) {
            return;
        }
        // Replaces the contents of the inherited list in place, then refreshItems redraws the
        // cells.
        this.items.clear();
        this.items.addAll(items);
        refreshItems();
    }

    protected void bindItem(ItemViewHolder holder, final int position) {
        final HomeBean.HotSpotEntity item = (HomeBean.HotSpotEntity) getItem(position);
        // icon_topic_more is passed as the placeholder for the item's icon.
        ImageLoader2.loadImageWithPlaceholder(item.getHot_icon(), holder.icon, R.drawable.icon_topic_more);
        holder.title.setText(item.getHot_title());
    }

    @Override
    protected void onItemClick(View view, final int position) {
        HomeBean.HotSpotEntity item = (HomeBean.HotSpotEntity) getItem(position);
        // The item's route string is handed to RouteUtil with the hosting activity and a null
        // third argument.
        RouteUtil.route(activity, item.getHot_route(), null);

        RouteUtil.rewriteUrlWithToken(item.getHot_route());
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    /**
     * This holder looks up its two views with findViewById once, when it is constructed.
     */
    static class ItemViewHolder extends BaseItemViewHolder {

        ImageView icon;
        TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.itemImg);
            title = itemView.findViewById(R.id.itemText);
        }
    }
}
