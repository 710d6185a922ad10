/*
 * Backs the home page quick-entry list, showing each hotspot item's icon and title and routing
 * taps by the item's route port and key. The base adapter's inflate and bind hooks delegate to
 * createQuickEnterHolder and bindQuickEnterItem, which read items through getItem.
 * findSpecialItemIndex lets outside code locate the first entry whose route port is 801 or 803.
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
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ViewUtils;

/**
 * 首页快捷入口的ListAdapter
 */
public class HomeQuickEnterAdapter extends BaseRecyclerViewAdapter<NewHomeBean.DataBean.FixedDicBean.HotspotListBean, BaseViewHolder> {


    public HomeQuickEnterAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createQuickEnterHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindQuickEnterItem((ItemVievHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        NewHomeBean.DataBean.FixedDicBean.HotspotListBean bt = getItem(position);
        // Navigation is left to AuthDialogHelper, given the item's route port and key. The
        // tracking code is the base code combined with the position, so each slot records its own
        // page-in event.
        AuthDialogHelper.showMessageOrToast(activity, bt.getHot_route_port(), bt.getHot_route_key());
        TrackManager.addPageIn(AppRoutes.code100013 + position);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected ItemVievHolder createQuickEnterHolder(ViewGroup parent, int type) {
        // Inflates with the parent's context rather than the activity, without attaching to the
        // parent.
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_quick_enter, parent, false));
    }

    protected void bindQuickEnterItem(ItemVievHolder holder, int position) {
        NewHomeBean.DataBean.FixedDicBean.HotspotListBean bt = getItem(position);
        if (bt != null) {
            ImageLoader2.load(bt.getHot_icon(), holder.itemImg, R.drawable.placeholder_home_nav);
            ViewUtils.styleText(holder.itemText);
            holder.itemText.setText(bt.getHot_title());
        }
    }


    /**
     * 如果快捷入口存在路由端口为801或803的项，则返回其下标，否则返回-1
     *
     * @return 下标
     */
    public int findSpecialItemIndex() {
        // The value stays -1 when the list is empty or no item matches. The loop stops at the
        // first match, so with port 801 at index 4 and port 803 at index 2 the result is 2.
        int special = -1;
        for (NewHomeBean.DataBean.FixedDicBean.HotspotListBean item : items) {
            if (801 == item.getHot_route_port()
                    || 803 == item.getHot_route_port()) {
                special = items.indexOf(item);
                break;
            }
        }
        return special;
    }

    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.itemImg)
        ImageView itemImg;
        @BindView(R.id.itemText)
        TextView itemText;

        ItemVievHolder(View itemView) {
            super(itemView);
        }
    }
}
