/*
 * Renders RoadshowBean.DataBean.UnfinishListBean items as item_roadshow rows and opens the detail
 * screen when a row is tapped. The base adapter calls inflateViewHolder and bindViewHolder, which
 * hand off to createItemViewHolder and bindItem. bindItem fills image and text from the item,
 * picks the tag, play button and viewer line from the room status, and hides the divider on the
 * last row. The two static icons are loaded once and shared by every row and every adapter
 * instance.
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
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;

public class RoadshowSoonAdapter extends BaseRecyclerViewAdapter {
    /**
     * Loaded once when the class is initialised and reused on every bind. Only status 2 shows this
     * alarm icon; statuses 3 to 5 use eyeIcon.
     */
    private static final Drawable alarmIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_alarm);
    private static final Drawable eyeIcon = UiUtil.getDrawable(R.drawable.icon_home_view_eye);

    public RoadshowSoonAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only ever creates ItemVievHolder, whatever the
        // viewType.
        bindItem((ItemVievHolder) holder, position);
    }

    protected ItemVievHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, the row takes the parent's layout params but is not added to
        // the parent here.
        View view = inflater.inflate(R.layout.item_roadshow, parent, false);
        ItemVievHolder viewHolder = new ItemVievHolder(view);
        return viewHolder;
    }

    protected void bindItem(ItemVievHolder holder, int position) {
        // The adapter's data must hold UnfinishListBean items, or this cast throws
        // ClassCastException.
        RoadshowBean.DataBean.UnfinishListBean item = (RoadshowBean.DataBean.UnfinishListBean) getItem(position);
        // 标题缩略图
        ImageLoader2.load(item.getRoom_image(), holder.img, R.drawable.placeholder_roadshow_thumb);

        // 标题
        holder.subject.setText(item.getRoom_title());

        // 演讲者
        holder.speaker.setText(item.getRoom_host_title());

        //直播开始时间
        holder.time.setText(item.getBegin_time());

        //直播人数
        String person_number = String.valueOf(item.getViews_number());

        //直播状态与播放按钮
        switch (item.getRoom_status()) {
            // Status 2 shows roadshow_tag_will, hides the play button and pairs the viewer count
            // with the alarm icon. Statuses 3 and 4 show the play button, status 5 hides it, and
            // all three use the eye icon. In every case the icon goes in the first drawable slot
            // with 5 dp padding. Any other status sets none of the tag, play button or viewer
            // line.
            case 2:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_will));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, person_number));
                TextViewUtils.setCompoundDrawablesWithPadding(holder.personNumber, alarmIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 3:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, person_number));
                TextViewUtils.setCompoundDrawablesWithPadding(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 4:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, person_number));
                TextViewUtils.setCompoundDrawablesWithPadding(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 5:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, person_number));
                TextViewUtils.setCompoundDrawablesWithPadding(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            default:
                break;
        }
        //最后一个条目隐藏线条
        holder.dividerLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // A null item is ignored, so no screen opens and no event is tracked.
        RoadshowBean.DataBean.UnfinishListBean item = (RoadshowBean.DataBean.UnfinishListBean) getItem(position);
        if (item != null) {
            RoadshowDetailActivity.start(activity, item.getRoom_id());
            // Status 3 records code110005, and every other status records code110006. The detail
            // screen is started before the event is added.
            TrackManager.addEvent(item.getRoom_status() == 3 ? AppRoutes.code110005 : AppRoutes.code110006);
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returns true for every position and takes no other action.
        return true;
    }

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
