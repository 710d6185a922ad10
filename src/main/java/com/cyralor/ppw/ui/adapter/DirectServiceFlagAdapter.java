/*
 * Lists service labels as checkable coloured rows and collects the ids of the checked labels.
 * Check state lives in two position-keyed structures, shared by bindItem and the row click
 * handler. selectedLabelMap maps each checked row's position to its label id. uncheckedPositions
 * remembers rows the user unchecked, so a label that starts checked (status 1) is not checked
 * again on rebind. getSelectedLabels builds its result from the map alone.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.DirectQueryServiceFlagListBean;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DirectServiceFlagAdapter extends BaseRecyclerViewAdapter {
    /**
     * Keys are adapter positions, so the map's contents match rows only while the item list keeps
     * the same order.
     */
    private Map<Integer, String> selectedLabelMap = new HashMap<>();
    private Set<Integer> uncheckedPositions = new HashSet<>();
    private List<String> selectedLabelList;

    public DirectServiceFlagAdapter(BaseActivity activity) {
        super(activity);
        if (selectedLabelList != null) {
            selectedLabelList.clear();
        }
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        DirectQueryServiceFlagListBean.ListBean item = (DirectQueryServiceFlagListBean.ListBean) items
                .get(position);
        if (item == null) {
            return;
        }

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout
                .item_direct_service_flag, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Background colours are picked by position: each of the first six rows gets its own colour in
     * order, and later rows fall back to main_bg.
     */
    private Integer[] flagColors = {R.color.service_flag_bg1, R.color
            .service_flag_bg2, R.color.service_flag_bg3, R.color.service_flag_bg4, R.color
            .service_flag_bg5, R.color.service_flag_bg6};

    protected void bindItem(ViewHolder holder, final int position) {
        if (selectedLabelList == null) {
            selectedLabelList = new ArrayList<>();
        }
        final DirectQueryServiceFlagListBean.ListBean item = (DirectQueryServiceFlagListBean.ListBean) items
                .get(position);
        if (item == null) {
            return;
        }

        // With six colours, position 5 gets service_flag_bg6 and position 6 falls back to main_bg.
        if (position < flagColors.length) {
            holder.frContent.setBackgroundColor(UiUtil.getColor(flagColors[position]));
        } else {
            holder.frContent.setBackgroundColor(UiUtil.getColor(R.color.main_bg));
        }

        holder.tvServiceContent.setText(item.getLabel_title());
        // A row shows checked if the map already holds its position, or if the label's status is 1
        // and the user has not unchecked that position. For example, an untouched status-1 row
        // shows checked. After a tap unchecks it, its position sits in uncheckedPositions, so it
        // stays unchecked on rebind.
        holder.cb.setChecked(selectedLabelMap.containsKey(position)
                || (item.getLabel_status() == 1 && !uncheckedPositions.contains(position)));
        holder.cb.setTag(item.getLabel_id());

        // Binding only adds rows shown checked. It never removes an entry; only a tap
        // unchecks a row and drops it.
        if (holder.cb.isChecked()) {
            selectedLabelMap.put(position, item.getLabel_id());
        }

        // Toggle the check box and keep the selected label ids in sync
        holder.itemView.setOnClickListener((v) -> {
            // The map and the set change together on each tap, so a later bind of this position
            // works out the same checked state shown now.
            if (holder.cb.isChecked()) {
                holder.cb.setChecked(false);
                selectedLabelMap.remove(position);
                uncheckedPositions.add(position);
            } else {
                holder.cb.setChecked(true);
                selectedLabelMap.put(position, item.getLabel_id());
                uncheckedPositions.remove(position);
            }
        });
    }

    /**
     * Rebuilds the shared selectedLabelList from the map on each call and returns that same list
     * instance, so a list returned earlier is overwritten. Order follows HashMap iteration, not
     * row order.
     */
    public List getSelectedLabels() {
        if (selectedLabelList == null) {
            selectedLabelList = new ArrayList<>();
        }
        selectedLabelList.clear();
        for (Map.Entry<Integer, String> entry : selectedLabelMap.entrySet()) {
            selectedLabelList.add(entry.getValue());
        }
        return selectedLabelList;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_service_content)
        TextView tvServiceContent;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.fr_content)
        FrameLayout frContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }

    }
}
