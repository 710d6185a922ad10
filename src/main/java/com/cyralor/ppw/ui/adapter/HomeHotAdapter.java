/*
 * Displays the home screen's hot-topic images, one HomeTemplete2 per row, sizing every image from
 * the screen width and loading it with a placeholder drawable. The row size is computed on the
 * first bind and cached in two fields for the adapter's lifetime. Clicks open the entry's route
 * and tag the view for tracking.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.local.HomeTemplete2;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UiUtil;

public class HomeHotAdapter extends BaseRecyclerViewAdapter<HomeTemplete2, HomeHotAdapter.ViewHolder> {
    /**
     * Zero means not yet computed; both fields are filled lazily in bindData.
     */
    private int itemWidth;
    private int itemHeight;

    public HomeHotAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_hot, parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {

        HomeTemplete2 homeTemplete2 = items.get(position);
        if (homeTemplete2 != null) {
            if (itemWidth == 0) {
                Context context = holder.ivHot.getContext();
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // Half of the screen width left after 60dp is taken off: on a 1080-pixel screen
                // where dpToPx(60) gives 180, each image is (1080 - 180) / 2 = 450 pixels wide.
                itemWidth = (dm.widthPixels - UiUtil.dpToPx(60)) / 2;
            }

            if (itemHeight == 0) {
                // Height is half the width in integer arithmetic, for example 450 * 10 / 20 = 225.
                itemHeight = itemWidth * 10 / 20;
            }

            ViewGroup.LayoutParams layoutParams = holder.ivHot.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            holder.ivHot.setLayoutParams(layoutParams);

            // Only the last row shows the empty view; both branches are set because holders are
            // recycled between positions.
            if (position == items.size() - 1) {
                holder.emptyView.setVisibility(View.VISIBLE);
            } else {
                holder.emptyView.setVisibility(View.GONE);
            }
            ImageLoader2.load(homeTemplete2.getImage(), holder.ivHot, R.drawable.placeholder_home_hot);
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        HomeTemplete2 homeTemplete2 = items.get(position);
        if (homeTemplete2 != null) {
            AuthDialogHelper.openRoute(activity, homeTemplete2.getRoute_port(), homeTemplete2.getRoute_key());
            SCTrackManager.bindViewId(v,"首页——热点关注");
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Long presses are not consumed.
        return false;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.empty_view)
        View emptyView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
