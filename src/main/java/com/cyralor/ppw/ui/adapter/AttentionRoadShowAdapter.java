/*
 * Shows roadshow rooms in a RecyclerView and opens a room's detail screen when its row is tapped.
 * setItems replaces the list and appendItems adds a page at the end; both feed the items list that
 * getItemCount, getItem and bindItemViewHolder read. onCreateViewHolder inflates the same row
 * layout for every view type. onBindViewHolder fills that row from the bean at its position,
 * choosing a status tag, a count label and an icon from the room status.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.AttentionRoadShowBean;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionRoadShowAdapter extends RecyclerView.Adapter {

    /**
     * Both icons are loaded once when the class is initialised and shared by every row and every
     * adapter instance.
     */
    private static final Drawable alarmIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_alarm);
    private static final Drawable eyeIcon = UiUtil.getDrawable(R.drawable.icon_home_view_eye);

    private List<AttentionRoadShowBean.ListBean> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setItems(List<AttentionRoadShowBean.ListBean> list) {
        // A null or empty list returns early, so the rows already shown stay in place rather than
        // being cleared.
        if (items == null || list == null || list.size() == 0) return;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<AttentionRoadShowBean.ListBean> list) {
        if (list == null || list.size() == 0) return;
        // The old size is the first inserted position: with 10 items and a page of 5, rows 10 to
        // 14 are reported as inserted, so only the new rows are bound.
        int s = items.size();
        items.addAll(list);
        notifyItemRangeInserted(s, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, but createItemViewHolder ignores the type, so
        // every row still uses item_attention_roadshow.
        return position;
    }

    public AttentionRoadShowBean.ListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_roadshow, parent, false));
    }

    public void bindItemViewHolder(@NonNull BaseItemViewHolder viewHolder, int position) {
        AttentionRoadShowBean.ListBean bean = getItem(position);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // A null bean leaves whatever the holder showed before, including its earlier click
        // listener.
        if (bean == null) return;
        ImageLoader2.display(bean.getRoom_image(), holder.img, R.drawable.placeholder_roadshow_thumb);
        holder.subject.setText(bean.getRoom_title());
        holder.speaker.setText(bean.getRoom_host_title());
        holder.time.setText(bean.getBegin_time());
        // The view count is turned into text once, then formatted into the status-specific string
        // in each case below.
        String number = String.valueOf(bean.getViews_number());
        // Statuses 2 to 5 each set their own tag, count text and icon. The play button shows only
        // for 3 and 4, and the alarm icon only for 2. Any other status clears these views.
        switch (bean.getRoom_status()) {
            case 4:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, number));
                // The icon goes into the count text's first compound slot, with a spacing value of
                // 5dp converted to pixels; status 4 shares the eye icon with 3 and 5.
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5f));
                break;
            case 2:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_will));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, number));
                TextViewUtils.setCompoundDrawables(holder.personNumber, alarmIcon, null, null, null, UiUtil.dpToPx(5f));
                break;
            case 3:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, number));
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5f));
                break;
            case 5:
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, number));
                TextViewUtils.setCompoundDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5f));
                break;
            default:
                holder.stateType.setText("");
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText("");
                // The plain TextView call removes any icon a recycled row kept from an earlier
                // status.
                holder.personNumber.setCompoundDrawables(null, null, null, null);
                break;
        }
        // The listener is set on every bind and captures this position's bean, so a recycled row
        // opens the room it now shows, by that room's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                RoadshowDetailActivity.start(context, bean.getRoom_id());
            }
        });
    }

    /**
     * Holder type that onCreateViewHolder returns and onBindViewHolder casts to;
     * bindItemViewHolder casts it further down to ItemViewHolder.
     */
    class BaseItemViewHolder extends RecyclerView.ViewHolder {

        BaseItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends BaseItemViewHolder {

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

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching
            // ItemViewHolder_ViewBinding class; the fields stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
