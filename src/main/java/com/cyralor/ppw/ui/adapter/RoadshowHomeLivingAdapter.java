/*
 * Lists upcoming live roadshows, one row each with start time, title, a sized cover image and a
 * reservation button. Every entry of the base class's items list is read as a ListBeanX. Binding
 * sets the button's state from the live status and sizes the image from a width and height
 * computed once and shared by all rows. It also wires the button so a status-0 tap sends a
 * logged-out user to login, or sets the button to state 1 and passes the route key and title to
 * OnReserveListener. Tapping the row itself opens the detail screen for that route key.
 */
package com.cyralor.ppw.ui.adapter;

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
import com.cyralor.ppw.bean.RoadshowHomeBean;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.LoadingButton;

public class RoadshowHomeLivingAdapter extends BaseRecyclerViewAdapter {
    /**
     * This is the only receiver of reservation taps. While it is null, a logged-in user's tap
     * leaves the button as it is and does nothing.
     */
    private OnReserveListener reserveListener;

    public void setReserveListener(OnReserveListener reserveListener) {
        this.reserveListener = reserveListener;
    }

    public interface OnReserveListener {
        /**
         * Called right after the adapter has put the button into state 1. It receives that same
         * button together with the item's route key and title.
         */
        void onReserveClick(LoadingButton btn, String route, String title);
    }

    public RoadshowHomeLivingAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createLivingViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        bindLivingItem((ViewHolder) holder, position);
    }

    protected ViewHolder createLivingViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_roadshow_home_live, parent, false));
    }

    protected void bindLivingItem(ViewHolder holder, int position) {
        // The cast assumes each entry in items is a ListBeanX; an entry of any other type throws
        // ClassCastException.
        final RoadshowHomeBean.DataBean.LivePreviewDicBean.ListBeanX livingBean =
                (RoadshowHomeBean.DataBean.LivePreviewDicBean.ListBeanX) items.get(position);

        // A null entry skips all binding, including the click listener.
        if (livingBean == null) {
            return;
        }

        // Only month, day and hour are shown; minutes are dropped.
        String str = DateUtils.formatTimestamp(livingBean.getLive_start_timestamp(), "MM月dd日 HH点");
        holder.tvRoadshowLivingTime.setText(str);
        holder.tvRoadshowLivingTitle.setText(livingBean.getLive_title());

        // Status 0 maps to button state 0 and status 1 maps to state 2. Any other status leaves
        // the button's current state untouched.
        switch (livingBean.getLive_status()) {
            case 0: {
                holder.btnRoadshowLiving.setState(0, "预约", "已预约");
                break;
            }
            case 1: {
                holder.btnRoadshowLiving.setState(2, "预约", "已预约");
                break;
            }
        }

        // Image is half the screen width minus margins, with a 7:4 aspect ratio
        if (itemWidth == 0) {
            // Example: with widthPixels 1080 and dpToPx(80) returning 240, the width is (1080 -
            // 240) / 2 = 420. It is computed on the first bind only and reused afterwards.
            itemWidth = (holder.ivRoadshowLiving.getContext().getResources().getDisplayMetrics().widthPixels - UiUtil.dpToPx(80.0F)) / 2;
        }

        if (itemHeight == 0) {
            // Integer math truncates: 420 * 4 / 7 = 240. Multiplying before dividing keeps more
            // precision than 420 / 7 * 4.
            itemHeight = (itemWidth * 4) / 7;
        }

        // The image view already has layout params because it was inflated with the parent, so lp
        // is only edited here.
        ViewGroup.LayoutParams lp = holder.ivRoadshowLiving.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        holder.ivRoadshowLiving.setLayoutParams(lp);
        ImageLoader2.loadImage(livingBean.getLive_image(), holder.ivRoadshowLiving);

        // The lambda captures this bind's bean and holder, and a later bind of the same holder
        // replaces it.
        holder.btnRoadshowLiving.setOnClickListener(v -> {
            // Status is re-read at tap time, and only items with status 0 can be reserved.
            if (livingBean.getLive_status() != 0) {
                return;
            }
            if (UserUtils.getLoginUserInfo() == null) {
                ActivityNavigator.with(activity).start(LoginActivity.class);
            } else {
                if (reserveListener != null) {
                    // The button goes to state 1 before the listener runs.
                    holder.btnRoadshowLiving.setState(1, "预约", "已预约");
                    reserveListener.onReserveClick(holder.btnRoadshowLiving, livingBean.getLive_route_key(), livingBean.getLive_title());
                }
            }
        });

    }

    /**
     * Cached pixel size shared by every row; 0 means it has not been computed yet.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }

    @Override
    protected void onItemClick(View v, int position) {
        // Uses the same ListBeanX cast as binding; a null entry opens nothing.
        RoadshowHomeBean.DataBean.LivePreviewDicBean.ListBeanX livingBean =
                (RoadshowHomeBean.DataBean.LivePreviewDicBean.ListBeanX) items.get(position);

        if (livingBean != null) {
            RoadshowDetailActivity.start(activity, livingBean.getLive_route_key());
        }
    }

    /**
     * The four fields are filled by ButterKnife.bind in the constructor, which uses the generated
     * binding class.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_roadshow_living_time)
        TextView tvRoadshowLivingTime;
        @BindView(R.id.iv_roadshow_living)
        ImageView ivRoadshowLiving;
        @BindView(R.id.tv_roadshow_living_title)
        TextView tvRoadshowLivingTitle;
        @BindView(R.id.btn_roadshow_living)
        LoadingButton btnRoadshowLiving;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
