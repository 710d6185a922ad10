/*
 * A RecyclerView adapter for fund manager cards showing avatar, name, working life, fund count and
 * an HTML profile. setData replaces the adapter's own copy of the list. Each card's detail button
 * carries its position in a tag, and one shared listener uses that tag to open
 * ManagerDetailActivity and record a statistics event.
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
import com.cyralor.ppw.bean.FundDetailManagerBean;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FundManagerListAdapter extends RecyclerView.Adapter<FundManagerListAdapter.ItemViewHolder> {
    /**
     * Owned by the adapter and filled only by copying in setData.
     */
    private List<FundDetailManagerBean.ListEntity> managers = new ArrayList<>();

    public void setData(List<FundDetailManagerBean.ListEntity> managers) {
        // A null or empty list returns early and keeps the current cards, so the list cannot be
        // cleared through this method.
        if (managers == null || managers.size() == 0) {
            return;
        }
        this.managers.clear();
        this.managers.addAll(managers);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses a single layout for every position; viewType is passed along but not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_manger, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * ButterKnife binds all six fields, so the item layout must contain each of these ids.
     */
    static class ItemViewHolder extends   RecyclerView.ViewHolder {

        @BindView(R.id.manager_img)
        CircleImageView managerImg;
        @BindView(R.id.manager_name)
        TextView       managerName;
        @BindView(R.id.manager_worklife)
        TextView       managerWorklife;
        @BindView(R.id.manager_fundcount)
        TextView       managerFundcount;
        @BindView(R.id.manager_info)
        TextView       managerInfo;
        @BindView(R.id.btn_see_detail)
        TextView btnSeeDetail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void bindItem(ItemViewHolder holder, int position) {
        FundDetailManagerBean.ListEntity item = getItem(position);
        // A position past the end binds nothing and leaves the holder's previous content.
        if (item == null) {
            return;
        }
        // Loads the image URL into the circular view, using smw_default_avatar as the placeholder
        // while loading.
        ImageLoader2.loadImageWithPlaceholder(item.getImg_src(), holder.managerImg, R.drawable.smw_default_avatar);
        holder.managerName.setText(item.getManager_name());
        // Working life and fund count are formatted through string resources, with the raw values
        // as format arguments.
        holder.managerWorklife.setText(StringUtil.formatResString(R.string.company_manager_worklife,item.getWorking_life()));
        holder.managerFundcount.setText(StringUtil.formatResString(R.string.company_manager_fund_unit,item.getFund_count()));
        // The profile is treated as HTML, so its markup is rendered as styled text instead of
        // shown literally.
        holder.managerInfo.setText(Html.fromHtml(item.getManager_profile()));

        // The tag goes on the detail button, not the whole card, so only that button opens the
        // manager page; it is refreshed on every bind.
        holder.btnSeeDetail.setTag(R.id.manager_name,position);
        holder.btnSeeDetail.setOnClickListener(detailClickListener);
    }

    @Override
    public int getItemCount() {
        return managers.size();
    }

    public FundDetailManagerBean.ListEntity getItem(int position) {
        // Returns null for positions at or beyond the size; negative positions are not checked.
        return position < managers.size() ? managers.get(position) : null;
    }

    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.manager_name);
            FundDetailManagerBean.ListEntity item = getItem(position);
            if (null != item) {
                Activity contextH = MyApp.getInstance().getCurrentActivity();
                // When MyApp has no current activity, nothing starts and no event is recorded.
                if (contextH != null) {
                    Intent intent = new Intent(contextH, ManagerDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", item.getManager_id());
                    contextH.startActivity(intent);
                    // The event is recorded only after startActivity has been called.
                    StatisticsManager.onEvent("ManagerListItemShowDetail");
                }
            }
        }
    };
}
