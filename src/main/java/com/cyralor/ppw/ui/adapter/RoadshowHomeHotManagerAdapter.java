/*
 * Lists popular managers on the roadshow home page, each as a round image with a title, and routes
 * elsewhere when one is tapped. The base adapter's inflate and bind hooks forward to newViewHolder
 * and bindItem. Both bindItem and onItemClick read the entry at the given position straight from
 * the base list. A tap hands the entry's route port and route key to RouteUtil.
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
import com.cyralor.ppw.bean.RoadshowHomeBean;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.view.RoundImageView;

/*
 路演首页-热门经理
 */
public class RoadshowHomeHotManagerAdapter extends BaseRecyclerViewAdapter {

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }


    public RoadshowHomeHotManagerAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_roadshow_hot layout with the hot-company adapter, so both bind the same
        // two view ids.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_roadshow_hot, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Every item is cast, so the list must hold only manager entries. A null entry skips
        // binding and leaves the recycled cell's previous image and title in place.
        RoadshowHomeBean.DataBean.HotDicBean.HotManagerDicBean.ListBeanX data = (RoadshowHomeBean.DataBean.HotDicBean.HotManagerDicBean.ListBeanX) items.get(position);
        if (data != null) {
            ImageLoader2.load(data.getHot_image(), holder.roadshowImage, R.drawable.smw_default_avatar);
            holder.roadshowName.setText(data.getHot_title());
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        RoadshowHomeBean.DataBean.HotDicBean.HotManagerDicBean.ListBeanX data = (RoadshowHomeBean.DataBean.HotDicBean.HotManagerDicBean.ListBeanX) items.get(position);
        if (data != null) {
            // Both the route port and the route key come from the entry itself. A null entry
            // ignores the tap.
            RouteUtil.route(activity, data.getHot_route_port(), data.getHot_route_key());
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.roadshow_image)
        RoundImageView roadshowImage;
        @BindView(R.id.roadshow_name)
        TextView roadshowName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

}
