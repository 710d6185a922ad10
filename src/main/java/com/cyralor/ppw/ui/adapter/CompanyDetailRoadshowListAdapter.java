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
import com.cyralor.ppw.bean.CompanyDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

/**
 * Shows the roadshows related to a company as RecyclerView rows built from the item_roadshow
 * layout. The list is handed to the base adapter at construction, and bindItem fills each
 * ItemVievHolder from the bean at its position. The room status chooses the tag text, the play
 * button visibility, the count string and the count icon. A tap opens the roadshow detail screen
 * and then records a tracking event.
 */
public class CompanyDetailRoadshowListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Both drawables are loaded once, when the class is initialised, and are shared across all
     * rows and instances. The alarm icon is used for status 2 and the eye icon for statuses 3, 4
     * and 5.
     */
    private static final Drawable alarmIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_alarm);
    private static final Drawable eyeIcon = UiUtil.getDrawable(R.drawable.icon_home_view_eye);

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, int position) {
        // The cast is valid because inflateViewHolder builds an ItemVievHolder for every viewType.
        bindItem((ItemVievHolder) viewHolder, position);
    }

    public CompanyDetailRoadshowListAdapter(BaseActivity activity, List<CompanyDetailBean.DataBean.RelateRoadshowDicBean.ListBean> list) {
        super(activity);
        // The list given at construction goes straight to the base adapter's setItems.
        setItems(list);
    }


    protected ItemVievHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow, parent, false));
    }

    protected void bindItem(ItemVievHolder holder, int position) {
        // getItem returns an untyped object. An item of any class other than
        // RelateRoadshowDicBean.ListBean throws a ClassCastException here.
        CompanyDetailBean.DataBean.RelateRoadshowDicBean.ListBean item = (CompanyDetailBean.DataBean.RelateRoadshowDicBean.ListBean) getItem(position);
        ImageLoader2.load(item.getRoom_image(), holder.img, R.drawable.placeholder_roadshow_thumb);
        holder.subject.setText(item.getRoom_title());
        holder.speaker.setText(item.getRoom_host_title());
        holder.time.setText(item.getBegin_time());
        // The view count becomes text once, for example 57 becomes "57", and is passed as the
        // argument to the count string chosen below.
        String numberStr = String.valueOf(item.getViews_number());
        // Every branch sets the tag, the play button, the count text and the icon. A recycled row
        // therefore shows nothing left over from its previous item.
        switch (item.getRoom_status()) {
            case 2://2 = 将来直播
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_will));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, numberStr));
                // The icon is the first of the four drawable arguments, with the other three null.
                // The last argument is 5 dp converted to pixels.
                TextViewUtils.setDrawables(holder.personNumber, alarmIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 3://3 = 进行中
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                // The play button is visible only for statuses 3 and 4.
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, numberStr));
                TextViewUtils.setDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 4://4 = 刚刚结束
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                holder.imgBtnPlay.setVisibility(View.VISIBLE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, numberStr));
                TextViewUtils.setDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            case 5://5 = 往期回顾
                holder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, numberStr));
                TextViewUtils.setDrawables(holder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                break;
            // Any unrecognised status clears the tag and the count text and hides the play button.
            default:
                holder.stateType.setText("");
                holder.imgBtnPlay.setVisibility(View.GONE);
                holder.personNumber.setText("");
                // Clearing all four compound drawables removes an icon a recycled view may still
                // carry from an earlier bind.
                holder.personNumber.setCompoundDrawables(null, null, null, null);
                break;
        }
        // The divider is hidden on every row, whatever the position or status.
        holder.dividerLine.setVisibility(View.GONE);//隐藏底线
    }

    @Override
    protected void onItemClick(View v, int position) {
        CompanyDetailBean.DataBean.RelateRoadshowDicBean.ListBean item = (CompanyDetailBean.DataBean.RelateRoadshowDicBean.ListBean) getItem(position);
        // Opens the detail screen for the room id, then adds the company roadshow click event.
        RoadshowDetailActivity.start(activity, item.getRoom_id());
        TrackManager.addEvent(AppRoutes.companyRoadshowItemClick);
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // A long press returns true for every position and does nothing else.
        return true;
    }

    /**
     * Holds the eight views of one row. The matching _ViewBinding constructor fills the annotated
     * fields.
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

        ItemVievHolder(View view) {
            super(view);
        }
    }
}
