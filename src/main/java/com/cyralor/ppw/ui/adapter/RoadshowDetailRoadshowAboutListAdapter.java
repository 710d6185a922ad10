/*
 * Fills the list of related roadshows on a roadshow's detail page, and opens another detail page
 * when a row is tapped. The base adapter's inflate and bind hooks forward to newViewHolder and
 * bindItem. bindItem reads one entry, loads its cover image and texts, and uses the room status to
 * choose the badge, the play-button visibility and the count text; it hides the divider on the
 * final row. The two icon drawables are shared by every instance, and the list is handed to the
 * base class once, in the constructor.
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
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

public class RoadshowDetailRoadshowAboutListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Loaded once, when the class is first used, then reused for every row and every adapter
     * instance; each row only attaches the existing drawable.
     */
    private static final Drawable alarmIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_alarm);
    private static final Drawable eyeIcon = UiUtil.getDrawable(R.drawable.icon_home_view_eye);

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, int position) {
        // The cast holds because inflateViewHolder only ever returns holders made by
        // newViewHolder.
        bindItem((ItemVievHolder) viewHolder, position);
    }

    public RoadshowDetailRoadshowAboutListAdapter(BaseActivity activity, List<RoadshowDetailBean.DataBean.RelateRoadshowDicBean.ListBean> list) {
        super(activity);
        // The given list is handed to the base class; this adapter keeps no field of its own for
        // it.
        setItems(list);
    }

    protected ItemVievHolder newViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row its layout parameters from the list without
        // attaching it, which the list does itself.
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow, parent, false));
    }

    protected void bindItem(ItemVievHolder holder, int position) {
        // The entry is used without a null check, so every entry in the list must be non-null
        // here.
        RoadshowDetailBean.DataBean.RelateRoadshowDicBean.ListBean item = (RoadshowDetailBean.DataBean.RelateRoadshowDicBean.ListBean) getItem(position);
        ImageLoader2.load(item.getRoom_image(), holder.img, R.drawable.placeholder_roadshow_thumb);
        holder.subject.setText(item.getRoom_title());
        holder.speaker.setText(item.getRoom_host_title());
        holder.time.setText(item.getBegin_time());

        // The count is turned into text once and fed into whichever template the status picks; for
        // example, 120 views become "120" in that template.
        String viewsNumStr = String.valueOf(item.getViews_number());
        // Only statuses 2 to 5 are handled. Any other value clears the badge and count text and
        // hides the play button.
        switch (item.getRoom_status()) {
            // Only statuses 3 and 4 show the play button. Every branch sets the button's
            // visibility, so a recycled row never keeps the previous entry's state.
            case 3://直播
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, viewsNumStr));
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 2://预告
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_will));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, viewsNumStr));
                // Status 2 is the only case that uses the alarm icon; the others use the eye icon.
                // Statuses 2 to 5 pass 5 dp converted to pixels.
                TextViewUtils.setCompoundDrawables(holder.personNumber, alarmIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 5:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, viewsNumStr));
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 4:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, viewsNumStr));
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            default:
                holder.stateType.setText("");
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText("");
                // Removes any icon that a status branch set when this holder last showed a
                // different entry.
                holder.personNumber.setCompoundDrawables(null, null, null, null);
                break;

        }
        // Visibility is set both ways because holders are recycled: a row that was last and is now
        // in the middle must get its divider back. With five entries, only position 4 hides it.
        if (position == getItemCount() - 1) {
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        // A null entry is skipped, so the tap does nothing. The detail page is opened by room id,
        // from the tapped view's own context.
        RoadshowDetailBean.DataBean.RelateRoadshowDicBean.ListBean item = (RoadshowDetailBean.DataBean.RelateRoadshowDicBean.ListBean) getItem(position);
        if (item != null) {
            RoadshowDetailActivity.start(v.getContext(), item.getRoom_id());
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returns true for every position; the home-page adapters return false. No long-press
        // action is performed.
        return true;
    }

    /**
     * The matching _ViewBinding class fills these fields. This constructor does nothing beyond
     * calling the base holder.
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
