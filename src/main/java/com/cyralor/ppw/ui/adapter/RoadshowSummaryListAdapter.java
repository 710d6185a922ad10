/*
 * Shows roadshow summary rows in a RecyclerView and opens the detail screen when a row is tapped.
 * The base adapter calls inflateViewHolder and bindViewHolder, which hand off to the protected
 * createItemViewHolder and bindItemView, so a subclass can override them. Binding fills the image,
 * title, host and begin time, then picks the status tag, the play button visibility and a
 * formatted view count from the room status. The two icons are static, so every row and every
 * adapter instance shares the same Drawable objects.
 */
package com.cyralor.ppw.ui.adapter;

import android.graphics.drawable.Drawable;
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
import com.cyralor.ppw.bean.RoadshowSummaryBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;

public class RoadshowSummaryListAdapter extends BaseRecyclerViewAdapter<RoadshowSummaryBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Loaded once when the class is initialised. Every row with status 3, 4 or 5 shows this same
     * Drawable beside its count.
     */
    private static final Drawable eyeIcon = UiUtil.getDrawable(R.drawable.icon_home_view_eye);
    /**
     * Loaded once as well and used only for status 2 rows.
     */
    private static final Drawable alarmIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_alarm);

    public RoadshowSummaryListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected ItemVievHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached (false), since the
        // RecyclerView attaches the row itself.
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow, parent, false));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds only while createItemViewHolder returns an ItemVievHolder. A subclass
        // that overrides it must keep that type.
        bindItemView((ItemVievHolder) holder, position);
    }

    protected void bindItemView(ItemVievHolder holder, int position) {
        RoadshowSummaryBean.DataBean.ListBean bean = getItem(position);
        // The placeholder image shows until the room image has loaded.
        ImageLoader2.load(bean.getRoom_image(), holder.img, R.drawable.placeholder_roadshow_thumb);
        holder.subject.setText(bean.getRoom_title());
        holder.speaker.setText(bean.getRoom_host_title());
        holder.time.setText(bean.getBegin_time());

        // The count becomes text once and is passed into the format string for the status. For
        // example, 120 views with status 5 gives roadshow_state_number_see filled with "120".
        String viewsNum = String.valueOf(bean.getViews_number());
        // Statuses 2 to 5 set the tag, play button and count. Any other status clears them, so a
        // recycled holder does not keep what it last showed.
        switch (bean.getRoom_status()){
            case 5:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, viewsNum));
                // The icon goes in the left slot, the first argument, and the three nulls leave
                // the top, right and bottom slots empty.
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 4:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, viewsNum));
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 3:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, viewsNum));
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 2:
                // Status 2 is the only case that uses the alarm icon instead of the eye icon.
                // Statuses 2 to 5 keep the same 5 dp gap.
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_will));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, viewsNum));
                TextViewUtils.setCompoundDrawables(holder.personNumber, alarmIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            default:
                holder.stateType.setText("");
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText("");
                // Called on the TextView directly, not through TextViewUtils, so the icon left by
                // an earlier bind of this holder is removed.
                holder.personNumber.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        RoadshowSummaryBean.DataBean.ListBean item = getItem(position);
        // A null item makes the tap do nothing, including the tracking event.
        if (item != null) {
            // Fills the route template's placeholder with a fixed request name, so every tap
            // passes the same route and only the room id differs.
            String route_port = StringUtils.formatPlaceholder(ApiUrls.ROUTE_PORT_TEMPLATE, "finishedRoadshowPageByThemeRequest");
            RoadshowDetailActivity.start(activity, route_port, item.getRoom_id());
            // The tracking event is recorded after the detail screen is started, and only for a
            // non-null item.
            TrackManager.addEvent(AppRoutes.code110022);
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returning true reports every long press as handled while doing nothing else.
        return true;
    }


    /**
     * Holds one row's views. The matching binding class fills its fields using the ids in the
     * annotations.
     */
    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.imgBtnPlay)
        ImageView imgBtnPlay;
        @BindView(R.id.stateType)
        TextView stateType;
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.speaker)
        TextView speaker;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.personNumber)
        TextView personNumber;
        @BindView(R.id.dividerLine)
        View dividerLine;

        ItemVievHolder(View itemView) {
            super(itemView);
        }
    }
}
