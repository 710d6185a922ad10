/*
 * Lists the roadshows related to an equity investment product. Each row shows a thumbnail, title,
 * host and begin time, plus a tag and viewer count that depend on status. onBindViewHolder reads a
 * RelateRoadshowDicBean.ListBean through getItem and switches on its room status to choose the
 * tag, the play button visibility, the count wording and a leading icon. Tapping a row starts
 * RoadshowDetailActivity with the room id.
 */
package com.cyralor.ppw.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;

public class EquityInvestmentProductRoadShowAdapter  extends BaseRecyclerViewAdapter {
    /**
     * Static, so UiUtil.getDrawable runs once when the class is loaded and the same Drawable
     * instance is attached to every row that shows it.
     */
    private static final Drawable alarmIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_alarm);
    private static final Drawable eyeIcon = UiUtil.getDrawable(R.drawable.icon_home_view_eye);

    public EquityInvestmentProductRoadShowAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the other adapters here, the inflater comes from the parent's context rather than
        // the stored activity.
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_roadshow, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // getItem is used here rather than items.get, and a null result skips the whole bind.
        EquityInvestmentProductDetailBean.DataBean.RelateRoadshowDicBean.ListBean listBean =
                (EquityInvestmentProductDetailBean.DataBean.RelateRoadshowDicBean.ListBean) getItem(position);

        if (listBean != null) {
            ImageLoader2.loadImage(listBean.getRoom_image(), viewHolder.img, R.drawable.placeholder_roadshow_thumb);
            viewHolder.subject.setText(listBean.getRoom_title());
            viewHolder.speaker.setText(listBean.getRoom_host_title());
            viewHolder.time.setText(listBean.getBegin_time());
            // The count is turned into text once and fed to whichever format string the status
            // selects; for example, 120 views with status 3 fills roadshow_state_number_ing with
            // "120".
            String personNumber = String.valueOf(listBean.getViews_number());

            // Status 2 hides the play button and pairs the count with the alarm icon. Statuses 3,
            // 4 and 5 use the eye icon, with the play button shown only for 3 and 4.
            switch (listBean.getRoom_status()) {
                case 2:
                    viewHolder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_will));
                    viewHolder.imgBtnPlay.setVisibility(View.GONE);

                    viewHolder.personNumber.setText(TextUtil.formatResString(R.string
                            .roadshow_state_number_will, personNumber));
                    // Only the first drawable slot is filled, and 5 dp converted by UiUtil.dpToPx
                    // is passed as the last argument.
                    TextViewUtils.setCompoundDrawables(viewHolder.personNumber, alarmIcon, null, null, null, UiUtil.dpToPx(5.0F));
                    break;

                case 3:
                    viewHolder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                    viewHolder.imgBtnPlay.setVisibility(View.VISIBLE);

                    viewHolder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing,
                            personNumber));
                    TextViewUtils.setCompoundDrawables(viewHolder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                    break;

                case 4:
                    viewHolder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                    viewHolder.imgBtnPlay.setVisibility(View.VISIBLE);

                    viewHolder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_end,
                            personNumber));
                    TextViewUtils.setCompoundDrawables(viewHolder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                    break;

                case 5:
                    viewHolder.stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                    viewHolder.imgBtnPlay.setVisibility(View.GONE);

                    viewHolder.personNumber.setText(TextUtil.formatResString(R.string.roadshow_state_number_see,
                            personNumber));
                    TextViewUtils.setCompoundDrawables(viewHolder.personNumber, eyeIcon, null, null, null, UiUtil.dpToPx(5.0F));
                    break;

                // Any other status clears the tag, play button and count.
                default:
                    viewHolder.stateType.setText("");
                    viewHolder.imgBtnPlay.setVisibility(View.GONE);
                    viewHolder.personNumber.setText("");
                    // The compound drawables are cleared because a recycled row may still carry
                    // the alarm or eye icon from an earlier status.
                    viewHolder.personNumber.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        EquityInvestmentProductDetailBean.DataBean.RelateRoadshowDicBean.ListBean listBean =
                (EquityInvestmentProductDetailBean.DataBean.RelateRoadshowDicBean.ListBean) getItem(position);
        if (listBean != null) {
            // The numeric room id is converted with String.valueOf, so id 42 reaches the detail
            // screen as "42".
            RoadshowDetailActivity.start(v.getContext(), String.valueOf(listBean.getRoom_id()));
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    class ItemViewHolder extends BaseViewHolder {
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
            // The holder binds its own fields here, so its views are set as soon as
            // onCreateViewHolder builds it.
            ButterKnife.bind(this, itemView);
        }
    }
}
