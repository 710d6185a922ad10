/*
 * Shows roadshows as cards on the roadshow home page, and opens a roadshow's detail page on tap.
 * For each cell, bindItem loads the cover, title and host, sizes the cover from half the screen
 * width, and uses the room status to choose the badge, duration and view-count text. The cell
 * width and height are worked out on the first bind and kept in fields for all later cells. A tap
 * also records a tracking event whose code depends on whether the status is 3.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.RoadShowInfoBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

public class RoadshowHomeGridAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used for statuses 4 and 5 in place of the real count once the count is above 9999.
     */
    private String maxViewCountText = "9999+";
    /**
     * Zero means not yet computed. bindItem fills both fields from the display width on first use
     * and then reuses them.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    public RoadshowHomeGridAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the activity kept by the base adapter. Passing the parent with
        // false gives the cell its layout parameters without attaching it.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_roadshow_home, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Items are read straight from the base list and cast, so the list must hold only
        // RoadShowInfoBean entries. A null entry skips all binding, and the recycled cell keeps
        // whatever it last showed.
        RoadShowInfoBean data = (RoadShowInfoBean) items.get(position);
        if (data != null) {
            ImageLoader2.load(data.getRoom_image(), holder.ivRoadshow, R.drawable.placeholder_roadshow_living);
            holder.tvDesc.setText(data.getRoom_title());
            holder.tvManagementOrganizationName.setText(data.getRoom_host());
            String viewsNumStr = String.valueOf(data.getViews_number());
            ViewGroup.LayoutParams layoutParams = holder.ivRoadshow.getLayoutParams();
            // Example: on a screen 1080 pixels wide, itemWidth is 540 and itemHeight is 540 * 5 /
            // 9 = 300, using integer division.
            if (itemWidth == 0) {
                itemWidth = holder.ivRoadshow.getContext().getResources().getDisplayMetrics().widthPixels / 2;
            }
            if (itemHeight == 0) {
                itemHeight = itemWidth * 5 / 9;
            }
            // Even positions lose 5 dp of width while odd positions keep the full half. With
            // itemWidth 540 and 5 dp converting to 15 pixels, even covers are 525 pixels wide and
            // odd covers 540.
            if (position %2 == 0) {
                layoutParams.width = itemWidth - UiUtil.dpToPx(5.0F);
            } else {
                layoutParams.width = itemWidth ;
            }
            layoutParams.height = itemHeight;
            holder.ivRoadshow.setLayoutParams(layoutParams);

            // Both labels are hidden before the switch. Statuses 4 and 5 never show the badge, and
            // a status not listed leaves both labels hidden. After that, only setDurationText
            // shows the duration again.
            holder.tvDuration.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
            switch (data.getRoom_status()) {
                // Statuses 2 and 3 use literal badge labels, each with its own background, and
                // show the raw count however large it is.
                case 3:
                    holder.tvStatus.setText("直播中");
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvDuration.setVisibility(View.GONE);
                    holder.tvStatus.setBackground(UiUtil.getDrawable(R.drawable.bg_roadshow_living_flag));
                    holder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, viewsNumStr));
                    break;
                case 2:
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText("预约中");
                    holder.tvDuration.setVisibility(View.GONE);
                    holder.tvStatus.setBackground( UiUtil.getDrawable(R.drawable.bg_roadshow_subscribe_flag));
                    holder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, viewsNumStr));
                    break;
                case 5:
                    holder.tvStatus.setText("");
                    // A count above 9999 shows maxViewCountText instead: 10000 views fill the
                    // template with "9999+", while 9999 views fill it with "9999".
                    if (data.getViews_number() > 9999){
                        holder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, maxViewCountText));
                    }else {
                        holder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, viewsNumStr));
                    }
                    setDurationText(data.getPlay_seconds(), holder.tvDuration);
                    break;
                case 4:
                    holder.tvStatus.setText("");
                    setDurationText(data.getPlay_seconds(), holder.tvDuration);
                    if (data.getViews_number() > 9999){
                        holder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, maxViewCountText));
                    }else {
                        holder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, viewsNumStr));
                    }
                    break;


            }
        }
    }

    /**
     * Zero seconds counts as no known duration and hides the label. Any other value is formatted
     * by DateUtils and shown.
     */
    private void setDurationText(int playingSeconds, TextView tvDuration) {
        if (playingSeconds == 0) {
            tvDuration.setVisibility(View.GONE);
        } else {
            tvDuration.setText(DateUtils.formatDuration(playingSeconds));
            tvDuration.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        RoadShowInfoBean data = (RoadShowInfoBean) items.get(position);
        if (data != null) {
            // The detail page is opened by route key, whereas the related-list adapter passes a
            // room id.
            RoadshowDetailActivity.start(activity, data.getRoute_key());
            // Status 3 records code110005; every other status records code110006.
            TrackManager.addEvent(data.getRoom_status() == 3 ? AppRoutes.code110005 : AppRoutes.code110006);
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returns false for every position; no long-press action is defined here.
        return false;
    }

    /**
     * The matching _ViewBinding class fills these cell fields.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_roadshow)
        ImageView ivRoadshow;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_management_organization_name)
        TextView tvManagementOrganizationName;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;
        @BindView(R.id.layout_root_data)
        LinearLayout layoutRootData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }

    }

}
