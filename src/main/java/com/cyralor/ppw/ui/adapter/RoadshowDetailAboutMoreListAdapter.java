/*
 * Shows related roadshow rooms, each with a cover image, title, host, start time, status tag and
 * viewer count, and opens the detail screen for a room when its row is tapped. bindItemViewHolder
 * picks the tag text, play-button visibility, count wording and count icon from the room status.
 * The alarm and eye icons are loaded once per class and shared by every row.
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
import com.cyralor.ppw.bean.RoadshowDetailAboutMoreBean;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;

public class RoadshowDetailAboutMoreListAdapter extends BaseRecyclerViewAdapter<RoadshowDetailAboutMoreBean.DataBean.ListBean, RoadshowDetailAboutMoreListAdapter.ItemVievHolder> {

    /**
     * Static, so these are fetched through UiUtil when the class is first used, and the same two
     * Drawable instances are handed to every row.
     */
    private static final Drawable alarmDrawable = UiUtil.getDrawable(R.drawable.roadshow_ic_alarm);
    private static final Drawable eyeDrawable = UiUtil.getDrawable(R.drawable.icon_home_view_eye);

    public RoadshowDetailAboutMoreListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ItemVievHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ItemVievHolder holder, int position) {
        RoadshowDetailAboutMoreBean.DataBean.ListBean item = getItem(position);
        ImageLoader2.loadImage(item.getRoom_image(), holder.img, R.drawable.placeholder_roadshow_thumb);
        holder.subject.setText(item.getRoom_title());
        holder.speaker.setText(item.getRoom_host_title());
        holder.time.setText(item.getBegin_time());
        // The count is turned into a string before formatting, so a views_number of 120 becomes
        // "120", which is placed into whichever status string is chosen below.
        String upNumber = String.valueOf(item.getViews_number());
        // Statuses 2 to 5 set the tag, play button and count; any other status clears these
        // views so nothing shown by a recycled holder remains.
        switch (item.getRoom_status()) {
            // The play button shows only for statuses 3 and 4. The alarm icon is used only for 2,
            // and the eye icon for 3 to 5.
            case 2:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_will));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, upNumber));
                // 5 dp is converted to pixels for the current screen density before being passed.
                TextViewUtils.setDrawables(holder.personNumber, alarmDrawable, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 3:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, upNumber));
                TextViewUtils.setDrawables(holder.personNumber, eyeDrawable, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 4:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, upNumber));
                TextViewUtils.setDrawables(holder.personNumber, eyeDrawable, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 5:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, upNumber));
                TextViewUtils.setDrawables(holder.personNumber, eyeDrawable, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            default:
                holder.stateType.setText("");
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText("");
                holder.personNumber.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        RoadshowDetailAboutMoreBean.DataBean.ListBean item = getItem(position);
        // A null entry opens nothing; otherwise only the room id is passed to
        // RoadshowDetailActivity.
        if (item != null) {
            RoadshowDetailActivity.start(activity, item.getRoom_id());
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    /**
     * Its seven fields are filled by the matching _ViewBinding class when that class is
     * constructed for this holder.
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

        ItemVievHolder(View view) {
            super(view);
        }
    }
}
