/*
 * Lists a company's managers in a RecyclerView with avatar, name, working years, fund count, an
 * HTML profile and a detail button. setData replaces the rows. Each bound row tags its detail
 * button with the row position under the R.id.manager_name key. One shared listener reads that
 * tag, opens ManagerDetailActivity and records two statistics events and a track code. Only the
 * button navigates; the rest of the row has no listener.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.CompanyDetailManagerBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CompanyManagerListAdapter extends RecyclerView.Adapter {
    /**
     * Rows owned by the adapter; only setData changes them.
     */
    private List<CompanyDetailManagerBean.ListEntity> managers = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * A null or empty list is ignored, so the previous managers stay on screen; otherwise the rows
     * are replaced and redrawn.
     */
    public void setData(List<CompanyDetailManagerBean.ListEntity> managers) {
        if (managers != null && managers.size() != 0) {
            this.managers.clear();
            this.managers.addAll(managers);
            notifyDataSetChanged();
        }
    }

    /**
     * A single layout is used, so viewType is ignored.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_manger, parent, false));
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // A position past the end yields null and leaves the holder as it was.
        CompanyDetailManagerBean.ListEntity manager = getManager(position);
        if (manager != null) {
            // smw_default_avatar is the placeholder passed to ImageLoader2 for the avatar.
            ImageLoader2.loadImageWithPlaceholder(manager.getImg_src(), holder.managerImg, R.drawable.smw_default_avatar);
            holder.managerName.setText(manager.getManager_name());
            // Working life and fund count are each inserted into their own string-resource
            // template through StringUtil.formatString.
            holder.managerWorklife.setText(StringUtil.formatString(R.string.company_manager_worklife, manager.getWorking_life()));
            holder.managerFundcount.setText(StringUtil.formatString(R.string.company_manager_fund_unit, manager.getFund_count()));
            holder.managerInfo.setText(Html.fromHtml(manager.getManager_profile()));
            // The tag goes on the button, not the row view, because only the button carries the
            // listener that reads it.
            holder.btnSeeDetail.setTag(R.id.manager_name, position);
            holder.btnSeeDetail.setOnClickListener(seeDetailListener);
        }
    }

    @Override
    public int getItemCount() {
        return managers.size();
    }

    /**
     * Returns null instead of throwing for a position at or past the end.
     */
    public CompanyDetailManagerBean.ListEntity getManager(int position) {
        return position < managers.size() ? managers.get(position) : null;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manager_img)
        CircleImageView managerImg;
        @BindView(R.id.manager_name)
        TextView managerName;
        @BindView(R.id.manager_worklife)
        TextView managerWorklife;
        @BindView(R.id.manager_fundcount)
        TextView managerFundcount;
        @BindView(R.id.manager_info)
        TextView managerInfo;
        @BindView(R.id.btn_see_detail)
        TextView btnSeeDetail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private View.OnClickListener seeDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.manager_name);
            CompanyDetailManagerBean.ListEntity manager = getManager(position);
            if (manager != null) {
                // With no current activity, nothing happens, including the logging below.
                Activity activity = MyApp.getInstance().getCurrentActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, ManagerDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", manager.getManager_id());
                    activity.startActivity(intent);
                    // The two statistics events and the track code are recorded only after the
                    // detail screen has been started.
                    StatisticsManager.logEvent("ManagerListItemShowDetail");
                    StatisticsManager.logEvent("CompanyDetailShowDetail");
                    TrackManager.logAccess(Track.trackCode10015);
                }
            }
        }
    };
}
